// Stand-in for the Google Play Billing library (not served by any registry here): the store answers unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Answers at once: the products PlayStore sells, the purchases it holds; a purchase flow is never paid. */
public class BillingClient {
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
        PlayStore.clients.add(this);
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
    }

    public static class SkuType {
        public static final String INAPP = "inapp";
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup reports OK at once, inside startConnection. Google Play Billing answers later
        // through the listener.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skus)
            if (PlayStore.prices.containsKey(sku)) details.add(new SkuDetails(sku, PlayStore.prices.get(sku)));
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), PlayStore.purchases());
    }

    /** The flow opens, and the user leaves it unpaid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen appears, unlike Google Play Billing: the listener gets USER_CANCELED
        // synchronously, before this method returns.
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        return new BillingResult(BillingResponseCode.OK);
    }

    void purchased(List<Purchase> purchases) {
        listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK), purchases);
    }
}
