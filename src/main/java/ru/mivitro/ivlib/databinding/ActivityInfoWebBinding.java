/*
 * Binds the web info activity layout's views to typed fields: an ad container, the toolbar and a
 * WebView for the message. inflate turns the layout resource into a view tree and hands the root
 * to bind. bind looks up the three children by id under that root and keeps them in final fields
 * of a new instance. Lookups run in a fixed order, and the first one that finds nothing ends
 * binding with an exception naming that id.
 */
package ru.mivitro.ivlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.mivitro.ivlib.R;

public final class ActivityInfoWebBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adViewContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView wvTextMessage;

  private ActivityInfoWebBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout adViewContainer, @NonNull Toolbar toolbar,
      @NonNull WebView wvTextMessage) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.toolbar = toolbar;
    this.wvTextMessage = wvTextMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is turned off during inflation and done with addView afterwards, so the parent
    // only shapes layout parameters. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_info_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoWebBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to the failing resource. If the ad container
    // and the web view are both missing, only R.id.ad_view_container is named, because it is
    // checked first.
    missingId: {
      id = R.id.ad_view_container;
      // The lookup's generic result is cast to LinearLayout at this assignment. A view with this
      // id but another class throws ClassCastException instead of breaking out.
      LinearLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.wvTextMessage;
      WebView wvTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (wvTextMessage == null) {
        break missingId;
      }

      // This line is reached only when all three lookups found a view. The root cast requires the
      // bound view to be a CoordinatorLayout.
      return new ActivityInfoWebBinding((CoordinatorLayout) rootView, adViewContainer, toolbar,
          wvTextMessage);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
