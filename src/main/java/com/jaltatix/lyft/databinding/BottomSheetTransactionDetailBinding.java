/*
 * Binds the bottom_sheet_transaction_detail layout, exposing its ConstraintLayout root and thirty
 * child views. These are a nested toolbar binding, a ButtonSecondary, a LinearLayout, and
 * ConstraintLayout rows and TextViews. Both inflate overloads produce the view tree and hand it to
 * bind. bind looks ids up one at a time in alphabetical order of their names, stops at the first
 * that is absent and throws a NullPointerException naming it. Only when all thirty are present
 * does it call the private constructor, whose parameter order the call in bind mirrors exactly,
 * and every view is required, so a child removed from the layout must also be removed here.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class BottomSheetTransactionDetailBinding implements ViewBinding {
  /**
   * Filled by casting the view given to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceProtectionOverdueTag;

  /**
   * Bound as a plain TextView whatever its name suggests, and this class attaches no click
   * listener to it.
   */
  @NonNull
  public final TextView btnViewDetails;

  @NonNull
  public final ConstraintLayout clPayoutDescriptions;

  @NonNull
  public final ConstraintLayout clPendingTrans;

  @NonNull
  public final TextView labelTransactionOverdraft;

  /**
   * Holds the binding that LayoutToolBarCrossBinding.bind built from the view found under
   * ll_toolbar, not that view itself.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  @NonNull
  public final ConstraintLayout llTransactionOverdraft;

  @NonNull
  public final ConstraintLayout llTransactionTotal;

  @NonNull
  public final ConstraintLayout llViewTransactionAccountNumber;

  @NonNull
  public final ConstraintLayout llViewTransactionDepositedDate;

  @NonNull
  public final ConstraintLayout llViewTransactionDetailCategory;

  @NonNull
  public final ConstraintLayout llViewTransactionPostedDate;

  @NonNull
  public final ConstraintLayout llViewTransactionTo;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView tvFee;

  @NonNull
  public final TextView tvPayoutDescription;

  @NonNull
  public final TextView tvPayoutDescriptionTitle;

  @NonNull
  public final TextView tvTransactionOverdraftAmount;

  @NonNull
  public final TextView tvTransactionTotal;

  @NonNull
  public final TextView viewBalanceProtectionRepaymentDisclaimer;

  /**
   * Typed LinearLayout, so the lookup in bind throws ClassCastException if the layout puts another
   * widget class under this id.
   */
  @NonNull
  public final LinearLayout viewRewardTransactionInfoDescription;

  @NonNull
  public final TextView viewTransactionAccountNumber;

  /**
   * A ButtonSecondary widget, and the view under view_transaction_cancel_transfer must be of that
   * class, since bind casts the lookup result to it.
   */
  @NonNull
  public final ButtonSecondary viewTransactionCancelTransfer;

  @NonNull
  public final TextView viewTransactionDepositedDate;

  @NonNull
  public final TextView viewTransactionDepositedDateLabel;

  @NonNull
  public final TextView viewTransactionDetailCategory;

  @NonNull
  public final TextView viewTransactionDetailStatus;

  @NonNull
  public final TextView viewTransactionLabel;

  @NonNull
  public final TextView viewTransactionPostedDate;

  @NonNull
  public final TextView viewTransactionTo;

  /**
   * Private, so instances come only from bind, and the root comes first followed by thirty
   * children; most parameters share TextView or ConstraintLayout, so the compiler cannot catch two
   * swapped positions between this list and the call in bind, and a swap would wire a field to the
   * wrong view.
   */
  private BottomSheetTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView balanceProtectionOverdueTag, @NonNull TextView btnViewDetails,
      @NonNull ConstraintLayout clPayoutDescriptions, @NonNull ConstraintLayout clPendingTrans,
      @NonNull TextView labelTransactionOverdraft, @NonNull LayoutToolBarCrossBinding llToolbar,
      @NonNull ConstraintLayout llTransactionOverdraft,
      @NonNull ConstraintLayout llTransactionTotal,
      @NonNull ConstraintLayout llViewTransactionAccountNumber,
      @NonNull ConstraintLayout llViewTransactionDepositedDate,
      @NonNull ConstraintLayout llViewTransactionDetailCategory,
      @NonNull ConstraintLayout llViewTransactionPostedDate,
      @NonNull ConstraintLayout llViewTransactionTo, @NonNull TextView summary,
      @NonNull TextView tvFee, @NonNull TextView tvPayoutDescription,
      @NonNull TextView tvPayoutDescriptionTitle, @NonNull TextView tvTransactionOverdraftAmount,
      @NonNull TextView tvTransactionTotal,
      @NonNull TextView viewBalanceProtectionRepaymentDisclaimer,
      @NonNull LinearLayout viewRewardTransactionInfoDescription,
      @NonNull TextView viewTransactionAccountNumber,
      @NonNull ButtonSecondary viewTransactionCancelTransfer,
      @NonNull TextView viewTransactionDepositedDate,
      @NonNull TextView viewTransactionDepositedDateLabel,
      @NonNull TextView viewTransactionDetailCategory,
      @NonNull TextView viewTransactionDetailStatus, @NonNull TextView viewTransactionLabel,
      @NonNull TextView viewTransactionPostedDate, @NonNull TextView viewTransactionTo) {
    this.rootView = rootView;
    this.balanceProtectionOverdueTag = balanceProtectionOverdueTag;
    this.btnViewDetails = btnViewDetails;
    this.clPayoutDescriptions = clPayoutDescriptions;
    this.clPendingTrans = clPendingTrans;
    this.labelTransactionOverdraft = labelTransactionOverdraft;
    this.llToolbar = llToolbar;
    this.llTransactionOverdraft = llTransactionOverdraft;
    this.llTransactionTotal = llTransactionTotal;
    this.llViewTransactionAccountNumber = llViewTransactionAccountNumber;
    this.llViewTransactionDepositedDate = llViewTransactionDepositedDate;
    this.llViewTransactionDetailCategory = llViewTransactionDetailCategory;
    this.llViewTransactionPostedDate = llViewTransactionPostedDate;
    this.llViewTransactionTo = llViewTransactionTo;
    this.summary = summary;
    this.tvFee = tvFee;
    this.tvPayoutDescription = tvPayoutDescription;
    this.tvPayoutDescriptionTitle = tvPayoutDescriptionTitle;
    this.tvTransactionOverdraftAmount = tvTransactionOverdraftAmount;
    this.tvTransactionTotal = tvTransactionTotal;
    this.viewBalanceProtectionRepaymentDisclaimer = viewBalanceProtectionRepaymentDisclaimer;
    this.viewRewardTransactionInfoDescription = viewRewardTransactionInfoDescription;
    this.viewTransactionAccountNumber = viewTransactionAccountNumber;
    this.viewTransactionCancelTransfer = viewTransactionCancelTransfer;
    this.viewTransactionDepositedDate = viewTransactionDepositedDate;
    this.viewTransactionDepositedDateLabel = viewTransactionDepositedDateLabel;
    this.viewTransactionDetailCategory = viewTransactionDetailCategory;
    this.viewTransactionDetailStatus = viewTransactionDetailStatus;
    this.viewTransactionLabel = viewTransactionLabel;
    this.viewTransactionPostedDate = viewTransactionPostedDate;
    this.viewTransactionTo = viewTransactionTo;
  }

  /**
   * Returns the root that bind received, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the caller must add getRoot() to a view tree before
   * it is shown.
   */
  @NonNull
  public static BottomSheetTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes the generated layout parameters during inflation; attaching, when
   * requested, is done by addView below.
   */
  @NonNull
  public static BottomSheetTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout's own root, which bind needs since it
    // casts that view to ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_transaction_detail, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so a
    // parent is required whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a layout missing an id has already been added to the parent
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Returns a fully filled binding or throws; the lookups search below rootView, and rootView
   * itself must be a ConstraintLayout or the final cast throws ClassCastException.
   */
  @NonNull
  public static BottomSheetTransactionDetailBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    // Every null check breaks out of this labeled block, skipping the constructor and carrying the
    // current id to the error path after it.
    missingId: {
      // Lookups run in alphabetical order of id names from here to view_transaction_to, so when
      // several views are missing the alphabetically first one is named.
      id = R.id.balance_protection_overdue_tag;
      TextView balanceProtectionOverdueTag = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionOverdueTag == null) {
        break missingId;
      }

      id = R.id.btn_view_details;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.cl_payout_descriptions;
      ConstraintLayout clPayoutDescriptions = ViewBindings.findChildViewById(rootView, id);
      if (clPayoutDescriptions == null) {
        break missingId;
      }

      id = R.id.cl_pending_trans;
      ConstraintLayout clPendingTrans = ViewBindings.findChildViewById(rootView, id);
      if (clPendingTrans == null) {
        break missingId;
      }

      id = R.id.label_transaction_overdraft;
      TextView labelTransactionOverdraft = ViewBindings.findChildViewById(rootView, id);
      if (labelTransactionOverdraft == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // Fetched as a plain View because it only serves as input to the nested toolbar binding.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested binding is built here, in the middle of the sequence, so it runs only after the
      // five earlier ids were all found and before ll_transaction_overdraft is looked up.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.ll_transaction_overdraft;
      ConstraintLayout llTransactionOverdraft = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionOverdraft == null) {
        break missingId;
      }

      id = R.id.ll_transaction_total;
      ConstraintLayout llTransactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTransactionTotal == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_account_number;
      ConstraintLayout llViewTransactionAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionAccountNumber == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_deposited_date;
      ConstraintLayout llViewTransactionDepositedDate = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionDepositedDate == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_detail_category;
      ConstraintLayout llViewTransactionDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionDetailCategory == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_posted_date;
      ConstraintLayout llViewTransactionPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionPostedDate == null) {
        break missingId;
      }

      id = R.id.ll_view_transaction_to;
      ConstraintLayout llViewTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (llViewTransactionTo == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.tv_fee;
      TextView tvFee = ViewBindings.findChildViewById(rootView, id);
      if (tvFee == null) {
        break missingId;
      }

      id = R.id.tv_payout_description;
      TextView tvPayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutDescription == null) {
        break missingId;
      }

      id = R.id.tv_payout_description_title;
      TextView tvPayoutDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_transaction_overdraft_amount;
      TextView tvTransactionOverdraftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionOverdraftAmount == null) {
        break missingId;
      }

      id = R.id.tv_transaction_total;
      // The total and the overdraft amount are separate TextViews, and this class sets neither of
      // their texts.
      TextView tvTransactionTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTransactionTotal == null) {
        break missingId;
      }

      id = R.id.view_balance_protection_repayment_disclaimer;
      TextView viewBalanceProtectionRepaymentDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceProtectionRepaymentDisclaimer == null) {
        break missingId;
      }

      id = R.id.view_reward_transaction_info_description;
      // The lookup result is cast to LinearLayout at this assignment, so a different widget class
      // under this id throws ClassCastException.
      LinearLayout viewRewardTransactionInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewRewardTransactionInfoDescription == null) {
        break missingId;
      }

      id = R.id.view_transaction_account_number;
      TextView viewTransactionAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionAccountNumber == null) {
        break missingId;
      }

      id = R.id.view_transaction_cancel_transfer;
      // The same cast applies to the ButtonSecondary type, so this id must hold that widget class.
      ButtonSecondary viewTransactionCancelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionCancelTransfer == null) {
        break missingId;
      }

      id = R.id.view_transaction_deposited_date;
      TextView viewTransactionDepositedDate = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDepositedDate == null) {
        break missingId;
      }

      id = R.id.view_transaction_deposited_date_label;
      TextView viewTransactionDepositedDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDepositedDateLabel == null) {
        break missingId;
      }

      id = R.id.view_transaction_detail_category;
      TextView viewTransactionDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDetailCategory == null) {
        break missingId;
      }

      id = R.id.view_transaction_detail_status;
      TextView viewTransactionDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionDetailStatus == null) {
        break missingId;
      }

      id = R.id.view_transaction_label;
      TextView viewTransactionLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionLabel == null) {
        break missingId;
      }

      id = R.id.view_transaction_posted_date;
      TextView viewTransactionPostedDate = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionPostedDate == null) {
        break missingId;
      }

      id = R.id.view_transaction_to;
      TextView viewTransactionTo = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionTo == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null; the arguments are listed in the
      // constructor's parameter order, with the nested toolbar binding in place of the raw view.
      return new BottomSheetTransactionDetailBinding((ConstraintLayout) rootView,
          balanceProtectionOverdueTag, btnViewDetails, clPayoutDescriptions, clPendingTrans,
          labelTransactionOverdraft, binding_llToolbar, llTransactionOverdraft, llTransactionTotal,
          llViewTransactionAccountNumber, llViewTransactionDepositedDate,
          llViewTransactionDetailCategory, llViewTransactionPostedDate, llViewTransactionTo,
          summary, tvFee, tvPayoutDescription, tvPayoutDescriptionTitle,
          tvTransactionOverdraftAmount, tvTransactionTotal,
          viewBalanceProtectionRepaymentDisclaimer, viewRewardTransactionInfoDescription,
          viewTransactionAccountNumber, viewTransactionCancelTransfer,
          viewTransactionDepositedDate, viewTransactionDepositedDateLabel,
          viewTransactionDetailCategory, viewTransactionDetailStatus, viewTransactionLabel,
          viewTransactionPostedDate, viewTransactionTo);
    }
    // Example: if all lookups through view_transaction_detail_status pass but
    // view_transaction_label is absent, id holds R.id.view_transaction_label here and its resource
    // name goes into the message; view_transaction_posted_date and view_transaction_to are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for any missing view, and the message names only that one id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
