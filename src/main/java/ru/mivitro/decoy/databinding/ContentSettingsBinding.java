/*
 * Collects the controls of content_settings into one holder of final fields under a LinearLayout
 * root: one checkbox, two seek bars and four text views. inflate turns the layout into views and
 * passes the root to bind. bind resolves each child by ID and constructs the holder only when all
 * seven are found. The first missing ID ends the lookup with a NullPointerException naming it.
 */
package ru.mivitro.decoy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.decoy.R;

public final class ContentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLoop;

  @NonNull
  public final SeekBar sbDelay;

  @NonNull
  public final SeekBar sbMaxCountTrek;

  @NonNull
  public final TextView textViewBoldLarge;

  @NonNull
  public final TextView textViewBoldSmall;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvMaxCountTrek;

  private ContentSettingsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLoop,
      @NonNull SeekBar sbDelay, @NonNull SeekBar sbMaxCountTrek,
      @NonNull TextView textViewBoldLarge, @NonNull TextView textViewBoldSmall,
      @NonNull TextView tvDelay, @NonNull TextView tvMaxCountTrek) {
    this.rootView = rootView;
    this.cbLoop = cbLoop;
    this.sbDelay = sbDelay;
    this.sbMaxCountTrek = sbMaxCountTrek;
    this.textViewBoldLarge = textViewBoldLarge;
    this.textViewBoldSmall = textViewBoldSmall;
    this.tvDelay = tvDelay;
    this.tvMaxCountTrek = tvMaxCountTrek;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's root. A given parent only
    // contributes layout params until the addView done by hand below.
    View root = inflater.inflate(R.layout.content_settings, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The id is assigned before every lookup, so a break leaves the failing ID in it. For example,
    // if cbLoop and sbDelay exist but sbMaxCountTrek does not, the message names sbMaxCountTrek
    // and later views are never searched.
    missingId: {
      id = R.id.cbLoop;
      // The lookup returns null when no descendant has this ID; a view of another class under the
      // ID throws ClassCastException instead.
      CheckBox cbLoop = ViewBindings.findChildViewById(rootView, id);
      if (cbLoop == null) {
        break missingId;
      }

      id = R.id.sbDelay;
      SeekBar sbDelay = ViewBindings.findChildViewById(rootView, id);
      if (sbDelay == null) {
        break missingId;
      }

      id = R.id.sbMaxCountTrek;
      SeekBar sbMaxCountTrek = ViewBindings.findChildViewById(rootView, id);
      if (sbMaxCountTrek == null) {
        break missingId;
      }

      id = R.id.textViewBoldLarge;
      TextView textViewBoldLarge = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoldLarge == null) {
        break missingId;
      }

      id = R.id.textViewBoldSmall;
      TextView textViewBoldSmall = ViewBindings.findChildViewById(rootView, id);
      if (textViewBoldSmall == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvMaxCountTrek;
      TextView tvMaxCountTrek = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCountTrek == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout; an instance exists only after all seven lookups have
      // succeeded.
      return new ContentSettingsBinding((LinearLayout) rootView, cbLoop, sbDelay, sbMaxCountTrek,
          textViewBoldLarge, textViewBoldSmall, tvDelay, tvMaxCountTrek);
    }
    // This is reached only through a break; it converts the numeric ID to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
