/*
 * Binds the notification_big_down layout, a RelativeLayout whose children include a LinearLayout
 * with id button, a text view and an image view, to typed fields. Both inflate overloads pass the
 * root to bind, which requires all three views and throws naming the first one it cannot find.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class NotificationBigDownBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field type is LinearLayout, so the view with id button in this layout must be a
   * LinearLayout or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout button;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ImageView ivStop;

  private NotificationBigDownBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout button, @NonNull TextView buttonText, @NonNull ImageView ivStop) {
    this.rootView = rootView;
    this.button = button;
    this.buttonText = buttonText;
    this.ivStop = ivStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationBigDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params; the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationBigDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification_big_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBigDownBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    missingId: {
      // Order matters only for the error: the first absent id among button, button_text and ivStop
      // is the one reported.
      id = R.id.button;
      LinearLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = R.id.ivStop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      return new NotificationBigDownBinding((RelativeLayout) rootView, button, buttonText, ivStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
