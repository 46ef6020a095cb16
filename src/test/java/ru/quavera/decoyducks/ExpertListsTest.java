/*
 * Exercises the expert database through DBConnector. It covers named track lists with their
 * tracks, and the sorting numbers kept as tracks are added, deleted or swapped. It also covers the
 * next-track walk that wraps from the last track to the first, and plans that pair two lists as
 * left and right channels. Each test opens its own connector, and AppTest clears the stored
 * database field before each test.
 */
package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;
import ru.mivitro.decoy.expert.ExpertPlusTitle;
import ru.mivitro.decoy.expert.ExpertTitle;

public class ExpertListsTest extends AppTest {

    private long addTrack(DBConnector db, long list, String name) {
        // Passes id 0; insert returns the row id, which the tests then use to find the track.
        return db.insert(new ExpertData(0, list, name, 1, 1, 0));
    }

    private List<String> names(List<ExpertData> tracks) {
        List<String> names = new ArrayList<>();
        // Entries read as sorting:name, for example 1:mallard_hail_1.
        for (ExpertData track : tracks) names.add(track.getSorting() + ":" + track.getNameTrack());
        return names;
    }

    @Test
    public void listsAreCreatedRenamedAndDeletedWithTheirTracks() {
        DBConnector db = new DBConnector(context);
        long morning = db.insert(new ExpertTitle(0, "Morning"));
        long evening = db.insert(new ExpertTitle(0, "Evening"));
        addTrack(db, morning, "mallard_hail_1");
        addTrack(db, evening, "teal_drake");

        db.update(new ExpertTitle(morning, "Dawn"));
        assertEquals("Dawn", db.selectTitle(morning).getTitle());

        // Deleting a list removes its tracks too, while other lists and their tracks stay.
        db.deleteExpertTitle(morning);
        assertNull(db.selectTitle(morning));
        List<ExpertTitle> lists = db.selectAll();
        assertEquals(1, lists.size());
        assertEquals(new ExpertTitle(evening, "Evening"), lists.get(0));
        assertTrue(db.selectAllTracks(morning).isEmpty());
        assertEquals(1, db.selectAllTracks(evening).size());
    }

    @Test
    public void triggersKeepTheOrderAndTheNextTrackGoesRound() {
        DBConnector db = new DBConnector(context);
        long list = db.insert(new ExpertTitle(0, "Round"));
        long first = addTrack(db, list, "mallard_hail_1");
        long second = addTrack(db, list, DataSound.CONST_PAUSE);
        long third = addTrack(db, list, "teal_drake");
        long fourth = addTrack(db, list, "wigeon_drake");
        // Sorting numbers run from 1 to 4 in insertion order, and the pause entry counts like any
        // track.
        assertEquals(List.of("1:mallard_hail_1", "2:PAUSE", "3:teal_drake", "4:wigeon_drake"), names(db.selectAllTracks(list)));

        db.deleteData(second);
        // Removing sorting 2 moves the later tracks down, leaving no gap.
        assertEquals(List.of("1:mallard_hail_1", "2:teal_drake", "3:wigeon_drake"), names(db.selectAllTracks(list)));

        // a track moved up: the two swap their places
        ExpertData moved = db.select(fourth);
        ExpertData above = db.select(third);
        moved.setSorted(2);
        above.setSorted(3);
        // Both rows must be updated, or two tracks would share sorting 2.
        db.update(moved);
        db.update(above);

        // After the swap the order is first, fourth, third. A current id of 0 starts at first, and
        // third, the last track, leads back to first.
        assertEquals(first, db.selectNextTrack(list, 0).getID());
        assertEquals(fourth, db.selectNextTrack(list, first).getID());
        assertEquals(third, db.selectNextTrack(list, fourth).getID());
        assertEquals(first, db.selectNextTrack(list, third).getID());
        assertEquals(first, db.getFirstInList(list));
        assertEquals(third, db.getLastInList(list));
        long empty = db.insert(new ExpertTitle(0, "Empty"));
        // A list with no tracks gives null for the next track and -1 for first and last.
        assertNull(db.selectNextTrack(empty, 0));
        assertEquals(-1, db.getFirstInList(empty));
        assertEquals(-1, db.getLastInList(empty));
    }

    @Test
    public void expertPlusKeepsItsChannels() {
        DBConnector db = new DBConnector(context);
        long left = db.insert(new ExpertTitle(0, "Left"));
        long right = db.insert(new ExpertTitle(0, "Right"));
        long plan = db.insert(new ExpertPlusTitle(0, "Two ears"));
        // A new plan has no left channel yet, so it reads -1.
        assertEquals(-1, db.selectExpertPlusTitle(plan).getLeftChanelId());

        ExpertPlusTitle title = db.selectExpertPlusTitle(plan);
        title.setLeftChanelId(left);
        title.setRightChanelId(right);
        db.update(title);
        // updateTitle changes only the title; the channels set just before are kept, as checked
        // below.
        db.updateTitle(new ExpertPlusTitle(plan, "Both"));

        ExpertPlusTitle saved = db.selectAllExpertPlus().get(0);
        assertEquals("Both", saved.getTitle());
        assertEquals(left, saved.getLeftChanelId());
        assertEquals(right, saved.getRightChanelId());
        assertEquals("Both", db.selectAllExpertPlusTitle().get(0).getTitle());

        db.deleteExpertPlusTitle(plan);
        assertTrue(db.selectAllExpertPlus().isEmpty());
        // Deleting the plan leaves the two lists it used.
        assertEquals(2, db.selectAll().size());
    }
}
