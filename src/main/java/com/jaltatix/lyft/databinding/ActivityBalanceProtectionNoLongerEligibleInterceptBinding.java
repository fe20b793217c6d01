/*
 * Wraps one inflated layout in typed fields: a RecyclerView, three text views, an image view, a
 * ButtonPrimary, and the root ConstraintLayout exposed again as main. The inflate overloads
 * inflate the layout, optionally add it to a parent, and pass the root to bind. bind finds the six
 * children by id in a fixed order and constructs the binding only when none is missing. Otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityBalanceProtectionNoLongerEligibleInterceptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView balanceProtectionEligibilityCriteriaRv;

  @NonNull
  public final TextView balanceProtectionNoLongerEligibleBanner;

  @NonNull
  public final TextView balanceProtectionNoLongerEligibleDescriptionTv;

  @NonNull
  public final ImageView balanceProtectionNoLongerEligibleIv;

  @NonNull
  public final TextView checkEligibilityTv;

  @NonNull
  public final ButtonPrimary gotItBtn;

  /**
   * Filled in bind from the root view itself, so main and rootView always reference the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityBalanceProtectionNoLongerEligibleInterceptBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull RecyclerView balanceProtectionEligibilityCriteriaRv,
      @NonNull TextView balanceProtectionNoLongerEligibleBanner,
      @NonNull TextView balanceProtectionNoLongerEligibleDescriptionTv,
      @NonNull ImageView balanceProtectionNoLongerEligibleIv, @NonNull TextView checkEligibilityTv,
      @NonNull ButtonPrimary gotItBtn, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.balanceProtectionEligibilityCriteriaRv = balanceProtectionEligibilityCriteriaRv;
    this.balanceProtectionNoLongerEligibleBanner = balanceProtectionNoLongerEligibleBanner;
    this.balanceProtectionNoLongerEligibleDescriptionTv = balanceProtectionNoLongerEligibleDescriptionTv;
    this.balanceProtectionNoLongerEligibleIv = balanceProtectionNoLongerEligibleIv;
    this.checkEligibilityTv = checkEligibilityTv;
    this.gotItBtn = gotItBtn;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceProtectionNoLongerEligibleInterceptBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceProtectionNoLongerEligibleInterceptBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent contributes only layout params and the root comes back
    // unattached. Attaching is done by the addView below, which needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_balance_protection_no_longer_eligible_intercept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceProtectionNoLongerEligibleInterceptBinding bind(
      @NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each of the six lookups assigns id first and breaks out on null, so the throw after this
    // block reports exactly the view that failed. For example, a layout with the RecyclerView but
    // no banner stops at the second lookup and never checks the last four ids.
    missingId: {
      id = R.id.balanceProtectionEligibilityCriteriaRv;
      RecyclerView balanceProtectionEligibilityCriteriaRv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionEligibilityCriteriaRv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionNoLongerEligibleBanner;
      TextView balanceProtectionNoLongerEligibleBanner = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionNoLongerEligibleBanner == null) {
        break missingId;
      }

      id = R.id.balanceProtectionNoLongerEligibleDescriptionTv;
      TextView balanceProtectionNoLongerEligibleDescriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionNoLongerEligibleDescriptionTv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionNoLongerEligibleIv;
      ImageView balanceProtectionNoLongerEligibleIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionNoLongerEligibleIv == null) {
        break missingId;
      }

      id = R.id.checkEligibilityTv;
      TextView checkEligibilityTv = ViewBindings.findChildViewById(rootView, id);
      if (checkEligibilityTv == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      ButtonPrimary gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      // Unlike the children, main is not searched for by id. It is the root cast to
      // ConstraintLayout, which throws ClassCastException for any other root type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // rootView is cast again for the first argument, so the first and last constructor arguments
      // are one and the same object.
      return new ActivityBalanceProtectionNoLongerEligibleInterceptBinding(
          (ConstraintLayout) rootView, balanceProtectionEligibilityCriteriaRv,
          balanceProtectionNoLongerEligibleBanner, balanceProtectionNoLongerEligibleDescriptionTv,
          balanceProtectionNoLongerEligibleIv, checkEligibilityTv, gotItBtn, main);
    }
    // Reached only by a break from the block above. The numeric id is turned into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
