/*
 * Binds the content_info_scrolling layout: a NestedScrollView root containing one RecyclerView
 * found by ID. inflate builds the tree and calls bind. bind throws a NullPointerException naming
 * ci_recycle_view if that child is missing, so a returned holder always has both views.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class ContentInfoScrollingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView ciRecycleView;

  private ContentInfoScrollingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView ciRecycleView) {
    this.rootView = rootView;
    this.ciRecycleView = ciRecycleView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInfoScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInfoScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent supplies layout params only; attaching is done by hand below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.content_info_scrolling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInfoScrollingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ci_recycle_view;
      // The search runs only beneath the scroll view, so the root itself is never matched.
      RecyclerView ciRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (ciRecycleView == null) {
        break missingId;
      }

      // The layout's root must be a NestedScrollView; otherwise this cast throws
      // ClassCastException.
      return new ContentInfoScrollingBinding((NestedScrollView) rootView, ciRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
