/*
 * Gives the budget creation screen typed references to the fourteen required views of its layout,
 * including an input field, a scroll container, a list and an included toolbar. The inflate
 * overloads create the tree and pass it to bind. bind finds each view by id in a fixed order,
 * wraps the toolbar in its own binding, and either constructs the object or throws for the first
 * absent id. The instance is immutable after construction, and all its views come from one tree.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivitySpendInsightsBudgetCreationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnPrimary;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final EditText etBudgetAmount;

  @NonNull
  public final ImageView ivSpendLogo;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvCategorySpending;

  /**
   * Kept as the included toolbar's binding object, not as a raw View.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvAddCategory;

  /**
   * Must exist in the layout even when the screen hides it, because bind checks only presence, not
   * visibility.
   */
  @NonNull
  public final TextView tvBudgetAmountError;

  @NonNull
  public final TextView tvDeleteBudget;

  /**
   * Typed by the class found in the layout, ButtonSecondary, not by what the name suggests. The
   * lookup is assigned to that type, so a different class under this id fails with a
   * ClassCastException.
   */
  @NonNull
  public final ButtonSecondary tvEditCat;

  @NonNull
  public final TextView tvMonthlyBudget;

  @NonNull
  public final TextView tvSpendCategories;

  @NonNull
  public final TextView tvSpendCategoriesSub;

  /**
   * Private, and reached only through bind after every lookup succeeded, so no field is null.
   */
  private ActivitySpendInsightsBudgetCreationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnPrimary, @NonNull View divider, @NonNull EditText etBudgetAmount,
      @NonNull ImageView ivSpendLogo, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView rvCategorySpending, @NonNull LayoutToolBarBinding toolbar,
      @NonNull TextView tvAddCategory, @NonNull TextView tvBudgetAmountError,
      @NonNull TextView tvDeleteBudget, @NonNull ButtonSecondary tvEditCat,
      @NonNull TextView tvMonthlyBudget, @NonNull TextView tvSpendCategories,
      @NonNull TextView tvSpendCategoriesSub) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.divider = divider;
    this.etBudgetAmount = etBudgetAmount;
    this.ivSpendLogo = ivSpendLogo;
    this.nestedScroll = nestedScroll;
    this.rvCategorySpending = rvCategorySpending;
    this.toolbar = toolbar;
    this.tvAddCategory = tvAddCategory;
    this.tvBudgetAmountError = tvBudgetAmountError;
    this.tvDeleteBudget = tvDeleteBudget;
    this.tvEditCat = tvEditCat;
    this.tvMonthlyBudget = tvMonthlyBudget;
    this.tvSpendCategories = tvSpendCategories;
    this.tvSpendCategoriesSub = tvSpendCategoriesSub;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is returned detached and without
   * parent layout parameters.
   */
  @NonNull
  public static ActivitySpendInsightsBudgetCreationBinding inflate(@NonNull LayoutInflater inflater
      ) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so the parent only shapes the layout parameters, then calls addView when
   * attachToParent is true. A null parent with true fails there.
   */
  @NonNull
  public static ActivitySpendInsightsBudgetCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spend_insights_budget_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendInsightsBudgetCreationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_primary;
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_budget_amount;
      // Every typed lookup checks the found view's class on assignment. A view of another class
      // under this id throws ClassCastException rather than breaking out with the missing-view
      // error.
      EditText etBudgetAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBudgetAmount == null) {
        break missingId;
      }

      id = R.id.iv_spend_logo;
      ImageView ivSpendLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSpendLogo == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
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
      // Binding the toolbar walks its own children, and a failure there surfaces before
      // tv_add_category and the later ids are checked.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tv_add_category;
      TextView tvAddCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCategory == null) {
        break missingId;
      }

      id = R.id.tv_budget_amount_error;
      TextView tvBudgetAmountError = ViewBindings.findChildViewById(rootView, id);
      if (tvBudgetAmountError == null) {
        break missingId;
      }

      id = R.id.tv_delete_budget;
      TextView tvDeleteBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteBudget == null) {
        break missingId;
      }

      id = R.id.tv_edit_cat;
      ButtonSecondary tvEditCat = ViewBindings.findChildViewById(rootView, id);
      if (tvEditCat == null) {
        break missingId;
      }

      id = R.id.tv_monthly_budget;
      TextView tvMonthlyBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyBudget == null) {
        break missingId;
      }

      id = R.id.tv_spend_categories;
      TextView tvSpendCategories = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendCategories == null) {
        break missingId;
      }

      id = R.id.tv_spend_categories_sub;
      TextView tvSpendCategoriesSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSpendCategoriesSub == null) {
        break missingId;
      }

      // Reached only when all fourteen ids were found. The root cast assumes the layout's top
      // element is a ConstraintLayout.
      return new ActivitySpendInsightsBudgetCreationBinding((ConstraintLayout) rootView, btnPrimary,
          divider, etBudgetAmount, ivSpendLogo, nestedScroll, rvCategorySpending, binding_toolbar,
          tvAddCategory, tvBudgetAmountError, tvDeleteBudget, tvEditCat, tvMonthlyBudget,
          tvSpendCategories, tvSpendCategoriesSub);
    }
    // The name comes from the last id assigned. If etBudgetAmount is absent, the two earlier
    // checks passed, id is R.id.et_budget_amount, and the message ends in id/et_budget_amount.
    // Missing views later in the order go unreported until this one exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
