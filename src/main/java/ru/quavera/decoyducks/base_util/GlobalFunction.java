/*
 * Holds app-wide preference keys, store item ids and a key string, plus two static helpers.
 * IsWorkMyService scans the system's running-services list for PlayService by class name.
 * GetUserTheme turns the stored theme choice into a style resource id and caches it in a static
 * field. Later calls reuse that cache unless bNew is true, so callers should pass true after the
 * theme preference changes.
 */
package ru.quavera.decoyducks.base_util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.List;

import ru.quavera.decoyducks.R;
import ru.mivitro.decoy.PlayService;

/**
 * Основные функции работы приложения
 */
public class GlobalFunction {

    public static final String THEME_PREFERENCES = "UserTheme";

    // идентификатор сохранения настроек
    public static final String PLAY_PREFERENCES_DELAY_TIME = "DelayTime";
    public static final String PLAY_PREFERENCES_EX_REPEAT = "PLAY_PREFERENCES_EX_REPEAT";
    public static final String PLAY_PREFERENCES_MAX_COUNT_PLAY_TREK = "MAX_COUNT_PLAY_TREK";
    public static final String PLAY_PREFERENCES = "PlaySetup";
    public static final String PLAY_PREFERENCES_LOOP = "EnableLoop";

    // наименование сохраненных свойств приложения
    public static final String GLOBAL_PREFERENCES_SHOW_IGNORE_BATTERY_OPTIMIZATIONS = "IGNORE_BATTERY_OPTIMIZATIONS";
    public static final String GLOBAL_PREFERENCES_DIM_ACTIVITY = "DimActivity";

    // Items base for google market
    // Remove ads id
    public static final String ITEM_NOT_AD = "ru.quavera.decoyducks.notad";
    public static final String ITEM_NOT_AD_SUBSR = "ru.quavera.decoyducks.notad_subscribe";

    public static final String ITEM_GIFT = "ru.quavera.decoyducks.gift";
    public static final String ITEM_GIFT_2X = "ru.quavera.decoyducks.gift_2x";
    public static final String ITEM_GIFT_4X = "ru.quavera.decoyducks.gift_4x";

    public static final String base64EncodedPublicKey =
            "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEApYA+XswxJdZ6JpOehLvVE0vgcd" +
                    "vNRzzSn4W/YV7slIhTcv7IgjA+Vea4mZjldDkIRHsxFJvStT8Hi3bEbrDtFlM0CEcCYwq7" +
                    "51ehIvTyWw8Lauzp4fylOvZNNgbULDqIjlv7ak1ftF9a6YzfHMZZ2FHBy0MJTdJeEDBf8c" +
                    "Nt3Kct9V39le919qGdO64NWu9lGE/9QIIukn9bF3vwYLFH90rPkX/UIY1DyEkZqRnPf7/X" +
                    "Bg4IQNBc0FFWMYSF0Z9gqgXZOujnRxy12faNvC+23Sd6nFjTae4W2VclQAjKvgcppxTI7u" +
                    "cgRJIU6V4jRQLUM0WplYavqxyJnxHEXosMdQIDAQAB";

    /**
     * Проверяет, запущен ли у нас PlayService
     *
     * @param context Context
     * @return true если запущен, иначе false
     */
    public static boolean IsWorkMyService(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for at most 150 entries, so a PlayService beyond that cap is not found. On newer
        // Android versions this call lists only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(150);
        for (int i = 0; i < services.size(); i++) {
            ActivityManager.RunningServiceInfo run = services.get(i);
            // Matches the fully qualified class name, ignoring case, and stops at the first hit.
            if (PlayService.class.getName().equalsIgnoreCase(run.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Cached style resource id. Any negative value, starting with -1, means nothing has been
     * resolved yet and forces a preferences read.
     */
    private static int CURRENT_THEME = -1;

    /**
     * Index into entry_values_color that gives the default stored value. It is public and not
     * final, so changing it affects every later reload.
     */
    public static int DEFAULT_CURRENT_THEME = 3;

    /**
     * Rereads preferences only when the cache is unset or bNew is true. Otherwise it returns the
     * id resolved earlier, even if the preference has changed since.
     */
    public static int GetUserTheme(Context context, boolean bNew) {
        if ((CURRENT_THEME < 0) || bNew) {
            SharedPreferences myPref = PreferenceManager.getDefaultSharedPreferences(context);
            String[] colors = context.getResources().getStringArray(R.array.entry_values_color);
            // With no saved value, the default is colors[3], which the chain below maps to
            // AppTheme_LightGreen.
            String color = myPref.getString(THEME_PREFERENCES, colors[DEFAULT_CURRENT_THEME]);
            // Returns Auto without caching it, so CURRENT_THEME keeps its previous value and the
            // next call reads preferences again if it was still unset.
            if (color == null)
                return R.style.AppTheme_Auto;
            // Values are compared in array order and the first equal entry wins. A value matching
            // none of the 13 falls through to Auto. The array needs entries up to index 12, or a
            // lookup past its end throws before the chain reaches Auto.
            if (color.equals(colors[0]))
                CURRENT_THEME = R.style.AppTheme_Dark;
            else if (color.equals(colors[1]))
                CURRENT_THEME = R.style.AppTheme_Gray;
            else if (color.equals(colors[2]))
                CURRENT_THEME = R.style.AppTheme_Khaki;
            else if (color.equals(colors[3]))
                CURRENT_THEME = R.style.AppTheme_LightGreen;
            else if (color.equals(colors[4]))
                CURRENT_THEME = R.style.AppTheme_DarkLightGreen;
            else if (color.equals(colors[5]))
                CURRENT_THEME = R.style.AppTheme_Green;
            else if (color.equals(colors[6]))
                CURRENT_THEME = R.style.AppTheme_DarkGreen;
            else if (color.equals(colors[7]))
                CURRENT_THEME = R.style.AppTheme_Amber;
            else if (color.equals(colors[8]))
                CURRENT_THEME = R.style.AppTheme_Lime;
            else if (color.equals(colors[9]))
                CURRENT_THEME = R.style.AppTheme_Teal;
            else if (color.equals(colors[10]))
                CURRENT_THEME = R.style.AppTheme_DarkTeal;
            else if (color.equals(colors[11]))
                CURRENT_THEME = R.style.AppTheme_Cyan;
            else if (color.equals(colors[12]))
                CURRENT_THEME = R.style.AppTheme_BlueGray;
            else
                CURRENT_THEME = R.style.AppTheme_Auto;
        }
        // Returns either the id just resolved or the one cached by an earlier call.
        return CURRENT_THEME;
    }
}
