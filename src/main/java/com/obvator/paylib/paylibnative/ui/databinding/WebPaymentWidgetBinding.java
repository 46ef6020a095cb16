/*
 * Gives typed access to a web payment option row made of a title, an icon and a check-box view.
 * inflate adds the row layout into a parent and binds that parent, which becomes the root returned
 * by getRoot.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.common.view.WidgetCheckBoxView;

import ru.rustore.sdk.billingclient.R;

public final class WebPaymentWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WidgetCheckBoxView checkbox;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView webPayIcon;

  private WebPaymentWidgetBinding(@NonNull View rootView, @NonNull WidgetCheckBoxView checkbox,
      @NonNull TextView title, @NonNull ImageView webPayIcon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.title = title;
    this.webPayIcon = webPayIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPaymentWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.paylib_native_view_widget_web_payment, parent);
    return bind(parent);
  }

  @NonNull
  public static WebPaymentWidgetBinding bind(@NonNull View rootView) {
    // Lookup order is title, web_pay_icon, widget_checkbox. The first absent view leaves id at its
    // value, so a layout missing both the icon and the check box reports web_pay_icon.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.web_pay_icon;
      ImageView webPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (webPayIcon == null) {
        break missingId;
      }

      // widget_checkbox is searched only under this root, so a view with the same ID in another
      // widget does not match unless it also sits under this root.
      id = R.id.widget_checkbox;
      WidgetCheckBoxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Arguments follow the constructor's field order, checkbox first, not the lookup order
      // above.
      return new WebPaymentWidgetBinding(rootView, checkbox, title, webPayIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
