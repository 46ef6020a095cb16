// Stand-in for the Yandex Mobile Ads SDK (not served by any registry here): no network; loads succeed with an empty ad.
// Not of the SDK's API: the stand-in's own helper that answers on the main thread, as the SDK does.
package com.yandex.mobile.ads.common;

import android.os.Handler;
import android.os.Looper;

public class Ads {
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
