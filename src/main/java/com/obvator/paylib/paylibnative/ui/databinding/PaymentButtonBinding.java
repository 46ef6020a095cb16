/*
 * Binds a payment button layout made of an icon and a text view, which inflate places into a
 * caller-supplied parent that then serves as the root.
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

import ru.rustore.sdk.billingclient.R;

public final class PaymentButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView textView;

  private PaymentButtonBinding(@NonNull View rootView, @NonNull ImageView icon,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.icon = icon;
    this.textView = textView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException whose message is parent, before the
    // inflater is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.paylib_native_view_payment_button, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentButtonBinding bind(@NonNull View rootView) {
    // The icon is looked up first, so when both views are absent the exception names icon, not
    // text_view; id holds the last ID tried.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new PaymentButtonBinding(rootView, icon, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
