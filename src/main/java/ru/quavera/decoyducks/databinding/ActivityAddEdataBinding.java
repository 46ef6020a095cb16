/*
 * Holds typed references to the views of the activity_add_edata layout: the CoordinatorLayout
 * root, a Toolbar and a nested binding for an included content view. Callers get an instance from
 * inflate, which inflates the layout and passes its root to bind, or they call bind on a view that
 * is already inflated. bind looks up the required views in a fixed order and throws
 * NullPointerException naming the first one that is absent, so a returned binding has both of
 * them.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.databinding.ContentAddEdataBinding;

import ru.quavera.decoyducks.R;

public final class ActivityAddEdataBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Wraps the included content view; bind below calls the content binding's own bind on it, so
   * that binding resolves its own child views.
   */
  @NonNull
  public final ContentAddEdataBinding idContentAddEdata;

  private ActivityAddEdataBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final Toolbar toolbar,
      @NonNull final ContentAddEdataBinding idContentAddEdata) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.idContentAddEdata = idContentAddEdata;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEdataBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEdataBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it, while
    // attachment is left to the next step so that the inflater returns the layout root instead of
    // the parent.
    final View root = inflater.inflate(R.layout.activity_add_edata, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEdataBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.id_content_add_edata;
      final View idContentAddEdata = ViewBindings.findChildViewById(rootView, id);
      if (idContentAddEdata == null) {
        break missingId;
      }
      final ContentAddEdataBinding binding_idContentAddEdata = ContentAddEdataBinding.bind(idContentAddEdata);

      // The cast requires the layout root to be a CoordinatorLayout; a root of any other type
      // throws ClassCastException.
      return new ActivityAddEdataBinding((CoordinatorLayout) rootView, toolbar, binding_idContentAddEdata);
    }
    // Example: if the toolbar lookup returns null, id still holds R.id.toolbar, and the message
    // ends with its resource name, which has the form package:id/toolbar.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
