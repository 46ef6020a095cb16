/*
 * Drives the playback classes directly under Robolectric, with no screens: PlayData for single
 * calls and PlayExpert for a stored list of calls. The helpers start an action that differs only
 * in its sound resource, move the main looper's clock forward, and read the first player's playing
 * state. Time passes either by idling the looper, which lets a clip reach its end, or by calling
 * the check methods, which the tests call a set number of times to count off delays and pauses.
 */
package ru.quavera.decoyducks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;

import java.time.Duration;

import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;
import ru.mivitro.decoy.expert.ExpertTitle;
import ru.mivitro.decoy.play.PlayData;
import ru.mivitro.decoy.play.PlayExpert;
import ru.mivitro.decoy.play.PlayInfo;

public class PlayTest extends AppTest {

    /**
     * Every action gets the same icon, the same title and an empty third argument, so tests tell
     * the actions apart only by their sound id.
     */
    private void play(PlayData playData, int sound) {
        playData.NewAction(R.drawable.ic_v_mallard, R.string.t_mallard, "", sound);
    }

    /**
     * Advances the Robolectric main looper by the given milliseconds and runs whatever falls due,
     * so a clip can end without real waiting; because it takes an int, calls with int literals
     * pick it over Object.wait(long).
     */
    private void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Looks only at the first player in the list, so the tests call it only while an action
     * exists.
     */
    private boolean playing(PlayData playData) {
        return playData.getPlayers().get(0).getPlayer().isPlaying();
    }

    @Test
    public void theSameCallTwiceStopsItAndTheLimitDropsTheOldest() {
        PlayData playData = new PlayData(context);
        play(playData, R.raw.teal_drake);
        assertTrue(playing(playData));
        // Starting a sound id that is already playing stops it, and the count of 0 shows the
        // action is gone too.
        play(playData, R.raw.teal_drake);
        assertEquals(0, playData.Count());
        // a sound the player cannot open is kept without playing
        play(playData, R.drawable.ic_v_mallard);
        assertEquals(1, playData.Count());
        play(playData, R.drawable.ic_v_mallard);

        playData.setMaxCountPlayTrek(2);
        // With a limit of 2, the three starts teal_drake, teal_hen and wigeon_drake leave only the
        // two newest, so the oldest is dropped first.
        play(playData, R.raw.teal_drake);
        play(playData, R.raw.teal_hen);
        play(playData, R.raw.wigeon_drake);
        assertArrayEquals(new int[]{R.raw.teal_hen, R.raw.wigeon_drake}, playData.GetIdTreks());
        // Lowering the limit trims the list at once, again from the oldest end, with no new start
        // needed.
        playData.setMaxCountPlayTrek(1);
        assertArrayEquals(new int[]{R.raw.wigeon_drake}, playData.GetIdTreks());
    }

    @Test
    public void aLoopRestartsAfterTheDelayAndWithoutLoopTheCallEnds() {
        PlayData playData = new PlayData(context);
        playData.setLoop(true);
        playData.setIntervalPlay(2);
        play(playData, R.raw.teal_drake);
        // A second of looper time is enough for the clip to end, so the player is stopped and
        // waiting for the loop's delay.
        wait(1000);
        assertFalse(playing(playData));
        // No looper time passes between these checks, so with an interval of 2 the delay is
        // counted in calls: two checks leave the clip stopped and the third restarts it.
        playData.CheckAutoPlayOrRelays();
        playData.CheckAutoPlayOrRelays();
        assertFalse(playing(playData));
        playData.CheckAutoPlayOrRelays();
        assertTrue(playing(playData));

        // With loop off, the next end of the clip removes the action instead of scheduling a
        // restart, so nothing is left and isFinishAll reports true.
        playData.setLoop(false);
        wait(1000);
        playData.CheckAutoPlayOrRelays();
        assertEquals(0, playData.Count());
        assertTrue(playData.isFinishAll());
    }

    @Test
    public void anExpertListIsWalkedWithRepeatsAndAPause() {
        DBConnector db = new DBConnector(context);
        // The inserted title's row id becomes the list id that each entry below refers to.
        long list = db.insert(new ExpertTitle(0, "Morning"));
        db.insert(new ExpertData(0, list, "mallard_hail_2", 2, 0, 0));
        db.insert(new ExpertData(0, list, DataSound.CONST_PAUSE, 1, 1, 0));
        db.insert(new ExpertData(0, list, "teal_drake", 1, 0, 0));

        PlayExpert expert = new PlayExpert(context, PlayInfo.TypePlayInfo.Left);
        expert.NewListPlay(list, "Morning");
        // The shown title joins the species and the call name with " : ".
        assertEquals("Mallard : Hail call 2", expert.getCurrentTrackTitle());
        wait(2000);
        expert.CheckPlayNextOrFinish();
        // After one clip length, the title is still the mallard's, because the entry stored with 2
        // plays a second time.
        assertEquals("Mallard : Hail call 2", expert.getCurrentTrackTitle());
        wait(2000);
        expert.CheckPlayNextOrFinish();
        assertEquals("Pause", expert.getCurrentTrackTitle());
        assertTrue(expert.isPauseTrack());
        // the pause of one second holds for one check
        expert.CheckPlayNextOrFinish();
        assertEquals("Pause", expert.getCurrentTrackTitle());
        expert.CheckPlayNextOrFinish();
        // After the pause's second check, the list moves on to the teal entry.
        assertEquals("Eurasian teal : Drake whistle", expert.getCurrentTrackTitle());
        wait(1000);
        expert.CheckPlayNextOrFinish();
        // The teal entry plays once, so after it ends the check finds no entry left and finishes.
        assertTrue(expert.isFinishAll());

        expert.setLoop(true);
        // With loop on, RePlay starts the list again from its first entry.
        expert.RePlay();
        assertFalse(expert.isFinishAll());
        assertEquals("Mallard : Hail call 2", expert.getCurrentTrackTitle());
    }
}
