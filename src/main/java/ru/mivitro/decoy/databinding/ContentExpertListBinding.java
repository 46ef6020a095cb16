/*
 * Wraps the content_expert_list layout, whose ConstraintLayout root holds a single RecyclerView
 * that bind looks up by ID. inflate creates the tree and calls bind. If the RecyclerView is
 * absent, bind throws a NullPointerException naming the missing ID instead of returning a holder
 * with a null field.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class ContentExpertListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView celRecycleView;

  private ContentExpertListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView celRecycleView) {
    this.rootView = rootView;
    this.celRecycleView = celRecycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExpertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExpertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only provides layout params; the root is added by hand below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_expert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExpertListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cel_recycle_view;
      RecyclerView celRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (celRecycleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ContentExpertListBinding((ConstraintLayout) rootView, celRecycleView);
    }
    // This is reached only when the lookup broke out, so id still holds the ID of
    // cel_recycle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
