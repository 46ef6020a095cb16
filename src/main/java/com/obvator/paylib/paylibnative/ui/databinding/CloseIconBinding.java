/*
 * Wraps a layout whose FrameLayout root holds one required ImageView, which callers reach through
 * a typed field.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rustore.sdk.billingclient.R;

public final class CloseIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  private CloseIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseIconBinding bind(@NonNull View rootView) {
    // bind throws a NullPointerException naming icon_close when the icon is absent; if the icon is
    // found but the root is not a FrameLayout, the cast below throws ClassCastException instead.
    int id;
    missingId: {
      id = R.id.icon_close;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new CloseIconBinding((FrameLayout) rootView, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
