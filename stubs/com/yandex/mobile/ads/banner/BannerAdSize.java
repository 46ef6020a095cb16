// Stand-in for the Yandex Mobile Ads SDK (not served by any registry here): no network; loads succeed with an empty ad.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public class BannerAdSize {
    private final int heightDp;

    private BannerAdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    /** A banner as wide as asked, 50 dp high. */
    public static BannerAdSize stickySize(Context context, int width) {
        // Width is ignored; the SDK derives the height from it.
        return new BannerAdSize(50);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(heightDp * context.getResources().getDisplayMetrics().density);
    }
}
