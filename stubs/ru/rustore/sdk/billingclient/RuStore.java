// Stand-in for the RuStore billing client (a payment service, not rebuilt): the store answers unpaid.
// Not of the client's API: the stand-in's store. Empty: no products, no purchases; only a test fills it.
package ru.rustore.sdk.billingclient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.billingclient.model.purchase.Purchase;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

public class RuStore {
    static final Map<String, String> prices = new HashMap<>();
    static final List<Purchase> purchases = new ArrayList<>();

    public static void addProduct(String productId, String priceLabel) {
        prices.put(productId, priceLabel);
    }

    /** A test's own purchase, paid and confirmed. */
    public static void recordPurchase(String productId) {
        purchases.add(new Purchase(productId, PurchaseState.CONFIRMED));
    }

    public static void clear() {
        prices.clear();
        purchases.clear();
    }
}
