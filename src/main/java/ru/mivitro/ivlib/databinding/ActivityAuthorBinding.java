/*
 * Binds the author activity layout's views to typed fields, so callers can reach the included
 * content block and the toolbar directly. inflate builds the tree from the layout resource, and
 * bind resolves both children under the root. The content child is wrapped in a
 * ContentAuthorBinding, and everything is held in final fields. The first required view found
 * missing ends binding with an exception that carries its resource name.
 */
package ru.mivitro.ivlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.ivlib.R;

public final class ActivityAuthorBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentAuthorBinding idContentAuthor;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAuthorBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentAuthorBinding idContentAuthor, @NonNull Toolbar toolbar) {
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
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters, then adds the root
    // by hand when asked. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_author, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return with id left on the lookup that failed. The lookups run in
    // order, so only the first missing view is reported.
    missingId: {
      id = R.id.id_content_author;
      View idContentAuthor = ViewBindings.findChildViewById(rootView, id);
      if (idContentAuthor == null) {
        break missingId;
      }
      // Any exception from ContentAuthorBinding.bind propagates from here, before the toolbar is
      // looked up.
      ContentAuthorBinding binding_idContentAuthor = ContentAuthorBinding.bind(idContentAuthor);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This line runs only after both lookups succeeded. The cast requires the bound root to be a
      // CoordinatorLayout.
      return new ActivityAuthorBinding((CoordinatorLayout) rootView, binding_idContentAuthor, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
