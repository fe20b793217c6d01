/*
 * Gives typed access to the spinner_card_reason layout: a ConstraintLayout root, the TextView
 * spinner_reason and a plain View view_spinner_reason_item. inflate creates the tree and bind
 * resolves spinner_reason first and view_spinner_reason_item second, stopping at the first missing
 * one. The result holds the views themselves, so changes made through its fields act on the
 * displayed layout.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

@SuppressWarnings("all")
public final class SpinnerCardReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView spinnerReason;

  /**
   * Typed only as View, so callers needing the API of a subclass must cast it themselves.
   */
  @NonNull
  public final View viewSpinnerReasonItem;

  private SpinnerCardReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView spinnerReason, @NonNull View viewSpinnerReasonItem) {
    this.rootView = rootView;
    this.spinnerReason = spinnerReason;
    this.viewSpinnerReasonItem = viewSpinnerReasonItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCardReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCardReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_card_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCardReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.spinner_reason;
      TextView spinnerReason = ViewBindings.findChildViewById(rootView, id);
      if (spinnerReason == null) {
        break missingId;
      }

      // Reached only when spinner_reason was found; if this lookup fails, id already names
      // view_spinner_reason_item for the error message.
      id = R.id.view_spinner_reason_item;
      View viewSpinnerReasonItem = ViewBindings.findChildViewById(rootView, id);
      if (viewSpinnerReasonItem == null) {
        break missingId;
      }

      return new SpinnerCardReasonBinding((ConstraintLayout) rootView, spinnerReason,
          viewSpinnerReasonItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
