/*
 * Defines sound kinds as bit flags, splits a mask back into single flags and turns a flag into a
 * localized name.
 */
package ru.mivitro.decoy.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.mivitro.decoy.R;

// Типы звуков, маски как в TypeDataPrey
public class TypeDataSound {

    /**
     * T_DEF is 0, so GetAllTypes never returns it. GetTypeName uses its name for any value that is
     * not exactly one of the other flags.
     */
    public static int T_DEF=0, T_DRAKE=1, T_HEN=1<<1, T_FEEDING=1<<2, T_HAIL=1<<3;

    public static List<Integer> GetAllTypes(int maskType){
        List<Integer> types=new ArrayList<>();
        // Example: the mask T_HEN|T_HAIL = 2|8 = 10 gives [T_HEN, T_HAIL], always in the flag
        // order tested here.
        if((maskType&T_DRAKE)>0)types.add(T_DRAKE);
        if((maskType&T_HEN)>0)types.add(T_HEN);
        if((maskType&T_FEEDING)>0)types.add(T_FEEDING);
        if((maskType&T_HAIL)>0)types.add(T_HAIL);
        return types;
    }

    public static String GetTypeName(final Context context, final int type){
        int idName=R.string.t_s_def;
        // A combined mask such as 10 matches no single branch and gets the default name.
        if(type==T_DRAKE)idName=R.string.t_s_drake;
        else if(type==T_HEN)idName=R.string.t_s_hen;
        else if(type==T_FEEDING)idName=R.string.t_s_feeding;
        else if(type==T_HAIL)idName=R.string.t_s_hail;
        return context.getString(idName);
    }
}
