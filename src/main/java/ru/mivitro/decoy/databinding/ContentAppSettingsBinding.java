/*
 * Binds the fifteen views of the content_app_settings layout to typed public fields, so callers
 * reach its checkboxes, progress bars, text views and inner layouts without repeated lookups. Both
 * inflate overloads build the view tree and hand its root to bind. bind resolves each child by ID
 * in a fixed order and builds the holder only after every lookup has succeeded. bind can also be
 * called directly on a tree inflated elsewhere. The first absent ID stops the lookup and is
 * reported by name in a NullPointerException, so the layout must keep every listed ID.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class ContentAppSettingsBinding implements ViewBinding {
  /**
   * This is the root that bind received, kept private and exposed only through getRoot; it must be
   * a LinearLayout or the cast in bind fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDim;

  @NonNull
  public final CheckBox cbIbo;

  @NonNull
  public final CheckBox cbNotAd;

  @NonNull
  public final CheckBox cbNotAdGlobal;

  @NonNull
  public final CheckBox cbNotAdSubscrible;

  @NonNull
  public final LinearLayout llAdOffSubscrable;

  @NonNull
  public final LinearLayout llDividerSubscrible;

  @NonNull
  public final ProgressBar pbNotAd;

  @NonNull
  public final ProgressBar pbNotAdGlobal;

  @NonNull
  public final ProgressBar pbNotAdSubscrible;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSetNotAd;

  @NonNull
  public final TextView tvSetNotAdGlobal;

  @NonNull
  public final TextView tvSetNotAdSubscrible;

  @NonNull
  public final TextView tvVersionApp;

  /**
   * The constructor is private so that instances come only from bind, after every view has been
   * found non-null; all fields are final, so the holder never changes after construction.
   */
  private ContentAppSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDim,
      @NonNull CheckBox cbIbo, @NonNull CheckBox cbNotAd, @NonNull CheckBox cbNotAdGlobal,
      @NonNull CheckBox cbNotAdSubscrible, @NonNull LinearLayout llAdOffSubscrable,
      @NonNull LinearLayout llDividerSubscrible, @NonNull ProgressBar pbNotAd,
      @NonNull ProgressBar pbNotAdGlobal, @NonNull ProgressBar pbNotAdSubscrible,
      @NonNull TextView textView, @NonNull TextView tvSetNotAd, @NonNull TextView tvSetNotAdGlobal,
      @NonNull TextView tvSetNotAdSubscrible, @NonNull TextView tvVersionApp) {
    this.rootView = rootView;
    this.cbDim = cbDim;
    this.cbIbo = cbIbo;
    this.cbNotAd = cbNotAd;
    this.cbNotAdGlobal = cbNotAdGlobal;
    this.cbNotAdSubscrible = cbNotAdSubscrible;
    this.llAdOffSubscrable = llAdOffSubscrable;
    this.llDividerSubscrible = llDividerSubscrible;
    this.pbNotAd = pbNotAd;
    this.pbNotAdGlobal = pbNotAdGlobal;
    this.pbNotAdSubscrible = pbNotAdSubscrible;
    this.textView = textView;
    this.tvSetNotAd = tvSetNotAd;
    this.tvSetNotAdGlobal = tvSetNotAdGlobal;
    this.tvSetNotAdSubscrible = tvSetNotAdSubscrible;
    this.tvVersionApp = tvVersionApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching. Attaching is done by hand below so that bind always receives the layout's own
    // root rather than parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.content_app_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAppSettingsBinding bind(@NonNull View rootView) {
    // The id is declared outside the labeled block so that, after a break, it still holds the ID
    // whose lookup just failed.
    int id;
    // Each step assigns id first and breaks out of missingId on null, so reaching the return means
    // all fifteen views exist. For example, if cb_dim is found but cb_ibo is not, the break leaves
    // id equal to R.id.cb_ibo and the message names that ID; later IDs are never searched.
    missingId: {
      id = R.id.cb_dim;
      // The search runs beneath rootView, so the root itself is never matched. An absent ID yields
      // null, and a view of a different class under this ID throws ClassCastException at this
      // assignment.
      CheckBox cbDim = ViewBindings.findChildViewById(rootView, id);
      if (cbDim == null) {
        break missingId;
      }

      id = R.id.cb_ibo;
      CheckBox cbIbo = ViewBindings.findChildViewById(rootView, id);
      if (cbIbo == null) {
        break missingId;
      }

      id = R.id.cb_not_ad;
      CheckBox cbNotAd = ViewBindings.findChildViewById(rootView, id);
      if (cbNotAd == null) {
        break missingId;
      }

      id = R.id.cb_not_ad_global;
      CheckBox cbNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
      if (cbNotAdGlobal == null) {
        break missingId;
      }

      id = R.id.cb_not_ad_subscrible;
      CheckBox cbNotAdSubscrible = ViewBindings.findChildViewById(rootView, id);
      if (cbNotAdSubscrible == null) {
        break missingId;
      }

      id = R.id.ll_ad_off_subscrable;
      LinearLayout llAdOffSubscrable = ViewBindings.findChildViewById(rootView, id);
      if (llAdOffSubscrable == null) {
        break missingId;
      }

      id = R.id.ll_divider_subscrible;
      LinearLayout llDividerSubscrible = ViewBindings.findChildViewById(rootView, id);
      if (llDividerSubscrible == null) {
        break missingId;
      }

      id = R.id.pb_not_ad;
      ProgressBar pbNotAd = ViewBindings.findChildViewById(rootView, id);
      if (pbNotAd == null) {
        break missingId;
      }

      id = R.id.pb_not_ad_global;
      ProgressBar pbNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
      if (pbNotAdGlobal == null) {
        break missingId;
      }

      id = R.id.pb_not_ad_subscrible;
      ProgressBar pbNotAdSubscrible = ViewBindings.findChildViewById(rootView, id);
      if (pbNotAdSubscrible == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_set_not_ad;
      TextView tvSetNotAd = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotAd == null) {
        break missingId;
      }

      id = R.id.tv_set_not_ad_global;
      TextView tvSetNotAdGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotAdGlobal == null) {
        break missingId;
      }

      id = R.id.tv_set_not_ad_subscrible;
      TextView tvSetNotAdSubscrible = ViewBindings.findChildViewById(rootView, id);
      if (tvSetNotAdSubscrible == null) {
        break missingId;
      }

      id = R.id.tvVersionApp;
      TextView tvVersionApp = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionApp == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ContentAppSettingsBinding((LinearLayout) rootView, cbDim, cbIbo, cbNotAd,
          cbNotAdGlobal, cbNotAdSubscrible, llAdOffSubscrable, llDividerSubscrible, pbNotAd,
          pbNotAdGlobal, pbNotAdSubscrible, textView, tvSetNotAd, tvSetNotAdGlobal,
          tvSetNotAdSubscrible, tvVersionApp);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
