/*
 * Binds the transaction-list filter layout to typed view references. inflate builds the tree from
 * activity_transaction_list_filter and hands its root to bind. bind looks up each required child
 * by ID, wraps the included toolbar in its own binding, and passes everything to the private
 * constructor. Every instance therefore holds non-null views, because a missing one makes bind
 * throw before any object is built.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityTransactionListFilterBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot is the only way out, and it narrows the ViewBinding return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary dialogTransactionListFilterBtnGo;

  @NonNull
  public final Button dialogTransactionListFilterEnd;

  @NonNull
  public final Button dialogTransactionListFilterStart;

  @NonNull
  public final ConstraintLayout layoutDateFilterContainer;

  /**
   * The included toolbar is held as a nested binding, not a raw view, so its own children are
   * reached through this field.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarTransactionListFilter;

  private ActivityTransactionListFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary dialogTransactionListFilterBtnGo,
      @NonNull Button dialogTransactionListFilterEnd, @NonNull Button dialogTransactionListFilterStart,
      @NonNull ConstraintLayout layoutDateFilterContainer,
      @NonNull LayoutToolBarCrossBinding toolbarTransactionListFilter) {
    this.rootView = rootView;
    this.dialogTransactionListFilterBtnGo = dialogTransactionListFilterBtnGo;
    this.dialogTransactionListFilterEnd = dialogTransactionListFilterEnd;
    this.dialogTransactionListFilterStart = dialogTransactionListFilterStart;
    this.layoutDateFilterContainer = layoutDateFilterContainer;
    this.toolbarTransactionListFilter = toolbarTransactionListFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionListFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionListFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so the inflater uses parent only to build layout params.
    // Attaching happens in addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_transaction_list_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionListFilterBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block to the error path. id is set before each
    // lookup so that after a break it still names the view that was absent. Lookups run in this
    // fixed order, so only the first missing ID is reported.
    missingId: {
      id = R.id.dialog_transaction_list_filter_btnGo;
      ButtonPrimary dialogTransactionListFilterBtnGo = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransactionListFilterBtnGo == null) {
        break missingId;
      }

      id = R.id.dialog_transaction_list_filter_end;
      Button dialogTransactionListFilterEnd = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransactionListFilterEnd == null) {
        break missingId;
      }

      id = R.id.dialog_transaction_list_filter_start;
      Button dialogTransactionListFilterStart = ViewBindings.findChildViewById(rootView, id);
      if (dialogTransactionListFilterStart == null) {
        break missingId;
      }

      id = R.id.layout_date_filter_container;
      ConstraintLayout layoutDateFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDateFilterContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_transaction_list_filter;
      View toolbarTransactionListFilter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactionListFilter == null) {
        break missingId;
      }
      // Reached only once the include's root is known to be non-null, so the nested bind always
      // receives a real view.
      LayoutToolBarCrossBinding binding_toolbarTransactionListFilter = LayoutToolBarCrossBinding.bind(toolbarTransactionListFilter);

      // The root is cast, not searched, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ActivityTransactionListFilterBinding((ConstraintLayout) rootView,
          dialogTransactionListFilterBtnGo, dialogTransactionListFilterEnd,
          dialogTransactionListFilterStart, layoutDateFilterContainer,
          binding_toolbarTransactionListFilter);
    }
    // Example: if the Go button is found but the end button is not, id is left at
    // R.id.dialog_transaction_list_filter_end. getResourceName turns that ID into a
    // package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
