/*
 * Author screen that shows prices for three gift tiers, starts gift purchases, and opens contact,
 * social, share and donation links. Each price and purchase goes through one of the static billing
 * objects inherited from BaseActivity, chosen by GlobalFunctionStatic.IsForRU(): billingRuInstance
 * when true, groupBillingClass otherwise. Click handlers take the clicked View and branch on its
 * id. super.onCreate must run first because BaseActivity creates billingRuInstance there.
 */
package ru.quavera.decoyducks;

import static ru.quavera.decoyducks.base_util.GlobalFunction.ITEM_GIFT;
import static ru.quavera.decoyducks.base_util.GlobalFunction.ITEM_GIFT_2X;
import static ru.quavera.decoyducks.base_util.GlobalFunction.ITEM_GIFT_4X;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.mivitro.ivlib.GlobalFunctionStatic;
import ru.mivitro.ivlib.databinding.ActivityAuthorBinding;

public class AuthorActivity extends BaseActivity {
    private ActivityAuthorBinding root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityAuthorBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        setSupportActionBar(root.toolbar);

        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // The toolbar's back arrow closes the screen, matching the home case in
        // onOptionsItemSelected.
        root.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        if (GlobalFunctionStatic.IsForRU()) {
            // billingRuInstance was created in BaseActivity.onCreate when IsForRU is true, which
            // is the only case that reaches this line; it reconnects with this screen's deep-link
            // scheme string.
            billingRuInstance.reconnect(getString(R.string.deep_link_scheme_autor));
            root.idContentAuthor.llPayRu.setVisibility(View.VISIBLE);
            root.idContentAuthor.tvPrice1.setText(billingRuInstance.getPrice(ITEM_GIFT));
            root.idContentAuthor.tvPrice2.setText(billingRuInstance.getPrice(ITEM_GIFT_2X));
            root.idContentAuthor.tvPrice4.setText(billingRuInstance.getPrice(ITEM_GIFT_4X));
        }
        else {
            // Outside the RU case the RU payment row is hidden and all three prices come from the
            // group billing class.
            root.idContentAuthor.llPayRu.setVisibility(View.GONE);
            root.idContentAuthor.tvPrice1.setText(groupBillingClass.getPrice(ITEM_GIFT));
            root.idContentAuthor.tvPrice2.setText(groupBillingClass.getPrice(ITEM_GIFT_2X));
            root.idContentAuthor.tvPrice4.setText(groupBillingClass.getPrice(ITEM_GIFT_4X));
        }

    }

    public void btGiftClick(View view) {
        // Button ids map to tiers: mybt_gift1 to ITEM_GIFT, mybt_gift2 to ITEM_GIFT_2X, mybt_gift4
        // to ITEM_GIFT_4X.
        switch (view.getId()) {
            case R.id.mybt_gift1: {
                if (GlobalFunctionStatic.IsForRU())
                    billingRuInstance.purchaseProduct(ITEM_GIFT);
                else
                    groupBillingClass.purchase(ITEM_GIFT);
                break;
            }
            case R.id.mybt_gift2: {
                if (GlobalFunctionStatic.IsForRU())
                    billingRuInstance.purchaseProduct(ITEM_GIFT_2X);
                else
                    groupBillingClass.purchase(ITEM_GIFT_2X);
                break;
            }
            case R.id.mybt_gift4: {
                if (GlobalFunctionStatic.IsForRU())
                    billingRuInstance.purchaseProduct(ITEM_GIFT_4X);
                else
                    groupBillingClass.purchase(ITEM_GIFT_4X);
                break;
            }
            default: {
                // Any other id throws, so attaching this handler to a new button without adding a
                // case crashes on click.
                throw new IllegalStateException("Unexpected value: " + view.getId());
            }
        }
    }

    public void ClickSendMessage(View view) {
        GlobalFunctionStatic.SendMessageToEmail(this, getString(R.string.app_name),
                getString(R.string.app_name));
    }

    public void ClickLink(View view) {
        // Unlike btGiftClick, an unknown id falls through and nothing happens.
        switch (view.getId()) {
            case R.id.iv_site:
                GlobalFunctionStatic.Link(this, getString(R.string.added_text_site));
                break;
            case R.id.iv_vk:
                GlobalFunctionStatic.Link(this, getString(R.string.added_text_vk));
                break;
            case R.id.iv_tg:
                GlobalFunctionStatic.Link(this, getString(R.string.added_text_telegram));
                break;
            case R.id.iv_share:
                // The share text joins added_app, the app name, added_download and a store link
                // with spaces; the link points to the RU store page when IsForRU is true,
                // otherwise the Play listing, both built from the package name.
                GlobalFunctionStatic.SendMessage(this, getString(R.string.added_app) + " " +
                        getString(R.string.app_name) + " " + getString(R.string.added_download) + " " +
                        (GlobalFunctionStatic.IsForRU() ? "https://apps.rustore.ru/app/" + getPackageName() :
                                "https://play.google.com/store/apps/details?id=" + getPackageName()));
                break;
        }
    }

    public void ClickPay(View view) {
        switch (view.getId()) {
            case R.id.iv_money:
                GlobalFunctionStatic.Link(this, getString(R.string.added_text_money));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the action bar's up item by closing the screen; every other item goes to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        else
            return super.onOptionsItemSelected(item);
    }
}
