/*
 * Shows a Yandex sticky banner in a container view of the activity and enlarges another view's
 * padding to make room for it. start looks up the container once. When ads are permitted and the
 * container is still hidden, it replaces any previous banner with a new one sized to the display
 * width and requests an ad. On success, bannerAdEventListener calls AdLoaded, which puts the
 * banner in the container, makes it visible and adds the banner height to the dependent view's
 * bottom padding. YANDEX_MOBILE_ADS_TAG also serves as the log tag of the interstitial and
 * rewarded classes.
 */
package ru.mivitro.ads.adyandex;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

import ru.mivitro.ads.SaveInfo;

public class AdYandexView {

    public static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";

    private BannerAdView mBannerAdView;
    /**
     * Looked up once by start and then kept, so later calls ignore a different res_container_id;
     * its visibility also serves as the flag that a banner is shown.
     */
    private LinearLayout adContainer;
    private final Activity activity;

    /**
     * Replaced on every start call, even when ads are not permitted.
     */
    private View dependentControl;

    public AdYandexView(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only the banner is destroyed; the container and its visibility are left as they are.
     */
    public void destroy() {
        if (mBannerAdView != null)
            mBannerAdView.destroy();
    }

    public void start(View dependentControl, int res_container_id, String adUnitId) {
        this.dependentControl = dependentControl;

        if (!SaveInfo.IsAdPermitted(activity)) {
            // When ads are not permitted, a container already found is hidden and no load starts.
            if (adContainer != null)
                adContainer.setVisibility(View.GONE);
            return;
        }

        if (adContainer == null) {
            adContainer = activity.findViewById(res_container_id);
        }
        // A visible container means a banner is already displayed, so nothing is reloaded; hide
        // sets it to GONE, so the next start loads a fresh banner.
        if (adContainer != null && adContainer.getVisibility() == View.GONE) {
            // The previous banner instance is released before a new one takes its place.
            if (mBannerAdView != null)
                mBannerAdView.destroy();
            mBannerAdView = new BannerAdView(activity);
            mBannerAdView.setAdUnitId(adUnitId);
            mBannerAdView.setAdSize(getAdSize());
            mBannerAdView.setBannerAdEventListener(bannerAdEventListener);
            AdRequest adRequest = new AdRequest.Builder().build();
            mBannerAdView.loadAd(adRequest);
        }
    }

    public void hide() {
        if (adContainer != null)
            adContainer.setVisibility(View.GONE);
    }

    public void pause() {
    }

    public void resume() {
    }

    private void AdLoaded() {
        // A further onAdLoaded while the container is shown returns here, so the view is not
        // re-added and the padding is not increased twice.
        if (adContainer.getVisibility() == View.VISIBLE)
            return;

        // Clears anything left in the container, such as an earlier destroyed banner, before
        // adding the current one.
        adContainer.removeAllViews();
        adContainer.addView(mBannerAdView);
        adContainer.setVisibility(View.VISIBLE);

        if (dependentControl != null) {
            // Bottom padding becomes the banner height in pixels plus the view's own top padding;
            // for example, a 50-pixel banner with top padding 8 gives a bottom padding of 58. hide
            // does not restore it.
            dependentControl.setPadding(dependentControl.getPaddingLeft(), dependentControl.getPaddingTop(), dependentControl.getPaddingRight(),
                    mBannerAdView.getAdSize().getHeightInPixels(activity) + dependentControl.getPaddingTop());
        }
    }

    private final BannerAdEventListener bannerAdEventListener = new BannerAdEventListener() {
        @Override
        public void onAdLoaded() {
            Log.d(YANDEX_MOBILE_ADS_TAG, "onAdLoaded");
            AdLoaded();
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            // A failed load leaves the container hidden and no retry is made here; the next start
            // call requests again.
            Log.d(YANDEX_MOBILE_ADS_TAG, "onAdFailedToLoad");
        }

        @Override
        public void onAdClicked() {
            Log.d(YANDEX_MOBILE_ADS_TAG, "onAdClicked");
        }

        @Override
        public void onLeftApplication() {
            Log.d(YANDEX_MOBILE_ADS_TAG, "onLeftApplication");
        }

        @Override
        public void onReturnedToApplication() {
            Log.d(YANDEX_MOBILE_ADS_TAG, "onReturnedToApplication");
        }

        @Override
        public void onImpression(@Nullable ImpressionData impressionData) {
            Log.d(YANDEX_MOBILE_ADS_TAG, "onImpression");
        }
    };

    /**
     * The banner width is the full width of the default display in pixels, taken from its metrics.
     */
    private BannerAdSize getAdSize() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        return BannerAdSize.stickySize(activity, outMetrics.widthPixels);
    }

}
