/*
 * Binds the balance protection about screen: an image, two RecyclerViews, a button and an included
 * toolbar bound through LayoutToolBarCrossBinding, all under a ConstraintLayout root. inflate
 * expands R.layout.activity_balance_protection_about and hands the root to bind. bind checks the
 * five IDs in field order and either builds the binding or throws a NullPointerException naming
 * the first one missing.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityBalanceProtectionAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView balanceProtectionAboutIv;

  /**
   * The two lists are separate RecyclerViews, so each needs its own adapter and layout manager
   * from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView balanceProtectionEligibilityCriteriaRv;

  @NonNull
  public final RecyclerView balanceProtectionHowItWorksRv;

  @NonNull
  public final ButtonPrimary gotItBtn;

  @NonNull
  public final LayoutToolBarCrossBinding toolBar;

  private ActivityBalanceProtectionAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView balanceProtectionAboutIv,
      @NonNull RecyclerView balanceProtectionEligibilityCriteriaRv,
      @NonNull RecyclerView balanceProtectionHowItWorksRv, @NonNull ButtonPrimary gotItBtn,
      @NonNull LayoutToolBarCrossBinding toolBar) {
    this.rootView = rootView;
    this.balanceProtectionAboutIv = balanceProtectionAboutIv;
    this.balanceProtectionEligibilityCriteriaRv = balanceProtectionEligibilityCriteriaRv;
    this.balanceProtectionHowItWorksRv = balanceProtectionHowItWorksRv;
    this.gotItBtn = gotItBtn;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceProtectionAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceProtectionAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind sees a standalone root; attachment follows only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_balance_protection_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceProtectionAboutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported below.
    int id;
    missingId: {
      id = R.id.balance_protection_about_iv;
      ImageView balanceProtectionAboutIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionAboutIv == null) {
        break missingId;
      }

      id = R.id.balance_protection_eligibility_criteria_rv;
      RecyclerView balanceProtectionEligibilityCriteriaRv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionEligibilityCriteriaRv == null) {
        break missingId;
      }

      id = R.id.balance_protection_how_it_works_rv;
      RecyclerView balanceProtectionHowItWorksRv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionHowItWorksRv == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      ButtonPrimary gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      // toolBar is the last lookup, so a missing include is reported only if the image, both lists
      // and the button were all found.
      id = R.id.toolBar;
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // The included toolbar is wrapped in its own binding, and the constructor stores that
      // object, not the raw View.
      LayoutToolBarCrossBinding binding_toolBar = LayoutToolBarCrossBinding.bind(toolBar);

      // Constructed only after all five lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new ActivityBalanceProtectionAboutBinding((ConstraintLayout) rootView,
          balanceProtectionAboutIv, balanceProtectionEligibilityCriteriaRv,
          balanceProtectionHowItWorksRv, gotItBtn, binding_toolBar);
    }
    // id still holds the value set just before the failed lookup, so the message names that exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
