/*
 * Exposes typed references to one inflated layout: three text views, an image view, a
 * ButtonPrimary, and the root ConstraintLayout held under two fields. Either inflate overload ends
 * in bind, which finds the five children by id in a fixed order before calling the private
 * constructor. A missing child stops binding with a NullPointerException carrying that child's
 * resource name, and later children are not looked up.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityBalanceProtectionLimitIncreaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTermsAndConditionsTv;

  @NonNull
  public final TextView balanceProtectionLimitIncreaseBanner;

  @NonNull
  public final ImageView balanceProtectionLimitIncreaseIv;

  @NonNull
  public final TextView balanceProtectionLimitIncreaseSubtitleTv;

  @NonNull
  public final ButtonPrimary gotItBtn;

  /**
   * Refers to the root view itself, not to a separate child, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityBalanceProtectionLimitIncreaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTermsAndConditionsTv,
      @NonNull TextView balanceProtectionLimitIncreaseBanner,
      @NonNull ImageView balanceProtectionLimitIncreaseIv,
      @NonNull TextView balanceProtectionLimitIncreaseSubtitleTv,
      @NonNull ButtonPrimary gotItBtn, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.acceptTermsAndConditionsTv = acceptTermsAndConditionsTv;
    this.balanceProtectionLimitIncreaseBanner = balanceProtectionLimitIncreaseBanner;
    this.balanceProtectionLimitIncreaseIv = balanceProtectionLimitIncreaseIv;
    this.balanceProtectionLimitIncreaseSubtitleTv = balanceProtectionLimitIncreaseSubtitleTv;
    this.gotItBtn = gotItBtn;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceProtectionLimitIncreaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceProtectionLimitIncreaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout root and uses parent only for its
    // layout params. Attaching happens below, and calling it with attachToParent true and a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_balance_protection_limit_increase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceProtectionLimitIncreaseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Lookups run top to bottom, and the first null one breaks here to the throw, with id still
    // set. If both the banner and the subtitle are missing, the banner's id is reported because it
    // comes first.
    missingId: {
      id = R.id.acceptTermsAndConditionsTv;
      TextView acceptTermsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionLimitIncreaseBanner;
      TextView balanceProtectionLimitIncreaseBanner = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionLimitIncreaseBanner == null) {
        break missingId;
      }

      id = R.id.balanceProtectionLimitIncreaseIv;
      ImageView balanceProtectionLimitIncreaseIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionLimitIncreaseIv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionLimitIncreaseSubtitleTv;
      TextView balanceProtectionLimitIncreaseSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionLimitIncreaseSubtitleTv == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      ButtonPrimary gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      // main comes from casting the root rather than from an id lookup, so it needs no null check.
      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The same root object is passed both as rootView and as main.
      return new ActivityBalanceProtectionLimitIncreaseBinding((ConstraintLayout) rootView,
          acceptTermsAndConditionsTv, balanceProtectionLimitIncreaseBanner,
          balanceProtectionLimitIncreaseIv, balanceProtectionLimitIncreaseSubtitleTv, gotItBtn,
          main);
    }
    // getResourceName gives the id's full resource name, so the exception text identifies the view
    // by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
