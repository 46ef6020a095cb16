/*
 * Fills DataSound with this app's calls. It starts with DataSound.Clear and ends with
 * DataSound.Sort. Each item in between passes the species title, the sound title, the raw audio
 * resource and, for most items, a mask of TypeDataSound flags.
 */
package ru.quavera.decoyducks.data;

import android.content.Context;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.data.TypeDataSound;

public class SoundRegistration {

    /**
     * Список звуков (манков)
     * */

    public static void RegistrationAll(final Context context){
        DataSound.Clear();

        // The mask T_HEN|T_HAIL = 2|8 = 10 marks this sound as both a hen call and a hail call;
        // TypeDataSound.GetAllTypes splits it back into those two flags.
        DataSound.AddItem(
                context,
                R.string.t_mallard,
                R.string.s_hail_call,
                R.raw.mallard_hail_1,
                TypeDataSound.T_HEN | TypeDataSound.T_HAIL
        );

        // Same species and sound title as above, but a second audio resource, added as a separate
        // item.
        DataSound.AddItem(
                context,
                R.string.t_mallard,
                R.string.s_hail_call,
                R.raw.mallard_hail_2,
                TypeDataSound.T_HEN | TypeDataSound.T_HAIL
        );

        DataSound.AddItem(
                context,
                R.string.t_mallard,
                R.string.s_feeding_chatter,
                R.raw.mallard_feeding,
                TypeDataSound.T_FEEDING
        );

        DataSound.AddItem(
                context,
                R.string.t_eurasian_teal,
                R.string.s_drake_whistle,
                R.raw.teal_drake,
                TypeDataSound.T_DRAKE
        );

        // This call passes no type mask and so uses the AddItem overload without that argument.
        DataSound.AddItem(
                context,
                R.string.t_eurasian_teal,
                R.string.s_hen_quack,
                R.raw.teal_hen
        );

        DataSound.AddItem(
                context,
                R.string.t_wigeon,
                R.string.s_drake_whistle,
                R.raw.wigeon_drake,
                TypeDataSound.T_DRAKE
        );

        // Sorting runs once, after every item has been added.
        DataSound.Sort(context);
    }
}
