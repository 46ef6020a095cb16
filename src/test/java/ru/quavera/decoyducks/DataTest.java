/*
 * Checks the registered data. Likes of ducks and of calls survive a restart, and the order of duck
 * types and of ducks is fixed. It also checks type-mask membership and protection, and how one
 * duck's calls are titled, timed and typed. Counts such as 40 ducks and 7 teals are those of the
 * registered set, so they change with it.
 */
package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.DecoyClass;
import ru.mivitro.decoy.data.SoundClass;
import ru.mivitro.decoy.data.TypeDataPrey;
import ru.mivitro.decoy.data.TypeDataSound;

public class DataTest extends AppTest {

    /**
     * Titles of all ducks whose mask includes the type, in data order.
     */
    private List<String> ducksOfType(int type) {
        List<String> titles = new ArrayList<>();
        for (DecoyClass duck : DataPrey.GetData(context))
            if (duck.isBelongsType(type)) titles.add(duck.getTitle());
        return titles;
    }

    @Test
    public void likesOfDucksAndCallsAreKeptAcrossARestart() throws Exception {
        // The first toggle returns true, meaning liked.
        assertTrue(DataPrey.ChangeStatusLike(context, R.string.t_mallard));
        assertTrue(DataSound.ChangeStatusLike(context, R.raw.teal_hen));
        // A duck's like is stored in the DataSound.LIST_PREFERENCES file under its resource entry
        // name.
        assertTrue(context.getSharedPreferences(DataSound.LIST_PREFERENCES, Context.MODE_PRIVATE).getBoolean("t_mallard", false));

        // restart drops the cached preferences, so these lists come from what was stored.
        restart();
        assertEquals(1, DataPrey.GetDataLike(context).size());
        assertEquals("Mallard", DataPrey.GetDataLike(context).get(0).getTitle());
        assertEquals(1, DataSound.GetDataLike(context).size());
        assertEquals(R.raw.teal_hen, DataSound.GetDataLike(context).get(0).getIdSound());

        assertFalse(DataPrey.ChangeStatusLike(context, R.string.t_mallard));
        restart();
        assertTrue(DataPrey.GetDataLike(context).isEmpty());
    }

    @Test
    public void ducksAreSortedAndFoundByTypeMask() {
        // T_DEF comes first and T_E comes before T_D, so the list does not follow the letters of
        // the constants.
        assertEquals(List.of(TypeDataPrey.T_DEF, TypeDataPrey.T_A, TypeDataPrey.T_B, TypeDataPrey.T_C,
                TypeDataPrey.T_E, TypeDataPrey.T_D, TypeDataPrey.T_F), TypeDataPrey.GetAllPreyTypes(context));
        assertEquals(List.of("Common scoter", "Surf scoter", "Velvet scoter"), ducksOfType(TypeDataPrey.T_F));
        List<String> teals = ducksOfType(TypeDataPrey.T_B);
        assertEquals(7, teals.size());
        assertTrue(teals.contains("Brazilian teal"));
        // Membership is per bit: Brazilian teal is in T_B but not in T_A.
        assertFalse(ducksOfType(TypeDataPrey.T_A).contains("Brazilian teal"));
        assertEquals(40, DataPrey.GetData(context).size());
        // Ducks come sorted, with American black duck first.
        assertEquals("American black duck", DataPrey.GetData(context).get(0).getTitle());

        DecoyClass merganser = DataPrey.GetDecoyClass(context, R.string.t_merganser);
        assertEquals("Common merganser", merganser.getTitle());
        assertEquals(2, merganser.countTitle(context));
        assertFalse(merganser.isProtected());
        assertTrue(DataPrey.GetDecoyClass(context, R.string.t_pochard).isProtected());
        assertEquals("v_pochard", DataPrey.GetTitleBigImage(context, R.string.t_pochard));
    }

    @Test
    public void callsOfOneTitleAreNumberedAndTypedForChips() {
        List<String> titles = new ArrayList<>();
        for (SoundClass call : DataSound.GetAllSounds(context, R.string.t_mallard))
            titles.add(call.getTitleSound(context) + " " + call.getSoundLength());
        // Lengths come from the WAV headers through Host. Calls sharing a title are numbered 1 and
        // 2, while Feeding chatter, the only call with its title, has no number.
        assertEquals(List.of("Feeding chatter 00:04", "Hail call 1 00:03", "Hail call 2 00:02"), titles);

        SoundClass hail = DataSound.GetTrack(context, "mallard_hail_1");
        List<String> chips = new ArrayList<>();
        for (int type : TypeDataSound.GetAllTypes(hail.getMaskType()))
            chips.add(TypeDataSound.GetTypeName(context, type));
        // Chips follow the type bits set in the call's mask. A mask without type bits gives no
        // chips, and id 0 names the pause entry.
        assertEquals(List.of("Hen", "Hail"), chips);
        assertTrue(TypeDataSound.GetAllTypes(DataSound.GetTrack(context, "teal_hen").getMaskType()).isEmpty());
        assertEquals(DataSound.CONST_PAUSE, DataSound.GetTrackEntryName(context, 0));
    }
}
