/*
 * Holds typed references to the views of the fragment_transactions_account_info layout, so callers
 * reach each view through a field instead of repeated ID lookups. Either inflate overload builds
 * the view tree from the layout resource and passes its root to bind. bind resolves each child by
 * ID and then calls the private constructor. bind can also be called directly on a tree inflated
 * some other way. Because bind either returns a fully populated object or throws, every field of a
 * returned object is set, and getRoot hands back the ScrollView at the top.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Every public field is final and typed to the view class this binding expects for that ID. A
 * layout that uses a different class under an ID therefore fails with a ClassCastException inside
 * bind, rather than later where the field is used.
 */
public final class FragmentTransactionsAccountInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout accountInfoStatements;

  @NonNull
  public final TextView balanceProtectionDescriptionnTv;

  @NonNull
  public final LinearLayout balanceProtectionLayout;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast.
   */
  @NonNull
  public final View balanceProtectionSeparatorView;

  /**
   * A ConstraintLayout Barrier is itself a View, so it is found and required by ID like any other
   * widget in the layout.
   */
  @NonNull
  public final Barrier bankInfoBarrier;

  /**
   * Cast to the app's ButtonPrimary class; a different view class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ButtonPrimary btnDirectDepositForm;

  @NonNull
  public final ImageView btnSuggestedAddress;

  @NonNull
  public final ImageView chevron;

  /**
   * Also a plain View with no cast, like the balance protection separator.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView learnMoreTv;

  @NonNull
  public final TextView limitAmountTv;

  @NonNull
  public final LinearLayout limitView;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvBankInfoAccountNumberTitle;

  @NonNull
  public final TextView tvBankInfoAccountTypeTitle;

  @NonNull
  public final TextView tvBankInfoBankNameTitle;

  @NonNull
  public final TextView tvBankInfoName;

  @NonNull
  public final TextView tvBankInfoNameTitle;

  @NonNull
  public final TextView tvBankInfoRoutingNumberTitle;

  @NonNull
  public final TextView tvDirectDepositTitle;

  @NonNull
  public final TextView tvEmptyInfoDesc;

  @NonNull
  public final TextView tvEmptyInfoTitle;

  @NonNull
  public final TextView tvStatementsTitle;

  @NonNull
  public final TextView viewUserBankAccountType;

  @NonNull
  public final LinearLayout viewUserBankInfo;

  @NonNull
  public final TextView viewUserBankInfoAccount;

  @NonNull
  public final TextView viewUserBankInfoPrompt;

  @NonNull
  public final TextView viewUserBankName;

  @NonNull
  public final TextView viewUserBankRoutingAccount;

  @NonNull
  public final LinearLayout viewUserNoAccountInfo;

  /**
   * Private, so the only way to get an instance is through bind, which passes only views it has
   * already checked are non-null. The arguments are stored as given, in the same order as the
   * fields, with no further checks.
   */
  private FragmentTransactionsAccountInfoBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout accountInfoStatements,
      @NonNull TextView balanceProtectionDescriptionnTv,
      @NonNull LinearLayout balanceProtectionLayout, @NonNull View balanceProtectionSeparatorView,
      @NonNull Barrier bankInfoBarrier, @NonNull ButtonPrimary btnDirectDepositForm,
      @NonNull ImageView btnSuggestedAddress, @NonNull ImageView chevron, @NonNull View divider,
      @NonNull TextView learnMoreTv, @NonNull TextView limitAmountTv, @NonNull LinearLayout limitView,
      @NonNull TextView tvAlert, @NonNull TextView tvBankInfoAccountNumberTitle,
      @NonNull TextView tvBankInfoAccountTypeTitle, @NonNull TextView tvBankInfoBankNameTitle,
      @NonNull TextView tvBankInfoName, @NonNull TextView tvBankInfoNameTitle,
      @NonNull TextView tvBankInfoRoutingNumberTitle, @NonNull TextView tvDirectDepositTitle,
      @NonNull TextView tvEmptyInfoDesc, @NonNull TextView tvEmptyInfoTitle,
      @NonNull TextView tvStatementsTitle, @NonNull TextView viewUserBankAccountType,
      @NonNull LinearLayout viewUserBankInfo, @NonNull TextView viewUserBankInfoAccount,
      @NonNull TextView viewUserBankInfoPrompt, @NonNull TextView viewUserBankName,
      @NonNull TextView viewUserBankRoutingAccount, @NonNull LinearLayout viewUserNoAccountInfo) {
    this.rootView = rootView;
    this.accountInfoStatements = accountInfoStatements;
    this.balanceProtectionDescriptionnTv = balanceProtectionDescriptionnTv;
    this.balanceProtectionLayout = balanceProtectionLayout;
    this.balanceProtectionSeparatorView = balanceProtectionSeparatorView;
    this.bankInfoBarrier = bankInfoBarrier;
    this.btnDirectDepositForm = btnDirectDepositForm;
    this.btnSuggestedAddress = btnSuggestedAddress;
    this.chevron = chevron;
    this.divider = divider;
    this.learnMoreTv = learnMoreTv;
    this.limitAmountTv = limitAmountTv;
    this.limitView = limitView;
    this.tvAlert = tvAlert;
    this.tvBankInfoAccountNumberTitle = tvBankInfoAccountNumberTitle;
    this.tvBankInfoAccountTypeTitle = tvBankInfoAccountTypeTitle;
    this.tvBankInfoBankNameTitle = tvBankInfoBankNameTitle;
    this.tvBankInfoName = tvBankInfoName;
    this.tvBankInfoNameTitle = tvBankInfoNameTitle;
    this.tvBankInfoRoutingNumberTitle = tvBankInfoRoutingNumberTitle;
    this.tvDirectDepositTitle = tvDirectDepositTitle;
    this.tvEmptyInfoDesc = tvEmptyInfoDesc;
    this.tvEmptyInfoTitle = tvEmptyInfoTitle;
    this.tvStatementsTitle = tvStatementsTitle;
    this.viewUserBankAccountType = viewUserBankAccountType;
    this.viewUserBankInfo = viewUserBankInfo;
    this.viewUserBankInfoAccount = viewUserBankInfoAccount;
    this.viewUserBankInfoPrompt = viewUserBankInfoPrompt;
    this.viewUserBankName = viewUserBankName;
    this.viewUserBankRoutingAccount = viewUserBankRoutingAccount;
    this.viewUserNoAccountInfo = viewUserNoAccountInfo;
  }

  /**
   * Covariant override of ViewBinding.getRoot: callers get the ScrollView type directly without
   * casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionsAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container. Use the
    // three-argument form when the view will sit in a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionsAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build layout params from it, but attaching is
    // forced off. With attachToRoot true, LayoutInflater would return the parent instead of the
    // layout root, so attaching is done by hand below and bind always receives the ScrollView.
    View root = inflater.inflate(R.layout.fragment_transactions_account_info, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ScrollView holding all the IDs below, whether it came from
   * inflate or from elsewhere. If the root is not a ScrollView, the final cast throws
   * ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentTransactionsAccountInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Each step writes id before its lookup, so a break leaves id holding exactly the view that
    // was not found. The code after this block runs only on that path, because the success path
    // returns from inside the block.
    missingId: {
      // Lookups run in alphabetical order of ID name, so when several views are missing, the
      // message names the first one alphabetically. For example, with both chevron and divider
      // absent, the search stops at chevron and never checks divider.
      id = R.id.account_info_statements;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches. A view that is found but is of another class throws
      // ClassCastException at the cast and never reaches the null check.
      ConstraintLayout accountInfoStatements = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (accountInfoStatements == null) {
        break missingId;
      }

      id = R.id.balance_protection_description_tv;
      TextView balanceProtectionDescriptionnTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionDescriptionnTv == null) {
        break missingId;
      }

      id = R.id.balance_protection_layout;
      LinearLayout balanceProtectionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionLayout == null) {
        break missingId;
      }

      id = R.id.balance_protection_separator_view;
      // No cast here: any view class under this ID is accepted.
      View balanceProtectionSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionSeparatorView == null) {
        break missingId;
      }

      id = R.id.bank_info_barrier;
      Barrier bankInfoBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (bankInfoBarrier == null) {
        break missingId;
      }

      id = R.id.btn_direct_deposit_form;
      ButtonPrimary btnDirectDepositForm = (ButtonPrimary) ViewBindings.findChildViewById(rootView, id);
      if (btnDirectDepositForm == null) {
        break missingId;
      }

      id = R.id.btn_suggested_address;
      ImageView btnSuggestedAddress = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestedAddress == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.learn_more_tv;
      TextView learnMoreTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (learnMoreTv == null) {
        break missingId;
      }

      id = R.id.limit_amount_tv;
      TextView limitAmountTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limitAmountTv == null) {
        break missingId;
      }

      id = R.id.limit_view;
      LinearLayout limitView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (limitView == null) {
        break missingId;
      }

      id = R.id.tv_alert;
      TextView tvAlert = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_account_number_title;
      TextView tvBankInfoAccountNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfoAccountNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_account_type_title;
      TextView tvBankInfoAccountTypeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfoAccountTypeTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_bank_name_title;
      TextView tvBankInfoBankNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfoBankNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_name;
      TextView tvBankInfoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfoName == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_name_title;
      TextView tvBankInfoNameTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfoNameTitle == null) {
        break missingId;
      }

      id = R.id.tv_bank_info_routing_number_title;
      TextView tvBankInfoRoutingNumberTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBankInfoRoutingNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_direct_deposit_title;
      TextView tvDirectDepositTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDirectDepositTitle == null) {
        break missingId;
      }

      id = R.id.tv_empty_info_desc;
      TextView tvEmptyInfoDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInfoDesc == null) {
        break missingId;
      }

      id = R.id.tv_empty_info_title;
      TextView tvEmptyInfoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyInfoTitle == null) {
        break missingId;
      }

      id = R.id.tv_statements_title;
      TextView tvStatementsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStatementsTitle == null) {
        break missingId;
      }

      id = R.id.view_user_bank_account_type;
      TextView viewUserBankAccountType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewUserBankAccountType == null) {
        break missingId;
      }

      id = R.id.view_user_bank_info;
      LinearLayout viewUserBankInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUserBankInfo == null) {
        break missingId;
      }

      id = R.id.view_user_bank_info_account;
      TextView viewUserBankInfoAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewUserBankInfoAccount == null) {
        break missingId;
      }

      id = R.id.view_user_bank_info_prompt;
      TextView viewUserBankInfoPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewUserBankInfoPrompt == null) {
        break missingId;
      }

      id = R.id.view_user_bank_name;
      TextView viewUserBankName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewUserBankName == null) {
        break missingId;
      }

      id = R.id.view_user_bank_routing_account;
      TextView viewUserBankRoutingAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewUserBankRoutingAccount == null) {
        break missingId;
      }

      id = R.id.view_user_no_account_info;
      LinearLayout viewUserNoAccountInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewUserNoAccountInfo == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed. The argument order must match the constructor's
      // parameter list. Since many neighbouring parameters share the TextView type, a swap would
      // still compile but would bind fields to the wrong views.
      return new FragmentTransactionsAccountInfoBinding((ScrollView) rootView,
          accountInfoStatements, balanceProtectionDescriptionnTv, balanceProtectionLayout,
          balanceProtectionSeparatorView, bankInfoBarrier, btnDirectDepositForm,
          btnSuggestedAddress, chevron, divider, learnMoreTv, limitAmountTv, limitView, tvAlert,
          tvBankInfoAccountNumberTitle, tvBankInfoAccountTypeTitle, tvBankInfoBankNameTitle,
          tvBankInfoName, tvBankInfoNameTitle, tvBankInfoRoutingNumberTitle, tvDirectDepositTitle,
          tvEmptyInfoDesc, tvEmptyInfoTitle, tvStatementsTitle, viewUserBankAccountType,
          viewUserBankInfo, viewUserBankInfoAccount, viewUserBankInfoPrompt, viewUserBankName,
          viewUserBankRoutingAccount, viewUserNoAccountInfo);
    }
    // getResourceName turns the int ID into its full resource name in the form package:id/entry,
    // so the message shows which ID the layout lacks. A NullPointerException is thrown on purpose
    // here to signal that a required view was null, even though no dereference failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
