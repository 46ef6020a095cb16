/*
 * Maps the activity_author layout onto a binding whose fields are the CoordinatorLayout root, a
 * ContentAuthorBinding for the included content and a Toolbar. Both inflate overloads end in bind,
 * which finds the content view first and the toolbar second. A missing view makes bind throw
 * NullPointerException with that view's resource name.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quavera.decoyducks.R;

public final class ActivityAuthorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the binding of the included content view; ContentAuthorBinding.bind resolves its inner
   * views.
   */
  @NonNull
  public final ContentAuthorBinding idContentAuthor;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAuthorBinding(@NonNull final CoordinatorLayout rootView,
      @NonNull final ContentAuthorBinding idContentAuthor, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.idContentAuthor = idContentAuthor;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false here keeps the returned view equal to the layout root even when a parent is
    // given, so bind receives that root.
    final View root = inflater.inflate(R.layout.activity_author, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBinding bind(@NonNull final View rootView) {
    // Breaks out of the block with the ID of the first missing view.
    int id;
    missingId: {
      // If this lookup returns null, control leaves the block with id still set to
      // id_content_author, which the exception then names.
      id = R.id.id_content_author;
      final View idContentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (idContentAuthor != null) {
        // The content binding is created before the toolbar is looked up, so an error from
        // ContentAuthorBinding.bind surfaces before a missing toolbar would be reported.
        final ContentAuthorBinding binding_idContentAuthor = ContentAuthorBinding.bind(idContentAuthor);
        final int id_1 = R.id.toolbar;
        final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id_1);
        if (toolbar == null) {
          // The toolbar's ID is held in id_1 and copied into id only on failure, so the message
          // names the toolbar and not the content view.
          id = id_1;
          break missingId;
        }

        return new ActivityAuthorBinding((CoordinatorLayout) rootView, binding_idContentAuthor,
            toolbar);
      }
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
