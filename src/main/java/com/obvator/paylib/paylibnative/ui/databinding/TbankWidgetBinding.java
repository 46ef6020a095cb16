/*
 * Gives typed access to a payment option row with an icon, a title, an info text and a check-box
 * view. inflate adds the row layout to a parent and binds that parent as the root.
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

public final class TbankWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WidgetCheckBoxView checkbox;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  /**
   * Parameters come in field order, checkbox first, while bind finds the check box last, so the
   * call below passes them rearranged.
   */
  private TbankWidgetBinding(@NonNull View rootView, @NonNull WidgetCheckBoxView checkbox,
      @NonNull ImageView icon, @NonNull TextView info, @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TbankWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The inflated views join parent, and bind(parent) makes parent the root, so getRoot returns
    // the same ViewGroup the caller passed in.
    inflater.inflate(R.layout.paylib_native_view_widget_tbank, parent);
    return bind(parent);
  }

  @NonNull
  public static TbankWidgetBinding bind(@NonNull View rootView) {
    // Lookups go iv_icon, tv_info, tv_title, widget_checkbox. For example, a layout lacking only
    // tv_title fails after two successful lookups with id equal to R.id.tv_title, and that name
    // goes into the exception message.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.widget_checkbox;
      WidgetCheckBoxView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      return new TbankWidgetBinding(rootView, checkbox, icon, info, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
