/*
 * Does for RuStore what GroupBillingClass does for Google Play, but the client calls here return
 * their results directly, with no callbacks. The constructor and reconnect create the client,
 * empty the price cache and read the purchases at once. getPrice fetches a product the first time
 * it is asked for and then caches it. states holds the purchase state for each product id and is
 * rebuilt by updatePurchases after each connect and each purchaseProduct. After every rebuild,
 * each registered progress bar and check box is redrawn.
 */
package ru.mivitro.billing_ru;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.rustore.sdk.billingclient.RuStoreBillingClient;
import ru.rustore.sdk.billingclient.model.product.Product;
import ru.rustore.sdk.billingclient.model.purchase.Purchase;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

/**
 * Покупки в RuStore: цены, состояние покупок, элементы экрана покупки и сама покупка
 */
public class BillingRuInstance {
    /**
     * The application context is kept, so the instance does not hold on to the screen it was
     * created from.
     */
    private final Context context;
    private final String consoleApplicationId;
    private RuStoreBillingClient billingClient;
    private final Map<String, Product> products = new HashMap<>();
    /**
     * Rebuilt from scratch by updatePurchases; a product that has no entry here gives null from
     * getState.
     */
    private final Map<String, PurchaseState> states = new HashMap<>();
    private final Map<String, ProgressBar> progressBars = new HashMap<>();
    private final Map<String, CheckBox> checkBoxes = new HashMap<>();

    public BillingRuInstance(Context context, String consoleApplicationId, String deeplinkScheme) {
        this.context = context.getApplicationContext();
        this.consoleApplicationId = consoleApplicationId;
        // Connecting in the constructor fills states before any view is registered.
        reconnect(deeplinkScheme);
    }

    public RuStoreBillingClient getBillingClient() {
        return billingClient;
    }

    /// Новое подключение: оплата вернется по схеме deeplinkScheme (на экран, с которого идет покупка)
    public void reconnect(String deeplinkScheme) {
        billingClient = RuStoreBillingClient.create(context, consoleApplicationId, deeplinkScheme);
        // Prices cached under the old client are dropped, so the next getPrice asks the new
        // client.
        products.clear();
        updatePurchases();
    }

    /// Цена товара; если магазин ее не сообщил - пустая строка
    public String getPrice(String productId) {
        if (!products.containsKey(productId)) {
            // The id is asked for only when it is not cached. If the returned list does not
            // contain it, the id stays uncached and the next call asks again.
            List<Product> list = billingClient.getProducts(Collections.singletonList(productId));
            for (Product product : list) products.put(product.getProductId(), product);
        }
        Product product = products.get(productId);
        return product == null ? "" : product.getPriceLabel();
    }

    /// Состояние последней покупки товара, null - покупок не было
    public PurchaseState getState(String productId) {
        return states.get(productId);
    }

    /// Элементы экрана, которые показывают состояние покупки товара
    public void addDynamicView(String productId, Activity activity, ProgressBar progressBar, CheckBox checkBox) {
        progressBars.put(productId, progressBar);
        checkBoxes.put(productId, checkBox);
        updateDynamicView(productId);
    }

    public void purchaseProduct(String productId) {
        if (progressBars.containsKey(productId)) {
            progressBars.get(productId).setVisibility(View.VISIBLE);
            checkBoxes.get(productId).setVisibility(View.GONE);
        }
        billingClient.purchaseProduct(productId);
        // The states are read again as soon as purchaseProduct returns. Every registered view is
        // redrawn, which hides the progress bar shown above.
        updatePurchases();
    }

    private void updatePurchases() {
        // Clearing first removes products that getPurchases no longer lists. When several
        // purchases share an id, the last one in the list wins.
        states.clear();
        for (Purchase purchase : billingClient.getPurchases())
            states.put(purchase.getProductId(), purchase.getPurchaseState());
        for (String productId : checkBoxes.keySet())
            updateDynamicView(productId);
    }

    private void updateDynamicView(String productId) {
        // Only CONFIRMED counts as bought; null or any other state shows an unchecked, enabled
        // box.
        boolean bought = getState(productId) == PurchaseState.CONFIRMED;
        progressBars.get(productId).setVisibility(View.GONE);
        CheckBox checkBox = checkBoxes.get(productId);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(bought);
        checkBox.setEnabled(!bought);
    }
}
