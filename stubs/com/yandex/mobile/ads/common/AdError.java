// Stand-in for the Yandex Mobile Ads SDK (not served by any registry here): no network; loads succeed with an empty ad. (never raised: every load and show succeeds)
package com.yandex.mobile.ads.common;

public class AdError {
}
