/*
 * Binds the item_group_add_edata layout, a RelativeLayout header row with one TextView, to public
 * final fields. igdedRl is the root itself, taken by cast, and bind looks up only lblListHeader
 * before building the binding.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class ItemGroupAddEdataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same view as getRoot, exposed under another name.
   */
  @NonNull
  public final RelativeLayout igdedRl;

  @NonNull
  public final TextView lblListHeader;

  /**
   * Private; instances come only from bind, with the header text already found.
   */
  private ItemGroupAddEdataBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout igdedRl, @NonNull TextView lblListHeader) {
    this.rootView = rootView;
    this.igdedRl = igdedRl;
    this.lblListHeader = lblListHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupAddEdataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAddEdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_group_add_edata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAddEdataBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before the
      // header is searched.
      RelativeLayout igdedRl = (RelativeLayout) rootView;

      id = R.id.lblListHeader;
      // A view with this ID that is not a TextView causes ClassCastException here, not the
      // missing-view exception.
      TextView lblListHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblListHeader == null) {
        break missingId;
      }

      // igdedRl and rootView refer to the same view.
      return new ItemGroupAddEdataBinding((RelativeLayout) rootView, igdedRl, lblListHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
