/*
 * Binds the transaction list row layout, which adds a status text, a reward category icon and a
 * divider to an amount and a description. Views are typed as AppCompat widgets, so callers get
 * those subclasses directly. bind checks the five IDs in field order and either builds the binding
 * from all of them or throws naming the first that is absent.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemTransactionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivRewardCategoryIcon;

  @NonNull
  public final AppCompatTextView listItemTransactionAmount;

  @NonNull
  public final AppCompatTextView listItemTransactionDescription;

  @NonNull
  public final AppCompatTextView listItemTransactionStatus;

  private ItemTransactionListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivRewardCategoryIcon,
      @NonNull AppCompatTextView listItemTransactionAmount,
      @NonNull AppCompatTextView listItemTransactionDescription,
      @NonNull AppCompatTextView listItemTransactionStatus) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivRewardCategoryIcon = ivRewardCategoryIcon;
    this.listItemTransactionAmount = listItemTransactionAmount;
    this.listItemTransactionDescription = listItemTransactionDescription;
    this.listItemTransactionStatus = listItemTransactionStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is passed straight to bind, so a layout whose required children are
    // missing fails immediately rather than on first use.
    View root = inflater.inflate(R.layout.item_transaction_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivRewardCategoryIcon;
      // The lookup result is assigned to the declared AppCompat type, so a view with this ID of
      // another class throws ClassCastException here instead of returning null.
      AppCompatImageView ivRewardCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRewardCategoryIcon == null) {
        break missingId;
      }

      id = R.id.listItemTransactionAmount;
      AppCompatTextView listItemTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (listItemTransactionAmount == null) {
        break missingId;
      }

      id = R.id.listItemTransactionDescription;
      AppCompatTextView listItemTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (listItemTransactionDescription == null) {
        break missingId;
      }

      id = R.id.listItemTransactionStatus;
      AppCompatTextView listItemTransactionStatus = ViewBindings.findChildViewById(rootView, id);
      if (listItemTransactionStatus == null) {
        break missingId;
      }

      // All five references are final and non-null from here on, so holders can use them without
      // null checks.
      return new ItemTransactionListBinding((ConstraintLayout) rootView, divider,
          ivRewardCategoryIcon, listItemTransactionAmount, listItemTransactionDescription,
          listItemTransactionStatus);
    }
    // Example: with divider, ivRewardCategoryIcon and listItemTransactionAmount found but
    // listItemTransactionDescription missing, id still holds that description ID and the status
    // view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
