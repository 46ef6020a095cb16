/*
 * Binds the atmosphere content layout's views to typed fields for humidity, pressure and
 * temperature. Each quantity has a sensor row (layout, title, value text, button) and a manual row
 * (setter control, label). There are also an ad container and a debug text. inflate creates the
 * tree from the layout resource, and bind looks up all twenty children by id in a fixed order and
 * passes them to the private constructor. The first id that finds no view ends binding with an
 * exception naming it. ActivityAtmosphereBinding calls bind on its included block, so this
 * layout's root must be a LinearLayout.
 */
package ru.mivitro.ivlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.ivlib.R;
import ru.mivitro.ivlib.component.setter.FloatSetter;
import ru.mivitro.ivlib.component.setter.MultiSetter;

public final class ContentAtmosphereBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final Button btSensorHumidity;

  @NonNull
  public final Button btSensorPressure;

  @NonNull
  public final Button btSensorTemperature;

  @NonNull
  public final TextView debug;

  /**
   * This field is typed MultiSetter, while the pressure and temperature setters are FloatSetter.
   * bind enforces each declared type when it assigns the lookup result.
   */
  @NonNull
  public final MultiSetter fsHumidate;

  @NonNull
  public final FloatSetter fsPressure;

  @NonNull
  public final FloatSetter fsTemperature;

  @NonNull
  public final LinearLayout llSensorHumidity;

  @NonNull
  public final LinearLayout llSensorPressure;

  @NonNull
  public final LinearLayout llSensorTemperature;

  @NonNull
  public final TextView tvManualHumidate;

  @NonNull
  public final TextView tvManualPressure;

  @NonNull
  public final TextView tvManualTemperature;

  @NonNull
  public final TextView tvSensorHumidity;

  @NonNull
  public final TextView tvSensorPressure;

  @NonNull
  public final TextView tvSensorTemperature;

  @NonNull
  public final TextView tvSensorTitleHumidity;

  @NonNull
  public final TextView tvSensorTitlePressure;

  @NonNull
  public final TextView tvSensorTitleTemperature;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after checking it is non-null. The fields are final, so a binding keeps pointing at the same
   * views for its whole life.
   */
  private ContentAtmosphereBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull Button btSensorHumidity,
      @NonNull Button btSensorPressure, @NonNull Button btSensorTemperature,
      @NonNull TextView debug, @NonNull MultiSetter fsHumidate, @NonNull FloatSetter fsPressure,
      @NonNull FloatSetter fsTemperature, @NonNull LinearLayout llSensorHumidity,
      @NonNull LinearLayout llSensorPressure, @NonNull LinearLayout llSensorTemperature,
      @NonNull TextView tvManualHumidate, @NonNull TextView tvManualPressure,
      @NonNull TextView tvManualTemperature, @NonNull TextView tvSensorHumidity,
      @NonNull TextView tvSensorPressure, @NonNull TextView tvSensorTemperature,
      @NonNull TextView tvSensorTitleHumidity, @NonNull TextView tvSensorTitlePressure,
      @NonNull TextView tvSensorTitleTemperature) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.btSensorHumidity = btSensorHumidity;
    this.btSensorPressure = btSensorPressure;
    this.btSensorTemperature = btSensorTemperature;
    this.debug = debug;
    this.fsHumidate = fsHumidate;
    this.fsPressure = fsPressure;
    this.fsTemperature = fsTemperature;
    this.llSensorHumidity = llSensorHumidity;
    this.llSensorPressure = llSensorPressure;
    this.llSensorTemperature = llSensorTemperature;
    this.tvManualHumidate = tvManualHumidate;
    this.tvManualPressure = tvManualPressure;
    this.tvManualTemperature = tvManualTemperature;
    this.tvSensorHumidity = tvSensorHumidity;
    this.tvSensorPressure = tvSensorPressure;
    this.tvSensorTemperature = tvSensorTemperature;
    this.tvSensorTitleHumidity = tvSensorTitleHumidity;
    this.tvSensorTitlePressure = tvSensorTitlePressure;
    this.tvSensorTitleTemperature = tvSensorTitleTemperature;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind was given, cast to LinearLayout. When this binding is nested, it
    // is the view found by the outer layout's include id.
    return rootView;
  }

  @NonNull
  public static ContentAtmosphereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAtmosphereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so the parent only supplies layout parameters. It is
    // attached with addView only if requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.content_atmosphere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAtmosphereBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this block with id still holding the failing resource, so
    // the code after the block can name it. No later lookup runs once one has failed.
    missingId: {
      id = R.id.ad_view_container;
      // The lookup's generic result is cast to the declared type at each assignment. A view with
      // the right id but the wrong class throws ClassCastException here, not the missing-view
      // exception.
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      // The three sensor buttons are checked humidity, pressure, temperature. The same order
      // repeats for the layouts, manual texts, value texts and titles below.
      id = R.id.btSensorHumidity;
      Button btSensorHumidity = ViewBindings.findChildViewById(rootView, id);
      if (btSensorHumidity == null) {
        break missingId;
      }

      id = R.id.btSensorPressure;
      Button btSensorPressure = ViewBindings.findChildViewById(rootView, id);
      if (btSensorPressure == null) {
        break missingId;
      }

      id = R.id.btSensorTemperature;
      Button btSensorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (btSensorTemperature == null) {
        break missingId;
      }

      id = R.id.debug;
      TextView debug = ViewBindings.findChildViewById(rootView, id);
      if (debug == null) {
        break missingId;
      }

      // The cast here is to MultiSetter, unlike the two FloatSetter lookups that follow. A
      // FloatSetter under this id would fail at this assignment.
      id = R.id.fsHumidate;
      MultiSetter fsHumidate = ViewBindings.findChildViewById(rootView, id);
      if (fsHumidate == null) {
        break missingId;
      }

      id = R.id.fsPressure;
      FloatSetter fsPressure = ViewBindings.findChildViewById(rootView, id);
      if (fsPressure == null) {
        break missingId;
      }

      id = R.id.fsTemperature;
      FloatSetter fsTemperature = ViewBindings.findChildViewById(rootView, id);
      if (fsTemperature == null) {
        break missingId;
      }

      // The sensor row containers are found independently of their buttons and texts, even though
      // the layout may nest them. The lookup searches the whole tree under the root, not only its
      // direct children.
      id = R.id.llSensorHumidity;
      LinearLayout llSensorHumidity = ViewBindings.findChildViewById(rootView, id);
      if (llSensorHumidity == null) {
        break missingId;
      }

      id = R.id.llSensorPressure;
      LinearLayout llSensorPressure = ViewBindings.findChildViewById(rootView, id);
      if (llSensorPressure == null) {
        break missingId;
      }

      id = R.id.llSensorTemperature;
      LinearLayout llSensorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (llSensorTemperature == null) {
        break missingId;
      }

      // The lookup order only decides which id is reported when several views are missing. For
      // example, if tvManualHumidate and tvSensorTitleTemperature are both absent, the message
      // names tvManualHumidate.
      id = R.id.tvManualHumidate;
      TextView tvManualHumidate = ViewBindings.findChildViewById(rootView, id);
      if (tvManualHumidate == null) {
        break missingId;
      }

      id = R.id.tvManualPressure;
      TextView tvManualPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvManualPressure == null) {
        break missingId;
      }

      id = R.id.tvManualTemperature;
      TextView tvManualTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvManualTemperature == null) {
        break missingId;
      }

      id = R.id.tvSensorHumidity;
      TextView tvSensorHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorHumidity == null) {
        break missingId;
      }

      id = R.id.tvSensorPressure;
      TextView tvSensorPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorPressure == null) {
        break missingId;
      }

      id = R.id.tvSensorTemperature;
      TextView tvSensorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorTemperature == null) {
        break missingId;
      }

      id = R.id.tvSensorTitleHumidity;
      TextView tvSensorTitleHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorTitleHumidity == null) {
        break missingId;
      }

      id = R.id.tvSensorTitlePressure;
      TextView tvSensorTitlePressure = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorTitlePressure == null) {
        break missingId;
      }

      id = R.id.tvSensorTitleTemperature;
      TextView tvSensorTitleTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorTitleTemperature == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups returned views. The cast makes binding
      // fail if the root given to bind is not a LinearLayout.
      return new ContentAtmosphereBinding((LinearLayout) rootView, adViewContainer, btSensorHumidity,
          btSensorPressure, btSensorTemperature, debug, fsHumidate, fsPressure, fsTemperature,
          llSensorHumidity, llSensorPressure, llSensorTemperature, tvManualHumidate,
          tvManualPressure, tvManualTemperature, tvSensorHumidity, tvSensorPressure,
          tvSensorTemperature, tvSensorTitleHumidity, tvSensorTitlePressure,
          tvSensorTitleTemperature);
    }
    // This line converts the failing numeric id to its resource name. For example, a missing debug
    // view produces a message ending in id/debug.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, rather than
    // returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
