/*
 * Binds the card_view_ex_data layout, whose root is a CardView exposed both through getRoot and as
 * ecvCardData. bind resolves ten descendants in field order: five TextViews, three ImageViews, a
 * ConstraintLayout and a LinearLayout. It reports the first one absent by its resource name.
 * inflate creates the tree and delegates to bind, so every field is final and non-null once
 * construction finishes.
 */
package ru.quavera.decoyducks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quavera.decoyducks.R;

public final class CardViewExDataBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, obtained in bind by casting the root rather than by a lookup.
   */
  @NonNull
  public final CardView ecvCardData;

  @NonNull
  public final TextView edcvCountRep;

  @NonNull
  public final TextView edcvId;

  @NonNull
  public final ImageView edcvMenu;

  @NonNull
  public final TextView edcvPauseTime;

  @NonNull
  public final ConstraintLayout edcvRl;

  @NonNull
  public final TextView edcvTitlePray;

  @NonNull
  public final TextView edcvTitleTrack;

  @NonNull
  public final ImageView ivCountRep;

  @NonNull
  public final ImageView ivPauseTime;

  @NonNull
  public final LinearLayout linearLayout;

  private CardViewExDataBinding(@NonNull CardView rootView, @NonNull CardView ecvCardData,
      @NonNull TextView edcvCountRep, @NonNull TextView edcvId, @NonNull ImageView edcvMenu,
      @NonNull TextView edcvPauseTime, @NonNull ConstraintLayout edcvRl,
      @NonNull TextView edcvTitlePray, @NonNull TextView edcvTitleTrack,
      @NonNull ImageView ivCountRep, @NonNull ImageView ivPauseTime,
      @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.ecvCardData = ecvCardData;
    this.edcvCountRep = edcvCountRep;
    this.edcvId = edcvId;
    this.edcvMenu = edcvMenu;
    this.edcvPauseTime = edcvPauseTime;
    this.edcvRl = edcvRl;
    this.edcvTitlePray = edcvTitlePray;
    this.edcvTitleTrack = edcvTitleTrack;
    this.ivCountRep = ivCountRep;
    this.ivPauseTime = ivPauseTime;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewExDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root's XML layout attributes are not applied and the card is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewExDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the card itself, which bind requires for its cast.
    View root = inflater.inflate(R.layout.card_view_ex_data, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewExDataBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is assigned before each lookup, so after a break it names exactly the view that was
    // missing.
    missingId: {
      // findChildViewById does not match the view it is given, so the root card is taken by cast.
      // A non-CardView root throws a ClassCastException here, before any lookup runs.
      CardView ecvCardData = (CardView) rootView;

      // For example, if edcv_count_rep is found but edcv_id is not, the break leaves id at
      // R.id.edcv_id, and the other eight IDs are never searched.
      id = R.id.edcv_count_rep;
      TextView edcvCountRep = ViewBindings.findChildViewById(rootView, id);
      if (edcvCountRep == null) {
        break missingId;
      }

      id = R.id.edcv_id;
      TextView edcvId = ViewBindings.findChildViewById(rootView, id);
      if (edcvId == null) {
        break missingId;
      }

      id = R.id.edcv_menu;
      ImageView edcvMenu = ViewBindings.findChildViewById(rootView, id);
      if (edcvMenu == null) {
        break missingId;
      }

      id = R.id.edcv_pause_time;
      TextView edcvPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (edcvPauseTime == null) {
        break missingId;
      }

      id = R.id.edcv_rl;
      ConstraintLayout edcvRl = ViewBindings.findChildViewById(rootView, id);
      if (edcvRl == null) {
        break missingId;
      }

      id = R.id.edcv_title_pray;
      TextView edcvTitlePray = ViewBindings.findChildViewById(rootView, id);
      if (edcvTitlePray == null) {
        break missingId;
      }

      id = R.id.edcv_title_track;
      TextView edcvTitleTrack = ViewBindings.findChildViewById(rootView, id);
      if (edcvTitleTrack == null) {
        break missingId;
      }

      // Each image view is checked like the text views. A view with this ID but another class
      // fails with a ClassCastException on assignment rather than a break.
      id = R.id.iv_count_rep;
      ImageView ivCountRep = ViewBindings.findChildViewById(rootView, id);
      if (ivCountRep == null) {
        break missingId;
      }

      id = R.id.iv_pause_time;
      ImageView ivPauseTime = ViewBindings.findChildViewById(rootView, id);
      if (ivPauseTime == null) {
        break missingId;
      }

      // linearLayout is the last of the ten checks, so passing it is the only way to reach the
      // return below.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only with all ten children found. ecvCardData and the cast rootView are the same
      // reference.
      return new CardViewExDataBinding((CardView) rootView, ecvCardData, edcvCountRep, edcvId,
          edcvMenu, edcvPauseTime, edcvRl, edcvTitlePray, edcvTitleTrack, ivCountRep, ivPauseTime,
          linearLayout);
    }
    // Turns the missing ID into its package:type/entry name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never hold a partly
    // bound card.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
