/*
 * Binds the bottomsheet_rewards_transaction_list_filter layout: inflate builds the tree and hands
 * it to bind, which finds the toolbar and the RecyclerView under the ConstraintLayout root or
 * throws naming the first absent id. The toolbar is exposed as a nested LayoutToolBarCrossBinding.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class BottomsheetRewardsTransactionListFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  @NonNull
  public final RecyclerView rvFilters;

  private BottomsheetRewardsTransactionListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarCrossBinding llToolbar, @NonNull RecyclerView rvFilters) {
    this.rootView = rootView;
    this.llToolbar = llToolbar;
    this.rvFilters = rvFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetRewardsTransactionListFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetRewardsTransactionListFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout parameters; attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_rewards_transaction_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetRewardsTransactionListFilterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested bind runs before rvFilters is looked up, so it executes even when rvFilters
      // turns out to be missing.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BottomsheetRewardsTransactionListFilterBinding((ConstraintLayout) rootView,
          binding_llToolbar, rvFilters);
    }
    // Example: with ll_toolbar present and rvFilters absent, id is R.id.rvFilters, so the message
    // ends in that id's resource name, in the package:id/rvFilters form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
