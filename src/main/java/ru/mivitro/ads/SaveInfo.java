/*
 * Stores ad-suppression flags in one lazily opened preferences file and decides whether ads may be
 * shown. IsAdPermitted first clears the per-day flag once the saved timestamp is in the past. It
 * then allows ads only when the day, global and subscribe flags are all false. Every writer uses
 * apply, so the disk write is queued rather than finished before the method returns.
 */
package ru.mivitro.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Date;

public class SaveInfo {
    private final static String CONST_DONT_SHOW_AD_SUBSCRIBE = "dont_show_ad_subscribe";
    private final static String CONST_DONT_SHOW_AD_GLOBAL = "dont_show_ad_global";
    private final static String CONST_DONT_SHOW_AD = "dont_show_ad";
    private final static String CONST_TIME_DONT_SHOW_AD = "time_dont_show_ad";
    private final static String CONST_GLOBAL_SETTINGS = "global_settings";

    /**
     * Cached on first use with whichever Context arrives first; contexts passed on later calls are
     * not used to reopen it.
     */
    private static SharedPreferences sharedPreferencesAd;
    private static SharedPreferences SharedPreferencesAd(Context context) {
        if (sharedPreferencesAd == null)
            sharedPreferencesAd = context.getSharedPreferences(CONST_GLOBAL_SETTINGS, 0);
        return sharedPreferencesAd;
    }


    public static boolean IsAdPermitted(Context context) {
        // Both sides are epoch milliseconds, and a time that was never saved reads as 0, so with
        // no saved time the day flag is reset to false on every call. apply updates the in-memory
        // copy at once, so the read below already sees false.
        if(TimeOfAdPreferences(context) < new Date().getTime()) {
            SaveOfAdOnDayPreferences(context, false);
        }

        return !IsOfAdOnDayPreferences(context)
                && !IsOfAdGlobalPreferences(context)
                && !IsOfAdSubscribePreferences(context);
    }

    public static boolean IsOfAdSubscribePreferences(Context context) { return SharedPreferencesAd(context).getBoolean(CONST_DONT_SHOW_AD_SUBSCRIBE, false); }
    public static boolean IsOfAdGlobalPreferences(Context context) { return SharedPreferencesAd(context).getBoolean(CONST_DONT_SHOW_AD_GLOBAL, false); }
    public static boolean IsOfAdOnDayPreferences(Context context) { return SharedPreferencesAd(context).getBoolean(CONST_DONT_SHOW_AD, false); }
    public static long TimeOfAdPreferences(Context context) { return SharedPreferencesAd(context).getLong(CONST_TIME_DONT_SHOW_AD, 0); }

    public static void SaveOfAdSubscribePreferences(Context context, boolean value) {
        SharedPreferences.Editor editor = SharedPreferencesAd(context).edit();
        editor.putBoolean(CONST_DONT_SHOW_AD_SUBSCRIBE, value);
        editor.apply();
    }
    public static void SaveOfAdGlobalPreferences(Context context, boolean value) {
        SharedPreferences.Editor editor = SharedPreferencesAd(context).edit();
        editor.putBoolean(CONST_DONT_SHOW_AD_GLOBAL, value);
        editor.apply();
    }
    public static void SaveOfAdOnDayPreferences(Context context, boolean value) {
        SharedPreferences.Editor editor = SharedPreferencesAd(context).edit();
        editor.putBoolean(CONST_DONT_SHOW_AD, value);
        editor.apply();
    }
    public static void SaveTimeOfAdPreferences(Context context, long value) {
        SharedPreferences.Editor editor = SharedPreferencesAd(context).edit();
        editor.putLong(CONST_TIME_DONT_SHOW_AD, value);
        editor.apply();
    }
}
