/*
 * Binds the item_high_savings_transaction layout, a ConstraintLayout row with a divider, an icon
 * and amount, time and title text views, to typed fields. inflate builds the tree and calls bind,
 * which looks up the five children in a fixed order. It returns only when all are present;
 * otherwise it throws, naming the first missing ID.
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

public final class ItemHighSavingsTransactionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so the divider can be any widget type.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView iconTransaction;

  @NonNull
  public final TextView transactionAmount;

  @NonNull
  public final TextView transactionTime;

  @NonNull
  public final TextView transactionTitle;

  private ItemHighSavingsTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView iconTransaction,
      @NonNull TextView transactionAmount, @NonNull TextView transactionTime,
      @NonNull TextView transactionTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.iconTransaction = iconTransaction;
    this.transactionAmount = transactionAmount;
    this.transactionTime = transactionTime;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighSavingsTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighSavingsTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. Attaching is done next by hand, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_high_savings_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighSavingsTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reporting. With iconTransaction and transactionTime both absent,
      // the break happens at iconTransaction, so that is the only name in the message and the
      // later lookups never run.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iconTransaction;
      ImageView iconTransaction = ViewBindings.findChildViewById(rootView, id);
      if (iconTransaction == null) {
        break missingId;
      }

      id = R.id.transactionAmount;
      TextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transactionTime;
      TextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.transactionTitle;
      TextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // All five lookups succeeded here. Only the root cast can still fail, with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ItemHighSavingsTransactionBinding((ConstraintLayout) rootView, divider,
          iconTransaction, transactionAmount, transactionTime, transactionTitle);
    }
    // getResourceName expands the integer ID into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
