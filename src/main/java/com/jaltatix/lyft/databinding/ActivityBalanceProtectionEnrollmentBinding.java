/*
 * Binds one inflated layout to typed fields: a checkbox and text views, two RecyclerViews, an
 * image, two ButtonPrimary instances, a LinearLayout and a nested toolbar binding.
 * inflate(inflater) delegates to inflate(inflater, parent, attachToParent), which inflates the
 * layout, optionally adds it to the parent, and then calls bind. bind resolves the ten children
 * one id at a time and builds the binding through the private constructor only if all of them
 * exist. The first missing id, in lookup order, ends the process with a NullPointerException
 * carrying that id's resource name.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityBalanceProtectionEnrollmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox acceptTermsAndConditionsCb;

  @NonNull
  public final TextView acceptTermsAndConditionsTv;

  @NonNull
  public final RecyclerView balanceProtectionEligibilityRv;

  @NonNull
  public final ImageView balanceProtectionEnrollmentIv;

  @NonNull
  public final ButtonPrimary balanceProtectionGotItBtn;

  @NonNull
  public final RecyclerView balanceProtectionHowItWorksRv;

  @NonNull
  public final LinearLayout termsAndConditionsView;

  /**
   * The toolbar is exposed as its own binding object rather than a plain View, so callers reach
   * its inner views through toolBar's fields.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolBar;

  @NonNull
  public final TextView tvCheckEligibility;

  @NonNull
  public final ButtonPrimary unlockBalanceProtectionBtn;

  private ActivityBalanceProtectionEnrollmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox acceptTermsAndConditionsCb, @NonNull TextView acceptTermsAndConditionsTv,
      @NonNull RecyclerView balanceProtectionEligibilityRv,
      @NonNull ImageView balanceProtectionEnrollmentIv,
      @NonNull ButtonPrimary balanceProtectionGotItBtn,
      @NonNull RecyclerView balanceProtectionHowItWorksRv,
      @NonNull LinearLayout termsAndConditionsView, @NonNull LayoutToolBarCrossBinding toolBar,
      @NonNull TextView tvCheckEligibility, @NonNull ButtonPrimary unlockBalanceProtectionBtn) {
    this.rootView = rootView;
    this.acceptTermsAndConditionsCb = acceptTermsAndConditionsCb;
    this.acceptTermsAndConditionsTv = acceptTermsAndConditionsTv;
    this.balanceProtectionEligibilityRv = balanceProtectionEligibilityRv;
    this.balanceProtectionEnrollmentIv = balanceProtectionEnrollmentIv;
    this.balanceProtectionGotItBtn = balanceProtectionGotItBtn;
    this.balanceProtectionHowItWorksRv = balanceProtectionHowItWorksRv;
    this.termsAndConditionsView = termsAndConditionsView;
    this.toolBar = toolBar;
    this.tvCheckEligibility = tvCheckEligibility;
    this.unlockBalanceProtectionBtn = unlockBalanceProtectionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceProtectionEnrollmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceProtectionEnrollmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself with
    // layout params taken from parent. Attaching happens only through the addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_protection_enrollment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceProtectionEnrollmentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block to the throw after it, and a full set of
    // lookups returns from inside it. id is reassigned before each lookup, so it always names the
    // view whose lookup just failed.
    missingId: {
      id = R.id.acceptTermsAndConditionsCb;
      CheckBox acceptTermsAndConditionsCb = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsAndConditionsCb == null) {
        break missingId;
      }

      id = R.id.acceptTermsAndConditionsTv;
      TextView acceptTermsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionEligibilityRv;
      RecyclerView balanceProtectionEligibilityRv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionEligibilityRv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionEnrollmentIv;
      ImageView balanceProtectionEnrollmentIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionEnrollmentIv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionGotItBtn;
      ButtonPrimary balanceProtectionGotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionGotItBtn == null) {
        break missingId;
      }

      id = R.id.balanceProtectionHowItWorksRv;
      RecyclerView balanceProtectionHowItWorksRv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionHowItWorksRv == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsView;
      LinearLayout termsAndConditionsView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // The toolbar is fetched as a plain View first, so its presence is checked the same way as
      // the other views before its own binding is built from it.
      View toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind propagates unchanged, ahead of the checks for
      // tvCheckEligibility and unlockBalanceProtectionBtn. A toolbar missing one of its own views
      // is therefore reported before those two later ids are checked.
      LayoutToolBarCrossBinding binding_toolBar = LayoutToolBarCrossBinding.bind(toolBar);

      id = R.id.tvCheckEligibility;
      TextView tvCheckEligibility = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckEligibility == null) {
        break missingId;
      }

      id = R.id.unlockBalanceProtectionBtn;
      ButtonPrimary unlockBalanceProtectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (unlockBalanceProtectionBtn == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout assumes that is the layout's root type. A different
      // root type throws ClassCastException only after all ten children have been found.
      return new ActivityBalanceProtectionEnrollmentBinding((ConstraintLayout) rootView,
          acceptTermsAndConditionsCb, acceptTermsAndConditionsTv, balanceProtectionEligibilityRv,
          balanceProtectionEnrollmentIv, balanceProtectionGotItBtn, balanceProtectionHowItWorksRv,
          termsAndConditionsView, binding_toolBar, tvCheckEligibility, unlockBalanceProtectionBtn);
    }
    // Reached only through a break, so id is the first view id that came back null. For example,
    // if the checkbox is present but acceptTermsAndConditionsTv is missing, the message carries
    // that text view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
