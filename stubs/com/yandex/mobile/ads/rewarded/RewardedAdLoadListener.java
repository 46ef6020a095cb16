// Stand-in for the Yandex Mobile Ads SDK (not served by any registry here): no network; loads succeed with an empty ad.
package com.yandex.mobile.ads.rewarded;

import com.yandex.mobile.ads.common.AdRequestError;

public interface RewardedAdLoadListener {
    void onAdLoaded(RewardedAd ad);

    void onAdFailedToLoad(AdRequestError error);
}
