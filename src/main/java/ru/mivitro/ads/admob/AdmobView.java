/*
 * Shows an ad container only when SaveInfo permits ads, otherwise hides it. On a permitted start
 * it looks the container up once and, while it is hidden, creates an AdsEuropeanUsers that begins
 * the consent check. Resume, pause and destroy are forwarded only when that object exists.
 * testShow replaces it with one bound to a debug view.
 */
package ru.mivitro.ads.admob;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import ru.mivitro.ads.SaveInfo;

public class AdmobView {
    public static final String ADMOB_MOBILE_ADS_TAG = "AdmobMobileAds";

    private LinearLayout adContainer;
    private final Activity activity;
    private AdsEuropeanUsers adsEuropeanUsers;

    public AdmobView(Activity activity) {
        this.activity = activity;
    }

    public void destroy() {
        if(adsEuropeanUsers != null)adsEuropeanUsers.destroy();
    }

    public void start(View dependentControl, int idView, String adUnitId){
        if(!SaveInfo.IsAdPermitted(activity)){
            if(adContainer != null) adContainer.setVisibility(View.GONE);
        }else {
            if (adContainer == null) adContainer = activity.findViewById(idView);
            // The GONE check keeps repeated start calls from building a second AdsEuropeanUsers
            // once the container is shown.
            if (adContainer != null && adContainer.getVisibility() == View.GONE) {
                this.adsEuropeanUsers = new AdsEuropeanUsers(activity, null, adContainer, dependentControl, adUnitId);
                adsEuropeanUsers.checkForConsent();
            }
        }
    }

    public void resume() {
        if(adsEuropeanUsers != null)adsEuropeanUsers.resume();
    }

    public void pause() {
        if(adsEuropeanUsers != null)adsEuropeanUsers.pause();
    }

    public void testShow(int tv_debug_id) {
        adsEuropeanUsers = new AdsEuropeanUsers(activity, activity.findViewById(tv_debug_id));
        adsEuropeanUsers.requestConsent();
    }
}
