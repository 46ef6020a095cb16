/*
 * Provides a fixed backend URL read once from the component at construction. It rejects null with
 * IllegalArgumentException, so getBaseUrl never returns null. baseUrl delegates to the interface's
 * default implementation.
 */
package ru.rustore.sdk.billingclient.impl.paylib.unauthorized;

import com.obvator.paylib.paylibpayment.api.config.BackendUrlProvider;
import com.obvator.paylib.paylibpayment.api.domain.entity.PaylibContext;

public final class a_2 implements BackendUrlProvider {
    public final String a;

    public a_2(b component) {
        String url = component.b.a;
        if (url == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        this.a = url;
    }

    @Override
    public final String baseUrl(PaylibContext paylibContext) {
        return BackendUrlProvider.DefaultImpls.baseUrl(this, paylibContext);
    }

    @Override
    public final String getBaseUrl() {
        return this.a;
    }
}
