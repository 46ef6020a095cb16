/*
 * Keeps one static, app-wide catalogue of sound entries that the other methods filter, sort and
 * update. AddItem opens each raw resource with a temporary MediaPlayer to read its length, numbers
 * entries that repeat a prey and title pair, and reads the saved like flag. Like flags live in
 * SharedPreferences, keyed by the resource entry name. The preferences handle is created only
 * inside AddItem, so at least one AddItem call must run before isLike, SaveLike or
 * ChangeStatusLike.
 */
package ru.mivitro.decoy.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TimeZone;

public class DataSound {
    /**
     * Shared by every caller; query methods hand back these same SoundClass objects, so changes
     * made through any list show up everywhere.
     */
    private static final List<SoundClass> soundClasses = new ArrayList<>();
    public static final String LIST_PREFERENCES="ListSetup";
    public static final String CONST_PAUSE="PAUSE";
    private static SharedPreferences mSettings;
    private static MediaPlayer mMediaPlayer;
    private static SimpleDateFormat mSimpleDateFormat;

    static {
        // Formats a millisecond duration as elapsed time; UTC keeps any zone offset out of the
        // result, so 95000 ms becomes "01:35".
        mSimpleDateFormat=new SimpleDateFormat("mm:ss");
        mSimpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static void Clear(){
        soundClasses.clear();
    }

    /**
     * Sorts the shared list in place by each entry's toString(context) text, using
     * String.compareTo, which is case-sensitive.
     */
    public static void Sort(Context context){
        Collections.sort(soundClasses, new Comparator<SoundClass>() {
            @Override
            public int compare(SoundClass t, SoundClass t1) {
                return t.toString(context).compareTo(t1.toString(context));
            }
        });
    }

    public static void AddItem(Context context, int IdTitlePrey, int idTitle, int idSound){
        AddItem(context, IdTitlePrey, idTitle, idSound, TypeDataSound.T_DEF);
    }

    public static void AddItem(Context context, int IdTitlePrey, int idTitle, int idSound, int TypeSound){
        if(mSettings==null)mSettings=context.getSharedPreferences(LIST_PREFERENCES, Context.MODE_PRIVATE);
        mMediaPlayer=MediaPlayer.create(context, idSound);
        // The length text is an empty string when the resource cannot be opened.
        String soundLength=mMediaPlayer==null ? "" : mSimpleDateFormat.format(mMediaPlayer.getDuration());

        // Numbers repeats of the same prey and title: the first entry stays at 0, and when a
        // second arrives the first is raised to 1 and the new one gets 2. A third entry then gets
        // 3.
        int maxIdTitle=0;
        for(SoundClass soundClass: soundClasses){
            if(soundClass.getIdTitlePrey()==IdTitlePrey && soundClass.isEqualsIdTitleSound(idTitle)){
                if(soundClass.getIdTitleSoundOrder()==0)soundClass.setIdTitleSoundOrder(1);
                maxIdTitle=Math.max((soundClass.getIdTitleSoundOrder()+1), maxIdTitle);
            }
        }
        soundClasses.add(new SoundClass(IdTitlePrey, idTitle, maxIdTitle, isLike(context, idSound), idSound, soundLength, mMediaPlayer.getDuration(), TypeSound));
        // The player exists only to measure the duration, so it is released straight after the
        // entry is stored.
        mMediaPlayer.release();
    }

    /**
     * Returns the live list itself, not a copy.
     */
    static List<SoundClass> GetData(Context context) {
        return soundClasses;
    }

    public static List<SoundClass> GetDataLike(Context context) {
        List<SoundClass> soundClassesLike=new ArrayList<>();
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).isLike())soundClassesLike.add(GetData(context).get(i));
        }
        return soundClassesLike;
    }

    /**
     * This local list hides the static field of the same name and collects the matching entries in
     * catalogue order.
     */
    public static List<SoundClass> GetAllSounds(Context context, int IdTitlePrey){
        List<SoundClass> soundClasses=new ArrayList<>();
        for(int i=0; i< DataSound.GetData(context).size(); i++){
            if(DataSound.GetData(context).get(i).getIdTitlePrey()==IdTitlePrey){
                soundClasses.add(DataSound.GetData(context).get(i));
            }
        }
        return soundClasses;
    }

    public static boolean isLike(Context context, int idSound){
        boolean like=false;
        String nameObject=context.getResources().getResourceEntryName(idSound);
        // An absent key gives false.
        if(mSettings.contains(nameObject))like=mSettings.getBoolean(nameObject, false);
        return like;
    }

    public static void ResetStatusPlay(Context context){
        for(int i=0; i< GetData(context).size(); i++){
            GetData(context).get(i).setSoundPlay(false);
        }
    }

    private static void SaveLike(Context context, int idSound, boolean like){
        SharedPreferences.Editor editor=mSettings.edit();
        String nameObject=context.getResources().getResourceEntryName(idSound);
        editor.putBoolean(nameObject, like);
        editor.apply();
    }

    /**
     * Flips every entry with this sound id and saves each new state. It returns the state of the
     * last match, or false when none matches.
     */
    public static boolean ChangeStatusLike(Context context, int idSound){
        boolean like=false;
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).getIdSound()==idSound) {
                GetData(context).get(i).setLike(!GetData(context).get(i).isLike());
                SaveLike(context, idSound, GetData(context).get(i).isLike());
                like=GetData(context).get(i).isLike();
            }
        }
        return like;
    }

    public static SoundClass GetTrack(Context context, String entryName){
        // Falls back to the first entry when no entry name matches, so the list must not be empty
        // here.
        SoundClass track=GetData(context).get(0);
        for(int i=0; i<GetData(context).size(); i++){
            if(context.getResources().getResourceEntryName(GetData(context).get(i).getIdSound()).equals(entryName)){
                track=GetData(context).get(i);
                break;
            }
        }
        return track;
    }

    public static String GetTrackEntryName(Context context, int idSound){
        for(int i=0; i< DataSound.GetData(context).size(); i++){
            if(DataSound.GetData(context).get(i).getIdSound()==idSound) {
                return context.getResources().getResourceEntryName(idSound);
            }
        }
        // Ids that are not in the catalogue give the PAUSE marker instead of a name.
        return CONST_PAUSE;
    }
}
