/*
 * Keeps track of Google Play in-app products for the screen that buys them. connect builds one
 * BillingClient, and on a successful setup it asks for owned purchases, which come back through
 * onPurchasesUpdated just as a finished purchase does. Prices are read from skuDetails, which a
 * store query started by getSkuDetails fills in later. Each registered product has a progress bar
 * and a check box: purchase shows the bar, and every onPurchasesUpdated redraws all registered
 * views from the purchased set. connect has to run before purchase, because purchase uses the
 * stored activity.
 */
package ru.mivitro.billing;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Покупки в Google Play: цены, состояние покупок, элементы экрана покупки и сама покупка
 */
public class GroupBillingClass implements PurchasesUpdatedListener {
    // состояние покупки: неизвестно (магазин еще не ответил), куплено, не куплено
    public static final int STATE_UNKNOWN = 0;
    public static final int STATE_PURCHASED = 1;
    public static final int STATE_NOT_PURCHASED = 2;

    /**
     * Null until the first connect, and set back to null when the service disconnects, so that the
     * next connect builds a new client.
     */
    private BillingClient billingClient;
    private Activity activity;
    /**
     * Stays false until the store answers OK at least once, and getState reports STATE_UNKNOWN
     * until then.
     */
    private boolean purchasesKnown = false;
    /**
     * Holds the ids from purchases in the PURCHASED state; ids are only added to it, never
     * removed.
     */
    private final Set<String> purchased = new HashSet<>();
    /**
     * Filled only by the querySkuDetailsAsync callback in getSkuDetails, keyed by the sku that the
     * store returns.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();
    /**
     * addDynamicView puts the same key into this map and into checkBoxes, and updateDynamicView
     * expects to find the key in both.
     */
    private final Map<String, ProgressBar> progressBars = new HashMap<>();
    private final Map<String, CheckBox> checkBoxes = new HashMap<>();

    /// Экран, из которого будет идти покупка; при первом вызове - подключение к магазину
    public void connect(Activity activity) {
        // The activity is replaced on every call, even when the client already exists, so the
        // billing flow opens from the latest screen.
        this.activity = activity;
        if (billingClient != null)
            return;

        billingClient = BillingClient.newBuilder(activity.getApplicationContext())
                .setListener(this).enablePendingPurchases().build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // On any other response code nothing is queried, and purchasesKnown stays false.
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                    billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP,
                            (result, purchases) -> onPurchasesUpdated(result, purchases));
            }

            @Override
            public void onBillingServiceDisconnected() {
                // While the client is null, getSkuDetails starts no queries, and the next connect
                // builds a fresh connection.
                billingClient = null;
            }
        });
    }

    /// Цена товара; пока магазин ее не сообщил - пустая строка
    public String getPrice(String productId) {
        // Example: the first getPrice("x") finds nothing cached, starts a query and returns "".
        // Later calls return the price once the callback has stored it.
        SkuDetails details = getSkuDetails(productId);
        return details == null ? "" : details.getPrice();
    }

    public int getState(String productId) {
        if (!purchasesKnown)
            return STATE_UNKNOWN;
        // Example: after an OK answer that lists a purchase of "pro", getState("pro") gives
        // STATE_PURCHASED and getState("other") gives STATE_NOT_PURCHASED.
        return purchased.contains(productId) ? STATE_PURCHASED : STATE_NOT_PURCHASED;
    }

    /// Элементы экрана, которые показывают состояние покупки товара
    public void addDynamicView(String productId, Activity activity, ProgressBar progressBar, CheckBox checkBox) {
        progressBars.put(productId, progressBar);
        checkBoxes.put(productId, checkBox);
        // Draws the current state at once, so a view registered after the store answered still
        // shows the right state.
        updateDynamicView(productId);
    }

    public void purchase(String productId) {
        SkuDetails details = getSkuDetails(productId);
        // With no cached details, no flow starts and no view changes. The lookup has still started
        // a details query, so a later tap can succeed.
        if (details == null)
            return;

        // Only registered products get their views toggled. The progress bar stays visible until
        // the next onPurchasesUpdated redraws the view.
        if (progressBars.containsKey(productId)) {
            progressBars.get(productId).setVisibility(View.VISIBLE);
            checkBoxes.get(productId).setVisibility(View.GONE);
        }
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A non-OK result, such as a cancelled flow, leaves purchasesKnown and purchased as they
        // were. The views are still redrawn below, which hides a progress bar shown by purchase.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            purchasesKnown = true;
            if (purchases != null)
                for (Purchase purchase : purchases)
                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                        purchased.addAll(purchase.getSkus());
        }
        // Runs for every result, OK or not, so every registered view goes back to showing its
        // check box.
        for (String productId : checkBoxes.keySet())
            updateDynamicView(productId);
    }

    private SkuDetails getSkuDetails(String productId) {
        // Queries only when nothing is cached, so repeated calls made before the answer arrives
        // each start another query.
        if (!skuDetails.containsKey(productId) && billingClient != null) {
            billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder()
                            .setSkusList(Collections.singletonList(productId)).setType(BillingClient.SkuType.INAPP).build(),
                    (result, list) -> {
                        if (list != null)
                            for (SkuDetails details : list) skuDetails.put(details.getSku(), details);
                    });
        }
        // Gives null until the callback has stored the product, and also when the store did not
        // list that id.
        return skuDetails.get(productId);
    }

    private void updateDynamicView(String productId) {
        // Any state other than STATE_PURCHASED, STATE_UNKNOWN included, shows an unchecked,
        // enabled box.
        boolean bought = getState(productId) == STATE_PURCHASED;
        progressBars.get(productId).setVisibility(View.GONE);
        CheckBox checkBox = checkBoxes.get(productId);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(bought);
        checkBox.setEnabled(!bought);
    }
}
