/*
 * Binds the item_group_add_elist layout, a ConstraintLayout header row with an add ImageView and a
 * header TextView, to public final fields. bind looks up the image first, then takes igdedRl as
 * the root itself, then looks up the header text. The binding is built only when both children
 * exist.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class ItemGroupAddElistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView igaelAddImg;

  /**
   * The root view under a second name; it is never searched for, so it cannot be missing.
   */
  @NonNull
  public final ConstraintLayout igdedRl;

  @NonNull
  public final TextView lblListHeader;

  /**
   * Private, so every instance comes from bind with both children found.
   */
  private ItemGroupAddElistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView igaelAddImg, @NonNull ConstraintLayout igdedRl,
      @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.igaelAddImg = igaelAddImg;
    this.igdedRl = igdedRl;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAddElistBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAddElistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching with true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_group_add_elist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAddElistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.igael_add_img;
      ImageView igaelAddImg = ViewBindings.findChildViewById(rootView, id);
      if (igaelAddImg == null) {
        break missingId;
      }

      // Placed after the image lookup, so a missing igael_add_img is reported first, while a found
      // image with a root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout igdedRl = (ConstraintLayout) rootView;

      // Example: the image is present but the header is not, so id is R.id.lblListHeader when the
      // block is left, and the message names lblListHeader.
      id = R.id.lblListHeader;
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // The root is passed both as rootView and as igdedRl.
      return new ItemGroupAddElistBinding((ConstraintLayout) rootView, igaelAddImg, igdedRl,
          lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
