/*
 * Binds the transaction list delegate item layout to an amount text and a description text under a
 * ConstraintLayout root. It looks up the same two IDs as the transaction item binding but inflates
 * a different layout resource. bind itself accepts any ConstraintLayout root that contains both
 * IDs, resolving them in order and throwing with the first one missing.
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

public final class ItemTranscationListDelegateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTransactionAmount;

  @NonNull
  public final TextView itemTransactionDescription;

  private ItemTranscationListDelegateBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemTranscationListDelegateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTranscationListDelegateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the layout resource specific to this binding; attaching is left to the branch below so
    // the returned root is always the inflated item.
    View root = inflater.inflate(R.layout.item_transcation_list_delegate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTranscationListDelegateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_transaction_amount;
      TextView itemTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionAmount == null) {
        break missingId;
      }

      id = R.id.item_transaction_description;
      TextView itemTransactionDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemTransactionDescription == null) {
        break missingId;
      }

      // Both views were found, so the binding is built, and the cast is the only remaining point
      // of failure.
      return new ItemTranscationListDelegateBinding((ConstraintLayout) rootView,
          itemTransactionAmount, itemTransactionDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
