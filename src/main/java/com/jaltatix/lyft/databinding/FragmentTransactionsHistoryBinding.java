/*
 * Gives typed access to the views of the fragment_transactions_history layout, whose root is a
 * LinearLayout. inflate builds the view tree and hands its root to bind. bind finds each required
 * child by ID, wraps the service-unavailable section in its own LayoutServiceUnavailableBinding,
 * and then calls the private constructor. Because bind either returns a fully populated object or
 * throws, code holding an instance can use every field without null checks, and getRoot returns
 * the top LinearLayout.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class FragmentTransactionsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding object rather than the raw view, so views inside that section are
   * reached through its fields, not through further lookups in this class.
   */
  @NonNull
  public final LayoutServiceUnavailableBinding clServiceUnavailable;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final NestedScrollView nestedScrollList;

  @NonNull
  public final TextView trxDateFilter;

  @NonNull
  public final LinearLayout trxEmptyList;

  @NonNull
  public final TextView trxEmptyListButton;

  @NonNull
  public final TextView trxEmptyListMessage;

  @NonNull
  public final TextView trxEmptyListMessage2;

  @NonNull
  public final TextView trxEmptyListTitle;

  @NonNull
  public final TextView trxPayoutFilter;

  @NonNull
  public final TextView trxTypeFilter;

  @NonNull
  public final TextView tvPendingTransactionAlert;

  @NonNull
  public final LinearLayout viewTrxDateFilter;

  @NonNull
  public final ImageView viewTrxDateFilterClear;

  /**
   * Only located and cast here; bind attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView viewTrxList;

  @NonNull
  public final LinearLayout viewTrxPayoutFilter;

  @NonNull
  public final LinearLayout viewTrxTypeFilter;

  @NonNull
  public final ImageView viewTrxTypeFilterClear;

  /**
   * Private; only bind calls it, after checking that each argument is non-null.
   */
  private FragmentTransactionsHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutServiceUnavailableBinding clServiceUnavailable, @NonNull LinearLayout llFilter,
      @NonNull NestedScrollView nestedScrollList, @NonNull TextView trxDateFilter,
      @NonNull LinearLayout trxEmptyList, @NonNull TextView trxEmptyListButton,
      @NonNull TextView trxEmptyListMessage, @NonNull TextView trxEmptyListMessage2,
      @NonNull TextView trxEmptyListTitle, @NonNull TextView trxPayoutFilter,
      @NonNull TextView trxTypeFilter, @NonNull TextView tvPendingTransactionAlert,
      @NonNull LinearLayout viewTrxDateFilter, @NonNull ImageView viewTrxDateFilterClear,
      @NonNull RecyclerView viewTrxList, @NonNull LinearLayout viewTrxPayoutFilter,
      @NonNull LinearLayout viewTrxTypeFilter, @NonNull ImageView viewTrxTypeFilterClear) {
    this.rootView = rootView;
    this.clServiceUnavailable = clServiceUnavailable;
    this.llFilter = llFilter;
    this.nestedScrollList = nestedScrollList;
    this.trxDateFilter = trxDateFilter;
    this.trxEmptyList = trxEmptyList;
    this.trxEmptyListButton = trxEmptyListButton;
    this.trxEmptyListMessage = trxEmptyListMessage;
    this.trxEmptyListMessage2 = trxEmptyListMessage2;
    this.trxEmptyListTitle = trxEmptyListTitle;
    this.trxPayoutFilter = trxPayoutFilter;
    this.trxTypeFilter = trxTypeFilter;
    this.tvPendingTransactionAlert = tvPendingTransactionAlert;
    this.viewTrxDateFilter = viewTrxDateFilter;
    this.viewTrxDateFilterClear = viewTrxDateFilterClear;
    this.viewTrxList = viewTrxList;
    this.viewTrxPayoutFilter = viewTrxPayoutFilter;
    this.viewTrxTypeFilter = viewTrxTypeFilter;
    this.viewTrxTypeFilterClear = viewTrxTypeFilterClear;
  }

  /**
   * Returns the LinearLayout that bind cast from its argument, narrowing the ViewBinding return
   * type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the returned view stays the layout root; the addView
    // below attaches it when asked. A true flag with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.fragment_transactions_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionsHistoryBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Lookups go in alphabetical order of ID, and id is set before each one. On a break, id
    // therefore names the first missing view in that order.
    missingId: {
      id = R.id.cl_service_unavailable;
      // Fetched as plain View, since it is only handed on to the nested binding's bind method.
      View clServiceUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (clServiceUnavailable == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups of this layout. It therefore works on
      // that section alone, before ll_filter and the views after it are checked.
      LayoutServiceUnavailableBinding binding_clServiceUnavailable = LayoutServiceUnavailableBinding.bind(clServiceUnavailable);

      id = R.id.ll_filter;
      LinearLayout llFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.nested_scroll_list;
      NestedScrollView nestedScrollList = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollList == null) {
        break missingId;
      }

      id = R.id.trx_date_filter;
      TextView trxDateFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trxDateFilter == null) {
        break missingId;
      }

      id = R.id.trx_empty_list;
      LinearLayout trxEmptyList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (trxEmptyList == null) {
        break missingId;
      }

      id = R.id.trx_empty_list_button;
      TextView trxEmptyListButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trxEmptyListButton == null) {
        break missingId;
      }

      id = R.id.trx_empty_list_message;
      TextView trxEmptyListMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trxEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.trx_empty_list_message2;
      TextView trxEmptyListMessage2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trxEmptyListMessage2 == null) {
        break missingId;
      }

      id = R.id.trx_empty_list_title;
      TextView trxEmptyListTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trxEmptyListTitle == null) {
        break missingId;
      }

      id = R.id.trx_payout_filter;
      TextView trxPayoutFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trxPayoutFilter == null) {
        break missingId;
      }

      id = R.id.trx_type_filter;
      TextView trxTypeFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trxTypeFilter == null) {
        break missingId;
      }

      // This ID uses camelCase, unlike its neighbours, yet it still sorts between trx_type_filter
      // and view_trx_date_filter in the lookup order.
      id = R.id.tvPendingTransactionAlert;
      TextView tvPendingTransactionAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPendingTransactionAlert == null) {
        break missingId;
      }

      id = R.id.view_trx_date_filter;
      LinearLayout viewTrxDateFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTrxDateFilter == null) {
        break missingId;
      }

      id = R.id.view_trx_date_filter_clear;
      ImageView viewTrxDateFilterClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTrxDateFilterClear == null) {
        break missingId;
      }

      id = R.id.view_trx_list;
      RecyclerView viewTrxList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (viewTrxList == null) {
        break missingId;
      }

      id = R.id.view_trx_payout_filter;
      LinearLayout viewTrxPayoutFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTrxPayoutFilter == null) {
        break missingId;
      }

      id = R.id.view_trx_type_filter;
      LinearLayout viewTrxTypeFilter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTrxTypeFilter == null) {
        break missingId;
      }

      id = R.id.view_trx_type_filter_clear;
      ImageView viewTrxTypeFilterClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewTrxTypeFilterClear == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. The root cast throws ClassCastException if
      // rootView is not a LinearLayout. The nested binding object goes into the slot where the raw
      // view was found.
      return new FragmentTransactionsHistoryBinding((LinearLayout) rootView,
          binding_clServiceUnavailable, llFilter, nestedScrollList, trxDateFilter, trxEmptyList,
          trxEmptyListButton, trxEmptyListMessage, trxEmptyListMessage2, trxEmptyListTitle,
          trxPayoutFilter, trxTypeFilter, tvPendingTransactionAlert, viewTrxDateFilter,
          viewTrxDateFilterClear, viewTrxList, viewTrxPayoutFilter, viewTrxTypeFilter,
          viewTrxTypeFilterClear);
    }
    // Converts the failed int ID into its resource name, in the form package:id/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
