/*
 * Stores named titles, the ordered tracks under each title, and "plus" titles with left and right
 * channel ids, in one SQLite database. All instances share a single static writable database
 * handle, which the first constructed instance opens through OpenHelper. Track order lives in the
 * sorting column and is kept by triggers rather than by this class: an insert appends the new
 * track at the end of its title's list, and a delete closes the gap. Deleting a title also deletes
 * its tracks through a trigger. Each query method reads columns by position, so the NUM_COLUMN
 * constants must follow the column order of the CREATE TABLE statements.
 */
package ru.mivitro.decoy.expert;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DBConnector {
    /**
     * Static, so every DBConnector shares one handle; it is opened once and is not closed anywhere
     * in this class.
     */
    private static SQLiteDatabase mDataBase;

    /**
     * onCreate builds the version 2 schema directly, so onUpgrade only runs for databases that
     * were created at an older version.
     */
    private final static int DATABASE_VERSION = 2;
    private final static String DATABASE_NAME = "expert.db";

    private final static String TABLE_NAME_EXPERT_TITLE = "expert_title";
    private final static String COLUMN_ET_ID = "_id";
    private final static String COLUMN_ET_TITLE = "title";
    /**
     * Cursor column indexes. These are valid because every query passes null as the column list,
     * which returns all columns in the order they were declared.
     */
    private final static int NUM_COLUMN_ET_ID = 0;
    private final static int NUM_COLUMN_ET_TITLE = 1;

    private final static String TABLE_NAME_EXPERT_TITLE_PLUS = "expert_title_plus";
    private final static String COLUMN_EPT_ID = "_id";
    private final static String COLUMN_EPT_TITLE = "title";
    private final static String COLUMN_EPT_LEFT_ET= "left_chanel_id";
    private final static String COLUMN_EPT_RIGHT_ET = "right_chanel_id";
    private final static int NUM_COLUMN_EPT_ID = 0;
    private final static int NUM_COLUMN_EPT_TITLE = 1;
    private final static int NUM_COLUMN_EPT_LEFT_ET = 2;
    private final static int NUM_COLUMN_EPT_RIGHT_ET = 3;

    private final static String TABLE_NAME_EXPERT_DATA = "expert_data";
    private final static String COLUMN_ED_ID = "_id";
    private final static String COLUMN_ED_ID_TITLE = "link_id_title";
    private final static String COLUMN_ED_NAME_TRACK = "name_track";
    private final static String COLUMN_ED_COUNT_REPEAT = "count_repeat";
    private final static String COLUMN_ED_PAUSE_BETWEEN_TRACK = "pause_between_track";
    private final static String COLUMN_ED_SORTING = "sorting";
    private final static int NUM_COLUMN_ED_ID = 0;
    private final static int NUM_COLUMN_ED_ID_TITLE = 1;
    private final static int NUM_COLUMN_ED_NAME_TRACK = 2;
    private final static int NUM_COLUMN_ED_COUNT_REPEAT = 3;
    private final static int NUM_COLUMN_ED_PAUSE_BETWEEN_TRACK = 4;
    private final static int NUM_COLUMN_ED_SORTING = 5;

    private final static String TRIGGER_NAME_ED_AFTE_DELETE = "update_afte_delete_ed";
    private final static String TRIGGER_NAME_ED_AFTE_INSERT = "update_afte_inser_ed";
    private final static String TRIGGER_NAME_ET_BEFORE_DELETE = "before_delete_expert_title";

    private final static int DB_V_1 = 1;
    private final static int DB_V_2 = 2;

    /**
     * Only the first call opens the database. The application context is passed to the helper
     * instead of the caller's context, and later instances reuse the static handle whatever
     * context they get.
     */
    public DBConnector(Context context) {
        if(mDataBase == null) {
            OpenHelper mOpenHelper = new OpenHelper(context.getApplicationContext());
            if (mDataBase == null) {
                mDataBase = mOpenHelper.getWritableDatabase();
            }
        }
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        OpenHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE expert_title (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT); ");
            db.execSQL("CREATE TABLE expert_data (_id INTEGER PRIMARY KEY AUTOINCREMENT, link_id_title INTEGER REFERENCES expert_title (_id), name_track TEXT  DEFAULT PAUSE , count_repeat INTEGER DEFAULT (1), pause_between_track INTEGER DEFAULT (1), sorting INTEGER DEFAULT (0)); ");
            // Runs after a title row is removed and deletes every track whose link_id_title
            // matches the removed _id. This is how deleteExpertTitle and deleteAll also clear the
            // tracks.
            db.execSQL("CREATE TRIGGER before_delete_expert_title AFTER DELETE ON expert_title BEGIN  DELETE FROM expert_data WHERE link_id_title =  OLD._id ; END; ");
            // Sets a new track's sorting to the number of tracks its title now has, which puts it
            // last. For example, if a title already has 2 tracks, the count including the new row
            // is 3, so the new track gets sorting 3. Positions therefore run from 1.
            db.execSQL(" CREATE TRIGGER update_afte_inser_ed AFTER INSERT ON expert_data BEGIN  UPDATE expert_data SET sorting = ( SELECT COUNT( _id )  FROM expert_data WHERE link_id_title = new.link_id_title ) WHERE _id = new._id ;  END; ");
            // Shifts each later track of the same title down by one. For example, with sortings 1,
            // 2 and 3, deleting the track at 2 changes the 3 to 2, so positions stay contiguous.
            db.execSQL("CREATE TRIGGER update_afte_delete_ed AFTER DELETE ON expert_data BEGIN  UPDATE expert_data SET sorting = ( sorting - 1) WHERE link_id_title = old.link_id_title AND sorting > old.sorting ;  END; ");
            createTableExpertPlus_v2(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // For version 2, the upgrade only adds the plus table and keeps the existing titles
            // and tracks. For any other target version, the two original tables are dropped, which
            // discards their data, and the full schema is rebuilt.
            if (newVersion == DB_V_2) {
                createTableExpertPlus_v2(db);
            } else {
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_EXPERT_DATA);
                db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_EXPERT_TITLE);
                onCreate(db);
            }
        }

        private void createTableExpertPlus_v2(SQLiteDatabase db){
            // Both channel columns default to -1, so a plus title inserted with only a title has
            // -1 in each channel.
            db.execSQL("CREATE TABLE expert_title_plus (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, left_chanel_id INTEGER DEFAULT (-1), right_chanel_id INTEGER DEFAULT (-1)); ");
        }
    }

    /**
     * Returns the new _id, or -1 if SQLite rejects the insert.
     */
    public long insert(ExpertTitle expertTitle){
        ContentValues values = new ContentValues();
        values.put(COLUMN_ET_TITLE, expertTitle.getTitle());
        return mDataBase.insert(TABLE_NAME_EXPERT_TITLE, null, values);
    }

    /**
     * Changes only the title text, matching on the object's id. Returns how many rows changed,
     * which is 0 when the id does not exist.
     */
    public int update(ExpertTitle expertTitle){
        ContentValues values = new ContentValues();
        values.put(COLUMN_ET_TITLE, expertTitle.getTitle());
        return mDataBase.update(TABLE_NAME_EXPERT_TITLE, values, COLUMN_ET_ID + " = ?", new String[]{ String.valueOf(expertTitle.getID())});
    }

    /**
     * Removes every title. The delete trigger on expert_title then removes their tracks too.
     */
    public int deleteAll(){
        return mDataBase.delete(TABLE_NAME_EXPERT_TITLE, null, null);
    }

    /**
     * The tracks linked to this title are removed by the trigger, not here.
     */
    public int deleteExpertTitle(long id){
        return mDataBase.delete(TABLE_NAME_EXPERT_TITLE, COLUMN_ET_ID + " = ?", new String[]{ String.valueOf(id)});
    }

    public ExpertTitle selectTitle(long id){
        Cursor mCursor = mDataBase.query(TABLE_NAME_EXPERT_TITLE, null, COLUMN_ET_ID
                + " = ?", new String[] { String.valueOf(id) }, null, null, COLUMN_ET_TITLE);
        // If no row has this id, the method returns null instead of reading the cursor.
        if (!mCursor.moveToFirst()) {
            mCursor.close();
            return null;
        }
        String title = mCursor.getString(NUM_COLUMN_ET_TITLE);
        mCursor.close();
        return new ExpertTitle(id, title);
    }

    public ArrayList<ExpertTitle> selectAll(){
        // Titles come back in ascending _id order, which is creation order because _id is
        // AUTOINCREMENT. When the table is empty, the isAfterLast check skips the loop and the
        // list is empty.
        Cursor mCursor = mDataBase.query(TABLE_NAME_EXPERT_TITLE, null, null, null, null, null, COLUMN_ET_ID);
        ArrayList<ExpertTitle> arr = new ArrayList<>();
        mCursor.moveToFirst();
        if (!mCursor.isAfterLast())
            do {
                long id = mCursor.getLong(NUM_COLUMN_ET_ID);
                String title = mCursor.getString(NUM_COLUMN_ET_TITLE);
                arr.add(new ExpertTitle(id, title));
            } while (mCursor.moveToNext());
        mCursor.close();
        return arr;
    }

    /**
     * Only the title is written, so both channel ids start at -1. Call update(ExpertPlusTitle)
     * afterwards to set them.
     */
    public long insert(ExpertPlusTitle title){
        ContentValues values = new ContentValues();
        values.put(COLUMN_EPT_TITLE, title.getTitle());
        return mDataBase.insert(TABLE_NAME_EXPERT_TITLE_PLUS, null, values);
    }

    /**
     * Leaves the channel ids unchanged, unlike update(ExpertPlusTitle), which overwrites all three
     * columns.
     */
    public int updateTitle(ExpertPlusTitle expertPlusTitle){
        ContentValues values = new ContentValues();
        values.put(COLUMN_EPT_TITLE, expertPlusTitle.getTitle());
        return mDataBase.update(TABLE_NAME_EXPERT_TITLE_PLUS, values, COLUMN_EPT_ID + " = ?", new String[]{ String.valueOf(expertPlusTitle.getID())});
    }

    public int update(ExpertPlusTitle expertPlusTitle){
        ContentValues values = new ContentValues();
        values.put(COLUMN_EPT_TITLE, expertPlusTitle.getTitle());
        values.put(COLUMN_EPT_LEFT_ET, expertPlusTitle.getLeftChanelId());
        values.put(COLUMN_EPT_RIGHT_ET, expertPlusTitle.getRightChanelId());
        return mDataBase.update(TABLE_NAME_EXPERT_TITLE_PLUS, values, COLUMN_EPT_ID + " = ?", new String[]{ String.valueOf(expertPlusTitle.getID())});
    }

    public int deleteExpertPlusTitle(long id){
        return mDataBase.delete(TABLE_NAME_EXPERT_TITLE_PLUS, COLUMN_EPT_ID + " = ?", new String[]{ String.valueOf(id)});
    }

    /**
     * The result of moveToFirst is not checked, so the id must name an existing row; otherwise
     * reading the cursor fails.
     */
    public ExpertPlusTitle selectExpertPlusTitle(long id){
        Cursor mCursor = mDataBase.query(TABLE_NAME_EXPERT_TITLE_PLUS, null, COLUMN_EPT_ID
                + " = ?", new String[] { String.valueOf(id) }, null, null, COLUMN_EPT_TITLE);
        mCursor.moveToFirst();
        String title = mCursor.getString(NUM_COLUMN_EPT_TITLE);
        long l_chanel_id = mCursor.getLong(NUM_COLUMN_EPT_LEFT_ET);
        long r_chanel_id = mCursor.getLong(NUM_COLUMN_EPT_RIGHT_ET);
        mCursor.close();
        return new ExpertPlusTitle(id, title, l_chanel_id, r_chanel_id);
    }

    /**
     * Reads from the plus table but returns plain ExpertTitle objects holding only the id and
     * title. The channel ids are dropped.
     */
    public ArrayList<ExpertTitle> selectAllExpertPlusTitle(){
        Cursor mCursor = mDataBase.query(TABLE_NAME_EXPERT_TITLE_PLUS, null, null, null, null, null, COLUMN_EPT_ID);
        ArrayList<ExpertTitle> arr = new ArrayList<>();
        mCursor.moveToFirst();
        if (!mCursor.isAfterLast())
            do {
                long id = mCursor.getLong(NUM_COLUMN_EPT_ID);
                String title = mCursor.getString(NUM_COLUMN_EPT_TITLE);
                arr.add(new ExpertTitle(id, title));
            } while (mCursor.moveToNext());
        mCursor.close();
        return arr;
    }

    public ArrayList<ExpertPlusTitle> selectAllExpertPlus(){
        Cursor mCursor = mDataBase.query(TABLE_NAME_EXPERT_TITLE_PLUS, null, null, null, null, null, COLUMN_EPT_ID);
        ArrayList<ExpertPlusTitle> arr = new ArrayList<>();
        mCursor.moveToFirst();
        if (!mCursor.isAfterLast())
            do {
                long id = mCursor.getLong(NUM_COLUMN_EPT_ID);
                String title = mCursor.getString(NUM_COLUMN_EPT_TITLE);
                long l_chanel_id = mCursor.getLong(NUM_COLUMN_EPT_LEFT_ET);
                long r_chanel_id = mCursor.getLong(NUM_COLUMN_EPT_RIGHT_ET);
                arr.add(new ExpertPlusTitle(id, title, l_chanel_id, r_chanel_id));
            } while (mCursor.moveToNext());
        mCursor.close();
        return arr;
    }

    /**
     * Sorting is left out on purpose: the insert trigger assigns the next position. Returns the
     * new _id, or -1 on failure.
     */
    public long insert(ExpertData expertData){
        ContentValues values = new ContentValues();
        values.put(COLUMN_ED_ID_TITLE, expertData.getIdTitle());
        values.put(COLUMN_ED_NAME_TRACK, expertData.getNameTrack());
        values.put(COLUMN_ED_COUNT_REPEAT, expertData.getCountRepeat());
        values.put(COLUMN_ED_PAUSE_BETWEEN_TRACK, expertData.getPauseBetweenTrack());
        return mDataBase.insert(TABLE_NAME_EXPERT_DATA, null, values);
    }

    /**
     * Writes sorting exactly as the object holds it. Triggers fire only on insert and delete, so
     * when reordering, the caller must keep each title's positions unique and contiguous.
     */
    public int update(ExpertData expertData){
        ContentValues values = new ContentValues();
        values.put(COLUMN_ED_ID_TITLE, expertData.getIdTitle());
        values.put(COLUMN_ED_NAME_TRACK, expertData.getNameTrack());
        values.put(COLUMN_ED_COUNT_REPEAT, expertData.getCountRepeat());
        values.put(COLUMN_ED_PAUSE_BETWEEN_TRACK, expertData.getPauseBetweenTrack());
        values.put(COLUMN_ED_SORTING, expertData.getSorting());
        return mDataBase.update(TABLE_NAME_EXPERT_DATA, values, COLUMN_ED_ID + " = ?", new String[]{ String.valueOf(expertData.getID())});
    }

    /**
     * Each removed row fires the delete trigger on expert_data.
     */
    public int deleteAllTracks(long title_id){
        return mDataBase.delete(TABLE_NAME_EXPERT_DATA, COLUMN_ED_ID_TITLE + " = ?", new String[]{ String.valueOf(title_id)});
    }

    /**
     * The remaining tracks of the same title move up one position through the delete trigger.
     */
    public int deleteData(long id){
        return mDataBase.delete(TABLE_NAME_EXPERT_DATA, COLUMN_ED_ID + " = ?", new String[]{ String.valueOf(id)});
    }

    /**
     * Like selectExpertPlusTitle, this method requires an existing id because the cursor is read
     * without checking moveToFirst.
     */
    public ExpertData select(long id){
        Cursor mCursor = mDataBase.query(TABLE_NAME_EXPERT_DATA, null, COLUMN_ED_ID
                + " = ?", new String[] { String.valueOf(id) }, null, null, COLUMN_ED_ID);
        mCursor.moveToFirst();
        long idTitle = mCursor.getLong(NUM_COLUMN_ED_ID_TITLE);
        String nameTrack = mCursor.getString(NUM_COLUMN_ED_NAME_TRACK);
        int countRepeat = mCursor.getInt(NUM_COLUMN_ED_COUNT_REPEAT);
        int pause = mCursor.getInt(NUM_COLUMN_ED_PAUSE_BETWEEN_TRACK);
        int sorted = mCursor.getInt(NUM_COLUMN_ED_SORTING);
        mCursor.close();
        return new ExpertData(id, idTitle, nameTrack, countRepeat, pause, sorted);
    }

    /**
     * Returns the tracks in playback order, ascending by sorting. The list is empty if the title
     * has no tracks.
     */
    public ArrayList<ExpertData> selectAllTracks(long id_title){
        Cursor mCursor = mDataBase.query(TABLE_NAME_EXPERT_DATA, null, COLUMN_ED_ID_TITLE
                + " = ?", new String[] { String.valueOf(id_title) }, null, null, COLUMN_ED_SORTING);
        ArrayList<ExpertData> arr = new ArrayList<>();
        mCursor.moveToFirst();
        if (!mCursor.isAfterLast())
            do {
                long id = mCursor.getLong(NUM_COLUMN_ED_ID);
                long idTitle = mCursor.getLong(NUM_COLUMN_ED_ID_TITLE);
                String nameTrack = mCursor.getString(NUM_COLUMN_ED_NAME_TRACK);
                int countRepeat = mCursor.getInt(NUM_COLUMN_ED_COUNT_REPEAT);
                int pause = mCursor.getInt(NUM_COLUMN_ED_PAUSE_BETWEEN_TRACK);
                int sorted = mCursor.getInt(NUM_COLUMN_ED_SORTING);
                arr.add(new ExpertData(id, idTitle, nameTrack, countRepeat, pause, sorted));
            } while (mCursor.moveToNext());
        mCursor.close();
        return arr;
    }

    /**
     * Walks the title's tracks in sorting order and returns the track after id_track, wrapping to
     * the first one after the last. For example, with ids ordered 7, 4, 9: id_track 4 returns 9, 9
     * returns 7, and 0 returns 7. An id that is not in the list, such as 5, returns null.
     */
    public ExpertData selectNextTrack(long id_title, long id_track){
        Cursor cursor = mDataBase.query(TABLE_NAME_EXPERT_DATA, null, COLUMN_ED_ID_TITLE
                        + " = ?", new String[] { String.valueOf(id_title) }, null, null,
                COLUMN_ED_SORTING);
        int size = cursor.getCount();
        if (size == 0){
            cursor.close();
            return null;
        }
        cursor.moveToFirst();
        // The first track is read up front because three paths return it: id_track of 0, a
        // single-track list, and wrapping past the end.
        long f_id = cursor.getLong(NUM_COLUMN_ED_ID);
        long f_idTitle = cursor.getLong(NUM_COLUMN_ED_ID_TITLE);
        String f_nameTrack = cursor.getString(NUM_COLUMN_ED_NAME_TRACK);
        int f_countRepeat = cursor.getInt(NUM_COLUMN_ED_COUNT_REPEAT);
        int f_pauseBT = cursor.getInt(NUM_COLUMN_ED_PAUSE_BETWEEN_TRACK);
        int f_sorted = cursor.getInt(NUM_COLUMN_ED_SORTING);

        // With only one track, that track is returned even when id_track does not match it.
        if(id_track == 0 || size == 1) {
            cursor.close();
            return new ExpertData(f_id, f_idTitle, f_nameTrack, f_countRepeat, f_pauseBT, f_sorted);
        }else {
            // The cursor is still on the first row here, so the search starts with the first track
            // and does not skip it.
            if (!cursor.isAfterLast()) {
                do {
                    if (cursor.getLong(NUM_COLUMN_ED_ID) == id_track){
                        // Step past the matching row. If that moves beyond the end, the match was
                        // the last track, so the list wraps to the first track.
                        cursor.moveToNext();
                        if(cursor.isAfterLast()){
                            cursor.close();
                            return new ExpertData(f_id, f_idTitle, f_nameTrack, f_countRepeat, f_pauseBT, f_sorted);
                        }
                        long id = cursor.getLong(NUM_COLUMN_ED_ID);
                        long idTitle = cursor.getLong(NUM_COLUMN_ED_ID_TITLE);
                        String nameTrack = cursor.getString(NUM_COLUMN_ED_NAME_TRACK);
                        int countRepeat = cursor.getInt(NUM_COLUMN_ED_COUNT_REPEAT);
                        int pause = cursor.getInt(NUM_COLUMN_ED_PAUSE_BETWEEN_TRACK);
                        int sorted = cursor.getInt(NUM_COLUMN_ED_SORTING);
                        cursor.close();
                        return new ExpertData(id, idTitle, nameTrack, countRepeat, pause, sorted);
                    }
                } while (cursor.moveToNext());
            }
        }
        // Reached only when id_track was not found among this title's tracks.
        cursor.close();
        return null;
    }

    /**
     * Returns the _id of the track with the highest sorting, or -1 if the title has no tracks.
     */
    public long getLastInList(long id_title){
        Cursor cursor = mDataBase.query(TABLE_NAME_EXPERT_DATA, null, COLUMN_ED_ID_TITLE
                        + " = ?", new String[] { String.valueOf(id_title) }, null, null,
                COLUMN_ED_SORTING);
        long id = cursor.moveToLast() ? cursor.getLong(NUM_COLUMN_ED_ID) : -1;
        cursor.close();
        return id;
    }

    /**
     * Returns the _id of the track with the lowest sorting, which is normally 1, or -1 if the
     * title has no tracks.
     */
    public long getFirstInList(long id_title){
        Cursor cursor = mDataBase.query(TABLE_NAME_EXPERT_DATA, null, COLUMN_ED_ID_TITLE
                        + " = ?", new String[] { String.valueOf(id_title) }, null, null,
                COLUMN_ED_SORTING);
        long id = cursor.moveToFirst() ? cursor.getLong(NUM_COLUMN_ED_ID) : -1;
        cursor.close();
        return id;
    }
}
