/*
 * Wraps the notification_big_3 layout, a RelativeLayout holding three icon views and three text
 * views, and exposes each child as a non-null public field. Callers can inflate the layout through
 * either inflate overload or pass an already inflated root to bind. Both paths end in bind, which
 * builds the binding only when all six children are found; otherwise it throws, naming the first
 * missing id.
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

public final class NotificationBig3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notifIcon1;

  @NonNull
  public final ImageView notifIcon2;

  @NonNull
  public final ImageView notifIcon3;

  @NonNull
  public final TextView notifText1;

  @NonNull
  public final TextView notifText2;

  @NonNull
  public final TextView notifText3;

  private NotificationBig3Binding(@NonNull RelativeLayout rootView, @NonNull ImageView notifIcon1,
      @NonNull ImageView notifIcon2, @NonNull ImageView notifIcon3, @NonNull TextView notifText1,
      @NonNull TextView notifText2, @NonNull TextView notifText3) {
    this.rootView = rootView;
    this.notifIcon1 = notifIcon1;
    this.notifIcon2 = notifIcon2;
    this.notifIcon3 = notifIcon3;
    this.notifText1 = notifText1;
    this.notifText2 = notifText2;
    this.notifText3 = notifText3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBig3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBig3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, so bind receives the
    // right view, while parent is still used to build layout params. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.notification_big_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBig3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. For example, if notif_icon_2 is
      // absent, id still holds R.id.notif_icon_2 when the block is left, and the icon already
      // found is discarded.
      id = R.id.notif_icon_1;
      ImageView notifIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon1 == null) {
        break missingId;
      }

      id = R.id.notif_icon_2;
      ImageView notifIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon2 == null) {
        break missingId;
      }

      id = R.id.notif_icon_3;
      ImageView notifIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon3 == null) {
        break missingId;
      }

      id = R.id.notif_text_1;
      TextView notifText1 = ViewBindings.findChildViewById(rootView, id);
      if (notifText1 == null) {
        break missingId;
      }

      id = R.id.notif_text_2;
      TextView notifText2 = ViewBindings.findChildViewById(rootView, id);
      if (notifText2 == null) {
        break missingId;
      }

      id = R.id.notif_text_3;
      TextView notifText3 = ViewBindings.findChildViewById(rootView, id);
      if (notifText3 == null) {
        break missingId;
      }

      return new NotificationBig3Binding((RelativeLayout) rootView, notifIcon1, notifIcon2,
          notifIcon3, notifText1, notifText2, notifText3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
