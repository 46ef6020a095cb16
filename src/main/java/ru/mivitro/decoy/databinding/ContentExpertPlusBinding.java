/*
 * Exposes the twelve child views of content_expert_plus as final typed fields on one holder: two
 * CardViews, six TextViews and four ImageViews. The inflate overloads build the tree from the
 * layout and hand its root to bind. bind finds each child by ID in declaration order. The lookup
 * stops at the first absent ID and throws a NullPointerException naming it, so callers get either
 * every field filled or no holder at all.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class ContentExpertPlusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Although it has a btn prefix, this field is declared as a TextView; the layout must supply a
   * TextView or a subclass under this ID.
   */
  @NonNull
  public final TextView btnLLEdit;

  @NonNull
  public final TextView btnLLSetting;

  @NonNull
  public final TextView btnLREdit;

  @NonNull
  public final TextView btnLRSetting;

  @NonNull
  public final CardView cvLeft;

  @NonNull
  public final CardView cvRight;

  @NonNull
  public final ImageView ivLLEdit;

  @NonNull
  public final ImageView ivLLSetting;

  @NonNull
  public final ImageView ivLREdit;

  @NonNull
  public final ImageView ivLRSetting;

  @NonNull
  public final TextView tvListLeft;

  @NonNull
  public final TextView tvListRight;

  /**
   * The constructor is private, so only bind creates instances, and only once all twelve lookups
   * have returned non-null.
   */
  private ContentExpertPlusBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnLLEdit,
      @NonNull TextView btnLLSetting, @NonNull TextView btnLREdit, @NonNull TextView btnLRSetting,
      @NonNull CardView cvLeft, @NonNull CardView cvRight, @NonNull ImageView ivLLEdit,
      @NonNull ImageView ivLLSetting, @NonNull ImageView ivLREdit, @NonNull ImageView ivLRSetting,
      @NonNull TextView tvListLeft, @NonNull TextView tvListRight) {
    this.rootView = rootView;
    this.btnLLEdit = btnLLEdit;
    this.btnLLSetting = btnLLSetting;
    this.btnLREdit = btnLREdit;
    this.btnLRSetting = btnLRSetting;
    this.cvLeft = cvLeft;
    this.cvRight = cvRight;
    this.ivLLEdit = ivLLEdit;
    this.ivLLSetting = ivLLSetting;
    this.ivLREdit = ivLREdit;
    this.ivLRSetting = ivLRSetting;
    this.tvListLeft = tvListLeft;
    this.tvListRight = tvListRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentExpertPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root has no layout params derived from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentExpertPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own top view; with
    // true the inflater would return parent, and bind would receive parent instead.
    View root = inflater.inflate(R.layout.content_expert_plus, parent, false);
    // This requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentExpertPlusBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the break exits with the failing ID. For example,
    // with all four btn views present but cvLeft missing, id ends as R.id.cvLeft.
    missingId: {
      id = R.id.btnLLEdit;
      // The return type of findChildViewById is inferred from the local, so a view of another
      // class under this ID fails here with ClassCastException rather than returning null.
      TextView btnLLEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnLLEdit == null) {
        break missingId;
      }

      id = R.id.btnLLSetting;
      TextView btnLLSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnLLSetting == null) {
        break missingId;
      }

      id = R.id.btnLREdit;
      TextView btnLREdit = ViewBindings.findChildViewById(rootView, id);
      if (btnLREdit == null) {
        break missingId;
      }

      id = R.id.btnLRSetting;
      TextView btnLRSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnLRSetting == null) {
        break missingId;
      }

      id = R.id.cvLeft;
      CardView cvLeft = ViewBindings.findChildViewById(rootView, id);
      if (cvLeft == null) {
        break missingId;
      }

      id = R.id.cvRight;
      CardView cvRight = ViewBindings.findChildViewById(rootView, id);
      if (cvRight == null) {
        break missingId;
      }

      id = R.id.ivLLEdit;
      ImageView ivLLEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivLLEdit == null) {
        break missingId;
      }

      id = R.id.ivLLSetting;
      ImageView ivLLSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLLSetting == null) {
        break missingId;
      }

      id = R.id.ivLREdit;
      ImageView ivLREdit = ViewBindings.findChildViewById(rootView, id);
      if (ivLREdit == null) {
        break missingId;
      }

      id = R.id.ivLRSetting;
      ImageView ivLRSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivLRSetting == null) {
        break missingId;
      }

      id = R.id.tvListLeft;
      TextView tvListLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvListLeft == null) {
        break missingId;
      }

      id = R.id.tvListRight;
      TextView tvListRight = ViewBindings.findChildViewById(rootView, id);
      if (tvListRight == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new ContentExpertPlusBinding((ConstraintLayout) rootView, btnLLEdit, btnLLSetting,
          btnLREdit, btnLRSetting, cvLeft, cvRight, ivLLEdit, ivLLSetting, ivLREdit, ivLRSetting,
          tvListLeft, tvListRight);
    }
    // This is reached only via a break; the resource name makes the message identify the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
