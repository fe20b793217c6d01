/*
 * Binds the item_check_filter layout, a ConstraintLayout row with a filter label, a check icon and
 * a divider, to typed fields. inflate builds the view tree and hands it to bind. bind finds the
 * three children by ID in a fixed order and either returns a fully populated binding or throws,
 * naming the first ID it could not find.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemCheckFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final ImageView ivFilterCheck;

  @NonNull
  public final View viewDivider;

  private ItemCheckFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView filterText,
      @NonNull ImageView ivFilterCheck, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.filterText = filterText;
    this.ivFilterCheck = ivFilterCheck;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. Attaching is manual and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_check_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.ivFilterCheck;
      ImageView ivFilterCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterCheck == null) {
        break missingId;
      }

      // view_divider is typed as a plain View, so any widget with this ID satisfies the check.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      return new ItemCheckFilterBinding((ConstraintLayout) rootView, filterText, ivFilterCheck,
          viewDivider);
    }
    // getResourceName turns the integer ID left by the failed step into a readable package:id/name
    // string for the exception text. For example, it gives id/ivFilterCheck when the check icon is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
