/*
 * Binds R.layout.activity_cash_deposit, whose root is a LinearLayout, to typed fields: one nested
 * cross-toolbar binding and five TextViews. Both inflate overloads end in bind, which resolves
 * each child by id in declaration order. It constructs the binding only when all of them are
 * present; otherwise it throws a NullPointerException that names the first absent id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ActivityCashDepositBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the include's own binding; its inner views are fields of LayoutToolBarCrossBinding, not
   * of this class.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarCashDeposit;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCashDepositTitle;

  @NonNull
  public final TextView viewCashDepositListItem;

  @NonNull
  public final TextView viewCashDepositListTitle;

  @NonNull
  public final TextView viewCashDepositMessage;

  /**
   * Only bind calls this, so every field is non-null in any instance that exists.
   */
  private ActivityCashDepositBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutToolBarCrossBinding toolbarCashDeposit, @NonNull TextView tvAlert,
      @NonNull TextView tvCashDepositTitle, @NonNull TextView viewCashDepositListItem,
      @NonNull TextView viewCashDepositListTitle, @NonNull TextView viewCashDepositMessage) {
    this.rootView = rootView;
    this.toolbarCashDeposit = toolbarCashDeposit;
    this.tvAlert = tvAlert;
    this.tvCashDepositTitle = tvCashDepositTitle;
    this.viewCashDepositListItem = viewCashDepositListItem;
    this.viewCashDepositListTitle = viewCashDepositListTitle;
    this.viewCashDepositMessage = viewCashDepositMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashDepositBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below, so root
    // is always the layout's own root view.
    View root = inflater.inflate(R.layout.activity_cash_deposit, parent, false);
    // If attachToParent is true and parent is null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashDepositBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The toolbar is checked first, so if it and tvAlert are both absent, the message names
      // toolbar_cash_deposit.
      id = R.id.toolbar_cash_deposit;
      View toolbarCashDeposit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCashDeposit == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups, so anything
      // LayoutToolBarCrossBinding.bind throws surfaces ahead of a missing TextView.
      LayoutToolBarCrossBinding binding_toolbarCashDeposit = LayoutToolBarCrossBinding.bind(toolbarCashDeposit);

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvCashDepositTitle;
      TextView tvCashDepositTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCashDepositTitle == null) {
        break missingId;
      }

      id = R.id.viewCashDepositListItem;
      TextView viewCashDepositListItem = ViewBindings.findChildViewById(rootView, id);
      if (viewCashDepositListItem == null) {
        break missingId;
      }

      id = R.id.viewCashDepositListTitle;
      TextView viewCashDepositListTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCashDepositListTitle == null) {
        break missingId;
      }

      id = R.id.viewCashDepositMessage;
      TextView viewCashDepositMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewCashDepositMessage == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all six lookups pass; a root of another class fails
      // here with ClassCastException.
      return new ActivityCashDepositBinding((LinearLayout) rootView, binding_toolbarCashDeposit,
          tvAlert, tvCashDepositTitle, viewCashDepositListItem, viewCashDepositListTitle,
          viewCashDepositMessage);
    }
    // id still holds the id of the failed lookup, which is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
