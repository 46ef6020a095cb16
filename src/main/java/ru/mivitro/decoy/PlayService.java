/*
 * A started Android service that plays decoy sounds in one of three modes: a standard track set
 * (PlayData), a single expert playlist, or a pair of left and right expert playlists.
 * onStartCommand reads the start intent's extras to pick a mode, switches off the other modes,
 * requests audio focus and refreshes the notifications. A one-second timer polls each player to
 * advance tracks, refresh notifications and stop the service once the active mode has finished.
 * App-local broadcasts change repeat settings, pause or resume, stop, or ask for status, and
 * hardware media keys reach the same actions through a media session. SetClassActivity must run
 * before the service is created, because onCreate hands its static icon to the notification
 * classes.
 */
package ru.mivitro.decoy;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.notice.CustomNotification;
import ru.mivitro.decoy.notice.CustomNotificationExpert;
import ru.mivitro.decoy.notice.CustomNotificationExpertPlus;
import ru.mivitro.decoy.play.PlayData;
import ru.mivitro.decoy.play.PlayExpert;
import ru.mivitro.decoy.play.PlayInfo;
import ru.mivitro.ivlib.LocaleManager;

public class PlayService extends Service  {
    /**
     * Extra keys for the standard mode's repeat settings, read both from the start intent and from
     * the change-repeat broadcast.
     */
    public static final String MAX_COUNT_PLAY_TREK = "MAX_COUNT_PLAY_TREK";
    public static final String DELAY_BETWEEN_REPEAT_TIME = "DELAY_BETWEEN_REPEAT_TIME";
    public static final String REPEAT_TREK = "REPEAT_TREK";

    /**
     * Key for the track ids sent in status broadcasts; PAUSE_CURRENT_PLAY is read from the pause
     * broadcast and also written into outgoing status.
     */
    public static final String ID_TRACK = "ID_TRACK";
    public static final String PAUSE_CURRENT_PLAY = "PAUSE_CURRENT_PLAY";

    /**
     * Start extras for the standard mode; if the image, title and track ids are all 0, the start
     * request is ignored.
     */
    public static final String TRACK_INT_ID = "TRACK_INT_ID";
    public static final String TRACK_TITLE_STRING = "TRACK_TITLE_STRING";
    public static final String PREY_TITLE_INT_ID = "PREY_TITLE_INT_ID";
    public static final String PREY_IMAGE_INT_ID = "PREY_IMAGE_INT_ID";

    /**
     * A nonzero EXPERT_TITLE_ID in the start intent selects the single expert mode.
     */
    public static final String EXPERT_TITLE_ID = "EXPERT_TITLE_ID";
    public static final String EXPERT_TITLE_NAME = "EXPERT_TITLE_NAME";
    public static final String EXPERT_REPEAT = "EXPERT_REPEAT";

    /**
     * A nonzero EXPERT_PLUS_TITLE_ID, with EXPERT_TITLE_ID left at 0, selects the left/right mode;
     * LEFT and RIGHT carry the two playlist ids.
     */
    public static final String EXPERT_PLUS_TITLE_ID = "EXPERT_PLUS_TITLE_ID";
    public static final String EXPERT_PLUS_TITLE_NAME = "EXPERT_PLUS_TITLE_NAME";
    public static final String EXPERT_PLUS_LEFT = "EXPERT_PLUS_LEFT";
    public static final String EXPERT_PLUS_RIGHT = "EXPERT_PLUS_RIGHT";

    public static final String PARAM_STATUS = "PARAM_STATUS";

    /**
     * Actions this service listens for, except BROADCAST_ACTION_PLAY_SERVICE, which is the action
     * of the status it sends out.
     */
    public final static String BROADCAST_CHANGE_REPEAT_SERVICE = "CHANGE_REPEAT";
    public final static String BROADCAST_REQUEST_STATUS_SERVICE = "REQUEST_SERVICE_DECOY_STATUS";
    public final static String BROADCAST_GET_STATUS_SERVICE = "BROADCAST_GET_STATUS_SERVICE";
    public final static String BROADCAST_PAUSE_PLAY_SOUND = "BROADCAST_PAUSE_PLAY_SOUND";
    public final static String BROADCAST_BT_STOP_PLAY = "ACTION_STOP_PLAY_DECOY";

    public static final String BROADCAST_ACTION_PLAY_SERVICE = "ACTION_PLAY_SERVICE_DECOY";
    /**
     * One intent is reused for every status broadcast and its extras are never cleared, so a key
     * written once stays on every later send until it is overwritten.
     */
    private final Intent intentBroadcast = new Intent(BROADCAST_ACTION_PLAY_SERVICE);
    /**
     * Of these codes, this class only ever sends STATUS_PLAY and STATUS_FINISH_ALL.
     */
    public static final int STATUS_START = 100;
    public static final int STATUS_JOIN = 150;
    public static final int STATUS_PLAY = 200;
    public static final int STATUS_COMPLETION = 250;
    public static final int STATUS_FINISH_ALL = 300;

    /**
     * onDestroy cancels a notification with this id through NotificationManagerCompat.
     */
    private final static int NOTIFY_ID = 101101;
    private CustomNotification notification;
    private CustomNotificationExpert notificationExpert;
    private CustomNotificationExpertPlus notificationExpertPlus;

    /**
     * Four players share this service as their context; onStartCommand keeps only the players of
     * the chosen mode active.
     */
    private final PlayData mPlayers = new PlayData(this);
    private final PlayExpert mExPlayer = new PlayExpert(this, PlayInfo.TypePlayInfo.Standard);
    private final PlayExpert mExPlayerLeft = new PlayExpert(this, PlayInfo.TypePlayInfo.Left);
    private final PlayExpert mExPlayerRight = new PlayExpert(this, PlayInfo.TypePlayInfo.Right);

    /**
     * TimerTask bodies run on the Timer's own background thread, not on the main thread.
     */
    private final Timer time = new Timer();

    private BroadcastReceiver brStopPlay;
    private PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;
    private BroadcastReceiver brRequestStatus;
    private BroadcastReceiver brRepeatSound;
    private BroadcastReceiver brPauseSound;
    private AudioFocusListener mAudioFocusListener;
    private AudioManager mAudioManager;

    /**
     * Static, so values set through SetClassActivity apply to every later instance of the service;
     * they are null or 0 until it is called.
     */
    private static Class activityExpertPlus;
    private static Class activityExpert;
    private static Class activity;
    private static int iconR;


    /**
     * Stores the activity classes passed to each notification's show call and the icon resource
     * given to the notification classes.
     */
    public static void SetClassActivity(Class playPlus, Class exPlay, Class act, int iconRef){
        activityExpertPlus = playPlus;
        activityExpert = exPlay;
        activity = act;
        iconR = iconRef;
    }

    public PlayService() {

    }

    /**
     * Binding throws, so clients drive the service only through start intents and broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleManager, so the strings loaded here, such as the
        // focus-denied toast, come from the returned context.
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // A partial wake lock keeps the CPU running with the screen off, so the timer and playback
        // go on; the timeout releases it on its own after one hour.
        mPowerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "APP:DECOY_WAKE");
        if (mWakeLock != null) {
            // hold the wake lock for at most one hour
            mWakeLock.acquire(1000 * 60 * 60);
        }

        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

       // Any status request is answered with a fresh status broadcast; the same receiver is
       // registered below for two actions.
       brRequestStatus = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sendBroadcastCurrentPlay();
            }
        };
        // Limits status broadcasts to receivers in this app's own package.
        intentBroadcast.setPackage(this.getPackageName());

        // Each notification class gets the icon before its instance is taken and configured with
        // this service.
        CustomNotificationExpert.setIconR(iconR);
        notificationExpert = CustomNotificationExpert.getInstance();
        notificationExpert.applySettings(this);

        CustomNotificationExpertPlus.setIconR(iconR);
        notificationExpertPlus = CustomNotificationExpertPlus.getInstance();
        notificationExpertPlus.applySettings(this);

        CustomNotification.setIconR(iconR);
        notification = CustomNotification.getInstance();
        notification.applySettings(this);

        IntentFilter intFilt = new IntentFilter(BROADCAST_REQUEST_STATUS_SERVICE);
        // API 33 requires an export flag
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            registerReceiver(brRequestStatus, intFilt, RECEIVER_NOT_EXPORTED);
            registerReceiver(brRequestStatus, new IntentFilter(BROADCAST_GET_STATUS_SERVICE), RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(brRequestStatus, intFilt);
            registerReceiver(brRequestStatus, new IntentFilter(BROADCAST_GET_STATUS_SERVICE));
        }

        // Applies new repeat settings only to the modes that are active right now, then redraws
        // that mode's notification.
        brRepeatSound = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                if(mExPlayer.isActive()){
                    mExPlayer.setLoop(intent.getBooleanExtra(EXPERT_REPEAT, false));
                    notificationExpert.show(mExPlayer, activityExpert);
                }
                if(mExPlayerLeft.isActive() || mExPlayerRight.isActive()){
                    boolean vRep = intent.getBooleanExtra(EXPERT_REPEAT, false);
                    mExPlayerLeft.setLoop(vRep);
                    mExPlayerRight.setLoop(vRep);
                    // When repeat is switched on, a side that has already played to the end is
                    // restarted; the other side keeps playing.
                    if(vRep){
                        if(mExPlayerLeft.isFinishAll()){
                            mExPlayerLeft.RePlay();
                        }
                        if(mExPlayerRight.isFinishAll()){
                            mExPlayerRight.RePlay();
                        }
                    }
                    notificationExpertPlus.show(mExPlayerLeft, mExPlayerRight, activityExpertPlus);
                }
                if(mPlayers.isActive()) {
                    mPlayers.setLoop(intent.getBooleanExtra(REPEAT_TREK, false));
                    // Missing extras fall back to an interval of 1 and a maximum play count of 1.
                    mPlayers.setIntervalPlay(intent.getIntExtra(DELAY_BETWEEN_REPEAT_TIME, 1));
                    mPlayers.setMaxCountPlayTrek(intent.getIntExtra(MAX_COUNT_PLAY_TREK, 1));
                    notification.show(mPlayers, activity);
                }
            }
        };
        IntentFilter intFilt2 = new IntentFilter(BROADCAST_CHANGE_REPEAT_SERVICE);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            registerReceiver(brRepeatSound, intFilt2, RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(brRepeatSound, intFilt2);
        }

        // PAUSE_CURRENT_PLAY true pauses the active players; false or a missing extra resumes
        // them.
        brPauseSound = new BroadcastReceiver(){
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean vPPlayPause = intent.getBooleanExtra(PAUSE_CURRENT_PLAY, false);
                if(mExPlayer.isActive()){
                    if(vPPlayPause){
                        mExPlayer.PauseAll();
                    }else{
                        mExPlayer.StartAll();
                    }
                    notificationExpert.show(mExPlayer, activityExpert);
                }

                if(mExPlayerLeft.isActive() || mExPlayerRight.isActive()) {
                    // A side that has finished is skipped, so resuming does not restart a
                    // completed left or right playlist.
                    if(!mExPlayerLeft.isFinishAll()){
                        if(vPPlayPause){
                            mExPlayerLeft.PauseAll();
                        }else{
                            mExPlayerLeft.StartAll();
                        }
                    }
                    if(!mExPlayerRight.isFinishAll()){
                        if(vPPlayPause){
                            mExPlayerRight.PauseAll();
                        }else{
                            mExPlayerRight.StartAll();
                        }
                    }
                    notificationExpertPlus.show(mExPlayerLeft, mExPlayerRight, activityExpertPlus);
                }

                if(mPlayers.isActive()) {
                    if(vPPlayPause){
                        mPlayers.PauseAll();
                    }else{
                        mPlayers.StartAll();
                    }
                    notification.show(mPlayers, activity);
                }
            }
        };
        IntentFilter intFilt3 = new IntentFilter(BROADCAST_PAUSE_PLAY_SOUND);

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            registerReceiver(brPauseSound, intFilt3, RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(brPauseSound, intFilt3);
        }

        // check the players once a second
        time.schedule(new TimerTask() {
            @Override
            public void run() {
                // The track count is taken before the check so a change in it can be detected, for
                // example 3 before and 2 after makes the notification redraw.
                int vCurTrek = mPlayers.Count();

                // These checks run every tick for all four players, active or not, before any stop
                // decision is made.
                mPlayers.CheckAutoPlayOrRelays();

                mExPlayer.CheckPlayNextOrFinish();

                mExPlayerLeft.CheckPlayNextOrFinish();
                mExPlayerRight.CheckPlayNextOrFinish();

                if(mPlayers.Count() != vCurTrek){
                    //notify show change treks
                    ShowNotification();
                }
                // In the standard mode the service stops once every track has finished.
                if (mPlayers.isActive()) {
                    if (mPlayers.isFinishAll()) {
                        stopSelf();
                    }
                }

                // While expert mode is active the notification is redrawn every tick, so its shown
                // progress follows playback.
                if(mExPlayer.isActive()){
                    //notify show and change treks
                    ShowNotification();
                }
                if (mExPlayer.isActive()) {
                    if (mExPlayer.isFinishAll()) {
                        stopSelf();
                    }
                }

                if (mExPlayerLeft.isActive() || mExPlayerRight.isActive()) {
                    //notification expert + change treks
                    ShowNotification();
                }

                if (mExPlayerLeft.isActive()) {
                    // Left/right mode stops only when both sides are active and finished: with
                    // left finished but right still playing, the service keeps running.
                    if (mExPlayerLeft.isFinishAll() && mExPlayerRight.isActive() && mExPlayerRight.isFinishAll()) {
                        stopSelf();
                    }
                }
            }
        }, 0, 1000 );

        // The stop button's receiver comes from CustomNotificationExpert and is registered here
        // for the stop action, then unregistered in onDestroy.
        brStopPlay = new CustomNotificationExpert.SwitchButtonListener();
        IntentFilter intFiltStop = new IntentFilter(BROADCAST_BT_STOP_PLAY);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.TIRAMISU){
            registerReceiver(brStopPlay, intFiltStop, RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(brStopPlay, intFiltStop);
        }

        // The media session lists play, pause, stop, rewind and skip actions so media buttons are
        // routed to the callback; it is released in onDestroy.
        mediaSession = new MediaSessionCompat(getApplicationContext(), "fpt2s");
        mStateBuilder = new PlaybackStateCompat.Builder()
                .setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PLAY_PAUSE |  PlaybackStateCompat.ACTION_STOP |  PlaybackStateCompat.ACTION_PAUSE
                        | PlaybackStateCompat.ACTION_REWIND | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS | PlaybackStateCompat.ACTION_SKIP_TO_NEXT );
        mediaSession.setPlaybackState(mStateBuilder.build());
        mediaSession.setCallback(callback);
        mediaSession.setActive(true);

    }


    /**
     * These fields are declared after onCreate, but the callback is built in the field initializer
     * at construction time, so it exists before onCreate attaches it.
     */
    private MediaSessionCompat mediaSession;
    private PlaybackStateCompat.Builder mStateBuilder;
    private final MediaSessionCompat.Callback callback =
            new MediaSessionCompat.Callback() {
                @Override
                public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
                    Log.d("TTSMEDIAPLAYER", " m EVENT "+mediaButtonEvent.toString());
                    Log.d("TTSMEDIAPLAYER", " m EVENT "+mediaButtonEvent.getAction());
                    // requireNonNull throws if the media button intent has no extras; a missing
                    // key event only skips the handling.
                    KeyEvent event = (KeyEvent) Objects.requireNonNull(mediaButtonEvent.getExtras()).get(Intent.EXTRA_KEY_EVENT);
                    if (event != null) {
                        Log.d("TTSMEDIAPLAYER", "EVENT "+ event.getAction());
                        Log.d("TTSMEDIAPLAYER", "EVENT "+ event.getKeyCode());

                        // react to media keys on release
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            switch(event.getKeyCode()) {
                                case KeyEvent.KEYCODE_MEDIA_STOP:
                                    allStop();
                                    sendBroadcastCurrentPlay();
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_PLAY:
                                    allPlay();
                                    sendBroadcastCurrentPlay();
                                    break;
                                case KeyEvent.KEYCODE_MEDIA_PAUSE:
                                    allPause();
                                    sendBroadcastCurrentPlay();
                                    break;
                                // Toggles each active mode: an expert player whose isPlayPause is
                                // false is paused, otherwise resumed; the standard mode toggles on
                                // isPaused.
                                case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:

                                    if(mExPlayer.isActive()){
                                        if(!mExPlayer.isPlayPause()){
                                            mExPlayer.PauseAll();
                                        }else{
                                            mExPlayer.StartAll();
                                        }
                                        notificationExpert.show(mExPlayer, activityExpert);
                                    }
                                    if(mExPlayerLeft.isActive() || mExPlayerRight.isActive()) {
                                        // Finished sides are left alone, as in the pause broadcast
                                        // receiver.
                                        if(!mExPlayerLeft.isFinishAll()){
                                            if(!mExPlayerLeft.isPlayPause()){
                                                mExPlayerLeft.PauseAll();
                                            }else{
                                                mExPlayerLeft.StartAll();
                                            }
                                        }
                                        if(!mExPlayerRight.isFinishAll()){
                                            if(!mExPlayerRight.isPlayPause()){
                                                mExPlayerRight.PauseAll();
                                            }else{
                                                mExPlayerRight.StartAll();
                                            }
                                        }
                                        notificationExpertPlus.show(mExPlayerLeft, mExPlayerRight, activityExpertPlus);
                                    }
                                    if(mPlayers.isActive()) {
                                        if(!mPlayers.isPaused()){
                                            mPlayers.PauseAll();
                                        }else{
                                            mPlayers.StartAll();
                                        }
                                        notification.show(mPlayers, activity);
                                    }
                                    sendBroadcastCurrentPlay();
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    // Returns the superclass result, so the session's default media button
                    // handling still runs after the custom handling.
                    return super.onMediaButtonEvent(mediaButtonEvent);
                }
            };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Zero defaults mean no expert mode is requested, so the standard branch is taken.
        long vExpert = 0;
        long vExpertLeft = 0;
        long vExpertRight = 0;
        String vExpertTitle = "";
        boolean vExpertRepeat = false;
        // If the service is restarted with a null intent, these reads throw and are caught, the
        // ids stay 0, and the standard branch then stops the service.
        try {
            vExpert = intent.getLongExtra(EXPERT_TITLE_ID, 0);
            vExpertTitle = intent.getStringExtra(EXPERT_TITLE_NAME);
            vExpertRepeat = intent.getBooleanExtra(EXPERT_REPEAT, false);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            vExpertLeft = intent.getLongExtra(EXPERT_PLUS_TITLE_ID, 0);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Mode choice: expert id 7 gives the single expert mode, expert id 0 with plus id 4 gives
        // left/right mode, and both 0 gives the standard mode.
        if(vExpert == 0 && vExpertLeft == 0) {
            int NumTrek;
            int idImage;
            int idName;
            String nameTrek;
            try {
                idImage = intent.getIntExtra(PREY_IMAGE_INT_ID, 0);
                idName = intent.getIntExtra(PREY_TITLE_INT_ID, 0);
                nameTrek = intent.getStringExtra(TRACK_TITLE_STRING);
                NumTrek = intent.getIntExtra(TRACK_INT_ID, 0);
                mPlayers.setLoop(intent.getBooleanExtra(REPEAT_TREK, false));
                mPlayers.setIntervalPlay(intent.getIntExtra(DELAY_BETWEEN_REPEAT_TIME, 1));
                mPlayers.setMaxCountPlayTrek(intent.getIntExtra(MAX_COUNT_PLAY_TREK, 1));
            }catch (NullPointerException e){
                stopSelf();
                return super.onStartCommand(intent, flags, startId);
            }

            // With all three ids at 0 the method returns early: the modes, audio focus and
            // notifications stay as they were and no status is sent.
            if(idImage == 0 && idName == 0 && NumTrek == 0){
                return super.onStartCommand(intent, flags, startId);
            }

            // The standard player is switched on and the expert players are switched off and
            // destroyed before the new track is added.
            mPlayers.setActive(true);

            mExPlayer.setActive(false);
            mExPlayer.Destroy();

            mExPlayerLeft.setActive(false);
            mExPlayerLeft.Destroy();
            mExPlayerRight.setActive(false);
            mExPlayerRight.Destroy();

            mPlayers.NewAction( idImage, idName, nameTrek, NumTrek);
            // If adding the track leaves no tracks queued, the service stops.
            if (mPlayers.Count() == 0) {
                stopSelf();
            }
        }else {
            if(vExpert != 0){
                mPlayers.setActive(false);
                mExPlayerLeft.setActive(false);
                mExPlayerLeft.Destroy();
                mExPlayerRight.setActive(false);
                mExPlayerRight.Destroy();

                mExPlayer.setActive(true);
                mExPlayer.setLoop(vExpertRepeat);
                mExPlayer.NewListPlay(vExpert, vExpertTitle);
            }else {
                // The title id goes to the notification before vExpertLeft is reused for the left
                // playlist id, whose fallback is -1 rather than 0.
                notificationExpertPlus.setIdTitle(vExpertLeft);
                vExpertTitle = "";
                vExpertLeft = 0;
                try {
                    vExpertTitle = intent.getStringExtra(EXPERT_PLUS_TITLE_NAME);
                    vExpertLeft = intent.getLongExtra(EXPERT_PLUS_LEFT, -1);
                    vExpertRight = intent.getLongExtra(EXPERT_PLUS_RIGHT, -1);
                    vExpertRepeat = intent.getBooleanExtra(EXPERT_REPEAT, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Both sides get the same title and repeat flag; only their playlist ids differ.
                mExPlayerLeft.setActive(true);
                mExPlayerLeft.setLoop(vExpertRepeat);
                mExPlayerLeft.NewListPlay(vExpertLeft, vExpertTitle);

                mExPlayerRight.setActive(true);
                mExPlayerRight.setLoop(vExpertRepeat);
                mExPlayerRight.NewListPlay(vExpertRight, vExpertTitle);

                // Unlike the expert players, the standard player is only marked inactive here and
                // is not destroyed.
                mPlayers.setActive(false);

                mExPlayer.setActive(false);
                mExPlayer.Destroy();
            }

        }

        // Status goes out once the mode has changed, before audio focus is requested.
        sendBroadcastCurrentPlay();

        // The old listener gives up focus first, so only one listener holds focus across repeated
        // start commands.
        if (mAudioFocusListener != null) {
            mAudioManager.abandonAudioFocus(mAudioFocusListener);
        }

        mAudioFocusListener = new AudioFocusListener(mPlayers, mExPlayer, mExPlayerLeft, mExPlayerRight);

        int result = mAudioManager.requestAudioFocus(mAudioFocusListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);
        // When focus is denied the user sees a toast and the service is asked to stop; stopSelf
        // does not stop it at once, so the notification below is still shown.
        if (result != AudioManager.AUDIOFOCUS_REQUEST_GRANTED){
            Toast.makeText(this, this.getResources().getString(R.string.toast_use_audio_focus), Toast.LENGTH_SHORT).show();
            stopSelf();
        }

        ShowNotification();

        // Restart behaviour after the process is killed is Service's default.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Players are destroyed before focus is released, so no sound keeps playing without focus.
        super.onDestroy();

        mPlayers.Destroy();
        mExPlayer.Destroy();
        mExPlayerLeft.Destroy();
        mExPlayerRight.Destroy();

        // release audio focus
        if (mAudioFocusListener != null) {
            mAudioManager.abandonAudioFocus(mAudioFocusListener);
        }

        DataSound.ResetStatusPlay(getBaseContext());
        // Sends STATUS_FINISH_ALL on the shared intent, which still carries any extras set by
        // earlier status sends.
        intentBroadcast.putExtra(PARAM_STATUS, STATUS_FINISH_ALL);
        sendBroadcast(intentBroadcast);

        // Cancelling the timer stops the per-second checks, so they no longer call stopSelf or
        // redraw notifications after teardown.
        time.cancel();

        if (mediaSession != null) {
            mediaSession.release();
        }

        NotificationManagerCompat notif = NotificationManagerCompat.from(this);
        notif.cancel(NOTIFY_ID);

        CustomNotification.CancelNotification(this);
        CustomNotificationExpert.CancelNotification(this);
        CustomNotificationExpertPlus.CancelNotification(this);

        // All four receivers registered in onCreate are unregistered here.
        unregisterReceiver(brRequestStatus);
        unregisterReceiver(brRepeatSound);
        unregisterReceiver(brStopPlay);
        unregisterReceiver(brPauseSound);

        if (mWakeLock != null) {
            // The lock may already have been released by its one-hour timeout, so it is checked
            // before release.
            if (mWakeLock.isHeld()) {
                mWakeLock.release();
            }
            mWakeLock = null;
        }

    }

    /**
     * Status is always sent as STATUS_PLAY. Each active mode in turn writes PAUSE_CURRENT_PLAY, so
     * the last one wins: with both sides unfinished, the right side's value is sent.
     */
    void sendBroadcastCurrentPlay() {
        intentBroadcast.putExtra(PARAM_STATUS, STATUS_PLAY);
        if(mExPlayer.isActive()){
            intentBroadcast.putExtra(PAUSE_CURRENT_PLAY, mExPlayer.isPlayPause());
        }
        if(mExPlayerLeft.isActive() || mExPlayerRight.isActive()) {
            if(!mExPlayerLeft.isFinishAll()){
                intentBroadcast.putExtra(PAUSE_CURRENT_PLAY, mExPlayerLeft.isPlayPause());
            }
            if(!mExPlayerRight.isFinishAll()){
                intentBroadcast.putExtra(PAUSE_CURRENT_PLAY, mExPlayerRight.isPlayPause());
            }
        }
        if(mPlayers.isActive()) {
            // Only the standard mode adds the track ids.
            intentBroadcast.putExtra(ID_TRACK, mPlayers.GetIdTreks());
            intentBroadcast.putExtra(PAUSE_CURRENT_PLAY, mPlayers.isPaused());
        }
        sendBroadcast(intentBroadcast);
    }


    /**
     * Passes each player to its own notification class, whatever mode is active.
     */
    private void ShowNotification() {
        notificationExpert.show(mExPlayer, activityExpert);
        notificationExpertPlus.show(mExPlayerLeft, mExPlayerRight, activityExpertPlus);
        notification.show(mPlayers, activity);
    }


    /**
     * Holds the same four player objects as the service's final fields; a new listener is created
     * on every start command.
     */
    private class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
        PlayExpert mExPlayAFL;
        PlayData mPlayersAFL;

        PlayExpert mExPlayAFLL;
        PlayExpert mExPlayAFRL;
        AudioFocusListener(PlayData p, PlayExpert ex, PlayExpert exL, PlayExpert exR) {
            mExPlayAFL = ex;
            mPlayersAFL = p;

            mExPlayAFLL = exL;
            mExPlayAFRL = exR;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                // Regaining focus resumes all four players, including inactive ones.
                case AudioManager.AUDIOFOCUS_GAIN:
                    // resume playback
                    mPlayersAFL.StartAll();
                    mExPlayAFL.StartAll();
                    mExPlayAFLL.StartAll();
                    mExPlayAFRL.StartAll();
                    break;

                case AudioManager.AUDIOFOCUS_LOSS:
                    // Lost focus for an unbounded amount of time.
                    stopSelf();
                    break;

                // A transient loss pauses all four players; other focus codes, such as loss with
                // ducking, are ignored.
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                    // Lost focus for a short time
                    mPlayersAFL.PauseAll();
                    mExPlayAFL.PauseAll();
                    mExPlayAFLL.PauseAll();
                    mExPlayAFRL.PauseAll();
                    break;
            }

        }
    }


    /**
     * Pauses every player whether or not its mode is active.
     */
    private void allPause(){
        mPlayers.PauseAll();
        mExPlayer.PauseAll();
        mExPlayerLeft.PauseAll();
        mExPlayerRight.PauseAll();
    }

    /**
     * Stopping goes through stopSelf, so teardown happens in onDestroy.
     */
    private void allStop(){
        stopSelf();
    }

    /**
     * Resumes every player whether or not its mode is active.
     */
    private void allPlay(){
        mPlayers.StartAll();
        mExPlayer.StartAll();
        mExPlayerLeft.StartAll();
        mExPlayerRight.StartAll();
    }



}
