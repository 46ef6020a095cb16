// Stand-in for the RuStore billing client (a payment service, not rebuilt): the store answers unpaid.
package ru.rustore.sdk.billingclient;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import ru.rustore.sdk.billingclient.model.product.Product;
import ru.rustore.sdk.billingclient.model.purchase.Purchase;

/** Answers at once: the products RuStore sells, the purchases it holds; a payment is never made. */
public class RuStoreBillingClient {

    private RuStoreBillingClient() {
    }

    public static RuStoreBillingClient create(Context context, String consoleApplicationId, String deeplinkScheme) {
        return new RuStoreBillingClient();
    }

    /** The payment app returns through the deep link; here no payment app is ever opened. */
    public void onNewIntent(Intent intent) {
    }

    public List<Product> getProducts(List<String> productIds) {
        List<Product> products = new ArrayList<>();
        for (String id : productIds)
            if (RuStore.prices.containsKey(id)) products.add(new Product(id, RuStore.prices.get(id)));
        return products;
    }

    public List<Purchase> getPurchases() {
        return new ArrayList<>(RuStore.purchases);
    }

    /** The payment form opens and is left unpaid: no purchase is recorded. */
    public void purchaseProduct(String productId) {
    }
}
