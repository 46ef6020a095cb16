/*
 * Holds typed references to the parts of a selectable card row: an icon, two text lines, a
 * check-box view, a change-payment text, a container and a barrier. inflate adds the card layout
 * into a given parent and then binds that parent, so the parent becomes the root. bind alone works
 * on any view that already contains these children. Every reference is final and set once in the
 * constructor.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obvator.paylib.paylibnative.ui.common.view.WidgetCheckBoxView;

import ru.rustore.sdk.billingclient.R;

public final class CardWidgetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout cardContainer;

  @NonNull
  public final TextView changePaymentWay;

  @NonNull
  public final TextView firstLine;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final WidgetCheckBoxView radioButton;

  @NonNull
  public final TextView secondLine;

  private CardWidgetBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout cardContainer, @NonNull TextView changePaymentWay,
      @NonNull TextView firstLine, @NonNull ImageView icon,
      @NonNull WidgetCheckBoxView radioButton, @NonNull TextView secondLine) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.cardContainer = cardContainer;
    this.changePaymentWay = changePaymentWay;
    this.firstLine = firstLine;
    this.icon = icon;
    this.radioButton = radioButton;
    this.secondLine = secondLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message parent
    // before any inflation happens, despite the non-null annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, and its return value is not kept;
    // binding parent below means getRoot returns parent itself.
    inflater.inflate(R.layout.paylib_native_view_widget_card, parent);
    return bind(parent);
  }

  @NonNull
  public static CardWidgetBinding bind(@NonNull View rootView) {
    // Lookups run in a fixed order and stop at the first absent view. For example, if card_icon is
    // absent, barrier, container and first line have already been found, id still holds
    // R.id.card_icon, and the exception names it in the package:type/entry form that
    // getResourceName returns.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.card_container;
      ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.card_first_line;
      TextView firstLine = ViewBindings.findChildViewById(rootView, id);
      if (firstLine == null) {
        break missingId;
      }

      id = R.id.card_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.card_second_line;
      TextView secondLine = ViewBindings.findChildViewById(rootView, id);
      if (secondLine == null) {
        break missingId;
      }

      id = R.id.card_view_radiobutton;
      WidgetCheckBoxView radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.change_payment_way_view;
      TextView changePaymentWay = ViewBindings.findChildViewById(rootView, id);
      if (changePaymentWay == null) {
        break missingId;
      }

      // The constructor takes its views in field order, which differs from lookup order, so a
      // change to either must keep each argument matched to its parameter.
      return new CardWidgetBinding(rootView, barrier, cardContainer, changePaymentWay, firstLine,
          icon, radioButton, secondLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
