/*
 * Base for the app's screens: applies the saved locale to the context, keeps billing clients in
 * static fields shared by all subclasses, connects them, then sets the user's theme and ad ids.
 * The RU billing instance is only made when IsForRU is true, and is created before super.onCreate.
 */
package ru.quavera.decoyducks.base_util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.multidex.MultiDex;

import ru.quavera.decoyducks.R;
import ru.mivitro.billing.GroupBillingClass;
import ru.mivitro.billing_ru.BillingRuInstance;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.mivitro.ivlib.LocaleManager;
import ru.mivitro.ivlib.display.CommonActivity;

public class BaseActivity extends CommonActivity {
    /**
     * Static, so the first activity to run onCreate creates it and later activities reuse it.
     */
    protected static BillingRuInstance billingRuInstance = null;
    protected static GroupBillingClass groupBillingClass = new GroupBillingClass();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (GlobalFunctionStatic.IsForRU()) {
            // Get yor ru store id
            if (billingRuInstance == null)
                billingRuInstance = new BillingRuInstance(this,
                        getString(R.string.id_application_console_ru_store), "");
        }
        MultiDex.install(this);
        super.onCreate(savedInstanceState);
        groupBillingClass.connect(this);

        if (GlobalFunctionStatic.IsForRU()) {
            // Forwards the launch intent only on a fresh start, not when the activity is rebuilt
            // from saved state.
            if (savedInstanceState == null && billingRuInstance != null)
                billingRuInstance.getBillingClient().onNewIntent(getIntent());
        }

        setTheme(GlobalFunction.GetUserTheme(this, true));

        setIdAdContainer(R.id.ad_view_container, getString(R.string.banner_ad_id_main),
                getString(R.string.banner_ad_id_main_yandex));
        setIdAdYandexInterstitial(getString(R.string.full_screen_ad_interstitial_yandex));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Intents delivered to a running activity are forwarded too; the null check keeps non-RU
        // builds out.
        if (GlobalFunctionStatic.IsForRU() && billingRuInstance != null)
            billingRuInstance.getBillingClient().onNewIntent(intent);
    }
}
