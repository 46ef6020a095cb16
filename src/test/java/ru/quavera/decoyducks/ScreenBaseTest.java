package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.mivitro.ads.AdRewardedAssociation;
import ru.mivitro.ads.SaveInfo;
import ru.mivitro.ivlib.LocaleManager;
import ru.mivitro.ivlib.display.CommonActivity;
import ru.quavera.decoyducks.base_util.GlobalFunction;
import ru.quavera.decoyducks.settings.SettingsAppActivity;

public class ScreenBaseTest extends AppTest {
    private static final long SIX_HOURS = 6 * 60 * 60 * 1000;

    @Test
    public void theRewardedAdTurnsAdsOffForSixHours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        CheckBox checkBox = new CheckBox(activity);
        ProgressBar progressBar = new ProgressBar(activity);
        AdRewardedAssociation rewarded = new AdRewardedAssociation(activity, text, checkBox, progressBar);
        rewarded.load("", "demo-rewarded-yandex");
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rewarded.isLoaded());
        assertEquals(View.VISIBLE, checkBox.getVisibility());
        assertTrue(SaveInfo.IsAdPermitted(activity));

        long shown = System.currentTimeMillis();
        rewarded.show();
        assertTrue(checkBox.isChecked());
        assertTrue(text.getText().toString().startsWith("Ads are off ( until "));
        assertFalse(SaveInfo.IsAdPermitted(activity));
        long until = SaveInfo.TimeOfAdPreferences(activity);
        assertTrue(until >= shown + SIX_HOURS && until <= System.currentTimeMillis() + SIX_HOURS);

        // six hours later
        SaveInfo.SaveTimeOfAdPreferences(activity, System.currentTimeMillis() - 1);
        assertTrue(SaveInfo.IsAdPermitted(activity));
        assertFalse(SaveInfo.IsOfAdOnDayPreferences(activity));
    }

    @Test
    public void theDimSettingOfAppSettingsDimsTheScreens() {
        ActivityController<SettingsAppActivity> controller = Robolectric.buildActivity(SettingsAppActivity.class).setup();
        SettingsAppActivity settings = controller.get();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, settings.getWindow().getAttributes().screenBrightness, 0);

        settings.findViewById(R.id.cb_dim).performClick();
        assertTrue(settings.LoadBool(CommonActivity.DIM_ACTIVITY, false));
        controller.pause().resume();
        assertTrue(settings.getWindow().getAttributes().screenBrightness < 0.1f);
        assertTrue(Robolectric.buildActivity(AuthorActivity.class).setup().get().getWindow().getAttributes().screenBrightness < 0.1f);
    }

    @Test
    public void aCallFromOutsideAsksForAMissingPermission() {
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class).setup().get();
        activity.callFromOutside(new Intent().putExtra(Manifest.permission.POST_NOTIFICATIONS, 1));
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void theChosenThemeAndLanguageApplyOnTheScreens() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(GlobalFunction.THEME_PREFERENCES, "Teal")
                .putString(LocaleManager.GLOBAL_PREFERENCES_LANGUAGE, "ru").commit();
        AuthorActivity activity = Robolectric.buildActivity(AuthorActivity.class).setup().get();

        TypedValue primary = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(0xFF009688, primary.data);
        assertEquals("ru", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
