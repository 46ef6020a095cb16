package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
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
import ru.quavera.decoyducks.expert.ESettingTrackActivity;
import ru.quavera.decoyducks.expert.ExpertListActivity;
import ru.quavera.decoyducks.expert.plus.ExpertPlusActivity;
import ru.quavera.decoyducks.image_view.ImageViewActivity;
import ru.quavera.decoyducks.info.InfoScrollingActivity;
import ru.quavera.decoyducks.main.MainActivity;
import ru.quavera.decoyducks.settings.SettingsActivity;
import ru.quavera.decoyducks.settings.SettingsAppActivity;
import ru.rustore.sdk.billingclient.RuStore;

public class ScreensTest extends AppTest {

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private InfoScrollingActivity card(int duck) {
        InfoScrollingActivity activity = Robolectric.buildActivity(InfoScrollingActivity.class,
                new Intent(context, InfoScrollingActivity.class).putExtra("PREY_TITLE_INT_ID", duck)).setup().get();
        idle();
        return activity;
    }

    private String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theDuckCardShowsTheDuckItsCallsLikesAndPhoto() {
        InfoScrollingActivity activity = card(R.string.t_pochard);
        assertEquals("Aythya ferina", text(activity, R.id.tvLatName));
        assertEquals("IUCN Red List: vulnerable", text(activity, R.id.tvRedBook));

        activity = card(R.string.t_mallard);
        assertEquals("Mallard, Wild duck", text(activity, R.id.tvTitleName));
        RecyclerView calls = activity.findViewById(R.id.ci_recycle_view);
        assertEquals(3, calls.getAdapter().getItemCount());
        calls.getChildAt(1).findViewById(R.id.icv_like).performClick();
        assertEquals(R.raw.mallard_hail_1, DataSound.GetDataLike(context).get(0).getIdSound());

        activity.findViewById(R.id.ivPreyPhoto).performClick();
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(R.string.t_mallard, photo.getIntExtra(ImageViewActivity.ID_IMAGE_PREY, 0));
    }

    @Test
    public void aCallPlaysInTheServiceWithItsNotificationAfterThePermissionDialog() {
        Robolectric.buildActivity(MainActivity.class).setup();
        InfoScrollingActivity activity = card(R.string.t_eurasian_teal);
        RecyclerView calls = activity.findViewById(R.id.ci_recycle_view);
        calls.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Intent play = shadowOf(activity).getNextStartedService();
        assertEquals(R.raw.teal_drake, play.getIntExtra(PlayService.TRACK_INT_ID, 0));

        shadowOf((Application) context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowDialog.reset();
        calls.getChildAt(0).performClick();
        assertNull(ShadowDialog.getLatestDialog());

        PlayService service = Robolectric.buildService(PlayService.class, play).create().startCommand(0, 1).get();
        idle();
        assertEquals(1, shadowOf(context.getSystemService(NotificationManager.class)).getAllNotifications().size());
        Intent status = shadowOf((Application) context).getBroadcastIntents().get(0);
        assertEquals(PlayService.BROADCAST_ACTION_PLAY_SERVICE, status.getAction());
        assertTrue(DataSound.GetTrack(context, "teal_drake").isSoundPlay());
        service.onDestroy();
        assertFalse(DataSound.GetTrack(context, "teal_drake").isSoundPlay());
    }

    @Test
    public void playSettingsAreSavedAndSentToTheService() {
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(context, PlayService.class);
        shadowOf(context.getSystemService(ActivityManager.class)).setServices(List.of(running));
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = controller.get();
        assertEquals("0", text(settings, R.id.tvDelay));
        assertEquals("1", text(settings, R.id.tvMaxCountTrek));
        settings.findViewById(R.id.cbLoop).performClick();
        ((SeekBar) settings.findViewById(R.id.sbDelay)).setProgress(15);
        ((SeekBar) settings.findViewById(R.id.sbMaxCountTrek)).setProgress(2);
        assertEquals("3", text(settings, R.id.tvMaxCountTrek));
        controller.pause().stop().destroy();

        assertTrue(context.getSharedPreferences("PlaySetup", Context.MODE_PRIVATE).getBoolean("EnableLoop", false));
        assertEquals(15, context.getSharedPreferences("PlaySetup", Context.MODE_PRIVATE).getInt("DelayTime", 0));
        Intent sent = shadowOf((Application) context).getBroadcastIntents().get(0);
        assertEquals(PlayService.BROADCAST_CHANGE_REPEAT_SERVICE, sent.getAction());
        assertEquals(3, sent.getIntExtra(PlayService.MAX_COUNT_PLAY_TREK, 0));
    }

    @Test
    public void anExpertListAddsAPausePlaysAndAnEmptyListSaysSo() {
        DBConnector db = new DBConnector(context);
        long list = db.insert(new ExpertTitle(0, "Morning"));
        ActivityController<ExpertListActivity> controller = Robolectric.buildActivity(ExpertListActivity.class,
                new Intent(context, ExpertListActivity.class).putExtra("ID_TITLE_EXPERT", list).putExtra("TITLE_EXPERT", "Morning")).setup();
        ExpertListActivity activity = controller.get();
        idle();
        activity.findViewById(R.id.fabStartService).performClick();
        assertEquals(context.getString(R.string.toast_list_empty_err), ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.med_item_add_pause);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(ESettingTrackActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals(DataSound.CONST_PAUSE, db.selectAllTracks(list).get(0).getNameTrack());

        controller.pause().resume();
        activity.findViewById(R.id.fabStartService).performClick();
        Intent play = shadowOf(activity).getNextStartedService();
        assertEquals(list, play.getLongExtra(PlayService.EXPERT_TITLE_ID, 0));
    }

    @Test
    public void expertPlusNeedsBothChannelsWithTracks() {
        DBConnector db = new DBConnector(context);
        long left = db.insert(new ExpertTitle(0, "Left"));
        db.insert(new ExpertData(0, left, "teal_drake", 1, 0, 0));
        long plan = db.insert(new ExpertPlusTitle(0, "Plan"));
        ExpertPlusActivity activity = Robolectric.buildActivity(ExpertPlusActivity.class, new Intent(context, ExpertPlusActivity.class)
                .putExtra("ID_TITLE_EXPERT_PLUS", plan).putExtra("TITLE_EXPERT_PLUS", "Plan")).setup().get();
        idle();
        activity.findViewById(R.id.fabStartService).performClick();
        assertEquals(context.getString(R.string.toast_canel_err), ShadowToast.getTextOfLatestToast());

        ExpertPlusTitle title = db.selectExpertPlusTitle(plan);
        title.setLeftChanelId(left);
        db.update(title);
        activity = Robolectric.buildActivity(ExpertPlusActivity.class, new Intent(context, ExpertPlusActivity.class)
                .putExtra("ID_TITLE_EXPERT_PLUS", plan).putExtra("TITLE_EXPERT_PLUS", "Plan")).setup().get();
        idle();
        assertEquals("Left", text(activity, R.id.tvListLeft));
        activity.findViewById(R.id.fabStartService).performClick();
        assertEquals(context.getString(R.string.toast_right_canel_err), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void appSettingsShowTheStoreStateOnEachPath() throws Exception {
        RuStore.recordPurchase(GlobalFunction.ITEM_NOT_AD_SUBSR);
        ActivityController<SettingsAppActivity> controller = Robolectric.buildActivity(SettingsAppActivity.class).setup();
        SettingsAppActivity settings = controller.get();
        CheckBox subscription = settings.findViewById(R.id.cb_not_ad_subscrible);
        assertTrue(subscription.isChecked());
        assertFalse(subscription.isEnabled());
        assertEquals(context.getString(R.string.set_not_ad_subscribe_get), text(settings, R.id.tv_set_not_ad_subscrible));
        assertEquals("1.0", text(settings, R.id.tvVersionApp));
        assertTrue(SaveInfo.IsOfAdSubscribePreferences(context));
        controller.pause().stop().destroy();
        assertFalse(SaveInfo.IsAdPermitted(context));

        RuStore.clear();
        restart();
        Robolectric.buildActivity(SettingsAppActivity.class).setup().pause().stop().destroy();
        assertTrue(SaveInfo.IsAdPermitted(context));

        GlobalFunctionStatic.FOR_RU = false;
        settings = Robolectric.buildActivity(SettingsAppActivity.class).setup().get();
        assertFalse(settings.findViewById(R.id.ll_ad_off_subscrable).isShown());
        settings.findViewById(R.id.cb_not_ad_global).performClick();
        assertFalse(((CheckBox) settings.findViewById(R.id.cb_not_ad_global)).isChecked());
    }
}
