/*
 * Turns an integer prey type from TypeDataPrey into a display label by looking up a string
 * resource through the supplied Context.
 */
package ru.quavera.decoyducks.data;

import android.content.Context;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.data.TypeDataPrey;

public class NameAdapterTypeDataPrey {

    public static String GetTypeName(final Context context, final int type){
        // Starts from the t_d_all label, so a type equal to none of the constants tested below
        // still returns that label.
        String mName = context.getString(R.string.t_d_all);

        // Each branch tests exact equality, and the first constant equal to type wins.
        if (type == TypeDataPrey.T_A){
            mName = context.getString(R.string.t_d_anas);
        }
        else if (type == TypeDataPrey.T_B){
            mName = context.getString(R.string.t_d_teal);
        }
        else if (type == TypeDataPrey.T_C){
            mName = context.getString(R.string.t_d_goldeneye);
        }
        else if (type == TypeDataPrey.T_D){
            mName = context.getString(R.string.t_d_aythya);
        }
        else if (type == TypeDataPrey.T_E){
            mName = context.getString(R.string.t_d_dendrocygninae);
        }
        else if (type == TypeDataPrey.T_F){
            mName = context.getString(R.string.t_d_scoters);
        }
        else if (type == TypeDataPrey.T_G){
            // T_G and T_H both resolve to t_d_not_specified, so the returned text cannot tell
            // these two types apart.
            mName = context.getString(R.string.t_d_not_specified);
        }
        else if (type == TypeDataPrey.T_H){
            mName = context.getString(R.string.t_d_not_specified);
        }

        return mName;
    }
}
