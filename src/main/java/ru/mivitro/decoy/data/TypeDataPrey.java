/*
 * Builds, once, a list of the distinct prey type flags used across all decoys. Each decoy's bit
 * mask is split into single flags, with T_DEF always included. The flags are gathered into a
 * static list, and later repeats of a value are removed. GetAllPreyTypes triggers this only while
 * the list is empty and returns the cached list after that.
 */
package ru.mivitro.decoy.data;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TypeDataPrey {
    public static final String TYPE_DATA_PREY="TYPE_DATA_PREY";

    /**
     * T_A to T_H are single bits 1 to 128; T_ALL, 255, has all eight bits set.
     */
    public static int T_DEF=0, T_A=1, T_B=1<<1, T_C=1<<2, T_D=1<<3, T_E=1<<4, T_F=1<<5, T_G=1<<6, T_H=1<<7, T_ALL=255;
    /**
     * Nine values in all: T_DEF plus the eight bit flags, which the dedup loop walks.
     */
    static int COUNT_TYPES=9;
    private static final List<Integer> typeClasses=new ArrayList<>();


    /**
     * T_DEF always comes first, then each set bit in ascending order, so a mask of 5 gives [0, 1,
     * 4]; bits above T_H are ignored.
     */
    static List<Integer> GetAllTypes(int maskType){
        List<Integer> types=new ArrayList<>();
        types.add(T_DEF);
        if((maskType&T_A)>0)types.add(T_A);
        if((maskType&T_B)>0)types.add(T_B);
        if((maskType&T_C)>0)types.add(T_C);
        if((maskType&T_D)>0)types.add(T_D);
        if((maskType&T_E)>0)types.add(T_E);
        if((maskType&T_F)>0)types.add(T_F);
        if((maskType&T_G)>0)types.add(T_G);
        if((maskType&T_H)>0)types.add(T_H);
        return types;
    }

    static void RegisterData(Context context){
        List<DecoyClass> lDecoyClass=DataPrey.GetData(context);

        /// Собираем данные о добычи со всего списка
        for(DecoyClass decoyPrey:lDecoyClass){
            for(int mt:GetAllTypes(decoyPrey.getMaskType())){
                typeClasses.add(mt);
            }
        }

        /// Находим уникальные типы
        boolean stop=false;
        int maskTypePrey;
        // i = -1 checks T_DEF (0), and i = 0..7 checks 1, 2, 4 … 128.
        for(int i=-1; i<COUNT_TYPES-1; i++){
            if(i==-1)maskTypePrey=0;
            else maskTypePrey=1<<i;
            stop=false;
            // Keeps the first occurrence and removes later ones, with j-- making up for the shift.
            // Decoy masks 2 and 3 collect [0, 2, 0, 1, 2], which becomes [0, 2, 1].
            for(int j=0; j<typeClasses.size(); j++){
                if(typeClasses.get(j)==maskTypePrey){
                    if(stop){
                        typeClasses.remove(j);
                        j--;
                        continue;
                    }
                    else stop=true;
                }
            }
        }
    }

    public static List<Integer> GetAllPreyTypes(Context context){
        if(typeClasses.isEmpty())RegisterData(context);
        return typeClasses;
    }
}
