/*
 * Binds the content_main layout, whose only bound view is its FrameLayout root. bind performs no
 * child lookup and stores that same root in both rootView and mainContainer.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.mivitro.decoy.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  private ContentMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand below keeps root as the inflated layout rather than parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // With no child IDs to resolve, there is no missing-ID message, only this null check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself serves as the container, so mainContainer and getRoot() return the same
    // object; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout mainContainer = (FrameLayout) rootView;

    return new ContentMainBinding((FrameLayout) rootView, mainContainer);
  }
}
