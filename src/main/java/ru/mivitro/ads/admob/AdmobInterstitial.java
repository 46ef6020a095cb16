/*
 * Loads and shows one full-screen interstitial ad, keeping the loaded ad in a static field shared
 * by every instance. loadAd requests an ad unless one is already held; its load callback stores
 * the ad and attaches a content callback that clears it on dismissal or on a failure to show.
 * showInterstitial shows the stored ad, or starts a load when none is held. Both entry points do
 * nothing when SaveInfo.IsAdPermitted returns false.
 */
package ru.mivitro.ads.admob;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ru.mivitro.ads.SaveInfo;

public class AdmobInterstitial {

    private final String TAG = getClass().getSimpleName();
    /**
     * Null means no ad is ready; non-null means one loaded ad is waiting, and it stays until it is
     * dismissed or fails to show.
     */
    private static InterstitialAd myInterstitialAd;
    /**
     * Remembered by loadAd so that showInterstitial can start a new load with the same unit.
     */
    private String adUnitId;

    private final Activity activity;

    public AdmobInterstitial(Activity activity) {
        this.activity = activity;
    }

    public void showInterstitial() {
        if(!SaveInfo.IsAdPermitted(activity)) return;
        // When nothing is held, this call shows nothing and only starts a load, so the caller has
        // to call again after the load finishes.
        if (myInterstitialAd != null) myInterstitialAd.show(activity);
        else loadAd(adUnitId);
    }

    /**
     * Загружает рекламу
     *
     * @param idAdInterstitialActivity - ID рекламного блока
     */
    public void loadAd(String idAdInterstitialActivity) {
        if(!SaveInfo.IsAdPermitted(activity)) return;
        // Keeps an ad that is ready but not yet shown from being replaced.
        if (myInterstitialAd != null) return;
        adUnitId = idAdInterstitialActivity;
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity,idAdInterstitialActivity, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        myInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        myInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback(){
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                myInterstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                myInterstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.i(TAG, loadAdError.getMessage());
                        myInterstitialAd = null;
                    }
                });
    }

    public boolean isLoaded() {
        return myInterstitialAd != null;
    }

}
