/*
 * Gives the spending dashboard typed references to the seventeen required views of its layout,
 * counting constraint helpers such as guidelines and a group alongside text, image and list views.
 * Either inflate overload builds the tree and passes it to bind. bind finds each id in a fixed
 * order, binds the included toolbar through its own class, and either builds the immutable binding
 * or throws for the first id it could not find. Nothing here configures the views; bind only
 * locates them.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivitySpendInsightsDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonSecondary btnCreateBudget;

  /**
   * Held as a plain View, with no more specific type.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout guideline positions other views and draws nothing, but bind still requires
   * it. Removing it from the layout makes every bind throw.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * one view's visibility shows or hides those views together.
   */
  @NonNull
  public final Group groupBar;

  @NonNull
  public final ImageView ivDailyAverage;

  @NonNull
  public final ImageView ivMonthlyAverage;

  /**
   * bind sets no adapter or layout manager on either list, so both must be configured after
   * binding.
   */
  @NonNull
  public final RecyclerView rvAverageSpend;

  @NonNull
  public final RecyclerView rvCategorySpending;

  /**
   * Stored as the toolbar layout's binding object, not as the raw included view.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvDailyAverage;

  @NonNull
  public final TextView tvDailyAverageAmount;

  @NonNull
  public final TextView tvLeftSpend;

  @NonNull
  public final TextView tvMonthBetween;

  @NonNull
  public final TextView tvMonthSpending;

  @NonNull
  public final TextView tvMonthlyAverage;

  @NonNull
  public final TextView tvMonthlyAverageAmount;

  /**
   * Private, called only from bind once all seventeen lookups returned non-null, so every field is
   * set.
   */
  private ActivitySpendInsightsDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonSecondary btnCreateBudget, @NonNull View divider, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Group groupBar, @NonNull ImageView ivDailyAverage,
      @NonNull ImageView ivMonthlyAverage, @NonNull RecyclerView rvAverageSpend,
      @NonNull RecyclerView rvCategorySpending, @NonNull LayoutToolBarBinding toolbar,
      @NonNull TextView tvDailyAverage, @NonNull TextView tvDailyAverageAmount,
      @NonNull TextView tvLeftSpend, @NonNull TextView tvMonthBetween,
      @NonNull TextView tvMonthSpending, @NonNull TextView tvMonthlyAverage,
      @NonNull TextView tvMonthlyAverageAmount) {
    this.rootView = rootView;
    this.btnCreateBudget = btnCreateBudget;
    this.divider = divider;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.groupBar = groupBar;
    this.ivDailyAverage = ivDailyAverage;
    this.ivMonthlyAverage = ivMonthlyAverage;
    this.rvAverageSpend = rvAverageSpend;
    this.rvCategorySpending = rvCategorySpending;
    this.toolbar = toolbar;
    this.tvDailyAverage = tvDailyAverage;
    this.tvDailyAverageAmount = tvDailyAverageAmount;
    this.tvLeftSpend = tvLeftSpend;
    this.tvMonthBetween = tvMonthBetween;
    this.tvMonthSpending = tvMonthSpending;
    this.tvMonthlyAverage = tvMonthlyAverage;
    this.tvMonthlyAverageAmount = tvMonthlyAverageAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpendInsightsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent, so the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only supplies layout parameters, then attaches by addView
   * when asked. attachToParent true with a null parent fails there.
   */
  @NonNull
  public static ActivitySpendInsightsDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spend_insights_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendInsightsDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_create_budget;
      ButtonSecondary btnCreateBudget = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateBudget == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.glLeft;
      // The lookup is assigned to the declared type, so a view of another class under glLeft
      // throws ClassCastException rather than the missing-view error.
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.glRight;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.groupBar;
      Group groupBar = ViewBindings.findChildViewById(rootView, id);
      if (groupBar == null) {
        break missingId;
      }

      id = R.id.iv_daily_average;
      ImageView ivDailyAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyAverage == null) {
        break missingId;
      }

      id = R.id.iv_monthly_average;
      ImageView ivMonthlyAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyAverage == null) {
        break missingId;
      }

      id = R.id.rv_average_spend;
      RecyclerView rvAverageSpend = ViewBindings.findChildViewById(rootView, id);
      if (rvAverageSpend == null) {
        break missingId;
      }

      id = R.id.rv_category_spending;
      RecyclerView rvCategorySpending = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySpending == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding runs its own lookups here and can throw before the eight text lookups
      // that follow.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tv_daily_average;
      TextView tvDailyAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAverage == null) {
        break missingId;
      }

      id = R.id.tv_daily_average_amount;
      TextView tvDailyAverageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAverageAmount == null) {
        break missingId;
      }

      id = R.id.tv_left_spend;
      TextView tvLeftSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSpend == null) {
        break missingId;
      }

      id = R.id.tv_month_between;
      TextView tvMonthBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthBetween == null) {
        break missingId;
      }

      id = R.id.tv_month_spending;
      TextView tvMonthSpending = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSpending == null) {
        break missingId;
      }

      id = R.id.tv_monthly_average;
      TextView tvMonthlyAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverage == null) {
        break missingId;
      }

      id = R.id.tv_monthly_average_amount;
      TextView tvMonthlyAverageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverageAmount == null) {
        break missingId;
      }

      // Reached only when nothing broke out of the block. The cast requires the layout's root to
      // be a ConstraintLayout.
      return new ActivitySpendInsightsDashboardBinding((ConstraintLayout) rootView, btnCreateBudget,
          divider, glLeft, glRight, groupBar, ivDailyAverage, ivMonthlyAverage, rvAverageSpend,
          rvCategorySpending, binding_toolbar, tvDailyAverage, tvDailyAverageAmount, tvLeftSpend,
          tvMonthBetween, tvMonthSpending, tvMonthlyAverage, tvMonthlyAverageAmount);
    }
    // id holds the first failing lookup. For example, if groupBar is absent, the four earlier
    // checks passed, id is R.id.groupBar, and the message ends in id/groupBar. Any later missing
    // views stay unreported until this one is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
