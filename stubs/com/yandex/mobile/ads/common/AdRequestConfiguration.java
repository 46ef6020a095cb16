// Stand-in for the Yandex Mobile Ads SDK (not served by any registry here): no network; loads succeed with an empty ad.
package com.yandex.mobile.ads.common;

public class AdRequestConfiguration {
    private AdRequestConfiguration() {
    }

    public static class Builder {
        /**
         * The unit id is dropped, unlike in the SDK.
         */
        public Builder(String adUnitId) {
        }

        public AdRequestConfiguration build() {
            return new AdRequestConfiguration();
        }
    }
}
