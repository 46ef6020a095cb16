/*
 * Gives typed access to the views of the activity_info_scrolling layout. inflate builds the view
 * tree and passes its root to bind. bind looks up each required child by resource ID, in the same
 * order as the fields, and hands them all to the private constructor. getRoot returns the
 * CoordinatorLayout root for use as the content view. Every field is final and set once, so an
 * instance always refers to a single tree. bind throws instead of leaving a field null.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.quavera.decoyducks.R;

public final class ActivityInfoScrollingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as CoordinatorLayout. The cast that produces it runs in bind
   * only after every child lookup has succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final FloatingActionButton fabContinueService;

  @NonNull
  public final FloatingActionButton fabPauseService;

  @NonNull
  public final FloatingActionButton fabStopService;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivPreyPhoto;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView tvLatName;

  @NonNull
  public final TextView tvRedBook;

  @NonNull
  public final TextView tvTitleName;

  private ActivityInfoScrollingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout cl, @NonNull FloatingActionButton fabContinueService,
      @NonNull FloatingActionButton fabPauseService,
      @NonNull FloatingActionButton fabStopService, @NonNull ImageView imageView2,
      @NonNull ImageView ivPreyPhoto, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvLatName,
      @NonNull TextView tvRedBook, @NonNull TextView tvTitleName) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appBar = appBar;
    this.cl = cl;
    this.fabContinueService = fabContinueService;
    this.fabPauseService = fabPauseService;
    this.fabStopService = fabStopService;
    this.imageView2 = imageView2;
    this.ivPreyPhoto = ivPreyPhoto;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvLatName = tvLatName;
    this.tvRedBook = tvRedBook;
    this.tvTitleName = tvTitleName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoScrollingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout attributes written on the root in XML are not turned into
    // layout params, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoScrollingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told false here, so parent only supplies layout params. Attaching
    // through the inflater would return the parent instead of the layout's root, and bind would
    // then search the wrong view.
    View root = inflater.inflate(R.layout.activity_info_scrolling, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoScrollingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step stores the ID in id before its lookup, so a break leaves id naming the view that
    // was absent. For example, if ad_view_container is found but app_bar is not, id holds
    // R.id.app_bar, the remaining eleven IDs are never searched, and the message names app_bar.
    missingId: {
      id = R.id.ad_view_container;
      // findChildViewById returns null when nothing under rootView carries the ID. Its generic
      // result is checked against the declared type on assignment, so a view of another class
      // raises a ClassCastException rather than a null.
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.fabContinueService;
      FloatingActionButton fabContinueService = ViewBindings.findChildViewById(rootView, id);
      if (fabContinueService == null) {
        break missingId;
      }

      id = R.id.fabPauseService;
      FloatingActionButton fabPauseService = ViewBindings.findChildViewById(rootView, id);
      if (fabPauseService == null) {
        break missingId;
      }

      id = R.id.fabStopService;
      FloatingActionButton fabStopService = ViewBindings.findChildViewById(rootView, id);
      if (fabStopService == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivPreyPhoto;
      ImageView ivPreyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPreyPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvLatName;
      TextView tvLatName = ViewBindings.findChildViewById(rootView, id);
      if (tvLatName == null) {
        break missingId;
      }

      id = R.id.tvRedBook;
      TextView tvRedBook = ViewBindings.findChildViewById(rootView, id);
      if (tvRedBook == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. A root that is not a
      // CoordinatorLayout fails at this cast.
      return new ActivityInfoScrollingBinding((CoordinatorLayout) rootView, adViewContainer,
          appBar, cl, fabContinueService, fabPauseService, fabStopService, imageView2,
          ivPreyPhoto, toolbar, toolbarLayout, tvLatName, tvRedBook, tvTitleName);
    }
    // Reached only through a break. getResourceName turns the integer ID into a readable
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
