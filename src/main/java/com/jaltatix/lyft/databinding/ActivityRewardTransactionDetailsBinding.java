/*
 * Provides typed access to the reward transaction details layout: a ConstraintLayout root, a
 * nested cross-style toolbar binding, six LinearLayout groups, one separator View and sixteen text
 * views. inflate builds the tree without attaching it, attaches it by hand if asked, then passes
 * it to bind; bind may also be used alone on an existing tree. bind checks all twenty-four ids in
 * declaration order and either constructs the binding from the found views or throws for the first
 * missing id. It shares the toolbar, info description and separator ids with
 * ActivityRewardTransactionDetailBinding, so both resolve those views through the same R.id
 * constants.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ActivityRewardTransactionDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * One of six LinearLayout fields; bind casts the view found under this id, so the layout must
   * keep the id on a LinearLayout or binding fails with ClassCastException.
   */
  public final LinearLayout llCashWithdrawal;

  public final LinearLayout llPurchaseAmount;

  /**
   * Nested binding created by LayoutToolBarCrossBinding.bind from the view under
   * toolbarTransactionDetail, the same type and id used by ActivityRewardTransactionDetailBinding.
   */
  public final LayoutToolBarCrossBinding toolbarTransactionDetail;

  public final TextView tvRewardsCashBackPercentage;

  public final TextView tvRewardsEarned;

  public final TextView tvRewardsEarnedValue;

  /**
   * A TextView under id tvTransactionTotal; it is separate from the LinearLayout field
   * viewTransactionTotal, which is found under id view_transaction_total.
   */
  public final TextView tvTransactionTotal;

  public final TextView tvTransactionTotalLabel;

  public final LinearLayout viewRewardTransactionInfoDescription;

  /**
   * Plain View, so bind checks only that it exists, not its type.
   */
  public final View viewRewardTransactionSep;

  public final LinearLayout viewTransactionAmounts;

  public final TextView viewTransactionCashBackAdvance;

  public final TextView viewTransactionCashBackAdvanceLabel;

  public final LinearLayout viewTransactionDates;

  public final TextView viewTransactionDepositedDate;

  public final TextView viewTransactionDetailCategory;

  public final TextView viewTransactionDetailStatus;

  public final TextView viewTransactionDisputesPart1;

  public final TextView viewTransactionDisputesPart2;

  public final TextView viewTransactionLabel;

  public final TextView viewTransactionPostedDate;

  public final TextView viewTransactionPurchaseAmount;

  public final TextView viewTransactionPurchaseAmountLabel;

  public final LinearLayout viewTransactionTotal;

  /**
   * Reached only from bind once every lookup has succeeded. The argument order must match the
   * field order, since adjacent parameters often share a type and a swap would still compile.
   */
  private ActivityRewardTransactionDetailsBinding(ConstraintLayout rootView,
      LinearLayout llCashWithdrawal, LinearLayout llPurchaseAmount,
      LayoutToolBarCrossBinding toolbarTransactionDetail,
      TextView tvRewardsCashBackPercentage, TextView tvRewardsEarned,
      TextView tvRewardsEarnedValue, TextView tvTransactionTotal,
      TextView tvTransactionTotalLabel,
      LinearLayout viewRewardTransactionInfoDescription,
      View viewRewardTransactionSep, LinearLayout viewTransactionAmounts,
      TextView viewTransactionCashBackAdvance,
      TextView viewTransactionCashBackAdvanceLabel,
      LinearLayout viewTransactionDates, TextView viewTransactionDepositedDate,
      TextView viewTransactionDetailCategory, TextView viewTransactionDetailStatus,
      TextView viewTransactionDisputesPart1, TextView viewTransactionDisputesPart2,
      TextView viewTransactionLabel, TextView viewTransactionPostedDate,
      TextView viewTransactionPurchaseAmount,
      TextView viewTransactionPurchaseAmountLabel,
      LinearLayout viewTransactionTotal) {
    this.rootView = rootView;
    this.llCashWithdrawal = llCashWithdrawal;
    this.llPurchaseAmount = llPurchaseAmount;
    this.toolbarTransactionDetail = toolbarTransactionDetail;
    this.tvRewardsCashBackPercentage = tvRewardsCashBackPercentage;
    this.tvRewardsEarned = tvRewardsEarned;
    this.tvRewardsEarnedValue = tvRewardsEarnedValue;
    this.tvTransactionTotal = tvTransactionTotal;
    this.tvTransactionTotalLabel = tvTransactionTotalLabel;
    this.viewRewardTransactionInfoDescription = viewRewardTransactionInfoDescription;
    this.viewRewardTransactionSep = viewRewardTransactionSep;
    this.viewTransactionAmounts = viewTransactionAmounts;
    this.viewTransactionCashBackAdvance = viewTransactionCashBackAdvance;
    this.viewTransactionCashBackAdvanceLabel = viewTransactionCashBackAdvanceLabel;
    this.viewTransactionDates = viewTransactionDates;
    this.viewTransactionDepositedDate = viewTransactionDepositedDate;
    this.viewTransactionDetailCategory = viewTransactionDetailCategory;
    this.viewTransactionDetailStatus = viewTransactionDetailStatus;
    this.viewTransactionDisputesPart1 = viewTransactionDisputesPart1;
    this.viewTransactionDisputesPart2 = viewTransactionDisputesPart2;
    this.viewTransactionLabel = viewTransactionLabel;
    this.viewTransactionPostedDate = viewTransactionPostedDate;
    this.viewTransactionPurchaseAmount = viewTransactionPurchaseAmount;
    this.viewTransactionPurchaseAmountLabel = viewTransactionPurchaseAmountLabel;
    this.viewTransactionTotal = viewTransactionTotal;
  }

  /**
   * Returns the object bind received as rootView, typed as ConstraintLayout through a covariant
   * return.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and false, so the root gets no parent-derived layout params and stays
   * detached.
   */
  public static ActivityRewardTransactionDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRewardTransactionDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; addView below does it instead, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_reward_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twenty-four required children of rootView are present;
   * otherwise it throws a NullPointerException naming the first absent id in the order checked
   * below.
   */
  public static ActivityRewardTransactionDetailsBinding bind(View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it on the view
    // that failed. If llPurchaseAmount and viewTransactionTotal are both missing, for example, the
    // message names llPurchaseAmount, because it is checked second and view_transaction_total
    // last.
    missingId: {
      id = R.id.llCashWithdrawal;
      LinearLayout llCashWithdrawal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCashWithdrawal == null) {
        break missingId;
      }

      id = R.id.llPurchaseAmount;
      LinearLayout llPurchaseAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.toolbarTransactionDetail;
      View toolbarTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactionDetail == null) {
        break missingId;
      }
      // Bound immediately after the toolbar view is found, so any exception from the nested bind
      // comes before the remaining twenty-one lookups run.
      LayoutToolBarCrossBinding binding_toolbarTransactionDetail = LayoutToolBarCrossBinding.bind(toolbarTransactionDetail);

      id = R.id.tvRewardsCashBackPercentage;
      // The cast precedes the null check. Casting null is legal, so an absent view still reaches
      // the break, while a view of the wrong type throws ClassCastException instead of the
      // missing-id error.
      TextView tvRewardsCashBackPercentage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCashBackPercentage == null) {
        break missingId;
      }

      id = R.id.tvRewardsEarned;
      TextView tvRewardsEarned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsEarned == null) {
        break missingId;
      }

      id = R.id.tvRewardsEarnedValue;
      TextView tvRewardsEarnedValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsEarnedValue == null) {
        break missingId;
      }

      id = R.id.tvTransactionTotal;
      TextView tvTransactionTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTotal == null) {
        break missingId;
      }

      id = R.id.tvTransactionTotalLabel;
      TextView tvTransactionTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTotalLabel == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_info_description;
      // Same id as the info description container in ActivityRewardTransactionDetailBinding,
      // looked up and cast the same way.
      LinearLayout viewRewardTransactionInfoDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionInfoDescription == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_sep;
      // No cast here; only the presence of the separator is checked.
      View viewRewardTransactionSep = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionSep == null) {
        break missingId;
      }

      id = R.id.view_transaction_amounts;
      LinearLayout viewTransactionAmounts = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionAmounts == null) {
        break missingId;
      }

      id = R.id.view_transaction_cash_back_advance;
      TextView viewTransactionCashBackAdvance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionCashBackAdvance == null) {
        break missingId;
      }

      id = R.id.view_transaction_cash_back_advance_label;
      TextView viewTransactionCashBackAdvanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionCashBackAdvanceLabel == null) {
        break missingId;
      }

      id = R.id.view_transaction_dates;
      LinearLayout viewTransactionDates = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDates == null) {
        break missingId;
      }

      id = R.id.view_transaction_deposited_date;
      TextView viewTransactionDepositedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDepositedDate == null) {
        break missingId;
      }

      id = R.id.view_transaction_detail_category;
      TextView viewTransactionDetailCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDetailCategory == null) {
        break missingId;
      }

      id = R.id.view_transaction_detail_status;
      TextView viewTransactionDetailStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDetailStatus == null) {
        break missingId;
      }

      id = R.id.view_transaction_disputes_part_1;
      TextView viewTransactionDisputesPart1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDisputesPart1 == null) {
        break missingId;
      }

      id = R.id.view_transaction_disputes_part_2;
      TextView viewTransactionDisputesPart2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDisputesPart2 == null) {
        break missingId;
      }

      id = R.id.view_transaction_label;
      TextView viewTransactionLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionLabel == null) {
        break missingId;
      }

      id = R.id.view_transaction_posted_date;
      TextView viewTransactionPostedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionPostedDate == null) {
        break missingId;
      }

      id = R.id.view_transaction_purchase_amount;
      TextView viewTransactionPurchaseAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionPurchaseAmount == null) {
        break missingId;
      }

      id = R.id.view_transaction_purchase_amount_label;
      TextView viewTransactionPurchaseAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionPurchaseAmountLabel == null) {
        break missingId;
      }

      id = R.id.view_transaction_total;
      // Last required lookup; getting past it means all twenty-four views were found and the
      // constructor below can run.
      LinearLayout viewTransactionTotal = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionTotal == null) {
        break missingId;
      }

      // Casting the root assumes rootView is a ConstraintLayout; a root of another type fails here
      // even after every child lookup has passed.
      return new ActivityRewardTransactionDetailsBinding((ConstraintLayout) rootView,
          llCashWithdrawal, llPurchaseAmount, binding_toolbarTransactionDetail,
          tvRewardsCashBackPercentage, tvRewardsEarned, tvRewardsEarnedValue, tvTransactionTotal,
          tvTransactionTotalLabel, viewRewardTransactionInfoDescription, viewRewardTransactionSep,
          viewTransactionAmounts, viewTransactionCashBackAdvance, viewTransactionCashBackAdvanceLabel,
          viewTransactionDates, viewTransactionDepositedDate, viewTransactionDetailCategory,
          viewTransactionDetailStatus, viewTransactionDisputesPart1, viewTransactionDisputesPart2,
          viewTransactionLabel, viewTransactionPostedDate, viewTransactionPurchaseAmount,
          viewTransactionPurchaseAmountLabel, viewTransactionTotal);
    }
    // Reached only through a break; getResourceName converts the failing numeric id into its full
    // resource name, such as one ending in id/llCashWithdrawal when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
