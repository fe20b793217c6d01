/*
 * Binds a state picker entry: bind requires the spinner_state TextView and the view_state View
 * under the root and throws if either is absent. The inflate overloads inflate
 * spinner_united_states unattached, optionally add it to parent, and pass the root to bind.
 */
package com.jaltatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.core.R;

/**
 * Binds spinner_united_states, one state in the state picker.
 */
public final class SpinnerUnitedStatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView spinnerState;

  /**
   * Typed as a plain View, so the layout may use any view class for it.
   */
  @NonNull
  public final View viewState;

  private SpinnerUnitedStatesBinding(@NonNull LinearLayout rootView, @NonNull TextView spinnerState, @NonNull View viewState) {
    this.rootView = rootView;
    this.spinnerState = spinnerState;
    this.viewState = viewState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerUnitedStatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerUnitedStatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_united_states, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerUnitedStatesBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and lands on the error path; id holds whichever
    // ID failed, with spinner_state checked first.
    missingId: {
      id = R.id.spinner_state;
      TextView spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }
      id = R.id.view_state;
      View viewState = ViewBindings.findChildViewById(rootView, id);
      if (viewState == null) {
        break missingId;
      }
      return new SpinnerUnitedStatesBinding((LinearLayout) rootView, spinnerState, viewState);
    }
    // The message ends with the full resource name, so a missing view_state is named in it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
