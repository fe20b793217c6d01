/*
 * Binds the reward transaction details bottom sheet. It exposes ten TextViews, two guidelines,
 * three constraint groups, two plain views and a toolbar. inflate builds the tree, and bind
 * resolves the eighteen children in constructor order, wrapping the toolbar child in
 * LayoutToolBarCrossBinding. The first missing child ends binding with a NullPointerException
 * naming its id. When every child is present, the private constructor stores them all in final
 * fields.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class BottomSheetRewardTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cashbackRewardsBanner;

  /**
   * Guideline and Group are ConstraintLayout helper views, yet bind requires them like any other
   * child, so taking one out of the layout makes bind throw.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references, so changing one
   * of these three groups changes each of those views at once.
   */
  @NonNull
  public final Group groupCashback;

  @NonNull
  public final Group groupDate;

  @NonNull
  public final Group groupTransactions;

  /**
   * Holds the binding over the ll_toolbar child rather than the View found under that id.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  @NonNull
  public final TextView tvCashback;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvRewardTitle;

  @NonNull
  public final TextView tvRewardTransactionCategory;

  @NonNull
  public final TextView tvRewardsCashBackValue;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTransactionTitle;

  @NonNull
  public final TextView tvTransactionTotal;

  @NonNull
  public final View viewCashback;

  @NonNull
  public final View viewTransaction;

  /**
   * Only bind calls this, after all eighteen lookups have returned non-null.
   */
  private BottomSheetRewardTransactionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cashbackRewardsBanner, @NonNull Guideline glLeft,
      @NonNull Guideline glRight, @NonNull Group groupCashback, @NonNull Group groupDate,
      @NonNull Group groupTransactions, @NonNull LayoutToolBarCrossBinding llToolbar,
      @NonNull TextView tvCashback, @NonNull TextView tvDate, @NonNull TextView tvDateTitle,
      @NonNull TextView tvRewardTitle, @NonNull TextView tvRewardTransactionCategory,
      @NonNull TextView tvRewardsCashBackValue, @NonNull TextView tvSummary,
      @NonNull TextView tvTransactionTitle, @NonNull TextView tvTransactionTotal,
      @NonNull View viewCashback, @NonNull View viewTransaction) {
    this.rootView = rootView;
    this.cashbackRewardsBanner = cashbackRewardsBanner;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.groupCashback = groupCashback;
    this.groupDate = groupDate;
    this.groupTransactions = groupTransactions;
    this.llToolbar = llToolbar;
    this.tvCashback = tvCashback;
    this.tvDate = tvDate;
    this.tvDateTitle = tvDateTitle;
    this.tvRewardTitle = tvRewardTitle;
    this.tvRewardTransactionCategory = tvRewardTransactionCategory;
    this.tvRewardsCashBackValue = tvRewardsCashBackValue;
    this.tvSummary = tvSummary;
    this.tvTransactionTitle = tvTransactionTitle;
    this.tvTransactionTotal = tvTransactionTotal;
    this.viewCashback = viewCashback;
    this.viewTransaction = viewTransaction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRewardTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRewardTransactionDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; attaching, when asked, is
    // done by addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_reward_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRewardTransactionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Any null lookup breaks out of this block, skips the return, and reaches the throw with id
    // holding the id that failed.
    missingId: {
      id = R.id.cashbackRewardsBanner;
      TextView cashbackRewardsBanner = ViewBindings.findChildViewById(rootView, id);
      if (cashbackRewardsBanner == null) {
        break missingId;
      }

      // E.g. if gl_right is absent, id is R.id.gl_right when the block is left; the banner and
      // glLeft found so far are dropped, and the groups onward are never searched.
      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.group_cashback;
      Group groupCashback = ViewBindings.findChildViewById(rootView, id);
      if (groupCashback == null) {
        break missingId;
      }

      id = R.id.group_date;
      Group groupDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.group_transactions;
      Group groupTransactions = ViewBindings.findChildViewById(rootView, id);
      if (groupTransactions == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // The toolbar is found as a plain View first, so its absence is reported like any other
      // child, before its own binding class wraps it.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.tvCashback;
      TextView tvCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvCashback == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateTitle;
      TextView tvDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvRewardTransactionCategory;
      TextView tvRewardTransactionCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTransactionCategory == null) {
        break missingId;
      }

      id = 2131363574;
      TextView tvRewardsCashBackValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardsCashBackValue == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tvTransactionTitle;
      TextView tvTransactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTitle == null) {
        break missingId;
      }

      id = R.id.tvTransactionTotal;
      TextView tvTransactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTotal == null) {
        break missingId;
      }

      id = R.id.view_cashback;
      View viewCashback = ViewBindings.findChildViewById(rootView, id);
      if (viewCashback == null) {
        break missingId;
      }

      id = R.id.view_transaction;
      View viewTransaction = ViewBindings.findChildViewById(rootView, id);
      if (viewTransaction == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here, not the missing-view error.
      return new BottomSheetRewardTransactionDetailsBinding((ConstraintLayout) rootView,
          cashbackRewardsBanner, glLeft, glRight, groupCashback, groupDate, groupTransactions,
          binding_llToolbar, tvCashback, tvDate, tvDateTitle, tvRewardTitle,
          tvRewardTransactionCategory, tvRewardsCashBackValue, tvSummary, tvTransactionTitle,
          tvTransactionTotal, viewCashback, viewTransaction);
    }
    // getResourceName yields the package:type/name form of the failed id, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
