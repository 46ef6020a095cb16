/*
 * Posts an ongoing notification for two PlayExpert players shown side by side. The left player
 * must be given; the right one may be null. One compact view holds a left and a right icon and
 * text slot plus a stop button. applySettings must run before show, and setIdTitle supplies the
 * plan id that the tap intent carries. A playing side shows its current prey icon and track title,
 * or the pause text while paused. An inactive or finished side shows iconR with the pause text.
 * The notification is posted under the same id value as the other notice classes and replaces
 * theirs.
 */
package ru.mivitro.decoy.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.R;
import ru.mivitro.decoy.play.PlayExpert;

public class CustomNotificationExpertPlus {
    private static final CustomNotificationExpertPlus ourInstance = new CustomNotificationExpertPlus();

    public static CustomNotificationExpertPlus getInstance() {
        return ourInstance;
    }

    private final String CHANNEL_ID = "decoy_channel_01ep";
    private Context context = null;
    private NotificationManager  notificationManager;
    private NotificationCompat.Builder builder;

    private RemoteViews viewSmall;
    // the id of the plan that plays; its name is the players' list title
    private long idTitle;

    private final static int NOTIFY_ID = 101105;
    /**
     * Static, set through setIconR. It is also the placeholder icon on any side that is inactive
     * or finished.
     */
    private static int iconR = R.mipmap.ic_state_action;

    private CustomNotificationExpertPlus() {}

    // Cancel notification
    public static void CancelNotification(Context context) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(NOTIFY_ID);
    }

    public static void setIconR(int iconR) {
        CustomNotificationExpertPlus.iconR = iconR;
    }

    public void setIdTitle(long idTitle) {
        // Stored only for show. Until this is called, the intent carries 0.
        this.idTitle = idTitle;
    }

    // throw NullPointerException if context = null;
    private void isContextNull() {
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
    }

    // Initial settings
    public void applySettings(Context context) {
        this.context = context;
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.txt_channel_name_expert_plus);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
        // The layout has separate left and right slots, filled in show.
        viewSmall = new RemoteViews(context.getPackageName(), R.layout.notification_small_expert_plus);
        Intent switchIntent = new Intent(PlayService.BROADCAST_BT_STOP_PLAY).setPackage(context.getPackageName());
        PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(context, 0,
                switchIntent, PendingIntent.FLAG_MUTABLE);
        viewSmall.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);

    }

    public void show(PlayExpert player_l, PlayExpert player_r, Class theClass) {
        isContextNull();
        // player_l is always dereferenced, so it must not be null. The method returns only when
        // neither side is active: an inactive left with a null right posts nothing and leaves any
        // earlier notification.
        if (!player_l.isActive() && (player_r == null || !player_r.isActive())) {
            return;
        }
        Intent notifyIntent = new Intent(context, theClass);
        // The title extra always comes from the left player, even when only the right one is
        // active.
        notifyIntent.putExtra("ID_TITLE_EXPERT_PLUS", idTitle);
        notifyIntent.putExtra("TITLE_EXPERT_PLUS", player_l.getExTitle().getTitle());
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(
                context,
                0,
                notifyIntent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(iconR)
                .setCustomContentView(viewSmall)
                .setContentIntent(notifyPendingIntent)
                .setSilent(true);
        // notification icon
        if (player_l.isActive() && !player_l.isFinishAll()) {
            // The left side is filled only while its player is active and not finished. Pause text
            // replaces the track title while its track is paused.
            viewSmall.setTextViewText(R.id.notif_title, player_l.getExTitle().getTitle());

            viewSmall.setImageViewResource(R.id.notif_icon_l,
                    player_l.getCurrentPreyIconId());
            if (player_l.isPauseTrack()) viewSmall.setTextViewText(R.id.notif_text_l, context.getString(R.string.txt_pause));
            else viewSmall.setTextViewText(R.id.notif_text_l, player_l.getCurrentTrackTitle());

        } else {
            // An inactive or finished left side shows the placeholder icon and pause text.
            viewSmall.setImageViewResource(R.id.notif_icon_l, iconR);
            viewSmall.setTextViewText(R.id.notif_text_l, context.getString(R.string.txt_pause));
        }

        if (player_r != null && player_r.isActive() && !player_r.isFinishAll()) {
            // Runs after the left block, so when both sides are playing the right player's title
            // wins. If neither side is playing, the title from an earlier call stays in the reused
            // view.
            viewSmall.setTextViewText(R.id.notif_title, player_r.getExTitle().getTitle());

            viewSmall.setImageViewResource(R.id.notif_icon_r,
                    player_r.getCurrentPreyIconId());
            if (player_r.isPauseTrack()) viewSmall.setTextViewText(R.id.notif_text_r, context.getString(R.string.txt_pause));
            else viewSmall.setTextViewText(R.id.notif_text_r, player_r.getCurrentTrackTitle());

        } else {
            // The idle right side, including a null player_r, mirrors the left placeholder.
            viewSmall.setImageViewResource(R.id.notif_icon_r, iconR);
            viewSmall.setTextViewText(R.id.notif_text_r, context.getString(R.string.txt_pause));
        }

        builder.setChannelId(CHANNEL_ID);
        Notification notification = builder.build();
        // The ongoing flag keeps it from being swiped away until NOTIFY_ID is cancelled.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(NOTIFY_ID, notification);
    }
    // need to handle the broadcast
    public static class SwitchButtonListener extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stops PlayService on any broadcast it receives, without checking the intent's
            // action.
            Intent i = new Intent(context, PlayService.class);
            context.stopService(i);
        }
    }
}
