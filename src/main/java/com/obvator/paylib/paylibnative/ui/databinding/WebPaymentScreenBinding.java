/*
 * Binds a screen whose ConstraintLayout root holds a nested loading layout and a nested web
 * payment layout, each wrapped in its own binding. The root is also exposed as container.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rustore.sdk.billingclient.R;

public final class WebPaymentScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadingBinding loading;

  @NonNull
  public final WebPaymentBinding webPayment;

  private WebPaymentScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull LoadingBinding loading,
      @NonNull WebPaymentBinding webPayment) {
    this.rootView = rootView;
    this.container = container;
    this.loading = loading;
    this.webPayment = webPayment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPaymentScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading;
      // LoadingBinding.bind on this view throws its own missing-view message if
      // loading_progress_bar or loading_user_message is absent, so that error names an inner ID
      // rather than loading.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      LoadingBinding binding_loading = LoadingBinding.bind(loading);

      // container and rootView are the same object. The cast runs before the web payment lookup,
      // so a root that is not a ConstraintLayout fails with ClassCastException even when
      // web_payment is also absent.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.web_payment;
      View webPayment = ViewBindings.findChildViewById(rootView, id);
      if (webPayment == null) {
        break missingId;
      }
      WebPaymentBinding binding_webPayment = WebPaymentBinding.bind(webPayment);

      return new WebPaymentScreenBinding((ConstraintLayout) rootView, container, binding_loading,
          binding_webPayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
