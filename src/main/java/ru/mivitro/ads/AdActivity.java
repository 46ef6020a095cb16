/*
 * Base activity that ties a Yandex banner and a Yandex interstitial to the activity lifecycle. The
 * banner and interstitial helpers are built in onCreate, so subclasses should call the setters
 * only after super.onCreate. Container and control settings must be set before onStart, which
 * hands them to the banner. Pause, resume and destroy are forwarded to the helpers.
 */
package ru.mivitro.ads;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;

import ru.mivitro.ads.adyandex.AdYandexInterstitial;
import ru.mivitro.ads.adyandex.AdYandexView;

public class AdActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by all instances for the life of the process; the first onCreate
     * clears it and later activities skip SDK setup.
     */
    private static boolean firsStartAd = true;
    private AdYandexInterstitial adYandexInterstitial;
    private String admobUnitId;
    private String adYandexBlockId;
    private int idView;
    private View dependentControl;

    private AdYandexView adYandexView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (firsStartAd) {
            firsStartAd = false;

            // Initialize the Yandex Mobile Ads SDK only on the first start.
            MobileAds.initialize(this.getApplicationContext(), new InitializationListener() {
                @Override
                public void onInitializationCompleted() {
                    Log.d("YandexMobileAds", "SDK initialized");
                }
            });
        }

        adYandexView = new AdYandexView(this);
        adYandexInterstitial = new AdYandexInterstitial(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reads the container id, block id and dependent control stored by the setters, so those
        // values must be set before onStart runs.
        adYandexView.start(dependentControl, idView, adYandexBlockId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        adYandexView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adYandexView.destroy();
        adYandexInterstitial.destroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        adYandexView.pause();
    }

    /// Установка дополнительного элемента управления. Показ рекламы будет завесить от него
    protected void setDependentControl(View dependentControl) {
        this.dependentControl = dependentControl;
    }

    /// Сокрытие баннерной рекламы
    protected void hideAd() {
        adYandexView.hide();
    }

    /// Назначаем контейнер для баннерной рекламы
    protected void setIdAdContainer(int id, String admobBlockId, String yandexBlockId) {
        idView = id;
        admobUnitId = admobBlockId;
        adYandexBlockId = yandexBlockId;
    }

    /// Назначаем блок для полноэкранной рекламы Yandex
    protected void setIdAdYandexInterstitial(String blockId) {
        // Starts loading at once; showing is deferred to showAdInterstitial.
        adYandexInterstitial.loadAd(blockId);
    }

    /// Показать полноэкранную рекламу Yandex
    public void showAdInterstitial() {
        // If loading has not finished, the request is dropped rather than queued.
        if (adYandexInterstitial.isLoaded())
            adYandexInterstitial.showInterstitial();
    }
}
