/*
 * Binds the notification_big_2 layout, a RelativeLayout root with two icons and two text lines, to
 * public final fields. The inflate overloads load the layout and call bind. bind checks icon 1,
 * icon 2, text 1 and text 2 in that order, and constructs the binding only when all four are
 * found. The first missing one is named in the thrown exception.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class NotificationBig2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notifIcon1;

  @NonNull
  public final ImageView notifIcon2;

  @NonNull
  public final TextView notifText1;

  @NonNull
  public final TextView notifText2;

  /**
   * Private, so all four views are always resolved by bind before an instance exists.
   */
  private NotificationBig2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView notifIcon1,
      @NonNull ImageView notifIcon2, @NonNull TextView notifText1, @NonNull TextView notifText2) {
    this.rootView = rootView;
    this.notifIcon1 = notifIcon1;
    this.notifIcon2 = notifIcon2;
    this.notifText1 = notifText1;
    this.notifText2 = notifText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBig2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBig2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens through addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.notification_big_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBig2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.notif_icon_1;
      // ImageView typing means a view of another class with this ID throws ClassCastException
      // here.
      ImageView notifIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon1 == null) {
        break missingId;
      }

      id = R.id.notif_icon_2;
      ImageView notifIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon2 == null) {
        break missingId;
      }

      // Example: both icons are found but notif_text_1 is not, so id is R.id.notif_text_1 at the
      // break, notif_text_2 is never searched, and the message names notif_text_1.
      id = R.id.notif_text_1;
      TextView notifText1 = ViewBindings.findChildViewById(rootView, id);
      if (notifText1 == null) {
        break missingId;
      }

      id = R.id.notif_text_2;
      // The last lookup. Once it passes, every required child is known to be present.
      TextView notifText2 = ViewBindings.findChildViewById(rootView, id);
      if (notifText2 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout fails after all four
      // lookups succeed.
      return new NotificationBig2Binding((RelativeLayout) rootView, notifIcon1, notifIcon2,
          notifText1, notifText2);
    }
    // Resolves the ID left in id to its full resource name, package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
