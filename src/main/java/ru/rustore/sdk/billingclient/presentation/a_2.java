/*
 * Configures the payment SDK. The theme comes from an optional provider passed in by the caller,
 * and sandbox mode from a use case fetched from the dependency component at construction. Theme
 * icons are always on. getTheme maps the two client themes to native themes through the nested
 * ordinal table.
 */
package ru.rustore.sdk.billingclient.presentation;

import com.obvator.paylib.paylibnative.api.entity.PaylibNativeTheme;
import com.obvator.paylib.paylibsdk.client.domain.PaylibSdkConfig;

import kotlin.Lazy;

import ru.rustore.sdk.billingclient.impl.domain.usecase.c;
import ru.rustore.sdk.billingclient.provider.BillingClientThemeProvider;

public final class a_2 implements PaylibSdkConfig {
    public final c b_3;
    public final BillingClientThemeProvider a;

    /**
     * The provider may be null, in which case getTheme returns null.
     */
    public a_2(BillingClientThemeProvider themeProvider) {
        this.a = themeProvider;
        Lazy<ru.rustore.sdk.billingclient.impl.di.a_2> lazyComponent = ru.rustore.sdk.billingclient.impl.di.a_2.d0;
        this.b_3 = (c) ((ru.rustore.sdk.billingclient.impl.di.a_2.b) null).a().O_2.getValue();
    }

    // Ordinal-to-case table for switches over BillingClientTheme.
    public static final class a_3 {
        public static final int[] $SwitchMap$ru$rustore$sdk$billingclient$presentation$BillingClientTheme;

        static {
            int[] themeCases = new int[BillingClientTheme.values().length];
            try {
                themeCases[BillingClientTheme.Light.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                themeCases[BillingClientTheme.Dark.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            $SwitchMap$ru$rustore$sdk$billingclient$presentation$BillingClientTheme = themeCases;
        }
    }

    @Override
    public final PaylibNativeTheme getTheme() {
        BillingClientTheme theme;
        BillingClientThemeProvider billingClientThemeProvider = this.a;
        if (billingClientThemeProvider != null) {
            theme = billingClientThemeProvider.provide();
        } else {
            theme = null;
        }
        if (theme != null) {
            // The table turns the ordinal into a case number: Light gives 1 and maps to LIGHT,
            // Dark gives 2 and maps to NIGHT_BLUE, and any constant not in the table reads 0 and
            // returns null.
            int i = a_3.$SwitchMap$ru$rustore$sdk$billingclient$presentation$BillingClientTheme[theme.ordinal()];
            if (i != 1) {
                if (i == 2) {
                    return PaylibNativeTheme.NIGHT_BLUE;
                }
                return null;
            }
            return PaylibNativeTheme.LIGHT;
        }
        return null;
    }

    @Override
    public final boolean useThemeIcon() {
        return true;
    }

    @Override
    public final boolean isSandbox() {
        // Each call asks the use case again, since this class keeps no sandbox flag of its own.
        return this.b_3.a();
    }
}
