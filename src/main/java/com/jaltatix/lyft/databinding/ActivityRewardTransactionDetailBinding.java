/*
 * Exposes the views of the reward transaction detail layout as public final fields: a
 * ConstraintLayout root, a nested cross-style toolbar binding, one LinearLayout, two separator
 * views and fourteen text views. Callers get an instance from inflate, which builds the tree and
 * passes it to bind, or they call bind directly on a tree they already hold. bind resolves
 * eighteen ids in a fixed sequence and stops at the first one it cannot find. The private
 * constructor only stores what bind collected, so an instance holds nothing beyond these view
 * references.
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

public final class ActivityRewardTransactionDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout so getRoot can return the narrower type instead of
   * plain View.
   */
  private final ConstraintLayout rootView;

  /**
   * Stored as a nested binding built from the toolbar view, so the toolbar's inner views are
   * reached through this object rather than looked up by this class.
   */
  public final LayoutToolBarCrossBinding toolbarTransactionDetail;

  public final TextView viewRewardTransactionAddress;

  public final TextView viewRewardTransactionCategory;

  public final TextView viewRewardTransactionDetailsValue;

  /**
   * The dispute text spans two separate views, and bind requires both of them.
   */
  public final TextView viewRewardTransactionDisputesPart1;

  public final TextView viewRewardTransactionDisputesPart2;

  /**
   * The only LinearLayout field; bind casts the found view to it, so the layout must keep this id
   * on a LinearLayout.
   */
  public final LinearLayout viewRewardTransactionInfoDescription;

  public final TextView viewRewardTransactionPostedDate;

  public final TextView viewRewardTransactionRewardsAmountLabel;

  public final TextView viewRewardTransactionRewardsAmountValue;

  public final TextView viewRewardTransactionRewardsBalanceLabel;

  public final TextView viewRewardTransactionRewardsBalanceValue;

  public final TextView viewRewardTransactionRewardsTransactionValue;

  public final TextView viewRewardTransactionRewardsTransactionValueLabel;

  /**
   * Both separators are held as plain View, so bind performs no cast and accepts any view type
   * under these ids.
   */
  public final View viewRewardTransactionSep;

  public final View viewRewardTransactionSep2;

  public final TextView viewRewardTransactionStatus;

  public final TextView viewRewardTransactionTransactionDate;

  /**
   * Called only from bind after every lookup has succeeded; the parameters follow the field
   * declaration order, so adding a view means updating both lists together.
   */
  private ActivityRewardTransactionDetailBinding(ConstraintLayout rootView,
      LayoutToolBarCrossBinding toolbarTransactionDetail,
      TextView viewRewardTransactionAddress,
      TextView viewRewardTransactionCategory,
      TextView viewRewardTransactionDetailsValue,
      TextView viewRewardTransactionDisputesPart1,
      TextView viewRewardTransactionDisputesPart2,
      LinearLayout viewRewardTransactionInfoDescription,
      TextView viewRewardTransactionPostedDate,
      TextView viewRewardTransactionRewardsAmountLabel,
      TextView viewRewardTransactionRewardsAmountValue,
      TextView viewRewardTransactionRewardsBalanceLabel,
      TextView viewRewardTransactionRewardsBalanceValue,
      TextView viewRewardTransactionRewardsTransactionValue,
      TextView viewRewardTransactionRewardsTransactionValueLabel,
      View viewRewardTransactionSep, View viewRewardTransactionSep2,
      TextView viewRewardTransactionStatus,
      TextView viewRewardTransactionTransactionDate) {
    this.rootView = rootView;
    this.toolbarTransactionDetail = toolbarTransactionDetail;
    this.viewRewardTransactionAddress = viewRewardTransactionAddress;
    this.viewRewardTransactionCategory = viewRewardTransactionCategory;
    this.viewRewardTransactionDetailsValue = viewRewardTransactionDetailsValue;
    this.viewRewardTransactionDisputesPart1 = viewRewardTransactionDisputesPart1;
    this.viewRewardTransactionDisputesPart2 = viewRewardTransactionDisputesPart2;
    this.viewRewardTransactionInfoDescription = viewRewardTransactionInfoDescription;
    this.viewRewardTransactionPostedDate = viewRewardTransactionPostedDate;
    this.viewRewardTransactionRewardsAmountLabel = viewRewardTransactionRewardsAmountLabel;
    this.viewRewardTransactionRewardsAmountValue = viewRewardTransactionRewardsAmountValue;
    this.viewRewardTransactionRewardsBalanceLabel = viewRewardTransactionRewardsBalanceLabel;
    this.viewRewardTransactionRewardsBalanceValue = viewRewardTransactionRewardsBalanceValue;
    this.viewRewardTransactionRewardsTransactionValue = viewRewardTransactionRewardsTransactionValue;
    this.viewRewardTransactionRewardsTransactionValueLabel = viewRewardTransactionRewardsTransactionValueLabel;
    this.viewRewardTransactionSep = viewRewardTransactionSep;
    this.viewRewardTransactionSep2 = viewRewardTransactionSep2;
    this.viewRewardTransactionStatus = viewRewardTransactionStatus;
    this.viewRewardTransactionTransactionDate = viewRewardTransactionTransactionDate;
  }

  /**
   * Returns the same object bind received as rootView, narrowed to ConstraintLayout through a
   * covariant return type.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without parent-derived layout params
   * and is left detached for the caller to place.
   */
  public static ActivityRewardTransactionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityRewardTransactionDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens afterwards through
    // addView, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.activity_reward_transaction_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through exactly the same checks as one passed to bind directly.
    return bind(root);
  }

  /**
   * Returns a binding only when all eighteen required children of rootView are found; otherwise it
   * throws a NullPointerException whose message names the first absent id.
   */
  public static ActivityRewardTransactionDetailBinding bind(View rootView) {
    int id;
    // id is reassigned before every lookup, so when a null result breaks out of this labeled
    // block, id still holds the id that failed. With both separators missing, for example, the
    // message names view_reward_transaction_sep, because it is checked before
    // view_reward_transaction_sep2.
    missingId: {
      id = R.id.toolbarTransactionDetail;
      View toolbarTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactionDetail == null) {
        break missingId;
      }
      // The toolbar is bound as soon as it is found, before any later lookup, so any exception
      // from the nested bind surfaces ahead of a missing id further down this sequence.
      LayoutToolBarCrossBinding binding_toolbarTransactionDetail = LayoutToolBarCrossBinding.bind(toolbarTransactionDetail);

      id = R.id.view_reward_transaction_address;
      // Each cast runs before its null check. Casting null is legal, so an absent view still
      // reaches the break, while a present view of the wrong type throws ClassCastException rather
      // than the missing-id error.
      TextView viewRewardTransactionAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionAddress == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_category;
      TextView viewRewardTransactionCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionCategory == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_details_value;
      TextView viewRewardTransactionDetailsValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionDetailsValue == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_disputes_part_1;
      TextView viewRewardTransactionDisputesPart1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionDisputesPart1 == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_disputes_part_2;
      TextView viewRewardTransactionDisputesPart2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionDisputesPart2 == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_info_description;
      // Cast to LinearLayout in the same way the text views are cast to TextView.
      LinearLayout viewRewardTransactionInfoDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionInfoDescription == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_posted_date;
      TextView viewRewardTransactionPostedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionPostedDate == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_rewards_amount_label;
      TextView viewRewardTransactionRewardsAmountLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionRewardsAmountLabel == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_rewards_amount_value;
      TextView viewRewardTransactionRewardsAmountValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionRewardsAmountValue == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_rewards_balance_label;
      TextView viewRewardTransactionRewardsBalanceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionRewardsBalanceLabel == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_rewards_balance_value;
      TextView viewRewardTransactionRewardsBalanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionRewardsBalanceValue == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_rewards_transaction_value;
      TextView viewRewardTransactionRewardsTransactionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionRewardsTransactionValue == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_rewards_transaction_value_label;
      TextView viewRewardTransactionRewardsTransactionValueLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionRewardsTransactionValueLabel == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_sep;
      // No cast for the separators; only their presence is checked.
      View viewRewardTransactionSep = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionSep == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_sep2;
      View viewRewardTransactionSep2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionSep2 == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_status;
      TextView viewRewardTransactionStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionStatus == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_transaction_date;
      TextView viewRewardTransactionTransactionDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionTransactionDate == null) {
        break missingId;
      }

      // The root cast assumes rootView itself is a ConstraintLayout; a root of another type passed
      // to bind fails here after all child lookups have passed.
      return new ActivityRewardTransactionDetailBinding((ConstraintLayout) rootView,
          binding_toolbarTransactionDetail, viewRewardTransactionAddress,
          viewRewardTransactionCategory, viewRewardTransactionDetailsValue,
          viewRewardTransactionDisputesPart1, viewRewardTransactionDisputesPart2,
          viewRewardTransactionInfoDescription, viewRewardTransactionPostedDate,
          viewRewardTransactionRewardsAmountLabel, viewRewardTransactionRewardsAmountValue,
          viewRewardTransactionRewardsBalanceLabel, viewRewardTransactionRewardsBalanceValue,
          viewRewardTransactionRewardsTransactionValue,
          viewRewardTransactionRewardsTransactionValueLabel, viewRewardTransactionSep,
          viewRewardTransactionSep2, viewRewardTransactionStatus,
          viewRewardTransactionTransactionDate);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name, such as one ending in id/view_reward_transaction_status when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
