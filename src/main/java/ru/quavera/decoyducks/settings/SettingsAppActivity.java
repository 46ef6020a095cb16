/*
 * Application settings screen: screen dimming, battery optimization exemption, and three ways to
 * turn ads off: an exemption earned by watching a rewarded ad, a one-time purchase and a
 * subscription. onCreate restores each option from SaveInfo and billing state, using the inherited
 * billingRuInstance when GlobalFunctionStatic.IsForRU() is true and groupBillingClass otherwise.
 * Clicks on paid options never leave their checkbox checked; they start a purchase or an ad
 * instead. A connectivity receiver reruns checkStateEthernet while the screen exists, and
 * onDestroy writes the three ad flags back to SaveInfo.
 */
package ru.quavera.decoyducks.settings;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ru.quavera.decoyducks.R;
import ru.quavera.decoyducks.base_util.BaseActivity;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;
import ru.mivitro.ads.AdRewardedAssociation;
import ru.mivitro.ads.SaveInfo;
import ru.quavera.decoyducks.databinding.ActivityAppSettingsBinding;
import ru.mivitro.ivlib.CommonStringStatic;
import ru.mivitro.ivlib.GlobalFunctionStatic;

public class SettingsAppActivity extends BaseActivity {

    private ActivityAppSettingsBinding root;

    /**
     * Handles loading and showing the rewarded ad; it is given the text, checkbox and progress bar
     * of the ad row.
     */
    private AdRewardedAssociation adRewarded;

    /**
     * Created with the activity, registered in onCreate and unregistered in onDestroy.
     */
    private final NetworkStateReceiver mNetStateReceiver = new NetworkStateReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        root = ActivityAppSettingsBinding.inflate(getLayoutInflater());
        setContentView(root.getRoot());

        setSupportActionBar(root.asToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        adRewarded = new AdRewardedAssociation(this, root.idContentAppSettings.tvSetNotAd, root.idContentAppSettings.cbNotAd, root.idContentAppSettings.pbNotAd);

        root.idContentAppSettings.cbDim.setChecked(LoadBool("DimActivity", false));

        root.idContentAppSettings.tvVersionApp.setText(GlobalFunctionStatic.GetVersionName(this));

        root.idContentAppSettings.cbNotAd.setChecked(SaveInfo.IsOfAdOnDayPreferences(this));
        // While the exemption is active, the row text includes the time from
        // SaveInfo.TimeOfAdPreferences formatted as a date.
        if(root.idContentAppSettings.cbNotAd.isChecked()) root.idContentAppSettings.tvSetNotAd.setText(this.getString(R.string.set_toast_ad_get) + " ( " + this.getString(R.string.orfo_do) + " " + CommonStringStatic.DateFormatForMillisecond(SaveInfo.TimeOfAdPreferences(this)) + " )");

        if (GlobalFunctionStatic.IsForRU()) {
            // Reconnects the RU billing client with this screen's deep link scheme before prices
            // and states are read.
            this.billingRuInstance.reconnect(this.getString(R.string.deep_link_scheme_settings));

            root.idContentAppSettings.tvSetNotAdSubscrible.setText(this.billingRuInstance.getPrice("ru.quavera.decoyducks.notad_subscribe"));
            // Binds the progress bar and checkbox of the subscription row to the billing client
            // for this product id.
            this.billingRuInstance.addDynamicView("ru.quavera.decoyducks.notad_subscribe", this, root.idContentAppSettings.pbNotAdSubscrible, root.idContentAppSettings.cbNotAdSubscrible);

            // CONFIRMED locks the row as owned and persists the flag. Otherwise a previously saved
            // flag is checked against CLOSED (locked, unchecked, info text) or any other state
            // (purchasable again). With no saved flag and no confirmation the row keeps its layout
            // defaults.
            if (this.billingRuInstance.getState("ru.quavera.decoyducks.notad_subscribe") == PurchaseState.CONFIRMED) {
                root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                root.idContentAppSettings.cbNotAdSubscrible.setChecked(true);
                SaveInfo.SaveOfAdSubscribePreferences(this, true);
                root.idContentAppSettings.tvSetNotAdSubscrible.setText(this.getString(R.string.set_not_ad_subscribe_get));
            }
            else if (SaveInfo.IsOfAdSubscribePreferences(this)) {
                if (this.billingRuInstance.getState("ru.quavera.decoyducks.notad_subscribe") != PurchaseState.CONFIRMED) {
                    if (this.billingRuInstance.getState("ru.quavera.decoyducks.notad_subscribe") == PurchaseState.CLOSED) {
                        root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                        root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);
                        root.idContentAppSettings.tvSetNotAdSubscrible.setText(this.getString(R.string.set_not_ad_subscribe_info));

                    }
                    else {
                        root.idContentAppSettings.cbNotAdSubscrible.setEnabled(true);
                        root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);
                        root.idContentAppSettings.tvSetNotAdSubscrible.setText(R.string.set_not_ad_detail_glob);
                     }
                } else {
                    root.idContentAppSettings.cbNotAdSubscrible.setEnabled(false);
                    root.idContentAppSettings.cbNotAdSubscrible.setChecked(true);
                    root.idContentAppSettings.tvSetNotAdSubscrible.setText(this.getString(R.string.set_not_ad_subscribe_get));
                }
            }

            root.idContentAppSettings.tvSetNotAdGlobal.setText(this.billingRuInstance.getPrice("ru.quavera.decoyducks.notad"));
            this.billingRuInstance.addDynamicView("ru.quavera.decoyducks.notad", this, root.idContentAppSettings.pbNotAdGlobal, root.idContentAppSettings.cbNotAdGlobal);

            // Same logic for the one-time product; a saved flag not confirmed by this client is
            // rechecked through checkOfAdsGooglePlay, which rebinds the same views.
            if (this.billingRuInstance.getState("ru.quavera.decoyducks.notad") == PurchaseState.CONFIRMED) {
                root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
                SaveInfo.SaveOfAdGlobalPreferences(this, true);
            }
            else if (SaveInfo.IsOfAdGlobalPreferences(this)) {
                if (this.billingRuInstance.getState("ru.quavera.decoyducks.notad") != PurchaseState.CONFIRMED) {
                    root.idContentAppSettings.cbNotAdGlobal.setEnabled(true);
                    root.idContentAppSettings.cbNotAdGlobal.setChecked(false);
                    checkOfAdsGooglePlay();
                } else {
                    root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                    root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
                }
            }
        }
        else {
            // Without the RU client the subscription row and its divider are hidden, and only
            // groupBillingClass decides the one-time product.
            root.idContentAppSettings.llAdOffSubscrable.setVisibility(View.GONE);
            root.idContentAppSettings.llDividerSubscrible.setVisibility(View.GONE);
            checkOfAdsGooglePlay();
        }

        // Runs after the one-time checkbox is settled, because that checkbox decides whether the
        // ad row is locked.
        checkStateEthernet();
        // Each connectivity broadcast reruns checkStateEthernet, so an ad starts loading once the
        // network returns.
        registerReceiver(mNetStateReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    /**
     * Mirrors the RU check for groupBillingClass, whose getState returns integers. State 1 locks
     * the row as owned and persists the flag. With a saved flag, state 2 makes it purchasable
     * again and any other value keeps it locked as owned. Without a saved flag and without state 1
     * the row is left unchanged.
     */
    private void checkOfAdsGooglePlay() {
        root.idContentAppSettings.tvSetNotAdGlobal.setText(this.groupBillingClass.getPrice("ru.quavera.decoyducks.notad"));

        this.groupBillingClass.addDynamicView("ru.quavera.decoyducks.notad", this, root.idContentAppSettings.pbNotAdGlobal, root.idContentAppSettings.cbNotAdGlobal);

        // state 1: purchased
        if (this.groupBillingClass.getState("ru.quavera.decoyducks.notad") == 1) {
            root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
            root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
            SaveInfo.SaveOfAdGlobalPreferences(this, true);
            Log.d("BILING", "!!! PurchasesDetail.PURCHASED1");
        }
        else if (SaveInfo.IsOfAdGlobalPreferences(this)) {
            // state 2: not purchased
            if (this.groupBillingClass.getState("ru.quavera.decoyducks.notad") == 2) {
                Log.d("BILING", "!!! PurchasesDetail.NO_PURCHASED2");
                root.idContentAppSettings.cbNotAdGlobal.setEnabled(true);
                root.idContentAppSettings.cbNotAdGlobal.setChecked(false);
            }
            else {
                Log.d("BILING", "!!! PurchasesDetail");
                root.idContentAppSettings.cbNotAdGlobal.setEnabled(false);
                root.idContentAppSettings.cbNotAdGlobal.setChecked(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume so the box reflects a choice made in the system dialog opened by
        // changeIgnoreBatteryOptimization.
        checkPreferenceIBO();
    }

    private void checkPreferenceIBO() {
        String packageName = this.getPackageName();
        PowerManager pm = this.getSystemService(PowerManager.class);

        // Once exempt, the box is locked checked; the else branch only unchecks it.
        if(pm.isIgnoringBatteryOptimizations(packageName)) {
            root.idContentAppSettings.cbIbo.setChecked(true);
            root.idContentAppSettings.cbIbo.setEnabled(false);
        } else {
            root.idContentAppSettings.cbIbo.setChecked(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Persists the current checkbox states. A purchase click resets its checkbox to unchecked,
        // so a purchase not yet reflected in the checkbox is stored as off.
        super.onDestroy();
        SaveInfo.SaveOfAdOnDayPreferences(this, root.idContentAppSettings.cbNotAd.isChecked());
        SaveInfo.SaveOfAdGlobalPreferences(this, root.idContentAppSettings.cbNotAdGlobal.isChecked());
        SaveInfo.SaveOfAdSubscribePreferences(this, root.idContentAppSettings.cbNotAdSubscrible.isChecked());
        if (mNetStateReceiver != null) unregisterReceiver(mNetStateReceiver);
    }

    /**
     * Returns early while the row is locked, which checkStateEthernet does when the one-time
     * purchase is checked. A click from outside the checkbox flips it first. Checking is undone at
     * once and turned into showing the rewarded ad, or a toast when none is loaded; unchecking
     * only resets the row text.
     */
    public void changeStatusAD(View view) {
        if(!root.idContentAppSettings.cbNotAd.isEnabled()) return;
        if (view.getId() != root.idContentAppSettings.cbNotAd.getId()) root.idContentAppSettings.cbNotAd.setChecked(!root.idContentAppSettings.cbNotAd.isChecked());

        if(root.idContentAppSettings.cbNotAd.isChecked()) {
            root.idContentAppSettings.cbNotAd.setChecked(false);
            if (adRewarded.isLoaded()) {
                adRewarded.show();
            } else {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.ma_txt_ad_toast), Toast.LENGTH_LONG).show();
            }
        } else {
            root.idContentAppSettings.tvSetNotAd.setText(this.getString(R.string.set_not_ad_one_time_title));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Locked and visible when the one-time purchase is checked. Otherwise, with a network, the
     * checkbox is hidden behind a progress bar while a rewarded ad loads using two string
     * resources; without a network the checkbox is shown.
     */
    public void checkStateEthernet() {
        if(root.idContentAppSettings.cbNotAdGlobal.isChecked()) {
            root.idContentAppSettings.cbNotAd.setVisibility(View.VISIBLE);
            root.idContentAppSettings.cbNotAd.setEnabled(false);
            root.idContentAppSettings.pbNotAd.setVisibility(View.GONE);
        } else {
            if (GlobalFunctionStatic.IsNetworkAvailable(this.getApplication())) {
                root.idContentAppSettings.cbNotAd.setVisibility(View.GONE);
                root.idContentAppSettings.pbNotAd.setVisibility(View.VISIBLE);
                adRewarded.load(this.getString(R.string.full_screen_ad_video), this.getString(R.string.full_screen_ad_video_yandex));
            } else {
                root.idContentAppSettings.cbNotAd.setVisibility(View.VISIBLE);
                root.idContentAppSettings.pbNotAd.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Flips the box for clicks from outside it and saves at once through SaveBool, unlike the ad
     * flags saved in onDestroy.
     */
    public void changeStatusDim(View view) {
        if (view.getId() != root.idContentAppSettings.cbDim.getId()) root.idContentAppSettings.cbDim.setChecked(!root.idContentAppSettings.cbDim.isChecked());
        SaveBool("DimActivity", root.idContentAppSettings.cbDim.isChecked());
    }

    /**
     * A checked box means the exemption is already granted, so only a toast is shown. Otherwise
     * the system request screen opens for this package, with a different toast when no activity
     * handles the intent.
     */
    public void changeIgnoreBatteryOptimization(View view) {
        if(root.idContentAppSettings.cbIbo.isChecked())
            Toast.makeText(getBaseContext(), getResources().getString(R.string.set_ibo_toast), Toast.LENGTH_LONG).show();
        else
        {
            try {
                this.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                        .setData(Uri.parse("package:" + this.getPackageName())));
            }
            catch (ActivityNotFoundException e) {
                Toast.makeText(getBaseContext(), getResources().getString(R.string.set_ibo_toast2), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Tapping the box toggles it before this runs; while enabled it is forced back to unchecked so
     * the request screen opens, and checkPreferenceIBO sets the real state on return. A disabled
     * box stays checked and gets the toast.
     */
    public void changeIgnoreBatteryOptimizationCB(View view) {
        if(root.idContentAppSettings.cbIbo.isEnabled()) root.idContentAppSettings.cbIbo.setChecked(false);
        changeIgnoreBatteryOptimization(view);
    }

    /**
     * Like changeStatusAD for the subscription: the checkbox is unchecked again and a purchase
     * starts, after a confirmation dialog if the one-time purchase is already checked.
     */
    public void changeStatusADS(View view) {
        if(!root.idContentAppSettings.cbNotAdSubscrible.isEnabled()) return;
        if (view.getId() != root.idContentAppSettings.cbNotAdSubscrible.getId()) root.idContentAppSettings.cbNotAdSubscrible.setChecked(!root.idContentAppSettings.cbNotAdSubscrible.isChecked());

        if (root.idContentAppSettings.cbNotAdSubscrible.isChecked()) {
            root.idContentAppSettings.cbNotAdSubscrible.setChecked(false);
            if (root.idContentAppSettings.cbNotAdGlobal.isChecked())
                showDialogConfirmation(true);
            else
                purchaseAdSubscrible();
        }
    }

    /**
     * Mirror of changeStatusADS for the one-time product, asking first when the subscription is
     * checked.
     */
    public void changeStatusADG(View view) {
        if(!root.idContentAppSettings.cbNotAdGlobal.isEnabled()) return;
        if (view.getId() != root.idContentAppSettings.cbNotAdGlobal.getId()) root.idContentAppSettings.cbNotAdGlobal.setChecked(!root.idContentAppSettings.cbNotAdGlobal.isChecked());

        if (root.idContentAppSettings.cbNotAdGlobal.isChecked()) {
            root.idContentAppSettings.cbNotAdGlobal.setChecked(false);
            if (root.idContentAppSettings.cbNotAdSubscrible.isChecked())
                showDialogConfirmation(false);
            else
                purchaseAdGlobal();
        }
    }

    /**
     * subscrible selects both the message and which purchase the positive button starts; the
     * negative button only closes the dialog.
     */
    private void showDialogConfirmation(boolean subscrible) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        if (subscrible) builder.setMessage(R.string.set_not_dialog_info_sub);
        else builder.setMessage(R.string.set_not_dialog_info_g);
        builder.setPositiveButton(this.getString(R.string.set_not_dialog_yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (subscrible) {
                    purchaseAdSubscrible();
                } else {
                    purchaseAdGlobal();
                }
            }
        });
        builder.setNegativeButton(this.getString(R.string.set_not_dialog_no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) { }
        });
        builder.create().show();
    }

    /**
     * Subscriptions exist only with the RU billing client; otherwise a toast reports an error.
     */
    private void purchaseAdSubscrible() {
        if (GlobalFunctionStatic.IsForRU()) {
            this.billingRuInstance.purchaseProduct("ru.quavera.decoyducks.notad_subscribe");
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(R.string.added_toast_error_onli_rustore), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uses billingRuInstance when IsForRU() is true, otherwise groupBillingClass.
     */
    private void purchaseAdGlobal() {
        if (GlobalFunctionStatic.IsForRU()) {
            this.billingRuInstance.purchaseProduct("ru.quavera.decoyducks.notad");
        } else {
            this.groupBillingClass.purchase("ru.quavera.decoyducks.notad");
        }
    }

    /**
     * Non-static so it can call checkStateEthernet on this activity; registered without a handler,
     * so onReceive runs on the main thread where the view updates belong.
     */
    private class NetworkStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkStateEthernet();
        }
    }
}
