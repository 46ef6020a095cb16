/*
 * Base activity that dims the window or restores system brightness on each resume from a stored
 * boolean, reads and writes booleans in the default shared preferences, and turns a permission
 * request sent as an Intent into one system permission dialog. Both launchers are set up in
 * onCreate, so callFromOutside works only after onCreate has run. The results of both launchers
 * are ignored.
 */
package ru.mivitro.ivlib.display;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import ru.mivitro.ads.AdActivity;

/**
 * Базовый экран приложений: реклама, сохраненные настройки, затемнение экрана, запрос разрешений
 */
public class CommonActivity extends AdActivity {
    // настройка "затемнять экран"
    public static final String DIM_ACTIVITY = "DimActivity";
    // яркость затемненного экрана
    private static final float DIM_BRIGHTNESS = 0.05f;

    protected ActivityResultLauncher<String> mPermissionLauncher;
    private ActivityResultLauncher<String[]> mPermissionsLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launchers must be registered while the activity is being created, before it starts. The
        // empty callbacks mean a grant or a refusal changes nothing here. The single-permission
        // launcher is kept for subclasses.
        mPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> { });
        mPermissionsLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> { });
    }

    @Override
    protected void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Read on every resume, so a value changed on another screen takes effect when the user
        // returns. BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system setting.
        params.screenBrightness = LoadBool(DIM_ACTIVITY, false) ? DIM_BRIGHTNESS
                : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(params);
    }

    public boolean LoadBool(String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(this).getBoolean(key, defValue);
    }

    public void SaveBool(String key, boolean value) {
        // apply() writes to disk asynchronously, but LoadBool sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(key, value).apply();
    }

    /// Вызов из адаптеров и фрагментов: запросить разрешения, имена которых переданы в extras
    public void callFromOutside(Intent intent) {
        if (intent.getExtras() == null)
            return;
        // все недостающие разрешения одним запросом: второй запрос, пока открыт первый, теряется
        List<String> permissions = new ArrayList<>();
        // Only the keys matter: each key is a permission name, and its value is ignored.
        for (String permission : intent.getExtras().keySet())
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                permissions.add(permission);
        if (!permissions.isEmpty())
            mPermissionsLauncher.launch(permissions.toArray(new String[0]));
    }
}
