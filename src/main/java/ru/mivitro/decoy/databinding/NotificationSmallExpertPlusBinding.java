/*
 * Binds the notification_small_expert_plus layout to typed fields: a RelativeLayout with an image
 * view with id button, left and right icon and text pairs, and a title. inflate creates the layout
 * and passes its root to bind, and bind can also wrap a root inflated elsewhere. bind looks up all
 * six children in a fixed order and builds the binding only when every one is present; otherwise
 * it throws NullPointerException with the first missing id's resource name.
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

public final class NotificationSmallExpertPlusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike the field of the same name in NotificationBigDownBinding, this button is an ImageView,
   * so the view with id button in this layout must be an ImageView or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final ImageView button;

  @NonNull
  public final ImageView notifIconL;

  @NonNull
  public final ImageView notifIconR;

  @NonNull
  public final TextView notifTextL;

  @NonNull
  public final TextView notifTextR;

  @NonNull
  public final TextView notifTitle;

  private NotificationSmallExpertPlusBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView button, @NonNull ImageView notifIconL, @NonNull ImageView notifIconR,
      @NonNull TextView notifTextL, @NonNull TextView notifTextR, @NonNull TextView notifTitle) {
    this.rootView = rootView;
    this.button = button;
    this.notifIconL = notifIconL;
    this.notifIconR = notifIconR;
    this.notifTextL = notifTextL;
    this.notifTextR = notifTextR;
    this.notifTitle = notifTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSmallExpertPlusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSmallExpertPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_small_expert_plus, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSmallExpertPlusBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // If button is missing, id holds R.id.button and none of the later lookups runs.
      id = R.id.button;
      ImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.notif_icon_l;
      ImageView notifIconL = ViewBindings.findChildViewById(rootView, id);
      if (notifIconL == null) {
        break missingId;
      }

      id = R.id.notif_icon_r;
      ImageView notifIconR = ViewBindings.findChildViewById(rootView, id);
      if (notifIconR == null) {
        break missingId;
      }

      id = R.id.notif_text_l;
      TextView notifTextL = ViewBindings.findChildViewById(rootView, id);
      if (notifTextL == null) {
        break missingId;
      }

      id = R.id.notif_text_r;
      TextView notifTextR = ViewBindings.findChildViewById(rootView, id);
      if (notifTextR == null) {
        break missingId;
      }

      id = R.id.notif_title;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      return new NotificationSmallExpertPlusBinding((RelativeLayout) rootView, button, notifIconL,
          notifIconR, notifTextL, notifTextR, notifTitle);
    }
    // getResourceName turns the int id into text of the form package:id/notif_text_r, so the
    // message names the view; it throws Resources.NotFoundException if the id is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
