/*
 * Supplies the payment backend base URL. getBaseUrl gets an environment code from the dependency
 * component. For code 1 it reads the URL from a server config, and for code 0 from a settings
 * holder read under its lock. It falls back to a fixed default when the chosen source yields null.
 * baseUrl delegates to the interface's default implementation and passes this provider in.
 */
package ru.rustore.sdk.billingclient.impl.data.provider;

import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider;
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;

import ru.rustore.sdk.billingclient.impl.data.repository.w;

public final class a_2 implements BackendUrlProvider {
    public final ru.rustore.sdk.billingclient.impl.data.repository.f a;

    @Override
    public final String baseUrl(PaylibContext paylibContext) {
        return BackendUrlProvider.DefaultImpls.baseUrl(this, paylibContext);
    }

    public a_2() {
        Lazy<ru.rustore.sdk.billingclient.impl.di.a_2> lazyComponent = ru.rustore.sdk.billingclient.impl.di.a_2.d0;
        this.a = (ru.rustore.sdk.billingclient.impl.data.repository.f) ((ru.rustore.sdk.billingclient.impl.di.a_2.b) null)
                .a().p.getValue();
    }

    @Override
    public final String getBaseUrl() {
        Lazy<ru.rustore.sdk.billingclient.impl.di.a_2> lazyComponent = ru.rustore.sdk.billingclient.impl.di.a_2.d0;
        int environment = ru.rustore.sdk.billingclient.impl.domain.model.b.a(((ru.rustore.sdk.billingclient.impl.data.repository.j) ((ru.rustore.sdk.billingclient.impl.di.a_2.b) null)
                .a().C.getValue()).a());
        String url;
        // Any code other than 0 or 1 throws NoWhenBranchMatchedException, so the environment
        // mapping must stay within those two values.
        if (environment != 0) {
            if (environment != 1) {
                throw new NoWhenBranchMatchedException();
            }
            ru.rustore.sdk.billingclient.impl.domain.model.h serverConfig = ((w) ((ru.rustore.sdk.billingclient.impl.di.a_2.b) null)
                    .a().D_2.getValue()).a();
            if (serverConfig != null) {
                url = serverConfig.c;
            } else {
                url = null;
            }
        } else {
            ru.rustore.sdk.billingclient.impl.data.datasource.e settingsSource = ((ru.rustore.sdk.billingclient.impl.data.repository.l) ((ru.rustore.sdk.billingclient.impl.di.a_2.b) null)
                    .a().o_2.getValue()).d;
            ru.rustore.sdk.billingclient.impl.domain.model.c settings;
            // Reading under the holder's own lock makes sure a settings reference set by another
            // thread is seen.
            synchronized (settingsSource) {
                settings = settingsSource.a;
            }
            if (settings != null) {
                url = settings.c_3;
            } else {
                url = null;
            }
        }
        // Either branch can give null, when its config or settings object is absent or its URL
        // field is null, so this default covers both cases.
        if (url == null) {
            // Fall back to the default payment backend.
            a.a.getClass();
            url = "https://smartpay.ecom.melrano.ru:8443/rustore/mobile/";
        }
        return url;
    }
}
