/*
 * Gives typed references to the views of the transaction list layout: a cross-style toolbar
 * binding, balance text with three LinearLayout containers, a set of balance protection views, and
 * a TabLayout alongside a ViewPager2. bind, reached directly or through either inflate overload,
 * looks up each required child by id in alphabetical order of the id names. It stops at the first
 * missing one with a NullPointerException naming it. Otherwise it builds a holder whose fields are
 * all final and set only by the private constructor, so a returned binding never holds a null
 * reference.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jaltatix.lyft.R;

public final class ActivityTransactionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and non-null once bind returns, and refers to a view inside
   * the hierarchy under rootView.
   */
  @NonNull
  public final CardView activeBalanceProtectionCardView;

  @NonNull
  public final ImageView activeBalanceProtectionIv;

  /**
   * appTopBar is a ConstraintLayout found by id under the root and is a different object from
   * rootView, which is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout appTopBar;

  @NonNull
  public final TextView balanceProtectionAmountUsedTv;

  @NonNull
  public final TextView balanceProtectionOverdueDisclaimerTv;

  @NonNull
  public final ProgressBar balanceProtectionProgressBar;

  @NonNull
  public final TextView balanceProtectionRepayByDateTv;

  /**
   * Barrier is a ConstraintLayout helper but still a View, so it is found by id like the others
   * and must exist in the layout.
   */
  @NonNull
  public final Barrier labelBarrier;

  @NonNull
  public final TextView statusBalanceProtectionTv;

  @NonNull
  public final TextView textYouAreEligible;

  /**
   * Nested binding for the toolbar view; its children are reached through it.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarTransactionList;

  @NonNull
  public final ViewPager2 transactionsViewPager;

  @NonNull
  public final ConstraintLayout viewBalanceProtectionEligible;

  @NonNull
  public final TabLayout viewTransactionsTabs;

  @NonNull
  public final TextView viewTrxListBalance;

  /**
   * All three containers must exist in the layout for bind to succeed, regardless of which ones
   * are visible at run time.
   */
  @NonNull
  public final LinearLayout viewTrxListBalanceContainer;

  @NonNull
  public final LinearLayout viewTrxListBalanceContainerHorizontal;

  @NonNull
  public final LinearLayout viewTrxListBalanceContainerVertical;

  @NonNull
  public final TextView viewTrxListBalanceLastUpdated;

  @NonNull
  public final TextView viewTrxListBalanceSubtitle2;

  /**
   * Private; the argument order matches the field order, and bind passes the toolbar's binding,
   * not its raw view.
   */
  private ActivityTransactionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView activeBalanceProtectionCardView,
      @NonNull ImageView activeBalanceProtectionIv, @NonNull ConstraintLayout appTopBar,
      @NonNull TextView balanceProtectionAmountUsedTv,
      @NonNull TextView balanceProtectionOverdueDisclaimerTv,
      @NonNull ProgressBar balanceProtectionProgressBar,
      @NonNull TextView balanceProtectionRepayByDateTv, @NonNull Barrier labelBarrier,
      @NonNull TextView statusBalanceProtectionTv, @NonNull TextView textYouAreEligible,
      @NonNull LayoutToolBarCrossBinding toolbarTransactionList,
      @NonNull ViewPager2 transactionsViewPager,
      @NonNull ConstraintLayout viewBalanceProtectionEligible,
      @NonNull TabLayout viewTransactionsTabs, @NonNull TextView viewTrxListBalance,
      @NonNull LinearLayout viewTrxListBalanceContainer,
      @NonNull LinearLayout viewTrxListBalanceContainerHorizontal,
      @NonNull LinearLayout viewTrxListBalanceContainerVertical,
      @NonNull TextView viewTrxListBalanceLastUpdated,
      @NonNull TextView viewTrxListBalanceSubtitle2) {
    this.rootView = rootView;
    this.activeBalanceProtectionCardView = activeBalanceProtectionCardView;
    this.activeBalanceProtectionIv = activeBalanceProtectionIv;
    this.appTopBar = appTopBar;
    this.balanceProtectionAmountUsedTv = balanceProtectionAmountUsedTv;
    this.balanceProtectionOverdueDisclaimerTv = balanceProtectionOverdueDisclaimerTv;
    this.balanceProtectionProgressBar = balanceProtectionProgressBar;
    this.balanceProtectionRepayByDateTv = balanceProtectionRepayByDateTv;
    this.labelBarrier = labelBarrier;
    this.statusBalanceProtectionTv = statusBalanceProtectionTv;
    this.textYouAreEligible = textYouAreEligible;
    this.toolbarTransactionList = toolbarTransactionList;
    this.transactionsViewPager = transactionsViewPager;
    this.viewBalanceProtectionEligible = viewBalanceProtectionEligible;
    this.viewTransactionsTabs = viewTransactionsTabs;
    this.viewTrxListBalance = viewTrxListBalance;
    this.viewTrxListBalanceContainer = viewTrxListBalanceContainer;
    this.viewTrxListBalanceContainerHorizontal = viewTrxListBalanceContainerHorizontal;
    this.viewTrxListBalanceContainerVertical = viewTrxListBalanceContainerVertical;
    this.viewTrxListBalanceLastUpdated = viewTrxListBalanceLastUpdated;
    this.viewTrxListBalanceSubtitle2 = viewTrxListBalanceSubtitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root, for example by passing
    // getRoot() to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns this layout's root; a non-null parent still supplies its layout
    // params.
    View root = inflater.inflate(R.layout.activity_transaction_list, parent, false);
    // The root is added by hand only here, so parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in alphabetical order of their id names, so when several views are absent, the
    // message names the alphabetically first of them.
    missingId: {
      id = R.id.active_balance_protection_card_view;
      // findChildViewById searches the subtrees of the root's direct children and returns null
      // when none matches; the root's own id is not checked, and with duplicate ids the first
      // child subtree in order wins.
      CardView activeBalanceProtectionCardView = ViewBindings.findChildViewById(rootView, id);
      if (activeBalanceProtectionCardView == null) {
        break missingId;
      }

      id = R.id.active_balance_protection_iv;
      ImageView activeBalanceProtectionIv = ViewBindings.findChildViewById(rootView, id);
      if (activeBalanceProtectionIv == null) {
        break missingId;
      }

      id = R.id.app_top_bar;
      // Assigning the generic result to ConstraintLayout casts it, so a view with this id but of
      // another class throws ClassCastException rather than breaking out.
      ConstraintLayout appTopBar = ViewBindings.findChildViewById(rootView, id);
      if (appTopBar == null) {
        break missingId;
      }

      id = R.id.balance_protection_amount_used_tv;
      TextView balanceProtectionAmountUsedTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionAmountUsedTv == null) {
        break missingId;
      }

      id = R.id.balance_protection_overdue_disclaimer_tv;
      TextView balanceProtectionOverdueDisclaimerTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionOverdueDisclaimerTv == null) {
        break missingId;
      }

      id = R.id.balance_protection_progress_bar;
      ProgressBar balanceProtectionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionProgressBar == null) {
        break missingId;
      }

      id = R.id.balance_protection_repay_by_date_tv;
      TextView balanceProtectionRepayByDateTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionRepayByDateTv == null) {
        break missingId;
      }

      id = R.id.label_barrier;
      Barrier labelBarrier = ViewBindings.findChildViewById(rootView, id);
      if (labelBarrier == null) {
        break missingId;
      }

      id = R.id.status_balance_protection_tv;
      TextView statusBalanceProtectionTv = ViewBindings.findChildViewById(rootView, id);
      if (statusBalanceProtectionTv == null) {
        break missingId;
      }

      id = R.id.text_you_are_eligible;
      TextView textYouAreEligible = ViewBindings.findChildViewById(rootView, id);
      if (textYouAreEligible == null) {
        break missingId;
      }

      id = R.id.toolbar_transaction_list;
      // Looked up as a plain View and then wrapped, since the field holds the binding rather than
      // the view.
      View toolbarTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactionList == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the nine remaining ids, starting with
      // transactions_view_pager, are checked.
      LayoutToolBarCrossBinding binding_toolbarTransactionList = LayoutToolBarCrossBinding.bind(toolbarTransactionList);

      id = R.id.transactions_view_pager;
      // The ViewPager2 and the TabLayout are only located here; bind attaches no adapter and does
      // not connect the tabs to the pager.
      ViewPager2 transactionsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (transactionsViewPager == null) {
        break missingId;
      }

      id = R.id.view_balance_protection_eligible;
      ConstraintLayout viewBalanceProtectionEligible = ViewBindings.findChildViewById(rootView, id);
      if (viewBalanceProtectionEligible == null) {
        break missingId;
      }

      id = R.id.view_transactions_tabs;
      TabLayout viewTransactionsTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewTransactionsTabs == null) {
        break missingId;
      }

      id = R.id.view_trx_list_balance;
      TextView viewTrxListBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxListBalance == null) {
        break missingId;
      }

      id = R.id.view_trx_list_balance_container;
      // The container and its horizontal and vertical variants are each looked up from the root,
      // so any nesting between them does not affect whether each one is found.
      LinearLayout viewTrxListBalanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxListBalanceContainer == null) {
        break missingId;
      }

      id = R.id.view_trx_list_balance_container_horizontal;
      LinearLayout viewTrxListBalanceContainerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxListBalanceContainerHorizontal == null) {
        break missingId;
      }

      id = R.id.view_trx_list_balance_container_vertical;
      LinearLayout viewTrxListBalanceContainerVertical = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxListBalanceContainerVertical == null) {
        break missingId;
      }

      id = R.id.view_trx_list_balance_last_updated;
      TextView viewTrxListBalanceLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxListBalanceLastUpdated == null) {
        break missingId;
      }

      id = R.id.view_trx_list_balance_subtitle2;
      TextView viewTrxListBalanceSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxListBalanceSubtitle2 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast runs only after all twenty lookups pass, so
      // a wrong root type surfaces as ClassCastException, not as a missing-view message.
      return new ActivityTransactionListBinding((ConstraintLayout) rootView,
          activeBalanceProtectionCardView, activeBalanceProtectionIv, appTopBar,
          balanceProtectionAmountUsedTv, balanceProtectionOverdueDisclaimerTv,
          balanceProtectionProgressBar, balanceProtectionRepayByDateTv, labelBarrier,
          statusBalanceProtectionTv, textYouAreEligible, binding_toolbarTransactionList,
          transactionsViewPager, viewBalanceProtectionEligible, viewTransactionsTabs,
          viewTrxListBalance, viewTrxListBalanceContainer, viewTrxListBalanceContainerHorizontal,
          viewTrxListBalanceContainerVertical, viewTrxListBalanceLastUpdated, viewTrxListBalanceSubtitle2);
    }
    // Example: if only view_trx_list_balance_subtitle2 is absent, nineteen lookups and the toolbar
    // bind succeed, id holds that last id, and the message ends with its full
    // package:id/view_trx_list_balance_subtitle2 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
