// Stand-in for the Yandex Mobile Ads SDK (not served by any registry here): no network; loads succeed with an empty ad.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;

/** An empty ad: shown, then dismissed at once. */
public class InterstitialAd {
    private InterstitialAdEventListener listener;

    InterstitialAd() {
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener shown = listener;
        if (shown == null) return;
        // Never reports an impression, unlike the SDK.
        shown.onAdShown();
        shown.onAdDismissed();
    }
}
