/*
 * Base activity that gives subclasses AdMob ads: the first onCreate in the process initializes the
 * Mobile Ads SDK, then every instance creates a banner helper and an interstitial helper. The
 * lifecycle callbacks forward start, resume, pause and destroy to the banner. onStart passes
 * whatever setDependentControl and setIdAdContainer stored, so subclasses set them before onStart
 * runs.
 */
package ru.mivitro.ads.admob;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdMobActivity extends AppCompatActivity {
    private AdmobInterstitial adInterstitial;
    /**
     * Static, so it spans every instance; it is cleared before initialize is called, so later
     * activities skip initialization even if the first one has not finished.
     */
    private static boolean firsStartAdMob = true;

    private AdmobView myAdView;
    private View dependentControl;
    private int idView;
    private String adUnitId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (firsStartAdMob) {
            firsStartAdMob = false;
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                    Log.d("AdMob", "MobileAds.initialize");
                }
            });
        }
        myAdView = new AdmobView(this);
        adInterstitial = new AdmobInterstitial(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        myAdView.start(dependentControl, idView, adUnitId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        myAdView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myAdView.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        myAdView.pause();
    }

    /**
     * Starts loading an interstitial for the given unit; showAdInterstitial displays it only once
     * the load has completed.
     */
    protected void setIdAdInterstitial(String adUnitId){
        adInterstitial.loadAd(adUnitId);
    }

    public void showAdInterstitial() {
        adInterstitial.showInterstitial();
    }

    protected void setDependentControl(View dependentControl){
        this.dependentControl = dependentControl;
    }

    protected void setIdAdContainer(int idAdContainer, String adUnitId){
        this.idView = idAdContainer;
        this.adUnitId = adUnitId;
    }
}
