/*
 * Inflates or wraps the googlepay_button layout and returns a binding whose root is a FrameLayout;
 * the one-argument inflate passes no parent.
 */
package com.jaltatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaltatix.core.R;

/**
 * Binds googlepay_button, the Google Pay button. It binds no child views, only its FrameLayout root.
 */
public final class GooglepayButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private GooglepayButtonBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GooglepayButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching and makes it return the layout's own root, which
    // the next lines add to parent when asked.
    View root = inflater.inflate(R.layout.googlepay_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GooglepayButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new GooglepayButtonBinding((FrameLayout) rootView);
  }
}
