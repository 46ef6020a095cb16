/*
 * Binds the item_add_elist layout, a RelativeLayout row with one label TextView, to public final
 * fields. idedRl is the root itself, so bind performs only one child lookup, for lblListItem.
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

public final class ItemAddElistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same view as getRoot, under a second name.
   */
  @NonNull
  public final RelativeLayout idedRl;

  @NonNull
  public final TextView lblListItem;

  /**
   * Private, so the label is always found before an instance exists.
   */
  private ItemAddElistBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout idedRl,
      @NonNull TextView lblListItem) {
    this.rootView = rootView;
    this.idedRl = idedRl;
    this.lblListItem = lblListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddElistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddElistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters. Attaching with true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_elist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddElistBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any ID check, so a root that is not a RelativeLayout throws
      // ClassCastException even if the label is present.
      RelativeLayout idedRl = (RelativeLayout) rootView;

      id = R.id.lblListItem;
      // When the label is missing, id is R.id.lblListItem, the only ID this method can report.
      TextView lblListItem = ViewBindings.findChildViewById(rootView, id);
      if (lblListItem == null) {
        break missingId;
      }

      // idedRl and rootView are the same object.
      return new ItemAddElistBinding((RelativeLayout) rootView, idedRl, lblListItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
