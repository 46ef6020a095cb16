package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.android.billingclient.api.PlayStore;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.mivitro.billing.GroupBillingClass;
import ru.mivitro.billing_ru.BillingRuInstance;
import ru.rustore.sdk.billingclient.RuStore;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

import static ru.quavera.decoyducks.base_util.GlobalFunction.ITEM_NOT_AD;

public class BillingTest extends AppTest {
    private Activity activity;
    private ProgressBar progressBar;
    private CheckBox checkBox;

    private void screen() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        progressBar = new ProgressBar(activity);
        checkBox = new CheckBox(activity);
    }

    private void assertViews(boolean paid) {
        assertEquals(View.GONE, progressBar.getVisibility());
        assertEquals(View.VISIBLE, checkBox.getVisibility());
        assertEquals(paid, checkBox.isChecked());
        assertEquals(!paid, checkBox.isEnabled());
    }

    @Test
    public void aRecordedRuStorePurchaseIsConfirmedAndShown() {
        screen();
        BillingRuInstance billing = new BillingRuInstance(activity, "0", "decoyduckssettings");
        billing.addDynamicView(ITEM_NOT_AD, activity, progressBar, checkBox);
        assertNull(billing.getState(ITEM_NOT_AD));
        assertViews(false);

        RuStore.recordPurchase(ITEM_NOT_AD);
        billing.reconnect("decoyduckssettings");
        assertEquals(PurchaseState.CONFIRMED, billing.getState(ITEM_NOT_AD));
        assertViews(true);
    }

    @Test
    public void aRecordedGooglePlayPurchaseIsStateOneAndShown() {
        screen();
        GroupBillingClass billing = new GroupBillingClass();
        assertEquals(GroupBillingClass.STATE_UNKNOWN, billing.getState(ITEM_NOT_AD));
        billing.connect(activity);
        billing.addDynamicView(ITEM_NOT_AD, activity, progressBar, checkBox);
        assertEquals(GroupBillingClass.STATE_NOT_PURCHASED, billing.getState(ITEM_NOT_AD));
        assertViews(false);

        PlayStore.recordPurchase(ITEM_NOT_AD);
        assertEquals(GroupBillingClass.STATE_PURCHASED, billing.getState(ITEM_NOT_AD));
        assertViews(true);
    }

    @Test
    public void aPurchaseAttemptStaysUnpaidInBothStores() {
        screen();
        RuStore.addProduct(ITEM_NOT_AD, "149 ₽");
        BillingRuInstance ruStore = new BillingRuInstance(activity, "0", "decoyduckssettings");
        ruStore.addDynamicView(ITEM_NOT_AD, activity, progressBar, checkBox);
        ruStore.purchaseProduct(ITEM_NOT_AD);
        assertNull(ruStore.getState(ITEM_NOT_AD));
        assertViews(false);

        PlayStore.addProduct(ITEM_NOT_AD, "$2.99");
        GroupBillingClass googlePlay = new GroupBillingClass();
        googlePlay.connect(activity);
        googlePlay.addDynamicView(ITEM_NOT_AD, activity, progressBar, checkBox);
        assertEquals("$2.99", googlePlay.getPrice(ITEM_NOT_AD));
        googlePlay.purchase(ITEM_NOT_AD);
        assertEquals(GroupBillingClass.STATE_NOT_PURCHASED, googlePlay.getState(ITEM_NOT_AD));
        assertViews(false);
        assertFalse(checkBox.isChecked());
        assertTrue(checkBox.isEnabled());
    }
}
