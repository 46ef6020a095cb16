/*
 * Binds the views of the dialog_play_sound layout, whose root is a ConstraintLayout, to five final
 * fields. The inflate methods inflate the layout and pass its root to bind. bind looks up each
 * child by ID in order and returns the object only if all five exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package ru.mivitro.ivlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.ivlib.R;

public final class DialogPlaySoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStop;

  @NonNull
  public final ProgressBar pbTreack;

  @NonNull
  public final TextView tvLength;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once every child has been found.
   */
  private DialogPlaySoundBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStop,
      @NonNull ProgressBar pbTreack, @NonNull TextView tvLength, @NonNull TextView tvPosition,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btStop = btStop;
    this.pbTreack = pbTreack;
    this.tvLength = tvLength;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlaySoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlaySoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only for layout params; parent must be non-null when
    // attachToParent is true, because it is then added by hand.
    View root = inflater.inflate(R.layout.dialog_play_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlaySoundBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      id = R.id.btStop;
      Button btStop = ViewBindings.findChildViewById(rootView, id);
      if (btStop == null) {
        break missingId;
      }

      id = R.id.pbTreack;
      ProgressBar pbTreack = ViewBindings.findChildViewById(rootView, id);
      if (pbTreack == null) {
        break missingId;
      }

      id = R.id.tvLength;
      TextView tvLength = ViewBindings.findChildViewById(rootView, id);
      if (tvLength == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new DialogPlaySoundBinding((ConstraintLayout) rootView, btStop, pbTreack, tvLength,
          tvPosition, tvTitle);
    }
    // Reached only through a break; for example, a missing tvTitle makes the message end with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
