/*
 * Binds the notification_big_top layout, whose root is a LinearLayout rather than a
 * RelativeLayout, to a logo image view and two text views. Both inflate overloads hand the
 * inflated root to bind, which needs all three children and otherwise throws with the missing
 * view's resource name.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class NotificationBigTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notifIconLogo;

  @NonNull
  public final TextView notifText;

  @NonNull
  public final TextView notifTitle;

  private NotificationBigTopBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notifIconLogo, @NonNull TextView notifText, @NonNull TextView notifTitle) {
    this.rootView = rootView;
    this.notifIconLogo = notifIconLogo;
    this.notifText = notifText;
    this.notifTitle = notifTitle;
  }

  /**
   * Returns the LinearLayout type, so callers need no cast when using the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate gets attachToParent false so that it returns the layout root; with true it would
    // return parent, and bind would receive parent instead of the root.
    View root = inflater.inflate(R.layout.notification_big_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigTopBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so after a break id is the id of the view that
      // was not found, for example notif_text when the logo exists but notif_text does not.
      id = R.id.notif_icon_logo;
      ImageView notifIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (notifIconLogo == null) {
        break missingId;
      }

      id = R.id.notif_text;
      TextView notifText = ViewBindings.findChildViewById(rootView, id);
      if (notifText == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      return new NotificationBigTopBinding((LinearLayout) rootView, notifIconLogo, notifText,
          notifTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
