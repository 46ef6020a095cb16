// Stand-in for the Google Play Billing library (not served by any registry here): the store answers unpaid.
// Not of the library's API: the stand-in's store. Empty: no products, no purchases; only a test fills it.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PlayStore {
    static final Map<String, String> prices = new HashMap<>();
    static final Set<String> purchased = new LinkedHashSet<>();
    static final List<BillingClient> clients = new ArrayList<>();

    public static void addProduct(String sku, String price) {
        prices.put(sku, price);
    }

    /** A test's own purchase: paid, and told to every client as a finished purchase flow. */
    public static void recordPurchase(String sku) {
        purchased.add(sku);
        for (BillingClient client : clients) client.purchased(purchases());
    }

    public static void clear() {
        prices.clear();
        purchased.clear();
        clients.clear();
    }

    static List<Purchase> purchases() {
        List<Purchase> list = new ArrayList<>();
        for (String sku : purchased) list.add(new Purchase(sku));
        return list;
    }
}
