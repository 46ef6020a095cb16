/*
 * Binds the activity_expert_plus layout to typed fields: a CoordinatorLayout root, a LinearLayout
 * container, four FloatingActionButtons, a binding for the included content view and a Toolbar.
 * inflate inflates the layout detached, may add it to a parent, and then delegates to bind. bind
 * resolves the seven children in the order of the fields. It throws NullPointerException naming
 * the first ID it cannot find, so it never returns a binding with an unresolved field.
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

import ru.mivitro.decoy.databinding.ContentExpertPlusBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ru.quavera.decoyducks.R;

public final class ActivityExpertPlusBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The ad_view_container LinearLayout is checked first among the children.
   */
  @NonNull
  public final LinearLayout adViewContainer;

  /**
   * The four buttons are looked up in the order continue, pause, start, stop, which decides which
   * ID is reported when several are missing.
   */
  @NonNull
  public final FloatingActionButton fabContinueService;

  @NonNull
  public final FloatingActionButton fabPauseService;

  @NonNull
  public final FloatingActionButton fabStartService;

  @NonNull
  public final FloatingActionButton fabStopService;

  /**
   * Nested binding for the view with ID include; its children are resolved by that binding's bind.
   */
  @NonNull
  public final ContentExpertPlusBinding include;

  @NonNull
  public final Toolbar toolbar;

  private ActivityExpertPlusBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final LinearLayout adViewContainer,
      @NonNull final FloatingActionButton fabContinueService,
      @NonNull final FloatingActionButton fabPauseService,
      @NonNull final FloatingActionButton fabStartService,
      @NonNull final FloatingActionButton fabStopService,
      @NonNull final ContentExpertPlusBinding include, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.fabContinueService = fabContinueService;
    this.fabPauseService = fabPauseService;
    this.fabStartService = fabStartService;
    this.fabStopService = fabStopService;
    this.include = include;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertPlusBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertPlusBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root itself; attaching,
    // when requested, happens on the next line.
    final View root = inflater.inflate(R.layout.activity_expert_plus, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertPlusBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    // Example: with only the toolbar missing, the five earlier lookups and the include lookup
    // succeed and the content binding is built, then id becomes R.id.toolbar and the break leads
    // to an exception naming the toolbar.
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

      id = R.id.include;
      final View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The content binding's bind runs before the toolbar lookup, so an exception from it comes
      // first.
      final ContentExpertPlusBinding binding_include = ContentExpertPlusBinding.bind(include);

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ActivityExpertPlusBinding((CoordinatorLayout) rootView, adViewContainer,
          fabContinueService, fabPauseService, fabStartService, fabStopService, binding_include,
          toolbar);
    }
    // The failing ID is turned into its resource name, of the form package:id/entry, for the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
