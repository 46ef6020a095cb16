/*
 * Wraps one rewarded-ad object and keeps a checkbox and progress bar in step with its loading.
 * load starts the request and swaps the checkbox for the spinner. The wrapped object is given this
 * instance and can call loaded to swap them back. show forwards only when an ad is already loaded.
 */
package ru.mivitro.ads;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import ru.mivitro.ads.adyandex.AdYandexRewarded;

public class AdRewardedAssociation {
    private final AdYandexRewarded adYandexRewarded;
    private final Activity activity;

    private final TextView tv_set_not_ad;
    private final CheckBox cb_not_ad;
    private final ProgressBar pb_not_ad;

    //Выбор чем будет являться реклама
    public AdRewardedAssociation(Activity mainActivity, TextView tv, CheckBox cb, ProgressBar pb) {
        activity = mainActivity;

        tv_set_not_ad = tv;
        cb_not_ad = cb;
        pb_not_ad = pb;

        //Yandex
        adYandexRewarded = new AdYandexRewarded(this, mainActivity, tv, cb, pb);
    }

    public boolean isLoaded() {
        return adYandexRewarded.isLoaded();
    }

    public void show() {
        if (adYandexRewarded.isLoaded())
            adYandexRewarded.show();
    }

    public void load(final String admobUnitId, final String yandexBlockId) {
        adYandexRewarded.load(yandexBlockId);

        // The checkbox stays hidden and the spinner visible until loaded() reverses both
        // visibilities.
        cb_not_ad.setVisibility(View.GONE);
        pb_not_ad.setVisibility(View.VISIBLE);
    }

    public void loaded() {
        cb_not_ad.setVisibility(View.VISIBLE);
        pb_not_ad.setVisibility(View.GONE);
    }
}
