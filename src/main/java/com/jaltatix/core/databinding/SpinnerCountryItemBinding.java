/*
 * Binds one row of the country list: bind finds the flag ImageView and the name and code TextViews
 * under the root, in that order, and builds the binding only when all three exist. Both inflate
 * overloads inflate spinner_item_country_item without attaching it and then call bind.
 */
package com.jaltatix.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.core.R;

/**
 * Binds spinner_country_item, one row of the country picker's list.
 */
public final class SpinnerCountryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerItemCountryFlag;

  @NonNull
  public final TextView spinnerItemCountryName;

  @NonNull
  public final TextView spinnerItemCountryCode;

  private SpinnerCountryItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView spinnerItemCountryFlag, @NonNull TextView spinnerItemCountryName, @NonNull TextView spinnerItemCountryCode) {
    this.rootView = rootView;
    this.spinnerItemCountryFlag = spinnerItemCountryFlag;
    this.spinnerItemCountryName = spinnerItemCountryName;
    this.spinnerItemCountryCode = spinnerItemCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCountryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_country_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCountryItemBinding bind(@NonNull View rootView) {
    int id;
    // The checks run flag, name, code. The first null breaks out here with id still set to that
    // view's ID, so only the first missing view is reported: with name and code both absent, the
    // message names spinner_item_country_name.
    missingId: {
      id = R.id.spinner_item_country_flag;
      ImageView spinnerItemCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemCountryFlag == null) {
        break missingId;
      }
      id = R.id.spinner_item_country_name;
      TextView spinnerItemCountryName = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemCountryName == null) {
        break missingId;
      }
      id = R.id.spinner_item_country_code;
      TextView spinnerItemCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerItemCountryCode == null) {
        break missingId;
      }
      // Reached only when all three lookups succeed; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new SpinnerCountryItemBinding((LinearLayout) rootView, spinnerItemCountryFlag, spinnerItemCountryName, spinnerItemCountryCode);
    }
    // Resolves id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
