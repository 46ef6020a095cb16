/*
 * Binds the item_add_edata layout, a ConstraintLayout row with two ImageViews, a label TextView
 * and a separator view, to public final fields. bind looks up the add image, the play image, the
 * label and the separator in that order, stopping at the first one missing. idedRl is not looked
 * up: it is the root itself.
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

public final class ItemAddEdataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iaedAddImg;

  @NonNull
  public final ImageView iaedPlayImg;

  /**
   * The same object as the root returned by getRoot, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout idedRl;

  @NonNull
  public final TextView lblListItem;

  /**
   * Typed as a plain View, so any kind of view carrying the separate ID is accepted.
   */
  @NonNull
  public final View separate;

  /**
   * Private; bind is the only caller and passes every reference already checked as non-null.
   */
  private ItemAddEdataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iaedAddImg,
      @NonNull ImageView iaedPlayImg, @NonNull ConstraintLayout idedRl,
      @NonNull TextView lblListItem, @NonNull View separate) {
    this.rootView = rootView;
    this.iaedAddImg = iaedAddImg;
    this.iaedPlayImg = iaedPlayImg;
    this.idedRl = idedRl;
    this.lblListItem = lblListItem;
    this.separate = separate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddEdataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddEdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters. Rows attached with true need a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_add_edata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddEdataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.iaed_add_img;
      ImageView iaedAddImg = ViewBindings.findChildViewById(rootView, id);
      if (iaedAddImg == null) {
        break missingId;
      }

      // Example: if iaed_add_img is found but iaed_play_img is not, id is R.id.iaed_play_img at
      // the break, and the label and separator are never searched.
      id = R.id.iaed_play_img;
      ImageView iaedPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (iaedPlayImg == null) {
        break missingId;
      }

      // Taken by casting the root rather than by a child lookup, so it can never be reported
      // missing. It throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout idedRl = (ConstraintLayout) rootView;

      id = R.id.lblListItem;
      TextView lblListItem = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem == null) {
        break missingId;
      }

      id = R.id.separate;
      // Any view class matches here, so only a missing ID, not a wrong type, can fail this step.
      View separate = ViewBindings.findChildViewById(rootView, id);
      if (separate == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as idedRl, so both fields refer to one view.
      return new ItemAddEdataBinding((ConstraintLayout) rootView, iaedAddImg, iaedPlayImg, idedRl,
          lblListItem, separate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
