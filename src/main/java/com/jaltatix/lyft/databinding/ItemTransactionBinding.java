/*
 * Binds the transaction item layout to its amount and description text views under a
 * ConstraintLayout root. Inflating goes through bind, which finds both views by ID in that order.
 * It either returns the complete binding or throws naming the first missing view.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemTransactionBinding implements ViewBinding {
  /**
   * Set only by the constructor from bind's cast, so getRoot returns the same object that was
   * inflated or passed in. A root that is not a ConstraintLayout fails at that cast with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTransactionAmount;

  @NonNull
  public final TextView itemTransactionDescription;

  private ItemTransactionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTransactionAmount, @NonNull TextView itemTransactionDescription) {
    this.rootView = rootView;
    this.itemTransactionAmount = itemTransactionAmount;
    this.itemTransactionDescription = itemTransactionDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransactionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_transaction_amount;
      // ViewBindings.findChildViewById searches the root's descendants, not the root itself, and
      // yields null when nothing matches, which is what drives the break.
      TextView itemTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionAmount == null) {
        break missingId;
      }

      id = R.id.item_transaction_description;
      TextView itemTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionDescription == null) {
        break missingId;
      }

      return new ItemTransactionBinding((ConstraintLayout) rootView, itemTransactionAmount,
          itemTransactionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
