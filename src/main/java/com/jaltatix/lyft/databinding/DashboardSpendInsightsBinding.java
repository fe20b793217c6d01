/*
 * Binds dashboard_spend_insights, a ConstraintLayout root with a circular progress bar, two card
 * views, an image and a set of text views. inflate builds the tree and bind looks up each of the
 * twelve children in turn, returning a binding that holds all of them or throwing with the
 * resource name of the first absent id. cvWithBudget and cvWithoutBudget are both required, so the
 * layout must contain both cards.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.CustomCircularProgressBar;

/**
 * Holds twelve child references plus the root; none can be null once built, because the private
 * constructor is reached only after every lookup succeeds.
 */
public final class DashboardSpendInsightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A project widget, so the view under this id must be that class or a subclass of it.
   */
  @NonNull
  public final CustomCircularProgressBar cbTotalSpending;

  @NonNull
  public final CardView cvWithBudget;

  @NonNull
  public final CardView cvWithoutBudget;

  @NonNull
  public final TextView itemEarnRewardTitle;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final TextView tvAmountLeft;

  @NonNull
  public final TextView tvOverBudget;

  @NonNull
  public final TextView tvSpendMonth;

  @NonNull
  public final TextView tvSpendMonthAmount;

  @NonNull
  public final TextView tvSpendMonthAverage;

  @NonNull
  public final TextView tvSpendMonthAverageAmount;

  @NonNull
  public final TextView tvSpendingAmount;

  /**
   * Argument order matches the field order and the lookup order in bind; adding a view means
   * updating all three together.
   */
  private DashboardSpendInsightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCircularProgressBar cbTotalSpending, @NonNull CardView cvWithBudget,
      @NonNull CardView cvWithoutBudget, @NonNull TextView itemEarnRewardTitle,
      @NonNull ImageView ivCenter, @NonNull TextView tvAmountLeft, @NonNull TextView tvOverBudget,
      @NonNull TextView tvSpendMonth, @NonNull TextView tvSpendMonthAmount,
      @NonNull TextView tvSpendMonthAverage, @NonNull TextView tvSpendMonthAverageAmount,
      @NonNull TextView tvSpendingAmount) {
    this.rootView = rootView;
    this.cbTotalSpending = cbTotalSpending;
    this.cvWithBudget = cvWithBudget;
    this.cvWithoutBudget = cvWithoutBudget;
    this.itemEarnRewardTitle = itemEarnRewardTitle;
    this.ivCenter = ivCenter;
    this.tvAmountLeft = tvAmountLeft;
    this.tvOverBudget = tvOverBudget;
    this.tvSpendMonth = tvSpendMonth;
    this.tvSpendMonthAmount = tvSpendMonthAmount;
    this.tvSpendMonthAverage = tvSpendMonthAverage;
    this.tvSpendMonthAverageAmount = tvSpendMonthAverageAmount;
    this.tvSpendingAmount = tvSpendingAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardSpendInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent to supply layout parameters and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardSpendInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given but attach false, the inflater can use parent for the root's layout
    // parameters while this method decides attachment itself.
    View root = inflater.inflate(R.layout.dashboard_spend_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardSpendInsightsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cb_total_spending;
      // The generic lookup casts to the declared type, so a view with this id but another class
      // fails with ClassCastException here rather than with the missing-view message.
      CustomCircularProgressBar cbTotalSpending = ViewBindings.findChildViewById(rootView, id);
      if (cbTotalSpending == null) {
        break missingId;
      }

      // The two cards are checked one after the other; if only cv_without_budget is absent,
      // cbTotalSpending and cvWithBudget are found and then the block ends with id set to
      // cv_without_budget.
      id = R.id.cv_with_budget;
      CardView cvWithBudget = ViewBindings.findChildViewById(rootView, id);
      if (cvWithBudget == null) {
        break missingId;
      }

      id = R.id.cv_without_budget;
      CardView cvWithoutBudget = ViewBindings.findChildViewById(rootView, id);
      if (cvWithoutBudget == null) {
        break missingId;
      }

      id = R.id.itemEarnRewardTitle;
      TextView itemEarnRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEarnRewardTitle == null) {
        break missingId;
      }

      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.tv_amount_left;
      TextView tvAmountLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountLeft == null) {
        break missingId;
      }

      id = R.id.tvOverBudget;
      TextView tvOverBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvOverBudget == null) {
        break missingId;
      }

      id = R.id.tv_spend_month;
      TextView tvSpendMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendMonth == null) {
        break missingId;
      }

      id = R.id.tv_spend_month_amount;
      TextView tvSpendMonthAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendMonthAmount == null) {
        break missingId;
      }

      id = R.id.tv_spend_month_average;
      TextView tvSpendMonthAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendMonthAverage == null) {
        break missingId;
      }

      id = R.id.tv_spend_month_average_amount;
      TextView tvSpendMonthAverageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendMonthAverageAmount == null) {
        break missingId;
      }

      // Last check; reaching the constructor call below means all twelve lookups returned
      // non-null.
      id = R.id.tv_spending_amount;
      TextView tvSpendingAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendingAmount == null) {
        break missingId;
      }

      return new DashboardSpendInsightsBinding((ConstraintLayout) rootView, cbTotalSpending,
          cvWithBudget, cvWithoutBudget, itemEarnRewardTitle, ivCenter, tvAmountLeft, tvOverBudget,
          tvSpendMonth, tvSpendMonthAmount, tvSpendMonthAverage, tvSpendMonthAverageAmount,
          tvSpendingAmount);
    }
    // Example: a layout lacking tv_spend_month_amount but having every earlier id yields "Missing
    // required view with ID: " followed by that id's name in the package:id/tv_spend_month_amount
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
