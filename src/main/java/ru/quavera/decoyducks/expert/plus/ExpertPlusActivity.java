/*
 * Controls playback of one expert-plus record that pairs a left-channel list with a right-channel
 * list. onResume reloads the record and both lists from DBConnector. The start button checks both
 * lists and then starts PlayService with both channel ids and the repeat flag. Pause and continue
 * are sent as package-limited broadcasts, and brActionService switches the floating buttons
 * according to the status broadcasts the service sends. The repeat menu item is saved in
 * SharedPreferences and also broadcast, so a running service can pick up the change.
 */
package ru.quavera.decoyducks.expert.plus;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.base_util.GlobalFunction;
import ru.quavera.decoyducks.expert.ExpertListActivity;
import ru.quavera.decoyducks.fragments.ExpertFragment;
import ru.quavera.decoyducks.main.MainActivity;
import ru.mivitro.decoy.PlayService;
import ru.quavera.decoyducks.databinding.ActivityExpertPlusBinding;
import ru.mivitro.decoy.databinding.ContentExpertPlusBinding;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;
import ru.mivitro.decoy.expert.ExpertPlusTitle;
import ru.mivitro.decoy.expert.ExpertTitle;

public class ExpertPlusActivity extends BaseActivity {
    private DBConnector mDBConnector;

    private ActivityExpertPlusBinding rootBinding;
    private ContentExpertPlusBinding binding;

    private Long mIdTitle;
    private SharedPreferences mSettings;

    private BroadcastReceiver brActionService;
    /**
     * Reused for every repeat toggle; its EXPERT_REPEAT extra is overwritten before each send.
     */
    private final Intent intentBroadcastRepeat = new Intent("CHANGE_REPEAT");

    /**
     * Sent from onResume only while the service runs, so that a status reply reaches
     * brActionService and restores the pause or continue buttons.
     */
    private final Intent intentBroadcastStatus = new Intent("REQUEST_SERVICE_DECOY_STATUS");

    private MenuItem miRepeat;

    /**
     * These three are set in onResume. A list is null when its channel id is 0 or less.
     */
    private ExpertPlusTitle expertPlusTitle;
    private ExpertTitle leftList;
    private ExpertTitle rightList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootBinding = ActivityExpertPlusBinding.inflate(getLayoutInflater());
        binding = rootBinding.include;

        setContentView(rootBinding.getRoot());

        Toolbar toolbar = rootBinding.toolbar;
        setSupportActionBar(toolbar);

        mSettings = getSharedPreferences("PlaySetup", MODE_PRIVATE);

        mIdTitle = getIntent().getLongExtra("ID_TITLE_EXPERT_PLUS", 0);
        String title = getIntent().getStringExtra("TITLE_EXPERT_PLUS");

        mDBConnector = new DBConnector(this);

        setTitle(title);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // инициализация FAB
        rootBinding.fabStopService.hide();

        rootBinding.fabStopService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), PlayService.class);
                stopService(intent);
            }
        });

        rootBinding.fabStartService.hide();

        rootBinding.fabStartService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: both lists missing gives one combined message before the
                // single-channel messages are tried.
                if (leftList == null && rightList == null) {
                    Toast.makeText(view.getContext(), R.string.toast_canel_err,
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (leftList == null) {
                    Toast.makeText(view.getContext(), R.string.toast_left_canel_err,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                if (rightList == null) {
                    Toast.makeText(view.getContext(), R.string.toast_right_canel_err,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                // The tracks are queried on each click, so an emptied list blocks start even
                // without a reload. The right channel is checked only after the left one passes.
                List<ExpertData> expertDataLeft = mDBConnector.selectAllTracks(leftList.getID());
                if (expertDataLeft.size() == 0) {
                    Toast.makeText(view.getContext(), R.string.toast_left_canel_empty_err,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                List<ExpertData> expertDataRight = mDBConnector.selectAllTracks(rightList.getID());
                if (expertDataRight.size() == 0) {
                    Toast.makeText(view.getContext(), R.string.toast_right_canel_empty_err,
                            Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(view.getContext(), PlayService.class);
                // The service gets the channel ids stored on expertPlusTitle, not the ids of the
                // loaded list objects.
                intent.putExtra("EXPERT_PLUS_TITLE_ID", expertPlusTitle.getID());
                intent.putExtra("EXPERT_PLUS_TITLE_NAME", expertPlusTitle.getTitle());
                intent.putExtra("EXPERT_PLUS_LEFT", expertPlusTitle.getLeftChanelId());
                intent.putExtra("EXPERT_PLUS_RIGHT", expertPlusTitle.getRightChanelId());
                // Playback takes the repeat state from the menu item as it is at this moment.
                intent.putExtra("EXPERT_REPEAT", miRepeat.isChecked());
                view.getContext().startService(intent);
            }
        });

        rootBinding.fabPauseService.hide();

        rootBinding.fabPauseService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setPackage limits the broadcast to this app's own package.
                Intent intent = new Intent("BROADCAST_PAUSE_PLAY_SOUND")
                        .setPackage(getPackageName());
                intent.putExtra("PAUSE_CURRENT_PLAY", true);
                sendBroadcast(intent);

                // The buttons flip right away without waiting for a status reply; the continue
                // handler below does the reverse with PAUSE_CURRENT_PLAY false.
                rootBinding.fabPauseService.hide();
                rootBinding.fabContinueService.show();

            }
        });

        rootBinding.fabContinueService.hide();

        rootBinding.fabContinueService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent("BROADCAST_PAUSE_PLAY_SOUND")
                        .setPackage(getPackageName());
                intent.putExtra("PAUSE_CURRENT_PLAY", false);
                sendBroadcast(intent);

                rootBinding.fabPauseService.show();
                rootBinding.fabContinueService.hide();

            }
        });


        brActionService = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing status becomes 0, which matches neither branch below, so the buttons
                // stay unchanged.
                int status = intent.getIntExtra(PlayService.PARAM_STATUS, 0);

                if (status == PlayService.STATUS_START || status == PlayService.STATUS_PLAY) {
                    rootBinding.fabStopService.show();
                    rootBinding.fabStartService.hide();

                    // While playing, the PAUSE_CURRENT_PLAY extra decides whether pause or
                    // continue is visible.
                    if (intent.getBooleanExtra("PAUSE_CURRENT_PLAY", false)) {
                        rootBinding.fabPauseService.hide();
                        rootBinding.fabContinueService.show();
                    } else {
                        rootBinding.fabPauseService.show();
                        rootBinding.fabContinueService.hide();
                    }
                }

                // When playback finishes, the screen returns to the start-only state.
                if (status == PlayService.STATUS_FINISH_ALL) {
                    rootBinding.fabStopService.hide();
                    rootBinding.fabStartService.show();

                    rootBinding.fabPauseService.hide();
                    rootBinding.fabContinueService.hide();
                }
            }
        };

        binding.ivLLEdit.setOnClickListener(onClickEdit);
        binding.ivLREdit.setOnClickListener(onClickEdit);
        binding.btnLLEdit.setOnClickListener(onClickEdit);
        binding.btnLREdit.setOnClickListener(onClickEdit);

        binding.ivLLSetting.setOnClickListener(onClickSetting);
        binding.ivLRSetting.setOnClickListener(onClickSetting);
        binding.btnLLSetting.setOnClickListener(onClickSetting);
        binding.btnLRSetting.setOnClickListener(onClickSetting);

        // Registered in onCreate and unregistered in onDestroy, so updates arrive for the whole
        // life of the activity, including while it is in the background.
        IntentFilter intentFilter = new IntentFilter("ACTION_PLAY_SERVICE_DECOY");
        // The overload with receiver flags exists only from API 33 (TIRAMISU), so older versions
        // use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(brActionService, intentFilter, Context.RECEIVER_EXPORTED);
        }
        else {
            registerReceiver(brActionService, intentFilter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloaded on every resume so that changes made in AddListExpertActivity or
        // ExpertListActivity show up on return.
        expertPlusTitle = mDBConnector.selectExpertPlusTitle(mIdTitle);

        // Channel id 0 or less means no list is assigned; the label is then cleared to an empty
        // string.
        leftList = expertPlusTitle.getLeftChanelId() > 0 ? mDBConnector.selectTitle(expertPlusTitle.getLeftChanelId()) : null;
        if (leftList != null) {
            binding.tvListLeft.setText(leftList.getTitle());
        } else
            binding.tvListLeft.setText("");

        rightList = expertPlusTitle.getRightChanelId() > 0 ? mDBConnector.selectTitle(expertPlusTitle.getRightChanelId()) : null;
        if (rightList != null) {
            binding.tvListRight.setText(rightList.getTitle());
        } else
            binding.tvListRight.setText("");

        // Only the matching button is shown here; pause and continue wait for the status reply
        // that intentBroadcastStatus requests.
        if (GlobalFunction.IsWorkMyService(this)) {
            rootBinding.fabStopService.show();

            sendBroadcast(intentBroadcastStatus);
        } else {
            rootBinding.fabStartService.show();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(brActionService);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_expert_data, menu);

        miRepeat = menu.findItem(R.id.med_item_repeat);
        // The stored value is applied only if it was saved before; otherwise the item keeps the
        // checked state from the menu resource.
        if (mSettings.contains("PLAY_PREFERENCES_EX_REPEAT")) {
            boolean check = mSettings.getBoolean("PLAY_PREFERENCES_EX_REPEAT", false);
            miRepeat.setChecked(check);
        }

        // Adding tracks and pauses belongs to single-list screens, so both items are hidden here.
        menu.findItem(R.id.med_item_add).setVisible(false);

        menu.findItem(R.id.med_item_add_pause).setVisible(false);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                GoStartActivity();
                break;
            case R.id.med_item_repeat:
                // Функция воспроизведения..
                miRepeat.setChecked(!miRepeat.isChecked());
                // Записываем значение
                SharedPreferences.Editor editor = mSettings.edit();
                editor.putBoolean("PLAY_PREFERENCES_EX_REPEAT", miRepeat.isChecked());
                editor.apply();

                // отправить сведения сервису
                intentBroadcastRepeat.putExtra("EXPERT_REPEAT", miRepeat.isChecked());
                sendBroadcast(intentBroadcastRepeat);

                // Turning repeat on also calls MainActivity.ShowOptimizationDialog; turning it off
                // does not.
                if (miRepeat.isChecked())
                    MainActivity.ShowOptimizationDialog(this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back behaves like Up: both go through GoStartActivity instead of simply popping this
        // screen.
        GoStartActivity();
    }

    private void GoStartActivity() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses MainActivity if it is already on top instead of stacking
        // a new copy, and finish then removes this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Opens ExpertListActivity for the list on the tapped side, with TYPE_LIST set to true. If
     * that side has no list, a toast is shown and nothing starts. A view id not listed here still
     * opens the screen without title or id extras.
     */
    View.OnClickListener onClickSetting = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), ExpertListActivity.class);

            switch (v.getId()) {
                case R.id.btnLLSetting:
                case R.id.ivLLSetting:
                    if (leftList == null) {
                        Toast.makeText(getApplicationContext(), R.string.toast_left_canel_err,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    intent.putExtra("TITLE_EXPERT", leftList.getTitle());
                    intent.putExtra("ID_TITLE_EXPERT", expertPlusTitle.getLeftChanelId());
                    break;
                case R.id.btnLRSetting:
                case R.id.ivLRSetting:
                    if (rightList == null) {
                        Toast.makeText(getApplicationContext(), R.string.toast_right_canel_err,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }

                    intent.putExtra("TITLE_EXPERT", rightList.getTitle());
                    intent.putExtra("ID_TITLE_EXPERT", expertPlusTitle.getRightChanelId());
                    break;
            }

            intent.putExtra("TYPE_LIST", true);

            startActivity(intent);
        }
    };

    /**
     * Opens AddListExpertActivity to choose a list for the tapped channel. It passes the record's
     * title and id together with EP_CHANEL_LEFT or EP_CHANEL_RIGHT. There is no null check, so it
     * relies on onResume having loaded expertPlusTitle.
     */
    View.OnClickListener onClickEdit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getApplicationContext(), AddListExpertActivity.class);

            switch (v.getId()) {
                case R.id.btnLLEdit:
                case R.id.ivLLEdit:
                    intent.putExtra("TITLE_EXPERT_PLUS", expertPlusTitle.getTitle());
                    intent.putExtra("ID_TITLE_EXPERT_PLUS", expertPlusTitle.getID());
                    intent.putExtra(ExpertFragment.EXPERT_PLUS_CHANEL, ExpertFragment.EP_CHANEL_LEFT);
                    break;
                case R.id.btnLREdit:
                case R.id.ivLREdit:
                    intent.putExtra("TITLE_EXPERT_PLUS", expertPlusTitle.getTitle());
                    intent.putExtra("ID_TITLE_EXPERT_PLUS", expertPlusTitle.getID());
                    intent.putExtra(ExpertFragment.EXPERT_PLUS_CHANEL, ExpertFragment.EP_CHANEL_RIGHT);
                    break;
            }

            startActivity(intent);
        }
    };
}
