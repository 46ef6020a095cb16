/*
 * Drives the author screen on both store paths. It checks which gift prices appear, that a gift
 * click leaves the gift unbought, and which intent each link, the share button and the
 * write-to-author text start. start builds the activity and binds the content layout. click taps a
 * view and takes the activity it started, and shared unwraps the text from a chooser.
 */
package ru.quavera.decoyducks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.PlayStore;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import ru.mivitro.billing.GroupBillingClass;
import ru.mivitro.billing_ru.BillingRuInstance;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.mivitro.ivlib.databinding.ContentAuthorBinding;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.quavera.decoyducks.base_util.GlobalFunction;
import ru.rustore.sdk.billingclient.RuStore;

public class AuthorTest extends AppTest {
    private AuthorActivity activity;
    private ContentAuthorBinding content;

    private void start() {
        activity = Robolectric.buildActivity(AuthorActivity.class).setup().get();
        content = ContentAuthorBinding.bind(activity.findViewById(R.id.id_content_author));
    }

    private Intent click(View view) {
        view.performClick();
        // Takes the next started intent off the queue, so each click is checked against its own
        // intent. Returns null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private String shared(Intent chooser) {
        // Share and mail go through a chooser that carries the real intent in EXTRA_INTENT.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void ruStorePathShowsPricesAndAGiftStaysUnpaid() throws Exception {
        // No product is added for ITEM_GIFT_2X, so its price field stays empty below.
        RuStore.addProduct(GlobalFunction.ITEM_GIFT, "99 ₽");
        RuStore.addProduct(GlobalFunction.ITEM_GIFT_4X, "399 ₽");
        start();
        assertEquals("99 ₽", content.tvPrice1.getText().toString());
        assertEquals("", content.tvPrice2.getText().toString());
        assertEquals("399 ₽", content.tvPrice4.getText().toString());
        assertEquals(View.VISIBLE, content.llPayRu.getVisibility());

        content.mybtGift1.performClick();
        // The fake store completes no purchase, so the gift has no state after the click.
        assertNull(AppTest.<BillingRuInstance>get(BaseActivity.class, "billingRuInstance").getState(GlobalFunction.ITEM_GIFT));

        assertEquals("Try the app Decoy Ducks , download it here: https://apps.rustore.ru/app/ru.quavera.decoyducks",
                shared(click(content.ivShare)));
        assertEquals("https://example.com/donate", click(content.ivMoney).getDataString());
    }

    @Test
    public void googlePlayPathShowsPricesAndEachLinkStartsItsIntent() throws Exception {
        GlobalFunctionStatic.FOR_RU = false;
        PlayStore.addProduct(GlobalFunction.ITEM_GIFT_2X, "$1.99");
        start();
        assertEquals("$1.99", content.tvPrice2.getText().toString());
        // With FOR_RU false, the RuStore pay row is gone.
        assertEquals(View.GONE, content.llPayRu.getVisibility());

        content.mybtGift2.performClick();
        // On this path, the click leaves the 2x gift not purchased.
        assertEquals(GroupBillingClass.STATE_NOT_PURCHASED,
                AppTest.<GroupBillingClass>get(BaseActivity.class, "groupBillingClass").getState(GlobalFunction.ITEM_GIFT_2X));

        assertEquals("https://example.com", click(content.ivSite).getDataString());
        assertEquals("https://vk.com", click(content.ivVk).getDataString());
        assertEquals("https://t.me", click(content.ivTg).getDataString());
        assertEquals("Try the app Decoy Ducks , download it here: https://play.google.com/store/apps/details?id=ru.quavera.decoyducks",
                shared(click(content.ivShare)));
        ArrayList<View> write = new ArrayList<>();
        // The write-to-author view is found by its text, and the first match is tapped.
        content.getRoot().findViewsWithText(write, activity.getString(R.string.added_write), View.FIND_VIEWS_WITH_TEXT);
        Intent mail = click(write.get(0)).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:author@example.com", mail.getDataString());
        assertEquals("Decoy Ducks", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
