/*
 * Holds typed references to the views of content_esetting_track: three seek bars, three text
 * views, a LinearLayout, and a nested binding for an included card. Either inflate overload
 * creates the tree and defers to bind. bind looks each child up by ID, wraps the card view in its
 * own binding as soon as it is found, and builds the holder only after every lookup succeeds. A
 * missing ID aborts with a NullPointerException naming it.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.quavera.decoyducks.databinding.CardViewEsettingsTrackBinding;

import ru.mivitro.decoy.R;

public final class ContentEsettingTrackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This holds a nested binding rather than a raw view, so the card's own children are reached
   * through that object's fields.
   */
  @NonNull
  public final CardViewEsettingsTrackBinding idCardViewEsettingsTrack;

  @NonNull
  public final LinearLayout llCountRe;

  @NonNull
  public final SeekBar sbCountMinute;

  @NonNull
  public final SeekBar sbCountReplay;

  @NonNull
  public final SeekBar sbCountSec;

  @NonNull
  public final TextView tvCountMinute;

  @NonNull
  public final TextView tvCountReplay;

  @NonNull
  public final TextView tvCountSec;

  private ContentEsettingTrackBinding(@NonNull LinearLayout rootView,
      @NonNull CardViewEsettingsTrackBinding idCardViewEsettingsTrack,
      @NonNull LinearLayout llCountRe, @NonNull SeekBar sbCountMinute, @NonNull SeekBar sbCountReplay,
      @NonNull SeekBar sbCountSec, @NonNull TextView tvCountMinute, @NonNull TextView tvCountReplay,
      @NonNull TextView tvCountSec) {
    this.rootView = rootView;
    this.idCardViewEsettingsTrack = idCardViewEsettingsTrack;
    this.llCountRe = llCountRe;
    this.sbCountMinute = sbCountMinute;
    this.sbCountReplay = sbCountReplay;
    this.sbCountSec = sbCountSec;
    this.tvCountMinute = tvCountMinute;
    this.tvCountReplay = tvCountReplay;
    this.tvCountSec = tvCountSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentEsettingTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentEsettingTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching is done separately so that bind receives
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.content_esetting_track, parent, false);
    // If attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentEsettingTrackBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each lookup, so a break leaves it naming the first missing view. For
    // example, if the card and llCountRe are present but sbCountMinute is absent, the message
    // names sbCountMinute.
    missingId: {
      id = R.id.id_card_view_esettings_track;
      // The card is found as a plain View because the included layout is bound separately on the
      // next step.
      View idCardViewEsettingsTrack = ViewBindings.findChildViewById(rootView, id);
      if (idCardViewEsettingsTrack == null) {
        break missingId;
      }
      // The card's binding is built from the found view before the remaining lookups run; the
      // holder stores this binding, not the raw view.
      CardViewEsettingsTrackBinding binding_idCardViewEsettingsTrack = CardViewEsettingsTrackBinding.bind(idCardViewEsettingsTrack);

      id = R.id.llCountRe;
      LinearLayout llCountRe = ViewBindings.findChildViewById(rootView, id);
      if (llCountRe == null) {
        break missingId;
      }

      id = R.id.sbCountMinute;
      SeekBar sbCountMinute = ViewBindings.findChildViewById(rootView, id);
      if (sbCountMinute == null) {
        break missingId;
      }

      id = R.id.sbCountReplay;
      SeekBar sbCountReplay = ViewBindings.findChildViewById(rootView, id);
      if (sbCountReplay == null) {
        break missingId;
      }

      id = R.id.sbCountSec;
      SeekBar sbCountSec = ViewBindings.findChildViewById(rootView, id);
      if (sbCountSec == null) {
        break missingId;
      }

      id = R.id.tvCountMinute;
      TextView tvCountMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvCountMinute == null) {
        break missingId;
      }

      id = R.id.tvCountReplay;
      TextView tvCountReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCountReplay == null) {
        break missingId;
      }

      id = R.id.tvCountSec;
      TextView tvCountSec = ViewBindings.findChildViewById(rootView, id);
      if (tvCountSec == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the type of the layout's root; a different root throws
      // ClassCastException.
      return new ContentEsettingTrackBinding((LinearLayout) rootView,
          binding_idCardViewEsettingsTrack, llCountRe, sbCountMinute, sbCountReplay, sbCountSec,
          tvCountMinute, tvCountReplay, tvCountSec);
    }
    // This is reached only after a break; the numeric id is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
