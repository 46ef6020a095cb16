/*
 * Keeps one process-wide, static list of DecoyClass entries, filled through AddPrey and optionally
 * ordered by Sort. The lookups by title resource id all scan that list. The "like" flag of each
 * entry is saved in SharedPreferences, keyed by the resource entry name of its title id. The
 * preferences object is opened only inside AddPrey, so isLike, SaveLike and ChangeStatusLike need
 * at least one AddPrey call first.
 */
package ru.mivitro.decoy.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DataPrey {
    /**
     * Shared by every caller. Clear empties it, but the preferences handle stays open.
     */
    private static final List<DecoyClass> decoyClasses=new ArrayList<>();
    private static SharedPreferences mSettings;

    public static void Clear(){
        decoyClasses.clear();
    }

    public static void AddPrey(int idTitle, int idLatinice, int idSmallImage, int idBigImage, int TypePrey, int ProtectedPrey, Context context){
        // The preferences are opened only on the first add and then reused for all later reads and
        // writes.
        if(mSettings==null)mSettings=context.getSharedPreferences(DataSound.LIST_PREFERENCES, Context.MODE_PRIVATE);
        decoyClasses.add(new DecoyClass(idTitle, idLatinice,
                idSmallImage,
                idBigImage,
                isLike(context, idTitle),
                TypePrey,
                ProtectedPrey,
                context));
    }

    /**
     * Orders entries with String.compareTo on toString(), which is the part of the title before
     * the first "/". Upper case sorts before lower case.
     */
    public static void Sort() {
        Collections.sort(decoyClasses, new Comparator<DecoyClass>() {
            @Override
            public int compare(DecoyClass decoyClass, DecoyClass t1) {
                return decoyClass.toString().compareTo(t1.toString());
            }
        });
    }

    /**
     * The context is ignored. The method returns the live list itself, so changes made by the
     * caller change the shared data.
     */
    public static List<DecoyClass> GetData(Context context) {
        return decoyClasses;
    }

    public static List<DecoyClass> GetDataLike(Context context) {
        List<DecoyClass> decoyClassesLike=new ArrayList<>();
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).isLike())decoyClassesLike.add(GetData(context).get(i));
        }
        return decoyClassesLike;
    }

    /**
     * For each item in the given list, looks for a liked master entry with the same title id. The
     * first item with no such entry is removed, and the method then returns, so at most one item
     * leaves per call. Example: given [A liked, B not liked, C not liked], only B is removed.
     */
    public static void SynchronizeDataLike(Context context, List<DecoyClass> decoyClasses){
        boolean trueObj=false;
        for(int iLike=0; iLike<decoyClasses.size(); iLike++){
            for (int i = 0; i< GetDataLike(context).size(); i++){
                if(GetDataLike(context).get(i).getIdTitle()==decoyClasses.get(iLike).getIdTitle()){
                    if(GetDataLike(context).get(i).isLike()){
                        trueObj=true;
                        break;
                    }
                }
            }
            if(!trueObj){
                decoyClasses.remove(iLike);
                return;
            }
            trueObj=false;
        }
    }

    /**
     * Like the lookups below, this returns the first match by title id. If nothing matches it
     * returns 0 here, "" for the strings, null for the entry and false for the like status.
     */
    public static int GetIdBigImage(Context context, int idCategory){
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).getIdTitle()==idCategory) return GetData(context).get(i).getIdBigImage();
        }
        return 0;
    }

    public static String GetTitleBigImage(Context context, int idCategory){
        for(int i=0; i< GetData(context).size(); i++){
            // Returns the image's resource name, not its numeric id.
            if(GetData(context).get(i).getIdTitle()==idCategory) return context.getResources().getResourceEntryName(GetData(context).get(i).getIdBigImage());
        }
        return "";
    }

    public static DecoyClass GetDecoyClass(Context context, int idCategory){
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).getIdTitle()==idCategory) return GetData(context).get(i);
        }
        return null;
    }

    public static int GetIdSmallImage(Context context, int idCategory){
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).getIdTitle()==idCategory) return GetData(context).get(i).getIdSmallImage();
        }
        return 0;
    }

    public static String GetMainTitle(Context context, int idCategory){
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).getIdTitle()==idCategory) return GetData(context).get(i).getTitle();
        }
        return "";
    }

    public static boolean GetLikeStatus(Context context, int idCategory){
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).getIdTitle()==idCategory) return GetData(context).get(i).isLike();
        }
        return false;
    }

    /**
     * A key that is missing, or that holds false, gives false.
     */
    private static boolean isLike(Context context, int idCategory){
        boolean like=false;
        String CategoryName=context.getResources().getResourceEntryName(idCategory);
        if(mSettings.contains(CategoryName))like=mSettings.getBoolean(CategoryName, false);
        return like;
    }

    static void SaveLike(Context context, int idCategory, boolean like){
        SharedPreferences.Editor editor=mSettings.edit();
        String CategoryName=context.getResources().getResourceEntryName(idCategory);
        editor.putBoolean(CategoryName, like);
        // apply() writes to disk in the background. The in-memory value is visible at once.
        editor.apply();
    }

    /**
     * Flips the flag of every entry with a matching id and saves each new value. It returns the
     * last flipped value, or false when no entry matches.
     */
    public static boolean ChangeStatusLike(Context context, int idCategory){
        boolean like=false;
        for(int i=0; i< GetData(context).size(); i++){
            if(GetData(context).get(i).getIdTitle()==idCategory) {
                GetData(context).get(i).setLike(!GetData(context).get(i).isLike());
                SaveLike(context, idCategory, GetData(context).get(i).isLike());
                like=GetData(context).get(i).isLike();
            }
        }
        return like;
    }
}
