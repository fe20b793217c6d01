/*
 * Binds the fragment_high_savings_transaction_history layout, with a ConstraintLayout root, to
 * thirteen typed fields. These cover a ScrollView and a RecyclerView for transactions, a
 * no-transactions block with a title and a ButtonSecondary, and date and type filter views, each
 * with a text view, a container and a clear icon. The divider_filter and ll_filter views complete
 * the set. The inflate methods end in bind, which checks the thirteen IDs in a fixed order and
 * constructs the binding only if none is missing.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class FragmentHighSavingsTransactionHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class under this ID satisfies the lookup, and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View dividerFilter;

  /**
   * The only app-defined widget type in this binding; the layout must declare a ButtonSecondary,
   * or a subclass, under this ID.
   */
  @NonNull
  public final ButtonSecondary highSavingsClearAllFilters;

  @NonNull
  public final TextView highSavingsNoTransactionsTitle;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout noTransactionsFound;

  @NonNull
  public final ScrollView svHighSavingsTransactions;

  @NonNull
  public final TextView trxDateFilter;

  @NonNull
  public final TextView trxTypeFilter;

  @NonNull
  public final RecyclerView viewHighSavingsTransactions;

  @NonNull
  public final LinearLayout viewTrxDateFilter;

  @NonNull
  public final ImageView viewTrxDateFilterClear;

  /**
   * The date filter container is a LinearLayout but the type filter container is a
   * ConstraintLayout. Changing either tag in the layout requires changing the matching field and
   * local variable type too.
   */
  @NonNull
  public final ConstraintLayout viewTrxTypeFilter;

  @NonNull
  public final ImageView viewTrxTypeFilterClear;

  /**
   * Reached only from bind, so every argument has already passed its null check; the constructor
   * only stores them.
   */
  private FragmentHighSavingsTransactionHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerFilter, @NonNull ButtonSecondary highSavingsClearAllFilters,
      @NonNull TextView highSavingsNoTransactionsTitle, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout noTransactionsFound, @NonNull ScrollView svHighSavingsTransactions,
      @NonNull TextView trxDateFilter, @NonNull TextView trxTypeFilter,
      @NonNull RecyclerView viewHighSavingsTransactions, @NonNull LinearLayout viewTrxDateFilter,
      @NonNull ImageView viewTrxDateFilterClear, @NonNull ConstraintLayout viewTrxTypeFilter,
      @NonNull ImageView viewTrxTypeFilterClear) {
    this.rootView = rootView;
    this.dividerFilter = dividerFilter;
    this.highSavingsClearAllFilters = highSavingsClearAllFilters;
    this.highSavingsNoTransactionsTitle = highSavingsNoTransactionsTitle;
    this.llFilter = llFilter;
    this.noTransactionsFound = noTransactionsFound;
    this.svHighSavingsTransactions = svHighSavingsTransactions;
    this.trxDateFilter = trxDateFilter;
    this.trxTypeFilter = trxTypeFilter;
    this.viewHighSavingsTransactions = viewHighSavingsTransactions;
    this.viewTrxDateFilter = viewTrxDateFilter;
    this.viewTrxDateFilterClear = viewTrxDateFilterClear;
    this.viewTrxTypeFilter = viewTrxTypeFilter;
    this.viewTrxTypeFilterClear = viewTrxTypeFilterClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighSavingsTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighSavingsTransactionHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater create LayoutParams for it, while false keeps attaching
    // under the explicit check below.
    View root = inflater.inflate(R.layout.fragment_high_savings_transaction_history, parent, false);
    if (attachToParent) {
      // parent is dereferenced here without a check, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighSavingsTransactionHistoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the throw below can read which ID failed.
    int id;
    // findChildViewById searches the root's children and their subtrees, not the root, and returns
    // the first match or null. A null breaks out at once, so later IDs are never searched and only
    // the first missing one in this order is reported.
    missingId: {
      id = R.id.divider_filter;
      View dividerFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFilter == null) {
        break missingId;
      }

      id = R.id.high_savings_clear_all_filters;
      // findChildViewById is generic, so the ButtonSecondary type is checked only at this
      // assignment. A different widget class under this ID throws ClassCastException rather than
      // taking the missing-ID path.
      ButtonSecondary highSavingsClearAllFilters = ViewBindings.findChildViewById(rootView, id);
      if (highSavingsClearAllFilters == null) {
        break missingId;
      }

      id = R.id.high_savings_no_transactions_title;
      TextView highSavingsNoTransactionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (highSavingsNoTransactionsTitle == null) {
        break missingId;
      }

      id = R.id.ll_filter;
      LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.no_transactions_found;
      LinearLayout noTransactionsFound = ViewBindings.findChildViewById(rootView, id);
      if (noTransactionsFound == null) {
        break missingId;
      }

      id = R.id.sv_high_savings_transactions;
      ScrollView svHighSavingsTransactions = ViewBindings.findChildViewById(rootView, id);
      if (svHighSavingsTransactions == null) {
        break missingId;
      }

      id = R.id.trx_date_filter;
      TextView trxDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (trxDateFilter == null) {
        break missingId;
      }

      id = R.id.trx_type_filter;
      TextView trxTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (trxTypeFilter == null) {
        break missingId;
      }

      id = R.id.view_high_savings_transactions;
      RecyclerView viewHighSavingsTransactions = ViewBindings.findChildViewById(rootView, id);
      if (viewHighSavingsTransactions == null) {
        break missingId;
      }

      id = R.id.view_trx_date_filter;
      LinearLayout viewTrxDateFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxDateFilter == null) {
        break missingId;
      }

      id = R.id.view_trx_date_filter_clear;
      ImageView viewTrxDateFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxDateFilterClear == null) {
        break missingId;
      }

      id = R.id.view_trx_type_filter;
      ConstraintLayout viewTrxTypeFilter = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxTypeFilter == null) {
        break missingId;
      }

      id = R.id.view_trx_type_filter_clear;
      ImageView viewTrxTypeFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxTypeFilterClear == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // after all lookups succeeded.
      return new FragmentHighSavingsTransactionHistoryBinding((ConstraintLayout) rootView,
          dividerFilter, highSavingsClearAllFilters, highSavingsNoTransactionsTitle, llFilter,
          noTransactionsFound, svHighSavingsTransactions, trxDateFilter, trxTypeFilter,
          viewHighSavingsTransactions, viewTrxDateFilter, viewTrxDateFilterClear, viewTrxTypeFilter,
          viewTrxTypeFilterClear);
    }
    // For example, if the first four views exist but no_transactions_found does not, id still
    // equals R.id.no_transactions_found here, and its full package:type/entry name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
