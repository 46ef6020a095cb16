/*
 * Static one-line pass-throughs to Android framework calls. They create a NotificationChannel,
 * register a broadcast receiver with an explicit flags argument on one of four activities or on
 * the PlayService, and build a LocaleList from an array of locales. LocaleList needs API 24, while
 * NotificationChannel and the three-argument registerReceiver need API 26. Calling any of them on
 * an older device fails, so the call site must check the platform version first.
 */
package ru.mivitro.decoy;

import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.LocaleList;

import java.util.Locale;

import ru.quavera.decoyducks.expert.ExpertListActivity;
import ru.quavera.decoyducks.expert.plus.ExpertPlusActivity;
import ru.quavera.decoyducks.info.InfoScrollingActivity;
import ru.quavera.decoyducks.main.MainActivity;

public final /* synthetic */ class PlayService$$ExternalSyntheticApiModelOutline0 {
    /**
     * The int is the channel importance level, handed to the NotificationChannel constructor
     * unchanged.
     */
    public static NotificationChannel m(String str, CharSequence charSequence, int i2) {
        return new NotificationChannel(str, charSequence, i2);
    }

    public static /* synthetic */ void m() {
    }

    /**
     * The int is the flags argument of Context.registerReceiver, for example whether the receiver
     * is exported. The result is the first sticky broadcast that matches the filter, or null when
     * there is none.
     */
    public static /* synthetic */ Intent m(ExpertListActivity expertListActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i2) {
        return expertListActivity.registerReceiver(broadcastReceiver, intentFilter, i2);
    }

    public static /* synthetic */ Intent m(ExpertPlusActivity expertPlusActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i2) {
        return expertPlusActivity.registerReceiver(broadcastReceiver, intentFilter, i2);
    }

    public static /* synthetic */ Intent m(InfoScrollingActivity infoScrollingActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i2) {
        return infoScrollingActivity.registerReceiver(broadcastReceiver, intentFilter, i2);
    }

    public static /* synthetic */ Intent m(MainActivity mainActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i2) {
        return mainActivity.registerReceiver(broadcastReceiver, intentFilter, i2);
    }

    /**
     * Works the same way as the activity overloads, but registers on the service's own context.
     */
    public static /* synthetic */ Intent m(PlayService playService, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int i2) {
        return playService.registerReceiver(broadcastReceiver, intentFilter, i2);
    }

    /**
     * The array order sets locale priority, with the first entry preferred.
     */
    public static /* synthetic */ LocaleList m(Locale[] localeArr) {
        return new LocaleList(localeArr);
    }
}
