/*
 * Keeps at most one Yandex interstitial ad ready for an activity and shows it on demand. loadAd
 * starts a loader whose load listener stores the delivered ad in myInterstitialAd and attaches the
 * event listener. showInterstitial shows that ad, or starts a load with the last block id when
 * none is held. After a dismissal, a failed show or a failed load, the held ad is dropped and
 * loadAd runs again, so one ad is requested after another while SaveInfo permits ads.
 */
package ru.mivitro.ads.adyandex;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import ru.mivitro.ads.SaveInfo;

public class AdYandexInterstitial {

    /**
     * Set by loadAd only after the permission and held-ad checks pass, so that showInterstitial
     * and the callbacks can request again; it stays null until then.
     */
    private String adBlockId;
    private final Activity activity;
    /**
     * Non-null only from onAdLoaded until the next dismissal, failed show or destroy; isLoaded
     * reports exactly this.
     */
    private InterstitialAd myInterstitialAd = null;

    public AdYandexInterstitial(Activity activity) {
        this.activity = activity;
    }

    public boolean isLoaded() {
        return myInterstitialAd != null;
    }

    public void showInterstitial() {
        // When ads are not permitted, nothing is shown and no load starts.
        if (!SaveInfo.IsAdPermitted(activity))
            return;

        if (myInterstitialAd != null) {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "show Interstitial");
            myInterstitialAd.show(activity);
        } else {
            // No ad is held yet, so a load starts instead and the ad can only be shown on a later
            // call; the stored id is still null if loadAd has never got past its checks.
            loadAd(adBlockId);
        }
    }

    public void loadAd(String adBlockId) {
        if (!SaveInfo.IsAdPermitted(activity))
            return;

        // An ad is already held, so the request is skipped and the stored id is left unchanged.
        if (myInterstitialAd != null)
            return;
        this.adBlockId = adBlockId;

        // A new loader is made for each request, and its result arrives only through
        // interstitialAdLoadListener.
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(activity);
        interstitialAdLoader.setAdLoadListener(interstitialAdLoadListener);

        final AdRequestConfiguration adRequestConfiguration =
                new AdRequestConfiguration.Builder(adBlockId).build();
        interstitialAdLoader.loadAd(adRequestConfiguration);
    }

    InterstitialAdLoadListener interstitialAdLoadListener =
            new InterstitialAdLoadListener() {
                @Override
                public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                    myInterstitialAd = interstitialAd;
                    // Without this listener a dismissal would never clear the field, and no next
                    // ad would be loaded.
                    myInterstitialAd.setAdEventListener(interstitialAdEventListener);
                }

                @Override
                public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
                    Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdFailedToLoad Interstitial");
                    if (myInterstitialAd != null)
                        myInterstitialAd.setAdEventListener(null);
                    myInterstitialAd = null;

                    // Requests again at once with the same block id; no delay or attempt count is
                    // kept here.
                    loadAd(adBlockId);
                }
            };

    private final InterstitialAdEventListener interstitialAdEventListener = new InterstitialAdEventListener() {
        @Override
        public void onAdShown() {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdShown Interstitial");
        }

        @Override
        public void onAdFailedToShow(@NonNull AdError adError) {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdFailedToShow Interstitial");
            // Detaches and clears the failed ad so that loadAd's held-ad check lets the new
            // request through.
            destroy();
            loadAd(adBlockId);
        }

        @Override
        public void onAdDismissed() {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdDismissed Interstitial");
            if (myInterstitialAd != null)
                myInterstitialAd.setAdEventListener(null);
            // A shown interstitial is not reused; clearing it is what allows loadAd to fetch the
            // next one.
            myInterstitialAd = null;

            loadAd(adBlockId);
        }

        @Override
        public void onAdClicked() {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdClicked Interstitial");
        }

        @Override
        public void onAdImpression(@Nullable ImpressionData impressionData) {
        }
    };

    /**
     * Detaches the listener before dropping the reference, so callbacks from the old ad no longer
     * reach this object; nothing here cancels a load already requested.
     */
    public void destroy() {
        if (myInterstitialAd != null)
            myInterstitialAd.setAdEventListener(null);
        myInterstitialAd = null;
    }

}
