/*
 * Gives typed access to the activity_esetting_track layout: its CoordinatorLayout root, a
 * LinearLayout container, a Toolbar and a binding for the included content view. inflate builds
 * the tree and then calls bind, or bind is called on a tree that already exists. bind checks the
 * three children in order: container, toolbar, content. It throws NullPointerException for the
 * first one missing. For example, if both the toolbar and the content view are absent, the message
 * names only the toolbar.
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

import ru.mivitro.decoy.databinding.ContentEsettingTrackBinding;

import ru.quavera.decoyducks.R;

public final class ActivityEsettingTrackBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A LinearLayout looked up by ad_view_container; bind requires it to be present.
   */
  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The binding for the included content view, built after the container and the toolbar were
   * found.
   */
  @NonNull
  public final ContentEsettingTrackBinding idContentEsettingTrack;

  private ActivityEsettingTrackBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final LinearLayout adViewContainer, @NonNull final Toolbar toolbar,
      @NonNull final ContentEsettingTrackBinding idContentEsettingTrack) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.toolbar = toolbar;
    this.idContentEsettingTrack = idContentEsettingTrack;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsettingTrackBinding inflate(@NonNull final LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsettingTrackBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The layout root is inflated unattached so that this call returns it and bind can check its
    // children.
    final View root = inflater.inflate(R.layout.activity_esetting_track, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsettingTrackBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_view_container;
      final LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The toolbar ID goes through id_1 and is copied into id just before the break, with the
      // same effect as assigning id directly.
      final int id_1 = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_1);
      if (toolbar == null) {
        id = id_1;
        break missingId;
      }

      id = R.id.id_content_esetting_track;
      final View idContentEsettingTrack = ViewBindings.findChildViewById(rootView, id);
      if (idContentEsettingTrack == null) {
        break missingId;
      }
      // Any exception from the content binding's bind escapes from here before this binding is
      // constructed.
      final ContentEsettingTrackBinding binding_idContentEsettingTrack = ContentEsettingTrackBinding.bind(idContentEsettingTrack);

      // The cast needs the root to be a CoordinatorLayout, or ClassCastException is thrown.
      return new ActivityEsettingTrackBinding((CoordinatorLayout) rootView, adViewContainer,
          toolbar, binding_idContentEsettingTrack);
    }
    // The resource name of the failing ID is looked up from the root's Resources and appended to
    // the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
