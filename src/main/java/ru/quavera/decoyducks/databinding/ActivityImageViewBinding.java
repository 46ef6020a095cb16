/*
 * Gives typed access to the activity_image_view layout, whose root is a ConstraintLayout rather
 * than the CoordinatorLayout used by the other activity bindings. The fields are a RelativeLayout,
 * a LinearLayout container, an AppBarLayout, a WebView and a Toolbar, all of them direct lookups
 * with no nested binding. inflate creates the tree and calls bind. bind checks the five children
 * in order and throws NullPointerException with the resource name of the first missing one.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.quavera.decoyducks.R;

public final class ActivityImageViewBinding implements ViewBinding {
  /**
   * getRoot returns this ConstraintLayout, so callers that set it as content view get the whole
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RelativeLayout with ID activity_image_view that sits below the root; bind requires it like
   * the other views.
   */
  @NonNull
  public final RelativeLayout activityImageView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A WebView found by ID ivPreyPhoto; bind requires only that a view with this ID exists.
   */
  @NonNull
  public final WebView ivPreyPhoto;

  @NonNull
  public final Toolbar toolbar;

  private ActivityImageViewBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RelativeLayout activityImageView,
      @NonNull final LinearLayout adViewContainer, @NonNull final AppBarLayout appBarLayout,
      @NonNull final WebView ivPreyPhoto, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.activityImageView = activityImageView;
    this.adViewContainer = adViewContainer;
    this.appBarLayout = appBarLayout;
    this.ivPreyPhoto = ivPreyPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull final LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageViewBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The root is inflated unattached, and the parent is used only for layout parameters, so the
    // returned view is the layout root that bind needs.
    final View root = inflater.inflate(R.layout.activity_image_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageViewBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Lookups run from activity_image_view to toolbar; for example, if appBarLayout and
    // ivPreyPhoto are both absent, id is R.id.appBarLayout at the break and only that ID is
    // reported.
    missingId: {
      id = R.id.activity_image_view;
      final RelativeLayout activityImageView = ViewBindings.findChildViewById(rootView, id);
      if (activityImageView == null) {
        break missingId;
      }

      id = R.id.ad_view_container;
      final LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      final AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.ivPreyPhoto;
      // If the view with this ID has a type other than WebView, the assignment fails with
      // ClassCastException rather than the missing-view exception.
      final WebView ivPreyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPreyPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; passing the root of another layout throws
      // ClassCastException.
      return new ActivityImageViewBinding((ConstraintLayout) rootView, activityImageView,
          adViewContainer, appBarLayout, ivPreyPhoto, toolbar);
    }
    // id holds the ID of the failed lookup, since each lookup sets id before it searches.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
