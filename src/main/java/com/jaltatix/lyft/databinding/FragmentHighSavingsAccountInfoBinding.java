/*
 * Wraps the fragment_high_savings_account_info layout: a ConstraintLayout root and six TextViews,
 * bound from account_holder_name through ytd_earnings. Both inflate overloads inflate the layout
 * and pass the root to bind, which resolves each ID in turn. bind builds the binding only when all
 * six views exist and otherwise throws, naming the first ID that was not found.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class FragmentHighSavingsAccountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountHolderName;

  @NonNull
  public final TextView interestRate;

  @NonNull
  public final TextView lifetimeEarnings;

  @NonNull
  public final TextView monthlyStatements;

  @NonNull
  public final TextView taxForms;

  @NonNull
  public final TextView ytdEarnings;

  private FragmentHighSavingsAccountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountHolderName, @NonNull TextView interestRate,
      @NonNull TextView lifetimeEarnings, @NonNull TextView monthlyStatements,
      @NonNull TextView taxForms, @NonNull TextView ytdEarnings) {
    this.rootView = rootView;
    this.accountHolderName = accountHolderName;
    this.interestRate = interestRate;
    this.lifetimeEarnings = lifetimeEarnings;
    this.monthlyStatements = monthlyStatements;
    this.taxForms = taxForms;
    this.ytdEarnings = ytdEarnings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighSavingsAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller adds getRoot() to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighSavingsAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater give the root LayoutParams for that container; attaching is
    // left to the check below.
    View root = inflater.inflate(R.layout.fragment_high_savings_account_info, parent, false);
    if (attachToParent) {
      // addView is called on parent without a check, so attachToParent true needs a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighSavingsAccountInfoBinding bind(@NonNull View rootView) {
    // Holds the last ID tried, which after a break is the one that was not found.
    int id;
    missingId: {
      // Lookups run in field order. A break at interest_rate, for instance, leaves the four later
      // IDs unsearched, so only interest_rate appears in the message.
      id = R.id.account_holder_name;
      TextView accountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (accountHolderName == null) {
        break missingId;
      }

      id = R.id.interest_rate;
      TextView interestRate = ViewBindings.findChildViewById(rootView, id);
      if (interestRate == null) {
        break missingId;
      }

      id = R.id.lifetime_earnings;
      TextView lifetimeEarnings = ViewBindings.findChildViewById(rootView, id);
      if (lifetimeEarnings == null) {
        break missingId;
      }

      id = R.id.monthly_statements;
      TextView monthlyStatements = ViewBindings.findChildViewById(rootView, id);
      if (monthlyStatements == null) {
        break missingId;
      }

      id = R.id.tax_forms;
      TextView taxForms = ViewBindings.findChildViewById(rootView, id);
      if (taxForms == null) {
        break missingId;
      }

      id = R.id.ytd_earnings;
      TextView ytdEarnings = ViewBindings.findChildViewById(rootView, id);
      if (ytdEarnings == null) {
        break missingId;
      }

      // Requires the inflated root to be a ConstraintLayout; another root type fails this cast
      // even after every lookup succeeded.
      return new FragmentHighSavingsAccountInfoBinding((ConstraintLayout) rootView,
          accountHolderName, interestRate, lifetimeEarnings, monthlyStatements, taxForms,
          ytdEarnings);
    }
    // Turns the numeric ID into its full resource name for the message. Callers handling this
    // failure must catch NullPointerException, the type thrown here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
