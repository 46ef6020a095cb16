/*
 * Binds the card_view_esettings_track layout, whose root is itself a CardView. bind uses that root
 * both as rootView and as cvestCardPrey, then looks up five child views beneath it. It throws with
 * the resource name of the first child that is absent. inflate builds the tree, optionally
 * attaches it to a parent, and hands the root to bind.
 */
package ru.quavera.decoyducks.databinding;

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

import ru.quavera.decoyducks.R;

public final class CardViewEsettingsTrackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. It is set by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final CardView cvestCardPrey;

  @NonNull
  public final TextView cvestPreyName;

  @NonNull
  public final ImageView cvestPreyPhoto;

  @NonNull
  public final ConstraintLayout cvestRl;

  @NonNull
  public final TextView cvestSoundTitle;

  @NonNull
  public final TextView cvestTime;

  private CardViewEsettingsTrackBinding(@NonNull CardView rootView,
      @NonNull CardView cvestCardPrey, @NonNull TextView cvestPreyName,
      @NonNull ImageView cvestPreyPhoto, @NonNull ConstraintLayout cvestRl,
      @NonNull TextView cvestSoundTitle, @NonNull TextView cvestTime) {
    this.rootView = rootView;
    this.cvestCardPrey = cvestCardPrey;
    this.cvestPreyName = cvestPreyName;
    this.cvestPreyPhoto = cvestPreyPhoto;
    this.cvestRl = cvestRl;
    this.cvestSoundTitle = cvestSoundTitle;
    this.cvestTime = cvestTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardViewEsettingsTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewEsettingsTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the card itself; a true value would make the inflater return the parent
    // instead.
    View root = inflater.inflate(R.layout.card_view_esettings_track, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardViewEsettingsTrackBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The card is the root itself, so it is cast rather than searched for; findChildViewById
      // skips the view it is given. A root of any other class throws a ClassCastException here,
      // before any child lookup.
      CardView cvestCardPrey = (CardView) rootView;

      // For example, if cvest_prey_name is present but cvest_prey_photo is not, id is left holding
      // R.id.cvest_prey_photo, and cvest_rl and the later IDs are never searched.
      id = R.id.cvest_prey_name;
      TextView cvestPreyName = ViewBindings.findChildViewById(rootView, id);
      if (cvestPreyName == null) {
        break missingId;
      }

      id = R.id.cvest_prey_photo;
      ImageView cvestPreyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (cvestPreyPhoto == null) {
        break missingId;
      }

      id = R.id.cvest_rl;
      ConstraintLayout cvestRl = ViewBindings.findChildViewById(rootView, id);
      if (cvestRl == null) {
        break missingId;
      }

      id = R.id.cvest_sound_title;
      TextView cvestSoundTitle = ViewBindings.findChildViewById(rootView, id);
      if (cvestSoundTitle == null) {
        break missingId;
      }

      id = R.id.cvest_time;
      TextView cvestTime = ViewBindings.findChildViewById(rootView, id);
      if (cvestTime == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. rootView and cvestCardPrey are the same
      // reference passed twice.
      return new CardViewEsettingsTrackBinding((CardView) rootView, cvestCardPrey, cvestPreyName,
          cvestPreyPhoto, cvestRl, cvestSoundTitle, cvestTime);
    }
    // Reached only through a break. id names the first missing child, converted here into its
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
