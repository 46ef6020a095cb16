/*
 * Checks settings that reach every screen of the app. The dim option, clicked on the app settings
 * screen and saved, lowers the window brightness of that screen after a pause and resume and of a
 * screen built later. A theme and a language written to the default preferences before a screen is
 * built decide that screen's resolved colour and its locale.
 */
package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.TypedValue;
import android.view.WindowManager;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.mivitro.ivlib.LocaleManager;
import ru.mivitro.ivlib.display.CommonActivity;
import ru.quavera.decoyducks.base_util.GlobalFunction;
import ru.quavera.decoyducks.settings.SettingsAppActivity;

public class ScreenBaseTest extends AppTest {
    @Test
    public void theDimSettingOfAppSettingsDimsTheScreens() {
        ActivityController<SettingsAppActivity> controller = Robolectric.buildActivity(SettingsAppActivity.class).setup();
        SettingsAppActivity settings = controller.get();
        // Before the option is clicked, the window keeps the system brightness.
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, settings.getWindow().getAttributes().screenBrightness, 0);

        settings.findViewById(R.id.cb_dim).performClick();
        assertTrue(settings.LoadBool(CommonActivity.DIM_ACTIVITY, false));
        // The pause and resume cycle lets the screen apply the saved option again before its
        // brightness is read.
        controller.pause().resume();
        assertTrue(settings.getWindow().getAttributes().screenBrightness < 0.1f);
        assertTrue(Robolectric.buildActivity(AuthorActivity.class).setup().get().getWindow().getAttributes().screenBrightness < 0.1f);
    }

    @Test
    public void theChosenThemeAndLanguageApplyOnTheScreens() {
        // commit() writes synchronously, so the activity built next reads both values.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(GlobalFunction.THEME_PREFERENCES, "Teal")
                .putString(LocaleManager.GLOBAL_PREFERENCES_LANGUAGE, "ru").commit();
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class).setup().get();

        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        // The theme's colorPrimary attribute is expected to resolve to exactly this ARGB value.
        assertEquals(0xFF009688, primary.data);
        assertEquals("ru", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
