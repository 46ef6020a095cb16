// Stand-in for the Google Play Billing library (not served by any registry here): the store answers unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/** A paid purchase of one product. */
public class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public static class PurchaseState {
        public static final int PURCHASED = 1;
    }

    public ArrayList<String> getSkus() {
        return new ArrayList<>(List.of(sku));
    }

    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }
}
