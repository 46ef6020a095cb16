/*
 * Settings screen for sound repetition: a loop checkbox, a delay seek bar and a seek bar for the
 * maximum play count, stored in the preferences file named by GlobalFunction.PLAY_PREFERENCES.
 * onCreate wires labels to the seek bars and then restores saved values. onDestroy compares the
 * widgets with the stored values, broadcasts "CHANGE_REPEAT" to a running service when something
 * changed, and then writes all three values back.
 */
package ru.quavera.decoyducks.settings;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;

import java.util.Objects;

import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.base_util.GlobalFunction;
import ru.quavera.decoyducks.main.MainActivity;
import ru.quavera.decoyducks.databinding.ActivitySettingsBinding;

public class SettingsActivity extends BaseActivity {

    private ActivitySettingsBinding root;
    private SharedPreferences mSettings;
    /**
     * Reused for every broadcast; each putExtra overwrites the earlier value under the same key.
     */
    private final Intent intentBroadcastRepeat = new Intent("CHANGE_REPEAT");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());
        setSupportActionBar(root.asToolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        mSettings = getSharedPreferences(GlobalFunction.PLAY_PREFERENCES, MODE_PRIVATE);

        // Delay runs 0..90 and is shown and stored as the raw progress. The play count bar runs
        // 0..3 but means 1..4, so progress 2 is shown and stored as 3.
        root.idContentSettings.sbDelay.setMax(90);
        root.idContentSettings.sbMaxCountTrek.setMax(3);

        // Listeners are attached before saved values are restored, so a restored progress that
        // differs from the current one also refreshes its label.
        root.idContentSettings.sbDelay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                root.idContentSettings.tvDelay.setText(String.valueOf(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
        root.idContentSettings.sbMaxCountTrek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                root.idContentSettings.tvMaxCountTrek.setText(String.valueOf(progress+1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });

        // Restores only after an earlier save; on first launch the widgets keep their layout
        // defaults. The count is stored one-based, so a stored 4 becomes progress 3.
        if (mSettings.contains("EnableLoop")) {
            boolean enable_loop_sound = mSettings.getBoolean("EnableLoop", false);
            root.idContentSettings.cbLoop.setChecked(enable_loop_sound);
            int delay_time = mSettings.getInt("DelayTime", 0);
            root.idContentSettings.sbDelay.setProgress(delay_time);
            int maxCountTmp = mSettings.getInt("MAX_COUNT_PLAY_TREK", 1);
            root.idContentSettings.sbMaxCountTrek.setProgress(maxCountTmp-1);
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Must run before the editor writes, or stored and shown values would always match and no
        // broadcast would go out. Missing keys compare against the defaults false, 0 and 1.
        if (
                (mSettings.getBoolean("EnableLoop", false) != root.idContentSettings.cbLoop.isChecked()) ||
                (mSettings.getInt("DelayTime", 0) != root.idContentSettings.sbDelay.getProgress()) ||
                (mSettings.getInt("MAX_COUNT_PLAY_TREK", 1) != (root.idContentSettings.sbMaxCountTrek.getProgress()+1))
            ) {
            if (GlobalFunction.IsWorkMyService(this)) {
                intentBroadcastRepeat.putExtra("REPEAT_TREK", root.idContentSettings.cbLoop.isChecked());
                intentBroadcastRepeat.putExtra("DELAY_BETWEEN_REPEAT_TIME", root.idContentSettings.sbDelay.getProgress());
                intentBroadcastRepeat.putExtra("MAX_COUNT_PLAY_TREK", (root.idContentSettings.sbMaxCountTrek.getProgress() + 1));
                sendBroadcast(intentBroadcastRepeat);
            }
        }
        // Saved on every destroy, including leaving through the home arrow; apply() writes
        // asynchronously.
        SharedPreferences.Editor editor = mSettings.edit();
        editor.putBoolean("EnableLoop", root.idContentSettings.cbLoop.isChecked());
        editor.putInt("DelayTime", root.idContentSettings.sbDelay.getProgress());
        editor.putInt("MAX_COUNT_PLAY_TREK", (root.idContentSettings.sbMaxCountTrek.getProgress() + 1));
        editor.apply();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shared by the loop row and its checkbox. The checkbox toggles itself when tapped, so only
     * clicks from another view flip it here. Each time looping ends up enabled, the dialog from
     * MainActivity is shown.
     */
    public void changeStatusRepeatSound(View view) {
        if (!(view.getId() == root.idContentSettings.cbLoop.getId())) {
            root.idContentSettings.cbLoop.setChecked(!root.idContentSettings.cbLoop.isChecked());
        }
        if (root.idContentSettings.cbLoop.isChecked()){
            MainActivity.ShowOptimizationDialog(this);

        }
    }
}
