/*
 * Loads one rewarded AdMob ad for a given unit ID, shows it on request, and when the user earns
 * the reward sets an ad-free period six hours ahead. It shows that period in the checkbox and text
 * view and hands it to SaveInfo. load must succeed before show does anything. After the ad is
 * dismissed or fails to show, the held ad is cleared and the same unit ID is loaded again. Which
 * constructor was used decides whether a finished load updates the widgets directly or notifies
 * the AdRewardedAssociation.
 */
package ru.mivitro.ads.admob;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.mivitro.ads.AdRewardedAssociation;
import ru.mivitro.ads.R;
import ru.mivitro.ads.SaveInfo;

public class AdMobRewarded{
    private final Activity activity;
    /**
     * Stays null when the four-argument constructor is used; onAdLoaded then toggles the checkbox
     * and progress bar itself instead of calling loaded().
     */
    private AdRewardedAssociation adRewarded;
    private final TextView tv_set_not_ad;
    private final CheckBox cb_not_ad;
    private final ProgressBar pb_not_ad;

    public static final String FORMAT_DATE ="dd.MM.yyyy HH:mm:ss";
    /**
     * Non-null means an ad is loaded and not yet consumed; load, show and isLoaded all branch on
     * this.
     */
    private RewardedAd rewardedAd;
    /**
     * Remembered so the full-screen callbacks can reload the same block without the caller passing
     * it again.
     */
    private String admobUnitId;

    /**
     * Обработчик полноэкранной рекламы
     */
    FullScreenContentCallback fullScreenContentCallback = new FullScreenContentCallback() {
        @Override
        public void onAdShowedFullScreenContent() {
            Log.d(AdmobView.ADMOB_MOBILE_ADS_TAG, "onAdShowedFullScreenContent");
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            // The ad must be set to null before load is called, because load returns immediately
            // while an ad is still held.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
            Log.d(AdmobView.ADMOB_MOBILE_ADS_TAG, "onAdDismissedFullScreenContent");
            load(admobUnitId);
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            Log.d(AdmobView.ADMOB_MOBILE_ADS_TAG, "onAdClicked");
        }

        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            super.onAdFailedToShowFullScreenContent(adError);
            Log.d(AdmobView.ADMOB_MOBILE_ADS_TAG, "onAdFailedToShowFullScreenContent");
            // Same clearing and reload as on dismissal, so a failed show still leads to a fresh
            // load.
            rewardedAd.setFullScreenContentCallback(null);
            rewardedAd = null;
            load(admobUnitId);
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            Log.d(AdmobView.ADMOB_MOBILE_ADS_TAG, "onAdImpression");
        }
    };

    public AdMobRewarded(Activity activity, TextView tv_set_not_ad, CheckBox cb_not_ad, ProgressBar pb_not_ad) {
        this.activity = activity;
        this.tv_set_not_ad = tv_set_not_ad;
        this.cb_not_ad = cb_not_ad;
        this.pb_not_ad = pb_not_ad;
    }

    public AdMobRewarded(AdRewardedAssociation adRewarded, Activity activity, TextView tv_set_not_ad, CheckBox cb_not_ad, ProgressBar pb_not_ad) {
        this.adRewarded = adRewarded;
        this.activity = activity;
        this.tv_set_not_ad = tv_set_not_ad;
        this.cb_not_ad = cb_not_ad;
        this.pb_not_ad = pb_not_ad;
    }

    /**
     * Показывает рекламу
     */
    public void show() {
        // Does nothing when no ad is loaded, for example while a load is pending or after a failed
        // load.
        if (rewardedAd != null) {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d(AdmobView.ADMOB_MOBILE_ADS_TAG, "onUserEarnedReward");
                    cb_not_ad.setChecked(true);
                    // The offset 1000 * 60 * 60 * 6 is 21,600,000 ms, i.e. six hours; it is
                    // computed again on the next line, so the shown and saved times can differ by
                    // a few milliseconds.
                    tv_set_not_ad.setText(activity.getString(R.string.set_toast_ad_get) + " ( " + activity.getString(R.string.orfo_do) + " " + DateFormatForMillisecond(new Date().getTime() + 1000 * 60 * 60 * 6) + " )");
                    SaveInfo.SaveTimeOfAdPreferences(activity, new Date().getTime() + 1000 * 60 * 60 * 6);
                    // The checkbox was set to true just above, so this passes true.
                    SaveInfo.SaveOfAdOnDayPreferences(activity, cb_not_ad.isChecked());
                }
            });
        }
    }

    /**
     * Загружает рекламу
     *
     * @param idBlock - ID рекламного блока
     */
    public void load(final String idBlock) {
        // While an ad is held, a new idBlock is ignored and admobUnitId keeps its old value.
        if (rewardedAd != null) return;
        admobUnitId = idBlock;
        // No failure callback is overridden, so a failed load leaves rewardedAd null and the
        // widgets unchanged.
        RewardedAd.load(activity, idBlock,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewAd) {
                        Log.d(AdmobView.ADMOB_MOBILE_ADS_TAG, "onAdLoaded");
                        rewardedAd = rewAd;
                        rewardedAd.setFullScreenContentCallback(fullScreenContentCallback);
                        if (adRewarded == null) {
                            cb_not_ad.setVisibility(View.VISIBLE);
                            pb_not_ad.setVisibility(View.GONE);
                        } else adRewarded.loaded();
                    }
                });
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    /**
     * The Long is auto-unboxed by format(Object) as a Number of epoch milliseconds; the pattern
     * matches FORMAT_DATE.
     */
    public static String DateFormatForMillisecond(Long dateTime) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss").format(dateTime);
    }

    public void destroy() {

    }

   }
