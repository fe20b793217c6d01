/*
 * Binds the spinner_country layout: bind looks up the flag ImageView and the code TextView under
 * the root and fails if either is absent. The inflate methods inflate the layout and hand its root
 * to bind, so every path checks the same two IDs.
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
 * Binds spinner_country, the collapsed country picker: flag and dialling code.
 */
public final class SpinnerCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView spinnerCountryFlag;

  @NonNull
  public final TextView spinnerCountryCode;

  private SpinnerCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView spinnerCountryFlag, @NonNull TextView spinnerCountryCode) {
    this.rootView = rootView;
    this.spinnerCountryFlag = spinnerCountryFlag;
    this.spinnerCountryCode = spinnerCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerCountryBinding bind(@NonNull View rootView) {
    // id keeps the ID being looked up, so after a break it names the view that was missing.
    int id;
    // A labelled block: a failed lookup breaks out to the error below, and the return inside is
    // reached only when both views are found. For example, a missing flag leaves id at
    // spinner_country_flag, and the code lookup never runs.
    missingId: {
      id = R.id.spinner_country_flag;
      ImageView spinnerCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryFlag == null) {
        break missingId;
      }
      id = R.id.spinner_country_code;
      TextView spinnerCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCountryCode == null) {
        break missingId;
      }
      return new SpinnerCountryBinding((LinearLayout) rootView, spinnerCountryFlag, spinnerCountryCode);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
