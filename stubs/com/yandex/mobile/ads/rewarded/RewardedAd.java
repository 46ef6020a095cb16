// Stand-in for the Yandex Mobile Ads SDK (not served by any registry here): no network; loads succeed with an empty ad.
package com.yandex.mobile.ads.rewarded;

import android.app.Activity;

/** An empty ad: shown, rewarded, then dismissed at once. */
public class RewardedAd {
    private RewardedAdEventListener listener;

    RewardedAd() {
    }

    public void setAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        RewardedAdEventListener shown = listener;
        if (shown == null) return;
        // Never reports an impression, unlike the SDK.
        shown.onAdShown();
        shown.onRewarded(new Reward());
        shown.onAdDismissed();
    }
}
