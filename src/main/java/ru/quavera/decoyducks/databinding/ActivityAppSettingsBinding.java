/*
 * Binds the activity_app_settings layout to typed fields: a CoordinatorLayout root, the Toolbar
 * with ID as_toolbar and a binding for the included settings content. inflate creates the view
 * tree and then calls bind. bind can also be used alone on an existing root. bind checks the
 * toolbar before the content view, so when both are absent the exception names as_toolbar.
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

import ru.mivitro.decoy.databinding.ContentAppSettingsBinding;

import ru.quavera.decoyducks.R;

public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Uses the as_toolbar ID rather than toolbar, so layouts that rename it must keep this ID for
   * bind to succeed.
   */
  @NonNull
  public final Toolbar asToolbar;

  /**
   * The content binding is built from the included view only after the toolbar was found.
   */
  @NonNull
  public final ContentAppSettingsBinding idContentAppSettings;

  private ActivityAppSettingsBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final Toolbar asToolbar,
      @NonNull final ContentAppSettingsBinding idContentAppSettings) {
    this.rootView = rootView;
    this.asToolbar = asToolbar;
    this.idContentAppSettings = idContentAppSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToParent is deliberately not forwarded, so the inflater returns the layout root, which
    // bind needs, rather than the parent.
    final View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.as_toolbar;
      final Toolbar asToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asToolbar == null) {
        break missingId;
      }

      id = R.id.id_content_app_settings;
      final View idContentAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (idContentAppSettings == null) {
        break missingId;
      }
      // Any failure inside the content binding's bind propagates from here before this binding is
      // constructed.
      final ContentAppSettingsBinding binding_idContentAppSettings = ContentAppSettingsBinding.bind(idContentAppSettings);

      return new ActivityAppSettingsBinding((CoordinatorLayout) rootView, asToolbar, binding_idContentAppSettings);
    }
    // id holds whichever ID was last assigned before the break, which is the ID of the lookup that
    // failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
