/*
 * Gives typed access to the loyalty section views: a toggle, an info frame with its label, loading
 * and unavailable texts, and an inner root frame. inflate adds the section layout into a caller's
 * parent and binds that parent, so getRoot returns the parent while loyaltyRoot is a separate view
 * found by ID. The binding only looks views up; which of them is shown is left to its users.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.common.view.PaylibToggleButton;

import ru.rustore.sdk.billingclient.R;

public final class LoyaltyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PaylibToggleButton loyaltyCheckbox;

  @NonNull
  public final FrameLayout loyaltyInfo;

  @NonNull
  public final TextView loyaltyInfoLabel;

  @NonNull
  public final TextView loyaltyLoading;

  /**
   * Distinct from rootView: it comes from a lookup among the root's children, not from the root
   * itself.
   */
  @NonNull
  public final FrameLayout loyaltyRoot;

  @NonNull
  public final TextView loyaltyUnavailable;

  private LoyaltyBinding(@NonNull View rootView, @NonNull PaylibToggleButton loyaltyCheckbox,
      @NonNull FrameLayout loyaltyInfo, @NonNull TextView loyaltyInfoLabel,
      @NonNull TextView loyaltyLoading, @NonNull FrameLayout loyaltyRoot,
      @NonNull TextView loyaltyUnavailable) {
    this.rootView = rootView;
    this.loyaltyCheckbox = loyaltyCheckbox;
    this.loyaltyInfo = loyaltyInfo;
    this.loyaltyInfoLabel = loyaltyInfoLabel;
    this.loyaltyLoading = loyaltyLoading;
    this.loyaltyRoot = loyaltyRoot;
    this.loyaltyUnavailable = loyaltyUnavailable;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoyaltyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views are attached to parent and bind then searches parent; the return value of
    // inflate is not needed because the root is parent.
    inflater.inflate(R.layout.paylib_native_view_loyalty, parent);
    return bind(parent);
  }

  @NonNull
  public static LoyaltyBinding bind(@NonNull View rootView) {
    // Six lookups run in ID order and the first absent one ends the block with id pointing at it.
    // For example, if loyalty_loading is absent, the checkbox, info and label have been found, the
    // message names loyalty_loading, and no binding is constructed.
    int id;
    missingId: {
      id = R.id.loyalty_checkbox;
      PaylibToggleButton loyaltyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyCheckbox == null) {
        break missingId;
      }

      id = R.id.loyalty_info;
      FrameLayout loyaltyInfo = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfo == null) {
        break missingId;
      }

      id = R.id.loyalty_info_label;
      TextView loyaltyInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyInfoLabel == null) {
        break missingId;
      }

      id = R.id.loyalty_loading;
      TextView loyaltyLoading = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyLoading == null) {
        break missingId;
      }

      id = R.id.loyalty_root;
      FrameLayout loyaltyRoot = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyRoot == null) {
        break missingId;
      }

      id = R.id.loyalty_unavailable;
      TextView loyaltyUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyUnavailable == null) {
        break missingId;
      }

      return new LoyaltyBinding(rootView, loyaltyCheckbox, loyaltyInfo, loyaltyInfoLabel,
          loyaltyLoading, loyaltyRoot, loyaltyUnavailable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
