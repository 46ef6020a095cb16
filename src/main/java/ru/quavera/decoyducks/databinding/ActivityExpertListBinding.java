/*
 * Holds typed references to the views of the activity_expert_list layout: a CoordinatorLayout
 * root, a LinearLayout container, six FloatingActionButtons, a binding for the included content
 * view and a Toolbar. inflate inflates the layout detached, optionally adds it to a parent, and
 * then passes the root to bind. bind looks up all eight children in the order of the fields and
 * stops at the first absent one, throwing NullPointerException with its resource name. A returned
 * binding therefore has all of these views found, and callers can use the fields without null
 * checks.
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

import ru.mivitro.decoy.databinding.ContentExpertListBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.quavera.decoyducks.R;

public final class ActivityExpertListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The LinearLayout with ID ad_view_container is checked first, so bind reports it when it is
   * missing, even if other views are missing too.
   */
  @NonNull
  public final LinearLayout adViewContainer;

  /**
   * The six buttons are separate fields and are looked up one by one; bind gives them no grouping
   * or state.
   */
  @NonNull
  public final FloatingActionButton fabContinueService;

  @NonNull
  public final FloatingActionButton fabDownItem;

  @NonNull
  public final FloatingActionButton fabPauseService;

  @NonNull
  public final FloatingActionButton fabStartService;

  @NonNull
  public final FloatingActionButton fabStopService;

  @NonNull
  public final FloatingActionButton fabTopItem;

  /**
   * The included content view has the ID include; its child views are reached through this nested
   * binding and not through fields of this class.
   */
  @NonNull
  public final ContentExpertListBinding include;

  /**
   * The toolbar is looked up last, after the nested content binding has already been built.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityExpertListBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final LinearLayout adViewContainer,
      @NonNull final FloatingActionButton fabContinueService,
      @NonNull final FloatingActionButton fabDownItem,
      @NonNull final FloatingActionButton fabPauseService,
      @NonNull final FloatingActionButton fabStartService,
      @NonNull final FloatingActionButton fabStopService,
      @NonNull final FloatingActionButton fabTopItem,
      @NonNull final ContentExpertListBinding include, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.fabContinueService = fabContinueService;
    this.fabDownItem = fabDownItem;
    this.fabPauseService = fabPauseService;
    this.fabStartService = fabStartService;
    this.fabStopService = fabStopService;
    this.fabTopItem = fabTopItem;
    this.include = include;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertListBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertListBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is left to the next step so that
    // the returned view stays the layout root.
    final View root = inflater.inflate(R.layout.activity_expert_list, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertListBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Example: if fabPauseService and toolbar are both missing, the lookups for the container,
    // fabContinueService and fabDownItem succeed, id is then set to R.id.fabPauseService, and that
    // lookup fails and breaks out of the block, so the exception names fabPauseService and the
    // toolbar is never checked.
    missingId: {
      id = R.id.ad_view_container;
      final LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.fabContinueService;
      final FloatingActionButton fabContinueService = ViewBindings.findChildViewById(rootView, id);
      if (fabContinueService == null) {
        break missingId;
      }

      id = R.id.fabDownItem;
      final FloatingActionButton fabDownItem = ViewBindings.findChildViewById(rootView, id);
      if (fabDownItem == null) {
        break missingId;
      }

      id = R.id.fabPauseService;
      final FloatingActionButton fabPauseService = ViewBindings.findChildViewById(rootView, id);
      if (fabPauseService == null) {
        break missingId;
      }

      id = R.id.fabStartService;
      final FloatingActionButton fabStartService = ViewBindings.findChildViewById(rootView, id);
      if (fabStartService == null) {
        break missingId;
      }

      id = R.id.fabStopService;
      final FloatingActionButton fabStopService = ViewBindings.findChildViewById(rootView, id);
      if (fabStopService == null) {
        break missingId;
      }

      id = R.id.fabTopItem;
      final FloatingActionButton fabTopItem = ViewBindings.findChildViewById(rootView, id);
      if (fabTopItem == null) {
        break missingId;
      }

      id = R.id.include;
      // The include lookup yields a plain View because its type is decided by the included layout;
      // the content binding reads it.
      final View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Anything thrown inside the content binding's bind escapes here, before the toolbar is
      // checked.
      final ContentExpertListBinding binding_include = ContentExpertListBinding.bind(include);

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the root to be a CoordinatorLayout; another root type throws
      // ClassCastException.
      return new ActivityExpertListBinding((CoordinatorLayout) rootView, adViewContainer,
          fabContinueService, fabDownItem, fabPauseService, fabStartService, fabStopService,
          fabTopItem, binding_include, toolbar);
    }
    // At this point id holds the ID of the failed lookup, because every lookup assigns id before
    // it searches.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
