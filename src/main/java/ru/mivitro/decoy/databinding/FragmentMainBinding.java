/*
 * Binds the fragment_main layout, a FrameLayout root wrapping one RecyclerView, to a typed field.
 * Each inflate overload ends in bind, and bind fails with a NullPointerException naming
 * fm_recycle_view when the list is absent.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView fmRecycleView;

  /**
   * Private; bind is the only place that creates instances.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView fmRecycleView) {
    this.rootView = rootView;
    this.fmRecycleView = fmRecycleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unparented and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root matching layout parameters.
    // Attaching happens only through addView, which throws when parent is null.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.fm_recycle_view;
      // The lookup is typed as RecyclerView, so a view of another class with this ID throws
      // ClassCastException here.
      RecyclerView fmRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (fmRecycleView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast after the child lookup has already
      // succeeded.
      return new FragmentMainBinding((FrameLayout) rootView, fmRecycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
