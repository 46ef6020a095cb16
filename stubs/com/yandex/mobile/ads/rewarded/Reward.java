// Stand-in for the Yandex Mobile Ads SDK (not served by any registry here): no network; loads succeed with an empty ad.
package com.yandex.mobile.ads.rewarded;

public class Reward {
}
