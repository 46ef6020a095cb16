/*
 * Binds the dialog_new_title_expert layout, whose root is a LinearLayout holding one required
 * EditText, to typed fields. Both inflate overloads load the layout and then call bind, which can
 * also be handed a view inflated elsewhere. The binding is built only when the text field is
 * found, and it keeps the root and the field for as long as the caller holds it.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class DialogNewTitleExpertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edTitleExpert;

  /**
   * Private, so instances come only from bind, and each field is already checked as non-null by
   * then.
   */
  private DialogNewTitleExpertBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edTitleExpert) {
    this.rootView = rootView;
    this.edTitleExpert = edTitleExpert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewTitleExpertBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewTitleExpertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are created for it. Attaching is
    // done by addView below, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_title_expert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewTitleExpertBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ed_title_expert;
      EditText edTitleExpert = ViewBindings.findChildViewById(rootView, id);
      if (edTitleExpert == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new DialogNewTitleExpertBinding((LinearLayout) rootView, edTitleExpert);
    }
    // Builds the full resource name of the ID left in id, in the form package:id/entry, so the
    // message names the layout's missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
