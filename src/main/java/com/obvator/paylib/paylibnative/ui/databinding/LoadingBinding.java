/*
 * Binds a ConstraintLayout part made of a nested progress-bar layout and a user message TextView;
 * the progress bar is kept as its own binding object rather than as a raw view.
 */
package com.obvator.paylib.paylibnative.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.rustore.sdk.billingclient.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final TextView userMessage;

  private LoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBarBinding progressBar,
      @NonNull TextView userMessage) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.userMessage = userMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs before the message lookup, so any failure inside it propagates out of
      // this method and the message view is never checked.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.loading_user_message;
      TextView userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // then fails with ClassCastException.
      return new LoadingBinding((ConstraintLayout) rootView, binding_progressBar, userMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
