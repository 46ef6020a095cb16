/*
 * Builds and posts one ongoing playback notification for the list of players in a PlayData. It has
 * a compact view and, for one to four players, an expanded view. applySettings must run first. It
 * stores the context, creates the low-importance channel on Android O and later, inflates five
 * RemoteViews and wires each one's button to the stop broadcast. show then fills those same views
 * from the data and posts them under NOTIFY_ID. The other two notice classes here post under the
 * same id value, so whichever posts last replaces the others, and any of their CancelNotification
 * methods removes it.
 */
package ru.mivitro.decoy.notice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.R;
import ru.mivitro.decoy.data.DataPrey;
import ru.mivitro.decoy.play.PlayData;

/**
 * The constructor is private, so the one instance from getInstance holds the context and views
 * between calls.
 */
public class CustomNotification {
    private static final CustomNotification ourInstance = new CustomNotification();

    public static CustomNotification getInstance() {
        return ourInstance;
    }

    /**
     * Each notice class uses its own channel id ("decoy_channel_01e" and "decoy_channel_01ep" in
     * the others), so each mode gets a separate channel.
     */
    private final String CHANNEL_ID = "decoy_channel_01";
    private Context context = null;
    /**
     * Set in applySettings from the current time cast to int, which keeps only the low 32 bits. It
     * is sent only as the "id" extra of the stop broadcast and is not the id the notification is
     * posted under.
     */
    private int notification_id;
    private NotificationManager  notificationManager;
    private NotificationCompat.Builder builder;

    /**
     * These views are created once and reused by every show, so text or images set by one call
     * stay in the next unless that call overwrites them.
     */
    private RemoteViews viewSmall;
    private RemoteViews viewBig;
    private RemoteViews viewBig2;
    private RemoteViews viewBig3;
    private RemoteViews viewBig4;

    /**
     * Every show posts under this id, so a new call updates the visible notification in place
     * instead of adding a second one.
     */
    private final static int NOTIFY_ID = 101105;
    /**
     * Static, so a value passed to setIconR applies to every later show until it is changed again.
     */
    private static int iconR = R.mipmap.ic_state_action;

    private CustomNotification() {}

    public static void setIconR(int iconR) {
        CustomNotification.iconR = iconR;
    }

    // Cancel notification
    public static void CancelNotification(Context context) {
        // Uses the context passed in, not the stored one, so it works even if applySettings was
        // never called.
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(NOTIFY_ID);
    }

    // throw NullPointerException if context = null;
    private void isContextNull() {
        // Guards show against use before applySettings, which is the only place context and
        // notificationManager are assigned.
        if (context == null) {
            throw new NullPointerException("Context is null");
        }
    }

    // Initial settings
    public void applySettings(Context context) {
        this.context = context;
        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O (API 26). Low importance gives no sound, and public
        // lockscreen visibility shows the full content on the lock screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.txt_channel_name_main);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(mChannel);
        }
        // One compact layout, plus one expanded layout for each player count from one to four,
        // picked later by the switch in show.
        viewSmall = new RemoteViews(context.getPackageName(), R.layout.notification_small);
        viewBig = new RemoteViews(context.getPackageName(), R.layout.notification_big);
        viewBig2 = new RemoteViews(context.getPackageName(), R.layout.notification_big_2);
        viewBig3 = new RemoteViews(context.getPackageName(), R.layout.notification_big_3);
        viewBig4 = new RemoteViews(context.getPackageName(), R.layout.notification_big_4);
        notification_id = (int) System.currentTimeMillis();
        // setPackage limits delivery of the broadcast to receivers in this app.
        Intent switchIntent = new Intent(PlayService.BROADCAST_BT_STOP_PLAY).setPackage(context.getPackageName());
        switchIntent.putExtra("id", notification_id);
        // A single broadcast PendingIntent with request code 0 is shared by the button of all five
        // views.
        PendingIntent pendingSwitchIntent = PendingIntent.getBroadcast(context, 0,
                switchIntent, PendingIntent
                        .FLAG_MUTABLE);
        viewSmall.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);
        viewBig.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);
        viewBig2.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);
        viewBig3.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);
        viewBig4.setOnClickPendingIntent(R.id.button, pendingSwitchIntent);
    }

    public void show(PlayData data, Class theClass) {
        isContextNull();
        // With no players it returns without posting or cancelling, so any notification already
        // shown stays as it was.
        if (data.Count() == 0) {
            return;
        }
        Intent notifyIntent = new Intent(context, theClass);
        // Tapping the notification opens theClass with the first player's prey title id.
        // SINGLE_TOP reuses that activity if it is already on top of the stack.
        notifyIntent.putExtra(PlayService.PREY_TITLE_INT_ID, data.getPlayers().get(0).getPreyTitleId());
        notifyIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with request code
        // 0, so a tap always carries the first player's id from the latest call.
        PendingIntent notifyPendingIntent = PendingIntent.getActivity(
                context,
                0,
                notifyIntent,
                PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
        );
        // A fresh builder is made on each call, but it is given the same reused views.
        builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setSmallIcon(iconR)
                .setCustomContentView(viewSmall)
                .setContentIntent(notifyPendingIntent)
                .setSilent(true);
        // counting the number of the same images
        boolean allIconsAreTheSame = true;
        // Compares neighbours only. With image ids 5, 5, 7 the check at i=1 finds 5 != 7 and sets
        // false. With one player the loop does not run and the flag stays true.
        for (int i = 0; i < data.Count()-1; i++) {
            if (data.getPlayers().get(i).getPreyImageId() != data.getPlayers().get(i+1).getPreyImageId())
                allIconsAreTheSame = false;
        }
        // notification icon
        // if there is one track - show a prey icon, if there are several of the same prey - also show the icon,
        // if there are several different preys - show the 'cacophony icon'
        if (data.Count() == 1) {
            // One player: the compact view shows that prey's big image and main title, with the
            // track title as text.
            viewSmall.setImageViewResource(R.id.notif_icon,
                    DataPrey.GetIdBigImage(context, data.getPlayers().get(0).getPreyTitleId()));
            viewSmall.setTextViewText(R.id.notif_title,
                    DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()));
            viewSmall.setTextViewText(R.id.notif_text,
                    data.getPlayers().get(0).getTrekTitle());
        } else {
            viewSmall.setImageViewResource(R.id.notif_icon, R.mipmap.ic_banner);
            viewSmall.setTextViewText(R.id.notif_title, context.getString(R.string.orfo_cacophony));

            String shortTitle = "";
            if (allIconsAreTheSame) {
                // All players share a prey: its image and title are shown, and the text joins the
                // track titles as "A; B; ", which keeps a trailing separator.
                viewSmall.setImageViewResource(R.id.notif_icon,
                        DataPrey.GetIdBigImage(context, data.getPlayers().get(0).getPreyTitleId()));
                viewSmall.setTextViewText(R.id.notif_title,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()));
                for (int i = 0; i < data.Count(); i++) {
                    shortTitle += data.getPlayers().get(i).getTrekTitle()  +"; ";
                }
            } else {
                viewSmall.setImageViewResource(R.id.notif_icon, R.mipmap.ic_banner);
                viewSmall.setTextViewText(R.id.notif_title, context.getString(R.string.orfo_cacophony));
                // Different preys: one line per player as "Prey : Track", so two players give "P1
                // : A\n P2 : B\n ".
                for (int i = 0; i < data.Count(); i++) {
                    shortTitle += DataPrey.GetMainTitle(context, data.getPlayers().get(i).getPreyTitleId())
                            + " : " + data.getPlayers().get(i).getTrekTitle() + "\n ";
                }
            }
            viewSmall.setTextViewText(R.id.notif_text,shortTitle);
        }
        // Counts 1 to 4 each pick their own expanded layout. With more than four players no big
        // content view is set, so only the compact view is shown.
        switch (data.Count()) {
            case 1:
                builder.setCustomBigContentView(viewBig);
                viewBig.setTextViewText(R.id.button_text, context.getString(R.string.txt_stop));
                // The expanded views use each player's getPreyImageId, while the compact view
                // takes its image from DataPrey.GetIdBigImage by title id.
                viewBig.setImageViewResource(R.id.notif_icon_1, data.getPlayers().get(0).getPreyImageId());
                viewBig.setTextViewText(R.id.notif_title,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()));
                viewBig.setTextViewText(R.id.notif_text_1, data.getPlayers().get(0).getTrekTitle());
                break;
            case 2:
                builder.setCustomBigContentView(viewBig2);
                viewBig2.setTextViewText(R.id.button_text, context.getString(R.string.txt_stop));
                // The title shows the shared prey's main title when every image matches, and the
                // cacophony string otherwise.
                if (allIconsAreTheSame) viewBig2.setTextViewText(R.id.notif_title,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()));
                else viewBig2.setTextViewText(R.id.notif_title, context.getString(R.string.orfo_cacophony));

                viewBig2.setImageViewResource(R.id.notif_icon_1, data.getPlayers().get(0).getPreyImageId());
                viewBig2.setTextViewText(R.id.notif_text_1,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()) +
                                " - " +  data.getPlayers().get(0).getTrekTitle());

                viewBig2.setImageViewResource(R.id.notif_icon_2, data.getPlayers().get(1).getPreyImageId());
                viewBig2.setTextViewText(R.id.notif_text_2,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(1).getPreyTitleId()) +
                                " - " + data.getPlayers().get(1).getTrekTitle());
                break;
            case 3:
                builder.setCustomBigContentView(viewBig3);
                viewBig3.setTextViewText(R.id.button_text, context.getString(R.string.txt_stop));
                if (allIconsAreTheSame) viewBig3.setTextViewText(R.id.notif_title,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()));
                else viewBig3.setTextViewText(R.id.notif_title, context.getString(R.string.orfo_cacophony));


                viewBig3.setImageViewResource(R.id.notif_icon_1, data.getPlayers().get(0).getPreyImageId());
                viewBig3.setTextViewText(R.id.notif_text_1,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()) +
                                " - " +  data.getPlayers().get(0).getTrekTitle());

                viewBig3.setImageViewResource(R.id.notif_icon_2, data.getPlayers().get(1).getPreyImageId());
                viewBig3.setTextViewText(R.id.notif_text_2,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(1).getPreyTitleId()) +
                                " - " + data.getPlayers().get(1).getTrekTitle());

                viewBig3.setImageViewResource(R.id.notif_icon_3, data.getPlayers().get(2).getPreyImageId());
                viewBig3.setTextViewText(R.id.notif_text_3,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(2).getPreyTitleId()) +
                                " - " + data.getPlayers().get(2).getTrekTitle());
                break;
            case 4:
                builder.setCustomBigContentView(viewBig4);
                viewBig4.setTextViewText(R.id.button_text, context.getString(R.string.txt_stop));
                if (allIconsAreTheSame) viewBig4.setTextViewText(R.id.notif_title,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()));
                else viewBig4.setTextViewText(R.id.notif_title, context.getString(R.string.orfo_cacophony));
                viewBig4.setImageViewResource(R.id.notif_icon_1, data.getPlayers().get(0).getPreyImageId());
                viewBig4.setTextViewText(R.id.notif_text_1,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(0).getPreyTitleId()) +
                                " - " +  data.getPlayers().get(0).getTrekTitle());

                viewBig4.setImageViewResource(R.id.notif_icon_2, data.getPlayers().get(1).getPreyImageId());
                viewBig4.setTextViewText(R.id.notif_text_2,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(1).getPreyTitleId()) +
                                " - " + data.getPlayers().get(1).getTrekTitle());

                viewBig4.setImageViewResource(R.id.notif_icon_3, data.getPlayers().get(2).getPreyImageId());
                viewBig4.setTextViewText(R.id.notif_text_3,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(2).getPreyTitleId()) +
                                " - " + data.getPlayers().get(2).getTrekTitle());

                viewBig4.setImageViewResource(R.id.notif_icon_4, data.getPlayers().get(3).getPreyImageId());
                viewBig4.setTextViewText(R.id.notif_text_4,
                        DataPrey.GetMainTitle(context, data.getPlayers().get(3).getPreyTitleId()) +
                                " - " + data.getPlayers().get(3).getTrekTitle());
                break;
            default:
                break;
        }
        builder.setChannelId(CHANNEL_ID);
        Notification notification = builder.build();
        // The ongoing flag is set on the built Notification, so the user cannot swipe it away; it
        // stays until CancelNotification removes it.
        notification.flags |= Notification.FLAG_ONGOING_EVENT;
        notificationManager.notify(NOTIFY_ID, notification);
    }
}
