/*
 * Wraps the activity_spend_insights_tranasctions layout in 22 typed fields, plus the root. The
 * fields cover text views, image views, two RecyclerViews, two guidelines, a Group, a divider, a
 * container, an empty-list block and a toolbar. bind looks up all 22 by resource ID in field order
 * and throws on the first one missing. The toolbar view is wrapped in a nested
 * LayoutToolBarBinding, so its children are reached through that binding. inflate creates the tree
 * and always ends in bind, so any instance has every field filled.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public final class ActivitySpendInsightsTranasctionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, found by id like any other descendant; it is not
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clLeftAmount;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * glLeft and glRight are Guidelines: they only position other views inside the ConstraintLayout
   * and draw nothing themselves.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * Setting this Group's visibility applies to every view it references, so a set of views can be
   * shown or hidden in one call.
   */
  @NonNull
  public final Group groupBar;

  @NonNull
  public final ImageView ivDailyAverage;

  @NonNull
  public final ImageView ivMonthlyAverage;

  @NonNull
  public final RecyclerView rvAverageSpend;

  @NonNull
  public final RecyclerView rvCategorySpending;

  /**
   * A nested binding built from the view with id toolbar, not the view itself.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  /**
   * Comes from id trx_empty_list; the underscore-separated id maps to this camel-case name, and
   * the two text fields below follow the same mapping.
   */
  @NonNull
  public final LinearLayout trxEmptyList;

  @NonNull
  public final TextView trxEmptyListMessage;

  @NonNull
  public final TextView trxEmptyListTitle;

  @NonNull
  public final TextView tvDailyAverage;

  @NonNull
  public final TextView tvDailyAverageAmount;

  @NonNull
  public final TextView tvEdit;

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

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, where every looked-up view has already passed its
   * null check before this is called.
   */
  private ActivitySpendInsightsTranasctionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeftAmount, @NonNull View divider, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Group groupBar, @NonNull ImageView ivDailyAverage,
      @NonNull ImageView ivMonthlyAverage, @NonNull RecyclerView rvAverageSpend,
      @NonNull RecyclerView rvCategorySpending, @NonNull LayoutToolBarBinding toolbar,
      @NonNull LinearLayout trxEmptyList, @NonNull TextView trxEmptyListMessage,
      @NonNull TextView trxEmptyListTitle, @NonNull TextView tvDailyAverage,
      @NonNull TextView tvDailyAverageAmount, @NonNull TextView tvEdit,
      @NonNull TextView tvLeftSpend, @NonNull TextView tvMonthBetween,
      @NonNull TextView tvMonthSpending, @NonNull TextView tvMonthlyAverage,
      @NonNull TextView tvMonthlyAverageAmount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clLeftAmount = clLeftAmount;
    this.divider = divider;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.groupBar = groupBar;
    this.ivDailyAverage = ivDailyAverage;
    this.ivMonthlyAverage = ivMonthlyAverage;
    this.rvAverageSpend = rvAverageSpend;
    this.rvCategorySpending = rvCategorySpending;
    this.toolbar = toolbar;
    this.trxEmptyList = trxEmptyList;
    this.trxEmptyListMessage = trxEmptyListMessage;
    this.trxEmptyListTitle = trxEmptyListTitle;
    this.tvDailyAverage = tvDailyAverage;
    this.tvDailyAverageAmount = tvDailyAverageAmount;
    this.tvEdit = tvEdit;
    this.tvLeftSpend = tvLeftSpend;
    this.tvMonthBetween = tvMonthBetween;
    this.tvMonthSpending = tvMonthSpending;
    this.tvMonthlyAverage = tvMonthlyAverage;
    this.tvMonthlyAverageAmount = tvMonthlyAverageAmount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpendInsightsTranasctionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpendInsightsTranasctionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach false gives the root layout params from parent while
    // returning the inflated root that bind expects.
    View root = inflater.inflate(R.layout.activity_spend_insights_tranasctions, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendInsightsTranasctionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource ID.
    int id;
    // There are 22 lookups, in the same order as the fields. The first null leaves the block, so
    // later views are never searched once one is missing.
    missingId: {
      id = R.id.clLeftAmount;
      ConstraintLayout clLeftAmount = ViewBindings.findChildViewById(rootView, id);
      if (clLeftAmount == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.glLeft;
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

      id = R.id.ivDailyAverage;
      ImageView ivDailyAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivDailyAverage == null) {
        break missingId;
      }

      id = R.id.ivMonthlyAverage;
      ImageView ivMonthlyAverage = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthlyAverage == null) {
        break missingId;
      }

      id = R.id.rvAverageSpend;
      RecyclerView rvAverageSpend = ViewBindings.findChildViewById(rootView, id);
      if (rvAverageSpend == null) {
        break missingId;
      }

      id = R.id.rvCategorySpending;
      RecyclerView rvCategorySpending = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySpending == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is only passed on to the nested binding below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before trx_empty_list and later views are checked, so an exception
      // from it comes ahead of their null checks.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      // The next three ids are underscore-separated in the layout even though the rest are camel
      // case; the field names are camel case throughout.
      id = R.id.trx_empty_list;
      LinearLayout trxEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (trxEmptyList == null) {
        break missingId;
      }

      id = R.id.trx_empty_list_message;
      TextView trxEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (trxEmptyListMessage == null) {
        break missingId;
      }

      id = R.id.trx_empty_list_title;
      TextView trxEmptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (trxEmptyListTitle == null) {
        break missingId;
      }

      id = R.id.tvDailyAverage;
      TextView tvDailyAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAverage == null) {
        break missingId;
      }

      id = R.id.tvDailyAverageAmount;
      TextView tvDailyAverageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDailyAverageAmount == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvLeftSpend;
      TextView tvLeftSpend = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftSpend == null) {
        break missingId;
      }

      id = R.id.tvMonthBetween;
      TextView tvMonthBetween = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthBetween == null) {
        break missingId;
      }

      id = R.id.tvMonthSpending;
      TextView tvMonthSpending = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthSpending == null) {
        break missingId;
      }

      id = R.id.tvMonthlyAverage;
      TextView tvMonthlyAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverage == null) {
        break missingId;
      }

      id = R.id.tvMonthlyAverageAmount;
      TextView tvMonthlyAverageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverageAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have succeeded.
      return new ActivitySpendInsightsTranasctionsBinding((ConstraintLayout) rootView,
          clLeftAmount, divider, glLeft, glRight, groupBar, ivDailyAverage, ivMonthlyAverage,
          rvAverageSpend, rvCategorySpending, binding_toolbar, trxEmptyList, trxEmptyListMessage,
          trxEmptyListTitle, tvDailyAverage, tvDailyAverageAmount, tvEdit, tvLeftSpend,
          tvMonthBetween, tvMonthSpending, tvMonthlyAverage, tvMonthlyAverageAmount, tvTitle);
    }
    // Example: if tvEdit is the only missing view, the first 15 lookups and the toolbar's nested
    // bind succeed first; id then holds R.id.tvEdit and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
