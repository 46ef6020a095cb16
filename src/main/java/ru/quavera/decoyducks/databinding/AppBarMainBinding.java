/*
 * Binds the app_bar_main layout: an ad container LinearLayout, three FloatingActionButtons and a
 * Toolbar under a CoordinatorLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves five child IDs in a fixed order and stops at the first one missing, naming it in
 * the exception. The same five IDs also appear in ActivityInfoScrollingBinding, but each binding
 * searches only the tree handed to its own bind.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.quavera.decoyducks.R;

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final FloatingActionButton fabContinueService;

  @NonNull
  public final FloatingActionButton fabPauseService;

  @NonNull
  public final FloatingActionButton fabStopService;

  @NonNull
  public final Toolbar toolbar;

  private AppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adViewContainer,
      @NonNull FloatingActionButton fabContinueService,
      @NonNull FloatingActionButton fabPauseService,
      @NonNull FloatingActionButton fabStopService, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.fabContinueService = fabContinueService;
    this.fabPauseService = fabPauseService;
    this.fabStopService = fabStopService;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is this layout's root and bind searches
    // beneath it.
    View root = inflater.inflate(R.layout.app_bar_main, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // For example, with every view present except toolbar, the first four lookups succeed, id is
    // left at R.id.toolbar, and the message names toolbar.
    missingId: {
      id = R.id.ad_view_container;
      // Yields null when no descendant has this ID. A view of a different class fails with a
      // ClassCastException on assignment instead.
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The root must be a CoordinatorLayout or this
      // cast throws.
      return new AppBarMainBinding((CoordinatorLayout) rootView, adViewContainer,
          fabContinueService, fabPauseService, fabStopService, toolbar);
    }
    // Turns the integer ID left in id into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
