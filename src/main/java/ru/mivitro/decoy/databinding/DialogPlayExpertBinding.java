/*
 * Binds the dialog_play_expert layout, whose root is a ConstraintLayout with a stop Button, a
 * ProgressBar and a title TextView, to public final fields. The inflate overloads load the layout
 * and pass its root to bind. bind looks up the button, then the progress bar, then the text, and
 * builds the binding only when all three are found.
 */
package ru.mivitro.decoy.databinding;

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

import ru.mivitro.decoy.R;

public final class DialogPlayExpertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btStop;

  @NonNull
  public final ProgressBar pbTreack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so every instance comes from bind with all three children already found.
   */
  private DialogPlayExpertBinding(@NonNull ConstraintLayout rootView, @NonNull Button btStop,
      @NonNull ProgressBar pbTreack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btStop = btStop;
    this.pbTreack = pbTreack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayExpertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. A true attachToParent then adds the root to
    // the parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_play_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayExpertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btStop;
      // If a view with this ID exists but is not a Button, the assignment throws
      // ClassCastException rather than taking the missing-ID branch.
      Button btStop = ViewBindings.findChildViewById(rootView, id);
      if (btStop == null) {
        break missingId;
      }

      // Example: btStop is found but pbTreack is not, so id holds R.id.pbTreack, the break skips
      // the tvTitle lookup, and the exception names pbTreack.
      id = R.id.pbTreack;
      ProgressBar pbTreack = ViewBindings.findChildViewById(rootView, id);
      if (pbTreack == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogPlayExpertBinding((ConstraintLayout) rootView, btStop, pbTreack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
