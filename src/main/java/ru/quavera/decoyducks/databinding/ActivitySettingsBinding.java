/*
 * Binds the activity_settings layout: a toolbar looked up directly, and a nested
 * ContentSettingsBinding built from the view with ID id_content_settings. Callers reach that inner
 * layout's views through idContentSettings. inflate creates the tree and delegates to bind, which
 * resolves both views in order and fails on the first one absent.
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

import ru.mivitro.decoy.databinding.ContentSettingsBinding;

import ru.quavera.decoyducks.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar asToolbar;

  @NonNull
  public final ContentSettingsBinding idContentSettings;

  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar asToolbar,
      @NonNull ContentSettingsBinding idContentSettings) {
    this.rootView = rootView;
    this.asToolbar = asToolbar;
    this.idContentSettings = idContentSettings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that root stays this layout's own root; attaching happens separately on
    // the next step.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.as_toolbar;
      Toolbar asToolbar = ViewBindings.findChildViewById(rootView, id);
      if (asToolbar == null) {
        break missingId;
      }

      id = R.id.id_content_settings;
      // Held only as a plain View, because the field keeps the binding built from it, not the view
      // itself.
      View idContentSettings = ViewBindings.findChildViewById(rootView, id);
      if (idContentSettings == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null. Any exception it
      // throws passes straight out of this method.
      ContentSettingsBinding binding_idContentSettings = ContentSettingsBinding.bind(idContentSettings);

      return new ActivitySettingsBinding((CoordinatorLayout) rootView, asToolbar,
          binding_idContentSettings);
    }
    // id still holds whichever of the two IDs was missing at the moment of the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
