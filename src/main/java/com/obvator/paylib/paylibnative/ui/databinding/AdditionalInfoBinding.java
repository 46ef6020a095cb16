/*
 * Wraps a layout whose FrameLayout root holds one required TextView, giving callers typed access
 * to both.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rustore.sdk.billingclient.R;

public final class AdditionalInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView additionalInfo;

  private AdditionalInfoBinding(@NonNull FrameLayout rootView, @NonNull TextView additionalInfo) {
    this.rootView = rootView;
    this.additionalInfo = additionalInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdditionalInfoBinding bind(@NonNull View rootView) {
    // id is assigned before the lookup so that, when the labeled block is left early, it still
    // holds the ID that was not found for the message below.
    int id;
    missingId: {
      id = R.id.tv_additional_info;
      TextView additionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (additionalInfo == null) {
        break missingId;
      }

      // The cast happens only after the lookup succeeds, so a root that is not a FrameLayout fails
      // with ClassCastException, not with the missing-view message.
      return new AdditionalInfoBinding((FrameLayout) rootView, additionalInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
