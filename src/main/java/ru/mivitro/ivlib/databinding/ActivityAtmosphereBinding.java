/*
 * Binds the atmosphere activity layout's views to typed fields, so callers need no id lookups of
 * their own. Either inflate overload builds the view tree from the layout resource and passes its
 * root to bind. bind finds the included content block and the toolbar, and wraps the content block
 * in a ContentAtmosphereBinding. It keeps all three in an immutable instance. If a required view
 * is missing, binding stops with an exception that names that view's resource id.
 */
package ru.mivitro.ivlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.ivlib.R;

public final class ActivityAtmosphereBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentAtmosphereBinding idContentAtmosphere;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAtmosphereBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentAtmosphereBinding idContentAtmosphere, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.idContentAtmosphere = idContentAtmosphere;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtmosphereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtmosphereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching it, and the root is added afterwards, so the parent
    // only supplies layout parameters during inflation. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_atmosphere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtmosphereBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block while id still holds the id that failed. For
    // example, a missing toolbar leaves id at R.id.toolbar, so the message below names the
    // toolbar.
    missingId: {
      id = R.id.id_content_atmosphere;
      View idContentAtmosphere = ViewBindings.findChildViewById(rootView, id);
      if (idContentAtmosphere == null) {
        break missingId;
      }
      // The nested binding is built before the toolbar is checked, so if
      // ContentAtmosphereBinding.bind throws for a missing inner view, that error is reported
      // first.
      ContentAtmosphereBinding binding_idContentAtmosphere = ContentAtmosphereBinding.bind(idContentAtmosphere);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeeded. The cast requires the bound root to
      // be a CoordinatorLayout.
      return new ActivityAtmosphereBinding((CoordinatorLayout) rootView, binding_idContentAtmosphere,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
