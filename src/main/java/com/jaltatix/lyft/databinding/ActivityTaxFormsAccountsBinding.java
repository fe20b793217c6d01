/*
 * Gives typed references to the views of the tax forms accounts layout. The inflate overloads
 * create the hierarchy and hand its root to bind. bind looks up each required child by id and
 * stops at the first missing one with a NullPointerException naming it. Otherwise it builds the
 * holder, with the toolbar wrapped in a LayoutToolBarBinding and the root exposed both through
 * getRoot and as main.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ActivityTaxFormsAccountsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icSavingsAccountNav;

  @NonNull
  public final ImageView ivSavingsAccount;

  @NonNull
  public final LinearLayout layoutSavingsAccount;

  /**
   * Same LinearLayout object as rootView; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvSavingsAccount;

  private ActivityTaxFormsAccountsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icSavingsAccountNav, @NonNull ImageView ivSavingsAccount,
      @NonNull LinearLayout layoutSavingsAccount, @NonNull LinearLayout main,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView tvSavingsAccount) {
    this.rootView = rootView;
    this.icSavingsAccountNav = icSavingsAccountNav;
    this.ivSavingsAccount = ivSavingsAccount;
    this.layoutSavingsAccount = layoutSavingsAccount;
    this.main = main;
    this.toolbar = toolbar;
    this.tvSavingsAccount = tvSavingsAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaxFormsAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaxFormsAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so root is the layout itself; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_tax_forms_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaxFormsAccountsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ic_savings_account_nav;
      ImageView icSavingsAccountNav = ViewBindings.findChildViewById(rootView, id);
      if (icSavingsAccountNav == null) {
        break missingId;
      }

      id = R.id.iv_savings_account;
      ImageView ivSavingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivSavingsAccount == null) {
        break missingId;
      }

      id = R.id.layout_savings_account;
      LinearLayout layoutSavingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutSavingsAccount == null) {
        break missingId;
      }

      // Taken straight from the root, so id is not updated here and the error message can never
      // name it; a root that is not a LinearLayout throws ClassCastException here, before the
      // toolbar and text view are checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound right after the lookup, so this nested bind runs before tv_savings_account is
      // checked.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tv_savings_account;
      TextView tvSavingsAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsAccount == null) {
        break missingId;
      }

      return new ActivityTaxFormsAccountsBinding((LinearLayout) rootView, icSavingsAccountNav,
          ivSavingsAccount, layoutSavingsAccount, main, binding_toolbar, tvSavingsAccount);
    }
    // Example: with only tv_savings_account absent, the first four lookups pass, id holds
    // R.id.tv_savings_account, and that resource's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
