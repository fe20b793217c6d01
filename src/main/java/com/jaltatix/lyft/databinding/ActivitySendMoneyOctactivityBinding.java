/*
 * Binds R.layout.activity_send_money_octactivity, whose root is the only view exposed. bind
 * rejects a null root, casts it to ConstraintLayout and stores it twice, as the private root and
 * as the public main field. There are no child lookups, so bind can fail only on a null root or
 * one of the wrong type.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ActivitySendMoneyOctactivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so the root is also reachable as a public field.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivitySendMoneyOctactivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendMoneyOctactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendMoneyOctactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_money_octactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendMoneyOctactivityBinding bind(@NonNull View rootView) {
    // Unlike the bindings that do child lookups, this one has no missing-id path, so a null root
    // is reported by this explicit check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ConstraintLayout main = (ConstraintLayout) rootView;

    return new ActivitySendMoneyOctactivityBinding((ConstraintLayout) rootView, main);
  }
}
