/*
 * Gives typed access to a layout whose root is a single TextView: the inflate overloads build the
 * view and pass it to bind, which casts the root and wraps it.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ItemAdditionalCashbackBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCashback;

  private ItemAdditionalCashbackBinding(@NonNull TextView rootView,
      @NonNull TextView tvCashback) {
    this.rootView = rootView;
    this.tvCashback = tvCashback;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalCashbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalCashbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below, so a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_additional_cashback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalCashbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed: tvCashback and rootView are the same view, and a root that is not a
    // TextView throws ClassCastException here.
    TextView tvCashback = (TextView) rootView;

    return new ItemAdditionalCashbackBinding((TextView) rootView, tvCashback);
  }
}
