/*
 * Loads and shows a Yandex rewarded ad that, once earned, turns ads off for six hours. load
 * requests an ad and, when no AdRewardedAssociation is given, swaps the checkbox for the progress
 * bar until onAdLoaded swaps them back; when one is given, its loaded() is called instead. show
 * displays the held ad or starts a load. onRewarded checks the box, shows the end time in
 * tv_set_not_ad and stores that time and the box state through SaveInfo. After a dismissal or any
 * failure the ad is dropped and load runs again with the stored block id.
 */
package ru.mivitro.ads.adyandex;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

import ru.mivitro.ads.AdRewardedAssociation;
import ru.mivitro.ads.R;
import ru.mivitro.ads.SaveInfo;

public class AdYandexRewarded {
    /**
     * Two-digit day and month, four-digit year, and a 24-hour clock with seconds, used for the end
     * time shown after a reward.
     */
    public static final String FORMAT_DATE = "dd.MM.yyyy HH:mm:ss";

    private String adBlockId;
    private RewardedAd rewardedAd;
    private final Activity activity;
    /**
     * May be null; in that case load and onAdLoaded toggle cb_not_ad and pb_not_ad directly.
     * onRewarded uses the three views either way.
     */
    private AdRewardedAssociation adRewardedAssociation;

    private final TextView tv_set_not_ad;
    private final CheckBox cb_not_ad;
    private final ProgressBar pb_not_ad;

    public AdYandexRewarded(AdRewardedAssociation adRewardedAssociation, Activity activity, TextView tv_set_not_ad, CheckBox cb_not_ad, ProgressBar pb_not_ad) {
        this.adRewardedAssociation = adRewardedAssociation;
        this.activity = activity;
        this.tv_set_not_ad = tv_set_not_ad;
        this.cb_not_ad = cb_not_ad;
        this.pb_not_ad = pb_not_ad;
    }

    public boolean isLoaded() {
        return rewardedAd != null;
    }

    public void show() {
        if (rewardedAd != null) {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "show rewardedAd");
            rewardedAd.show(activity);
        } else
            load(adBlockId);
    }

    public void load(String adBlockId) {
        // While an ad is held, both the request and the progress-bar swap are skipped.
        if (rewardedAd != null)
            return;

        this.adBlockId = adBlockId;
        RewardedAdLoader rewardedAdLoader = new RewardedAdLoader(activity);
        rewardedAdLoader.setAdLoadListener(rewardedAdLoadListener);
        AdRequestConfiguration adRequestConfiguration = new AdRequestConfiguration.Builder(adBlockId).build();
        rewardedAdLoader.loadAd(adRequestConfiguration);
        // The checkbox is hidden and the progress bar shown until onAdLoaded reverses this; after
        // a failed load, load runs again, so the bar stays visible.
        if (adRewardedAssociation == null) {
            cb_not_ad.setVisibility(View.GONE);
            pb_not_ad.setVisibility(View.VISIBLE);
        }
    }

    public void destroy() {
        if (rewardedAd != null)
            rewardedAd.setAdEventListener(null);
        rewardedAd = null;
    }

    RewardedAdLoadListener rewardedAdLoadListener = new RewardedAdLoadListener() {
        @Override
        public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
            // The qualified name is needed because the parameter shadows the field.
            AdYandexRewarded.this.rewardedAd = rewardedAd;
            AdYandexRewarded.this.rewardedAd.setAdEventListener(rewardedAdEventListener);
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdLoaded");
            if (adRewardedAssociation == null) {
                cb_not_ad.setVisibility(View.VISIBLE);
                pb_not_ad.setVisibility(View.GONE);
            } else
                adRewardedAssociation.loaded();
        }

        @Override
        public void onAdFailedToLoad(@NonNull AdRequestError adRequestError) {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdFailedToLoad");
            if (rewardedAd != null) {
                rewardedAd.setAdEventListener(null);
            }
            rewardedAd = null;

            // Retries straight away with the same id; the progress bar set by load stays up in the
            // meantime.
            load(adBlockId);
        }
    };

    private final RewardedAdEventListener rewardedAdEventListener = new RewardedAdEventListener() {
        @Override
        public void onAdShown() {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdShown");
        }

        @Override
        public void onAdDismissed() {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdDismissed");

            if (rewardedAd != null)
                rewardedAd.setAdEventListener(null);
            rewardedAd = null;

            // Each shown ad is discarded and a new one requested, so the next show can present it
            // without waiting.
            load(adBlockId);
        }

        @Override
        public void onRewarded(@NonNull Reward reward) {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onRewarded");
            cb_not_ad.setChecked(true);
            // the reward disables ads for 6 hours from now
            tv_set_not_ad.setText(activity.getString(R.string.set_toast_ad_get) + " ( " + activity.getString(R.string.orfo_do) + " " + DateFormatForMillisecond(new Date().getTime() + 6 * 60 * 60 * 1000) + " )");
            // Saves an end time of now plus 6*60*60*1000 = 21,600,000 ms, the same offset as the
            // displayed text; the clock is read a second time here, so the two can differ by a few
            // milliseconds.
            SaveInfo.SaveTimeOfAdPreferences(activity, (new Date().getTime()) + 6 * 60 * 60 * 1000);
            // Stores the box state that was just set to checked above.
            SaveInfo.SaveOfAdOnDayPreferences(activity, cb_not_ad.isChecked());
        }

        @Override
        public void onAdFailedToShow(@NonNull AdError adError) {
            // Drops the failed ad before load, so its held-ad check does not block the new
            // request.
            destroy();
            load(adBlockId);
        }

        @Override
        public void onAdClicked() {
            Log.d(AdYandexView.YANDEX_MOBILE_ADS_TAG, "onAdClicked");
        }

        @Override
        public void onAdImpression(@Nullable ImpressionData impressionData) {
        }
    };

    /**
     * SimpleDateFormat.format accepts the Long as milliseconds since the epoch and renders it in
     * the default time zone and locale; a new formatter is built on each call.
     */
    public static String DateFormatForMillisecond(Long millisecond) {
        return new SimpleDateFormat(FORMAT_DATE).format(millisecond);
    }

}
