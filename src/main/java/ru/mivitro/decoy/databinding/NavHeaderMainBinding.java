/*
 * Binds the nav_header_main layout, a LinearLayout root holding one ImageView, to public final
 * fields. nhmLl is the root itself, taken by cast, so bind performs only the image lookup, and
 * fails with a message naming imageView when that child is absent.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * The same view as getRoot, under its own name.
   */
  @NonNull
  public final LinearLayout nhmLl;

  /**
   * Private; bind creates every instance with the image already found.
   */
  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout nhmLl) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nhmLl = nhmLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the header is not attached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.imageView;
      // A view with this ID of another class throws ClassCastException on assignment rather than
      // taking the missing-ID branch.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Cast after the image lookup, so a root that is not a LinearLayout fails only once the
      // image has been found.
      LinearLayout nhmLl = (LinearLayout) rootView;

      // nhmLl and rootView refer to one object.
      return new NavHeaderMainBinding((LinearLayout) rootView, imageView, nhmLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
