/*
 * Shows the tracks of one expert list, chosen by the id and title in the launching intent, as a
 * grid filled from DBConnector through ExpertDataAdapter, and controls PlayService from floating
 * buttons. The start/stop/pause/continue buttons begin hidden; onResume shows stop or start
 * depending on whether the service runs, and the receiver then sets them from the status
 * broadcasts it gets. The repeat menu flag is kept in the "PlaySetup" preferences, sent with the
 * start intent and broadcast when toggled. Leaving for an add screen sets refreshList, so the grid
 * reloads when the activity resumes.
 */
package ru.quavera.decoyducks.expert;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.base_util.GlobalFunction;
import ru.quavera.decoyducks.main.MainActivity;
import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.data.DataSound;
import ru.quavera.decoyducks.databinding.ActivityExpertListBinding;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;
import ru.mivitro.ivlib.GlobalFunctionStatic;

public class ExpertListActivity extends BaseActivity {
    private ActivityExpertListBinding root;

    private DBConnector mDBConnector;
    private SharedPreferences mSettings;
    private ArrayList<ExpertData> expertDatas;
    private ExpertDataAdapter expertDataAdapter;
    /**
     * Becomes 0 when the intent has no "ID_TITLE_EXPERT" extra; the same id drives the database
     * query, the adapter and the service extras.
     */
    private Long mIdTitle;
    private String mTitle;
    private BroadcastReceiver brActionService;

    private MenuItem miRepeat;

    /**
     * Set just before opening an add screen and cleared in onResume after the reload, so returning
     * from other screens does not re-query.
     */
    private boolean refreshList;

    /**
     * One instance is reused; its "EXPERT_REPEAT" extra is overwritten on every toggle before
     * sending.
     */
    private final Intent intentBroadcastRepeat = new Intent("CHANGE_REPEAT");

    /**
     * Taken from the "TYPE_LIST" extra; when true, back navigation only finishes instead of
     * opening MainActivity.
     */
    private boolean sourceExpertPlus = false;

    /**
     * Sent from onResume only while the service is running.
     */
    private Intent intentBroadcastStatus = new Intent("REQUEST_SERVICE_DECOY_STATUS");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        root = ActivityExpertListBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        setSupportActionBar(root.toolbar);

        mSettings = getSharedPreferences("PlaySetup", Context.MODE_PRIVATE);

        refreshList = false;

        mIdTitle = getIntent().getLongExtra("ID_TITLE_EXPERT", 0);
        mTitle = getIntent().getStringExtra("TITLE_EXPERT");

        sourceExpertPlus = getIntent().getBooleanExtra("TYPE_LIST", false);

        setTitle(mTitle);

        mDBConnector = new DBConnector(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Column count comes from GlobalFunctionStatic.GetCountColumn for this context.
        GridLayoutManager manager = new GridLayoutManager(this, GlobalFunctionStatic.GetCountColumn(this));
        root.include.celRecycleView.setLayoutManager(manager);
        root.include.celRecycleView.setHasFixedSize(true);

        setDependentControl(root.include.celRecycleView);

        // The list is read once here; later reloads go through the adapter's UpdateAllContent.
        expertDatas = mDBConnector.selectAllTracks(mIdTitle);

        expertDataAdapter = new ExpertDataAdapter(expertDatas, this, mIdTitle);
        root.include.celRecycleView.setAdapter(expertDataAdapter);

        // Every floating button starts hidden; onResume, the click handlers and the receiver
        // decide which ones appear.
        root.fabStopService.hide();
        root.fabStopService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), PlayService.class);
                stopService(intent);
            }
        });

        root.fabStartService.hide();
        root.fabStartService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list never starts the service, only shows an error toast.
                if (expertDataAdapter.getItemCount() == 0) {
                    Toast.makeText(getApplicationContext(), R.string.toast_list_empty_err, Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(v.getContext(), PlayService.class);
                    intent.putExtra("EXPERT_TITLE_ID", mIdTitle);
                    intent.putExtra("EXPERT_TITLE_NAME", mTitle);
                    // Needs the options menu to have been created already, because miRepeat is
                    // assigned only in onCreateOptionsMenu.
                    intent.putExtra("EXPERT_REPEAT", miRepeat.isChecked());
                    intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
                    v.getContext().startService(intent);
                }
            }
        });

        root.fabPauseService.hide();
        root.fabPauseService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The broadcast is limited to this package; true asks for a pause, and the buttons
                // are swapped at once without waiting for a reply.
                Intent intent = new Intent("BROADCAST_PAUSE_PLAY_SOUND").setPackage(getPackageName());
                intent.putExtra("PAUSE_CURRENT_PLAY", true);
                sendBroadcast(intent);

                root.fabPauseService.hide();
                root.fabContinueService.show();
            }
        });

        root.fabContinueService.hide();
        root.fabContinueService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same broadcast with false to resume, swapping the buttons back.
                Intent intent = new Intent("BROADCAST_PAUSE_PLAY_SOUND").setPackage(getPackageName());
                intent.putExtra("PAUSE_CURRENT_PLAY", false);
                sendBroadcast(intent);

                root.fabPauseService.show();
                root.fabContinueService.hide();
            }
        });

        root.fabTopItem.hide();
        root.fabTopItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves the adapter's selected item; these arrows are shown through ShowArrows and
                // hidden on any menu action.
                expertDataAdapter.UpItem();
            }
        });

        root.fabDownItem.hide();
        root.fabDownItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expertDataAdapter.DownItem();
            }
        });

        brActionService = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing status extra is read as 0.
                int status = intent.getIntExtra(PlayService.PARAM_STATUS, 0);
                // The non-short-circuit | evaluates both comparisons, but the result equals ||:
                // either start or play counts as running.
                if ((status == PlayService.STATUS_START) | (status == PlayService.STATUS_PLAY)) {
                    root.fabStopService.show();
                    root.fabStartService.hide();
                    // While running, the pause flag picks which one of pause or continue is
                    // visible, so exactly one of them shows.
                    if (intent.getBooleanExtra("PAUSE_CURRENT_PLAY", false)) {
                        root.fabPauseService.hide();
                        root.fabContinueService.show();
                    } else {
                        root.fabPauseService.show();
                        root.fabContinueService.hide();
                    }
                }
                // Only the finish-all status resets to a single start button; any other status
                // leaves the buttons unchanged.
                if (status == PlayService.STATUS_FINISH_ALL) {
                    root.fabStopService.hide();
                    root.fabStartService.show();
                    root.fabPauseService.hide();
                    root.fabContinueService.hide();
                }
            }
        };

        IntentFilter intentFilter = new IntentFilter("ACTION_PLAY_SERVICE_DECOY");
        // From API 33 a runtime receiver must declare whether it is exported, so the flag is
        // passed only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(brActionService, intentFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(brActionService, intentFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (refreshList) expertDataAdapter.UpdateAllContent();
        refreshList = false;

        // Only stop or start is shown here; the pause/continue pair is left to the receiver after
        // the status request.
        if (GlobalFunction.IsWorkMyService(this)) {
            root.fabStopService.show();
            sendBroadcast(intentBroadcastStatus);
        } else {
            root.fabStartService.show();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(brActionService);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_expert_data, menu);

        miRepeat = menu.findItem(R.id.med_item_repeat);

        // The saved value is applied only when the key exists; otherwise the menu's own default
        // check state stays.
        if (mSettings.contains("PLAY_PREFERENCES_EX_REPEAT")) {
            boolean playRepeat = mSettings.getBoolean("PLAY_PREFERENCES_EX_REPEAT", false);
            miRepeat.setChecked(playRepeat);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Every menu action first clears the selection and hides the move arrows.
        expertDataAdapter.ResetSelectItem();
        HideArrows();

        switch (id) {
            case android.R.id.home:
                GoStartActivity();
                break;
            case R.id.med_item_repeat:
                // The check mark is flipped by hand, then the new state is saved with apply and
                // broadcast so a running service can pick it up.
                miRepeat.setChecked(!miRepeat.isChecked());

                SharedPreferences.Editor editor = mSettings.edit();
                editor.putBoolean("PLAY_PREFERENCES_EX_REPEAT", miRepeat.isChecked());
                editor.apply();

                intentBroadcastRepeat.putExtra("EXPERT_REPEAT", miRepeat.isChecked());
                sendBroadcast(intentBroadcastRepeat);
                if (miRepeat.isChecked()) {
                    // The optimization dialog appears only when repeat is switched on, not off.
                    MainActivity.ShowOptimizationDialog(this);
                }
                break;
            case R.id.med_item_add:
                refreshList = true;
                Intent intent = new Intent(getApplicationContext(), AddEDataActivity.class);
                intent.putExtra("TITLE_EXPERT", mTitle);
                intent.putExtra("ID_TITLE_EXPERT", mIdTitle);
                startActivity(intent);
                break;
            case R.id.med_item_add_pause:
                refreshList = true;
                addPauseAndStarsSettings();
                break;
        }
        // The superclass still gets the item after the local handling, including for unknown ids.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        GoStartActivity();
    }

    private void GoStartActivity() {
        // When opened from the other list type, finishing returns to it; otherwise MainActivity is
        // started with FLAG_ACTIVITY_SINGLE_TOP, which reuses it if it is already on top, and this
        // screen closes.
        if (sourceExpertPlus) {
            finish();
        } else {
            expertDataAdapter.ResetSelectItem();
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            finish();
        }
    }

    void addPauseAndStarsSettings() {
        // A pause row is inserted first and reread by the returned id, so the settings screen
        // receives the stored record; refreshList, set by the caller, reloads the grid on return.
        long id = mDBConnector.insert(new ExpertData(0L, mIdTitle, DataSound.CONST_PAUSE, 1, 0, 30));

        ExpertData expertData = mDBConnector.select(id);
        Intent intent = new Intent(this, ESettingTrackActivity.class);
        intent.putExtra("CLASS_DATA_EXPERT", expertData);
        startActivity(intent);
    }

    /**
     * Results only trigger a reload when RESULT_OK comes back; cancelled results leave the grid as
     * it is.
     */
    public ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    expertDataAdapter.UpdateAllContent();
                }
            });

    /**
     * Shows both move arrows; HideArrows reverses this and runs on every menu action.
     */
    public void ShowArrows() {
        root.fabTopItem.show();
        root.fabDownItem.show();
    }

    public void HideArrows() {
        root.fabTopItem.hide();
        root.fabDownItem.hide();
    }
}
