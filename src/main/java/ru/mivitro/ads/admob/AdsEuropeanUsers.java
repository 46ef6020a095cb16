/*
 * Runs the EU consent flow and then shows one adaptive banner for an activity. checkForConsent
 * asks the consent SDK for the user's status: a known choice goes straight to showPersonalizedAds,
 * while an unknown one in the EEA, or at an unknown location, loads a consent form whose close
 * callback picks the ad type. showPersonalizedAds builds the request, sizes the banner to the
 * screen width and loads it, and AdLoaded places the banner in the container. Debug text is
 * appended to tv_debug along the way, and destroy, resume and pause reach the banner once one
 * exists.
 */
package ru.mivitro.ads.admob;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public class AdsEuropeanUsers {
    private final String TAG = getClass().getSimpleName();
    private final Activity activity;
    /**
     * Never null after construction: when no view is given, a new unattached TextView is created,
     * so the callbacks append to it without checks.
     */
    private final TextView tv_debug;
    private LinearLayout adContainer;
    private ConsentForm consentForm;
    private AdView mAdView;
    private String adUnitId;
    /**
     * Optional view whose bottom padding is enlarged once the banner appears.
     */
    private View dependenseView;

    /**
     * Leaves adContainer and adUnitId unset, so checkForConsent on an object built this way
     * returns at once.
     */
    public AdsEuropeanUsers(Activity activity, TextView tv_debug) {
        this.activity = activity;
        if (tv_debug != null) this.tv_debug = tv_debug;
        else {
            this.tv_debug = new TextView(activity);
        }
    }

    /**
     * The only constructor that sets the container, unit ID and dependent view that the consent
     * and banner flow needs.
     */
    AdsEuropeanUsers(Activity activity, TextView tv_debug, LinearLayout adContainer, View dependenseView, String adUnitId) {
        this.activity = activity;
        this.adContainer = adContainer;
        this.adUnitId = adUnitId;
        if (tv_debug != null) this.tv_debug = tv_debug;
        else {
            this.tv_debug = new TextView(activity);
        }
        this.dependenseView = dependenseView;
    }

    public void checkForConsent() {
        // Without a container there is nowhere to place the banner, so the whole consent check is
        // skipped.
        if(adContainer == null)return;
        ConsentInformation consentInformation = ConsentInformation.getInstance(activity);
        String[] publisherIds = {"pub-XXXXXXXXXXXXXXXX"};
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                Log.d("SplashScreen 1", "onConsentInfoUpdated ");
                Log.d("SplashScreen 1d", consentStatus.toString());
                tv_debug.setText(tv_debug.getText().toString()+ "\r\n onConsentInfoUpdated " + consentStatus.toString());
                // User's consent status successfully updated.
                switch (consentStatus) {
                    // Each branch ends in either a banner load or a consent form; the form is used
                    // only for UNKNOWN status in the EEA or at an unknown location, and outside it
                    // personalized ads load without asking.
                    case PERSONALIZED:
                        Log.d(TAG, "Showing Personalized ads");
                        showPersonalizedAds(true);
                        break;
                    case NON_PERSONALIZED:
                        Log.d(TAG, "Showing Non-Personalized ads");
                        showPersonalizedAds(false);
                        break;
                    case UNKNOWN:
                        Log.d(TAG, "Requesting Consent");
                        tv_debug.setText(tv_debug.getText().toString()+"\r\n .isRequestLocationInEeaOrUnknown() = "+ ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown());
                        if (ConsentInformation.getInstance(activity)
                                .isRequestLocationInEeaOrUnknown()) {
                            requestConsent();
                        } else {
                            showPersonalizedAds(true);
                        }
                        break;
                }
            }
            // On failure no banner is loaded at all; the error is only logged and added to the
            // debug text.
            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                Log.d("SplashScreen 2", "onFailedToUpdateConsentInfo ");
                Log.d("SplashScreen 2d", errorDescription.toString());
                tv_debug.setText(tv_debug.getText().toString()+"\r\n error " + errorDescription.toString());
                // User's consent status failed to update.
            }
        });
    }

    /**
     * запрос согласия
     */
    void requestConsent() {
        URL privacyUrl = getAppsPrivacyPolicy(); // Your Apps Privacy Url
        // The form offers personalized, non-personalized and ad-free choices, and its listener
        // drives the rest of the flow.
        consentForm = new ConsentForm.Builder(activity, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        Log.d("SplashScreen", "Consent consentForm Loaded ");
                        tv_debug.setText(tv_debug.getText().toString()+"\r load ....");
                        // The form is shown only after it has loaded, so show is never called on a
                        // form that is still loading.
                        showForm();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        Log.d("SplashScreen", "Consent consentForm open ");
                    }

                    @Override
                    public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        Log.d("SplashScreen", "Consent consentForm closed ");
                        // Choosing ad-free loads no banner; otherwise an UNKNOWN status is treated
                        // the same as NON_PERSONALIZED.
                        if (userPrefersAdFree) {
                            Log.d(TAG, "Requesting Consent: User prefers AdFree");
                        } else {
                            Log.d(TAG, "Requesting Consent: Requesting consent again");
                            switch (consentStatus) {
                                case PERSONALIZED:
                                    showPersonalizedAds(true);
                                    break;
                                case NON_PERSONALIZED:
                                    showPersonalizedAds(false);
                                    break;
                                case UNKNOWN:
                                    showPersonalizedAds(false);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        Log.d("SplashScreen d", errorDescription);
                        tv_debug.setText(tv_debug.getText().toString()+"\r\n errorDescription ="+errorDescription);
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        // Loading is asynchronous; onConsentFormLoaded calls showForm when it finishes.
        consentForm.load();
    }

    /**
     * URL политики конфиденциальности
     */
    private URL getAppsPrivacyPolicy() {
        // Stays null only if building the URL throws, and that null is what the form builder
        // receives.
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("file:///android_asset/consentform.html");

        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return privacyUrl;
    }

    /**
     * Показать форму согласия
     */
    private void showForm() {
        if (consentForm == null) {
           Log.d(TAG, "Consent form is null");
        }
        if (consentForm != null) {
            Log.d(TAG, "Showing consent form");
            consentForm.show();
        } else {
            Log.d(TAG, "Not Showing consent form");
        }
    }

    /**
     * Показать  баннер
     */
    private void showPersonalizedAds(boolean isPersonalized) {
        AdRequest adRequest;
        // Personalized ads use a plain request; the non-personalized branch adds the npa extra in
        // the bundle for the AdMob adapter.
        if (isPersonalized) {
            // Load personalized ads. Example: AdMob (Google)
            adRequest = new AdRequest.Builder().build();
        } else {
            // Load un-personalized ads. Example: AdMob (Google)
            Bundle extras = new Bundle();
            extras.putString("npa", "1");
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
        // A new AdView is made on every call and replaces the field, so destroy, pause and resume
        // reach only the latest banner.
        mAdView = new AdView(activity);
        mAdView.setAdUnitId(adUnitId);

        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // The listener is attached right after loadAd; its onAdLoaded hands off to AdLoaded, which
        // places the view.
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdLoaded();
                Log.d(TAG, "onAdLoaded");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.d(TAG, "onAdClicked");
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d(TAG, "onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.d(TAG, "onAdFailedToLoad");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                Log.d(TAG, "onAdImpression");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.d(TAG, "onAdOpened");
            }
        });
    }

    private void AdLoaded() {
        // A visible container means a banner is already placed, so later loads neither replace it
        // nor add padding again.
        if(adContainer.getVisibility() == View.VISIBLE) return;
        // Clears any earlier child so the container holds only this banner.
        adContainer.removeAllViews();
        adContainer.addView(mAdView);
        adContainer.setVisibility(View.VISIBLE);
        if(dependenseView != null) {
            // Bottom padding becomes the banner height in pixels plus the view's top padding; for
            // example, a 150 px banner with 8 px top padding gives 158 px of bottom padding.
            dependenseView.setPadding(
                    dependenseView.getPaddingLeft(),
                    dependenseView.getPaddingTop(),
                    dependenseView.getPaddingRight(),
                    Objects.requireNonNull(mAdView.getAdSize()).getHeightInPixels(activity) + dependenseView.getPaddingTop()
            );
        }
    }

    private AdSize getAdSize() {
        // Вычисляет ширину экрана
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the pixel width to dp, which the adaptive size call expects; for example, 1080
        // px at density 2.625 is 411.43, and the cast truncates it to 411.
        int adWidth = (int) (widthPixels / density);

        // Use the ad size and this width for the adaptive ad size.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Each of these does nothing until showPersonalizedAds has created a banner.
     */
    public void destroy() {
        if (mAdView != null) mAdView.destroy();
    }

    public void resume() {
        if (mAdView != null) mAdView.resume();
    }

    public void pause() {
        if (mAdView != null) mAdView.pause();
    }
}
