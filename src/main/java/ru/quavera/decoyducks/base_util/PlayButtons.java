/*
 * Keeps three floating buttons for the play service in step with it. The constructor hides all
 * three, wires their clicks, and registers the object both as a receiver for
 * ACTION_PLAY_SERVICE_DECOY broadcasts and as a lifecycle observer of the activity. On resume, if
 * the service check passes, it shows stop and broadcasts a status request. Incoming statuses then
 * choose which buttons show, and on destroy the receiver is unregistered. Pause and continue
 * clicks broadcast the choice and switch the buttons at once.
 */
package ru.quavera.decoyducks.base_util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.mivitro.decoy.PlayService;

/**
 * Кнопки службы проигрывания на экране (остановить, пауза, продолжить) и их состояние по сообщениям службы,
 * пока экран существует
 */
public class PlayButtons extends BroadcastReceiver implements LifecycleEventObserver {
    private final AppCompatActivity activity;
    private final FloatingActionButton fabStop, fabPause, fabContinue;
    /**
     * Built once and resent on each resume. The constructor limits it to this app's package.
     */
    private final Intent intentBroadcastStatus = new Intent("REQUEST_SERVICE_DECOY_STATUS");

    public PlayButtons(AppCompatActivity activity, FloatingActionButton fabStop, FloatingActionButton fabPause, FloatingActionButton fabContinue) {
        this.activity = activity;
        this.fabStop = fabStop;
        this.fabPause = fabPause;
        this.fabContinue = fabContinue;
        intentBroadcastStatus.setPackage(activity.getPackageName());

        fabStop.hide();
        fabStop.setOnClickListener(v -> activity.stopService(new Intent(activity.getApplicationContext(), PlayService.class)));
        fabPause.hide();
        fabPause.setOnClickListener(v -> pausePlay(true));
        fabContinue.hide();
        fabContinue.setOnClickListener(v -> pausePlay(false));

        IntentFilter intentFilter = new IntentFilter("ACTION_PLAY_SERVICE_DECOY");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The overload that takes a flag exists only from API 33, so older versions register
            // without a flag.
            activity.registerReceiver(this, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(this, intentFilter);
        }
        activity.getLifecycle().addObserver(this);
    }

    /// Экран снова виден: если служба работает, спрашиваем ее состояние; экран закрыт: больше не слушаем
    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Stop is shown on the service check alone; pause or continue appear only once a status
        // broadcast arrives.
        if (event == Lifecycle.Event.ON_RESUME && GlobalFunction.IsWorkMyService(activity)) {
            fabStop.show();
            activity.sendBroadcast(intentBroadcastStatus);
        }
        if (event == Lifecycle.Event.ON_DESTROY)
            activity.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing status reads as 0.
        int status = intent.getIntExtra(PlayService.PARAM_STATUS, 0);
        if ((status == PlayService.STATUS_START) | (status == PlayService.STATUS_PLAY)) {
            fabStop.show();
            // A missing PAUSE_CURRENT_PLAY extra counts as playing, so pause shows and continue
            // hides.
            showPaused(intent.getBooleanExtra("PAUSE_CURRENT_PLAY", false));
        }
        if (status == PlayService.STATUS_FINISH_ALL) {
            fabStop.hide();
            fabPause.hide();
            fabContinue.hide();
        }
    }

    private void pausePlay(boolean pause) {
        Intent intent = new Intent("BROADCAST_PAUSE_PLAY_SOUND").setPackage(activity.getPackageName());
        intent.putExtra("PAUSE_CURRENT_PLAY", pause);
        activity.sendBroadcast(intent);
        // The buttons switch without waiting for any reply from the service.
        showPaused(pause);
    }

    private void showPaused(boolean paused) {
        // After each call, exactly one of pause and continue is visible.
        if (paused) {
            fabPause.hide();
            fabContinue.show();
        } else {
            fabPause.show();
            fabContinue.hide();
        }
    }
}
