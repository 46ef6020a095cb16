/*
 * Applies the language stored in the default shared preferences to a Context. setLocale reads that
 * language, makes it the process default locale, and returns a wrapper around a context built with
 * the new configuration. isRussianLocale uses the same lookup without changing anything.
 */
package ru.mivitro.ivlib;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import androidx.preference.PreferenceManager;

import java.util.Locale;

public class LocaleManager {

    public static final String GLOBAL_PREFERENCES_LANGUAGE = "Language";

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage(context));
    }

    /**
     * A stored "default", which is also returned when the key is absent, falls back to the
     * language of the context's current configuration, for example "en".
     */
    private static String getLanguage(Context context) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        String lng = settings.getString(GLOBAL_PREFERENCES_LANGUAGE, "default");

        if (lng.equals("default")){
            lng = context.getResources().getConfiguration().locale.getLanguage();
        }

        return lng;
    }


    private static Context updateResources(Context context, String language) {
        // Changing the default also changes the symbols that CommonStringStatic.DecimalFormat
        // reads through Locale.getDefault().
        Locale locale = new Locale(language); // your language
        Locale.setDefault(locale);

        Resources res = context.getResources();
        // The configuration is edited on a copy, so the original context's resources keep their
        // own configuration.
        Configuration configuration = new Configuration(res.getConfiguration());

        Context newContext;
        // On API 24 and up, the locale list is replaced as well, both in the new configuration and
        // as the process-wide default list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocale(locale);

            LocaleList localeList = new LocaleList(locale);
            LocaleList.setDefault(localeList);
            configuration.setLocales(localeList);

            newContext = context.createConfigurationContext(configuration);

        } else {
            configuration.setLocale(locale);
            newContext = context.createConfigurationContext(configuration);
        }

        return new ContextWrapper(newContext);
    }

    /**
     * Returns true only when the stored or fallback language code is exactly "ru".
     */
    public static boolean isRussianLocale(Context context){
        return getLanguage(context).equals("ru");
    }

}
