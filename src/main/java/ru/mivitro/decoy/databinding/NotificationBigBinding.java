/*
 * Binds the notification_big layout, a RelativeLayout with one icon view and one text view, to
 * typed fields. Both inflate overloads end in bind, which requires both children and otherwise
 * throws with the missing view's resource name.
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

public final class NotificationBigBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView notifIcon1;

  @NonNull
  public final TextView notifText1;

  private NotificationBigBinding(@NonNull RelativeLayout rootView, @NonNull ImageView notifIcon1,
      @NonNull TextView notifText1) {
    this.rootView = rootView;
    this.notifIcon1 = notifIcon1;
    this.notifText1 = notifText1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind needs. The
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.notification_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.notif_icon_1;
      ImageView notifIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon1 == null) {
        break missingId;
      }

      // Reached only when notif_icon_1 was found; if notif_text_1 is missing, id now holds its id
      // and the message names notif_text_1.
      id = R.id.notif_text_1;
      TextView notifText1 = ViewBindings.findChildViewById(rootView, id);
      if (notifText1 == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new NotificationBigBinding((RelativeLayout) rootView, notifIcon1, notifText1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
