/*
 * Runs the app's screens end to end under Robolectric. Each test builds activities from intents
 * that carry the extras those screens read, clicks their views, and checks texts, the activities
 * and services they start, toasts, dialogs, notifications, broadcasts and saved preferences.
 * PlayService is built from the very intent a screen sent, so screen and service code run together
 * in one process. serviceRuns makes the ActivityManager list PlayService as running. Expert lists
 * are seeded through DBConnector, and store purchases are recorded in the PlayStore and RuStore
 * billing classes before the settings screen is built.
 */
package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.PlayStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ru.mivitro.ads.SaveInfo;
import ru.mivitro.decoy.PlayService;
import ru.mivitro.decoy.data.DataSound;
import ru.mivitro.decoy.expert.DBConnector;
import ru.mivitro.decoy.expert.ExpertData;
import ru.mivitro.decoy.expert.ExpertPlusTitle;
import ru.mivitro.decoy.expert.ExpertTitle;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.quavera.decoyducks.base_util.GlobalFunction;
import ru.quavera.decoyducks.expert.AddEDataActivity;
import ru.quavera.decoyducks.expert.ESettingTrackActivity;
import ru.quavera.decoyducks.expert.ExpertListActivity;
import ru.quavera.decoyducks.expert.plus.AddListExpertActivity;
import ru.quavera.decoyducks.expert.plus.ExpertPlusActivity;
import ru.quavera.decoyducks.image_view.ImageViewActivity;
import ru.quavera.decoyducks.info.InfoScrollingActivity;
import ru.quavera.decoyducks.main.MainActivity;
import ru.quavera.decoyducks.settings.SettingsActivity;
import ru.quavera.decoyducks.settings.SettingsAppActivity;
import ru.rustore.sdk.billingclient.RuStore;

public class ScreensTest extends AppTest {

    /**
     * Opens the card of the duck whose string id is passed as PREY_TITLE_INT_ID, then runs the
     * shared idle step so the card's queued work is done before the test reads it.
     */
    private InfoScrollingActivity card(int duck) {
        InfoScrollingActivity activity = Robolectric.buildActivity(InfoScrollingActivity.class,
                new Intent(context, InfoScrollingActivity.class).putExtra("PREY_TITLE_INT_ID", duck)).setup().get();
        idle();
        return activity;
    }

    private String text(android.app.Activity activity, int id) {
        // The view must be a TextView, or the cast throws ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDuckCardShowsTheDuckItsCallsLikesAndPhoto() {
        InfoScrollingActivity activity = card(R.string.t_pochard);
        assertEquals("Aythya ferina", text(activity, R.id.tvLatName));
        // The pochard card shows its Latin name and its red list status.
        assertEquals("IUCN Red List: vulnerable", text(activity, R.id.tvRedBook));

        activity = card(R.string.t_mallard);
        assertEquals("Mallard, Wild duck", text(activity, R.id.tvTitleName));
        RecyclerView calls = activity.findViewById(R.id.ci_recycle_view);
        // The mallard card lists three calls.
        assertEquals(3, calls.getAdapter().getItemCount());
        calls.getChildAt(1).findViewById(R.id.icv_like).performClick();
        // Liking the call at index 1 puts mallard_hail_1 first in the liked list.
        assertEquals(R.raw.mallard_hail_1, DataSound.GetDataLike(context).get(0).getIdSound());

        activity.findViewById(R.id.ivPreyPhoto).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), photo.getComponent().getClassName());
        // Tapping the photo starts ImageViewActivity with the duck's string id as ID_IMAGE_PREY.
        assertEquals(R.string.t_mallard, photo.getIntExtra(ImageViewActivity.ID_IMAGE_PREY, 0));
    }

    /** The system's list of running services holds PlayService. */
    private void serviceRuns() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, PlayService.class);
        // setServices replaces the shadow's whole list with this single entry.
        shadowOf(context.getSystemService(ActivityManager.class)).setServices(List.of(running));
    }

    private boolean shown(android.app.Activity activity, int id) {
        // Checks only the view's own visibility flag, unlike isShown, which also checks every
        // parent.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void aCallPlaysInTheServiceWhichFollowsTheScreensButtonsAfterThePermissionDialog() {
        // The controller is kept, because later steps pause and resume the main screen to see how
        // it shows the service's state.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        InfoScrollingActivity activity = card(R.string.t_eurasian_teal);
        RecyclerView calls = activity.findViewById(R.id.ci_recycle_view);
        calls.getChildAt(0).performClick();
        // Without the notification permission, the first tap shows a dialog, and the service is
        // still started with teal_drake's id.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent play = shadowOf(activity).getNextStartedService();
        assertEquals(R.raw.teal_drake, play.getIntExtra(PlayService.TRACK_INT_ID, 0));

        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowDialog.reset();
        calls.getChildAt(0).performClick();
        // Once the permission is granted and the dialog record is reset, a second tap shows no
        // dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // The service runs from the card's own intent; startCommand passes flags 0 and start id 1.
        PlayService service = Robolectric.buildService(PlayService.class, play).create().startCommand(0, 1).get();
        serviceRuns();
        idle();
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size());
        // While the service plays, the track's isSoundPlay flag is set and the card shows the
        // pause button.
        assertTrue(DataSound.GetTrack(context, "teal_drake").isSoundPlay());
        assertTrue(shown(activity, R.id.fabPauseService));

        // the main screen, shown again, asks the service: paused, then playing
        activity.findViewById(R.id.fabPauseService).performClick();
        main.pause().resume();
        idle();
        assertTrue(shown(main.get(), R.id.fabContinueService));
        // Continue turns it back to playing, which the main screen shows only after another pause
        // and resume.
        activity.findViewById(R.id.fabContinueService).performClick();
        main.pause().resume();
        idle();
        assertTrue(shown(main.get(), R.id.fabPauseService));

        activity.findViewById(R.id.fabStopService).performClick();
        // The stop button sends a stop for PlayService; the service object here is driven by the
        // test, so onDestroy is then called by hand.
        assertEquals(PlayService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
        service.onDestroy();
        idle();
        assertFalse(DataSound.GetTrack(context, "teal_drake").isSoundPlay());
        // After onDestroy, the track is no longer marked as playing and the stop button is hidden.
        assertFalse(shown(activity, R.id.fabStopService));
    }

    @Test
    public void playSettingsAreSavedAndSentToTheService() {
        // The service is listed as running before the screen is built, and the test then expects
        // the changed settings to reach it as a broadcast.
        serviceRuns();
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        // The defaults are shown first: a delay of 0 and a count of 1.
        assertEquals("0", text(settings, R.id.tvDelay));
        assertEquals("1", text(settings, R.id.tvMaxCountTrek));
        settings.findViewById(R.id.cbLoop).performClick();
        ((SeekBar) settings.findViewById(R.id.sbDelay)).setProgress(15);
        ((SeekBar) settings.findViewById(R.id.sbMaxCountTrek)).setProgress(2);
        // The count shown is the bar's progress plus one: progress 2 reads "3", and the broadcast
        // carries that 3.
        assertEquals("3", text(settings, R.id.tvMaxCountTrek));
        // Saving and sending are done by the time destroy returns, so preferences and broadcasts
        // are read only afterwards.
        controller.pause().stop().destroy();

        assertTrue(context.getSharedPreferences("PlaySetup", Context.MODE_PRIVATE).getBoolean("EnableLoop", false));
        // The delay is stored as the bar's raw progress of 15 under DelayTime in the PlaySetup
        // file.
        assertEquals(15, context.getSharedPreferences("PlaySetup", Context.MODE_PRIVATE).getInt("DelayTime", 0));
        Intent sent = shadowOf((Application) context).getBroadcastIntents().get(0);
        assertEquals(PlayService.BROADCAST_CHANGE_REPEAT_SERVICE, sent.getAction());
        assertEquals(3, sent.getIntExtra(PlayService.MAX_COUNT_PLAY_TREK, 0));
    }

    @Test
    public void anExpertListGetsCallsFromTheAddScreenAndAPauseAndPlays() {
        Robolectric.buildActivity(MainActivity.class).setup();
        // The new list's row id and its title go to the screen as ID_TITLE_EXPERT and
        // TITLE_EXPERT.
        long list = new DBConnector(context).insert(new ExpertTitle(0, "Morning"));
        ActivityController<ExpertListActivity> controller = Robolectric.buildActivity(ExpertListActivity.class,
                new Intent(context, ExpertListActivity.class).putExtra("ID_TITLE_EXPERT", list).putExtra("TITLE_EXPERT", "Morning")).setup();
        ExpertListActivity activity = controller.get();
        idle();
        activity.findViewById(R.id.fabStartService).performClick();
        // Starting an empty list only shows the empty-list toast.
        assertEquals(context.getString(R.string.toast_list_empty_err), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.med_item_add);
        // The add screen is built from the intent that the menu item started.
        ActivityController<AddEDataActivity> addController = Robolectric.buildActivity(AddEDataActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        ExpandableListView ducks = addController.get().findViewById(R.id.aed_exp_list);
        assertEquals(3, ducks.getExpandableListAdapter().getGroupCount());
        ducks.expandGroup(0);
        // The list is laid out by hand so that the expanded group's rows exist as children for
        // getChildAt.
        ducks.layout(0, 0, 1080, 2000);
        // With group 0 expanded, child 0 is the group's header and children 1 and 2 are its calls.
        assertEquals("Eurasian teal", ((TextView) ducks.getChildAt(0).findViewById(R.id.lblListHeader)).getText().toString());
        ducks.getChildAt(1).findViewById(R.id.iaed_add_img).performClick();
        ducks.getChildAt(2).findViewById(R.id.iaed_add_img).performClick();
        // the call's preview dialog is shown again when the screen is recreated
        ducks.getChildAt(1).findViewById(R.id.iaed_play_img).performClick();
        idle();
        // recreate returns the new activity, and the preview dialog is looked up there by its
        // fragment tag "play".
        DialogFragment preview = (DialogFragment) addController.recreate().get().getSupportFragmentManager().findFragmentByTag("play");
        assertEquals("Drake whistle", ((TextView) preview.getDialog().findViewById(R.id.tvTitle)).getText().toString());
        preview.dismiss();
        // The pause item on the list screen opens the track settings screen through a started
        // intent.
        shadowOf(activity).clickMenuItem(R.id.med_item_add_pause);
        // the pause's settings: its card, and 30 seconds kept
        ESettingTrackActivity pause = Robolectric.buildActivity(ESettingTrackActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("Pause", text(pause, R.id.cvest_prey_name));
        ((SeekBar) pause.findViewById(R.id.sbCountSec)).setProgress(30);
        shadowOf(pause).clickMenuItem(android.R.id.home);

        // The resume reloads the list: the two calls in the order they were added, then the pause
        // shown as 00:30.
        controller.pause().resume();
        idle();
        RecyclerView tracks = activity.findViewById(R.id.cel_recycle_view);
        assertEquals(3, tracks.getAdapter().getItemCount());
        assertEquals("Drake whistle", ((TextView) tracks.getChildAt(0).findViewById(R.id.edcv_title_track)).getText().toString());
        assertEquals("Hen quack", ((TextView) tracks.getChildAt(1).findViewById(R.id.edcv_title_track)).getText().toString());
        assertEquals("Pause", ((TextView) tracks.getChildAt(2).findViewById(R.id.edcv_title_track)).getText().toString());
        assertEquals("00:30", ((TextView) tracks.getChildAt(2).findViewById(R.id.edcv_pause_time)).getText().toString());
        activity.findViewById(R.id.fabStartService).performClick();
        Intent play = shadowOf(activity).getNextStartedService();
        // Starting the list sends its row id to the service as EXPERT_TITLE_ID.
        assertEquals(list, play.getLongExtra(PlayService.EXPERT_TITLE_ID, 0));

        // after another list, the notification opens the list that plays now
        long evening = new DBConnector(context).insert(new ExpertTitle(0, "Evening"));
        new DBConnector(context).insert(new ExpertData(0, evening, "wigeon_drake", 1, 0, 0));
        PlayService service = Robolectric.buildService(PlayService.class, new Intent(play).putExtra(PlayService.EXPERT_TITLE_ID, evening))
                .create().startCommand(0, 1).get();
        // The service first runs the evening list, then receives the morning list's intent with
        // start id 2; the notification is expected to point at the morning list.
        service.onStartCommand(play, 0, 2);
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals(list, shadowOf(notification.contentIntent).getSavedIntent().getLongExtra("ID_TITLE_EXPERT", 0));
        // and the stopped service leaves none of its receivers behind
        service.onDestroy();
        // Every receiver still registered after onDestroy is checked, and none may still listen
        // for the pause action.
        for (ShadowApplication.Wrapper receiver : shadowOf((Application) context).getRegisteredReceivers())
            assertFalse(receiver.getIntentFilter().hasAction(PlayService.BROADCAST_PAUSE_PLAY_SOUND));
    }

    /** Opens the channel's list chooser from the plan and takes the list at the position. */
    private void chooseList(ExpertPlusActivity plan, int channelButton, int position) {
        plan.findViewById(channelButton).performClick();
        AddListExpertActivity choose = Robolectric.buildActivity(AddListExpertActivity.class,
                shadowOf(plan).getNextStartedActivity()).setup().get();
        ExpandableListView lists = choose.findViewById(R.id.aed_exp_list);
        // Laid out by hand so the rows exist as children; the position is a child index in that
        // laid-out list.
        lists.layout(0, 0, 1080, 2000);
        lists.getChildAt(position).findViewById(R.id.igael_add_img).performClick();
    }

    @Test
    public void expertPlusPlaysTheListsChosenForBothChannels() {
        Robolectric.buildActivity(MainActivity.class).setup();
        DBConnector db = new DBConnector(context);
        // Each inner insert returns the title's row id, which the entry uses as its list id: Left
        // holds teal_drake and Right holds wigeon_drake.
        db.insert(new ExpertData(0, db.insert(new ExpertTitle(0, "Left")), "teal_drake", 1, 0, 0));
        db.insert(new ExpertData(0, db.insert(new ExpertTitle(0, "Right")), "wigeon_drake", 1, 0, 0));
        long id = db.insert(new ExpertPlusTitle(0, "Plan"));
        ActivityController<ExpertPlusActivity> controller = Robolectric.buildActivity(ExpertPlusActivity.class,
                new Intent(context, ExpertPlusActivity.class).putExtra("ID_TITLE_EXPERT_PLUS", id).putExtra("TITLE_EXPERT_PLUS", "Plan")).setup();
        ExpertPlusActivity plan = controller.get();
        idle();
        plan.findViewById(R.id.fabStartService).performClick();
        // A plan with neither channel chosen refuses to start and shows the cancel toast.
        assertEquals(context.getString(R.string.toast_canel_err), ShadowToast.getTextOfLatestToast());

        chooseList(plan, R.id.ivLLEdit, 0);
        chooseList(plan, R.id.ivLREdit, 1);
        // The resume makes the plan read the choices that the chooser screens saved.
        controller.pause().resume();
        assertEquals("Left", text(plan, R.id.tvListLeft));
        assertEquals("Right", text(plan, R.id.tvListRight));
        plan.findViewById(R.id.fabStartService).performClick();
        Intent play = shadowOf(plan).getNextStartedService();
        PlayService service = Robolectric.buildService(PlayService.class, play).create().startCommand(0, 1).get();
        idle();
        Notification notification = shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        // The notification's RemoteViews are inflated into a real view so the texts of both
        // channels can be read.
        View channels = notification.contentView.apply(context, new FrameLayout(context));
        assertEquals("Eurasian teal : Drake whistle", ((TextView) channels.findViewById(R.id.notif_text_l)).getText().toString());
        assertEquals("Eurasian wigeon : Drake whistle", ((TextView) channels.findViewById(R.id.notif_text_r)).getText().toString());
        // with the plan's screen closed, the notification opens that plan again
        controller.pause().stop().destroy();
        // The plan screen is rebuilt from the intent saved in the notification, which restores its
        // title and both lists.
        controller = Robolectric.buildActivity(ExpertPlusActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup();
        plan = controller.get();
        assertEquals("Plan", plan.getTitle().toString());
        assertEquals("Left", text(plan, R.id.tvListLeft));
        assertEquals("Right", text(plan, R.id.tvListRight));
        service.onDestroy();

        // a list deleted from the expert lists leaves its channel unchosen
        db.deleteExpertTitle(db.selectAll().get(0).getID());
        controller.pause().resume();
        assertEquals("", text(plan, R.id.tvListLeft));
        plan.findViewById(R.id.fabStartService).performClick();
        // With only the left channel empty, the start shows the error toast for the left channel.
        assertEquals(context.getString(R.string.toast_left_canel_err), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRuStoreSubscriptionTurnsAdsOffUntilTheStoreNoLongerConfirmsIt() throws Exception {
        // The subscription is recorded in the store before the screen is built, so the screen
        // finds it on setup.
        RuStore.recordPurchase(GlobalFunction.ITEM_NOT_AD_SUBSR);
        ActivityController<SettingsAppActivity> controller = Robolectric.buildActivity(SettingsAppActivity.class).setup();
        SettingsAppActivity settings = controller.get();
        CheckBox subscription = settings.findViewById(R.id.cb_not_ad_subscrible);
        assertTrue(subscription.isChecked());
        // A confirmed subscription shows checked and locked, with the subscribed text.
        assertFalse(subscription.isEnabled());
        assertEquals(context.getString(R.string.set_not_ad_subscribe_get), text(settings, R.id.tv_set_not_ad_subscrible));
        assertEquals("1.0", text(settings, R.id.tvVersionApp));
        controller.pause().stop().destroy();
        // Destroying the screen leaves ads turned off.
        assertFalse(SaveInfo.IsAdPermitted(context));

        RuStore.clear();
        restart();
        Robolectric.buildActivity(SettingsAppActivity.class).setup().pause().stop().destroy();
        // Once the store no longer holds the purchase, a fresh settings screen turns ads back on
        // when it is destroyed.
        assertTrue(SaveInfo.IsAdPermitted(context));
    }

    @Test
    public void onGooglePlayTheAdsOffPurchaseEndsUnpaidUntilTheStoreHoldsIt() {
        // With FOR_RU off, the screen is expected to hide the subscription row and show the
        // one-time product priced by PlayStore.
        GlobalFunctionStatic.FOR_RU = false;
        PlayStore.addProduct(GlobalFunction.ITEM_NOT_AD, "$2.99");
        ActivityController<SettingsAppActivity> controller = Robolectric.buildActivity(SettingsAppActivity.class).setup();
        SettingsAppActivity settings = controller.get();
        // isShown is false when the view or any of its parents is not visible.
        assertFalse(settings.findViewById(R.id.ll_ad_off_subscrable).isShown());
        assertEquals("$2.99", text(settings, R.id.tv_set_not_ad_global));

        // the flow shows the progress bar until the store answers, then the checkbox again
        CheckBox global = settings.findViewById(R.id.cb_not_ad_global);
        global.performClick();
        assertTrue(shown(settings, R.id.cb_not_ad_global));
        assertFalse(shown(settings, R.id.pb_not_ad_global));
        // After the click returns, the checkbox is back, the progress bar is hidden and nothing is
        // checked, since no purchase exists yet.
        assertFalse(global.isChecked());

        PlayStore.recordPurchase(GlobalFunction.ITEM_NOT_AD);
        // Recording the purchase afterwards checks and locks the box on the open screen, with no
        // rebuild.
        assertTrue(global.isChecked());
        assertFalse(global.isEnabled());
        controller.pause().stop().destroy();
        assertFalse(SaveInfo.IsAdPermitted(context));
    }

    @Test
    public void theRewardedAdOfAppSettingsTurnsAdsOffForSixHours() {
        SettingsAppActivity settings = Robolectric.buildActivity(SettingsAppActivity.class).setup().get();
        idle();
        CheckBox oneDay = settings.findViewById(R.id.cb_not_ad);
        assertTrue(shown(settings, R.id.cb_not_ad));
        assertTrue(SaveInfo.IsAdPermitted(context));

        // The time is taken before the click, so the stored end time must lie between this time
        // plus six hours and the time after the click plus six hours.
        long watched = System.currentTimeMillis();
        oneDay.performClick();
        assertTrue(oneDay.isChecked());
        assertTrue(text(settings, R.id.tv_set_not_ad).startsWith("Ads are off ( until "));
        assertFalse(SaveInfo.IsAdPermitted(context));
        long until = SaveInfo.TimeOfAdPreferences(context);
        // 6 × 60 × 60 × 1000 = 21,600,000 ms, which fits in an int before it is stored in the
        // long.
        long sixHours = 6 * 60 * 60 * 1000;
        assertTrue(until >= watched + sixHours && until <= System.currentTimeMillis() + sixHours);

        // six hours later
        SaveInfo.SaveTimeOfAdPreferences(context, System.currentTimeMillis() - 1);
        // An end time one millisecond in the past turns ads back on.
        assertTrue(SaveInfo.IsAdPermitted(context));
    }
}
