/*
 * Exposes typed references to one inflated layout: three text views, an image view, a
 * ButtonPrimary, and the root ConstraintLayout twice, as rootView and as main. Inflating goes
 * through the three-argument inflate into bind, which looks up the five children by id in order.
 * The constructor runs only if every lookup succeeds. Otherwise a NullPointerException names the
 * first missing view.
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

public final class ActivityBalanceProtectionLimitDecreaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView acceptTermsAndConditionsTv;

  @NonNull
  public final TextView balanceProtectionLimitDecreaseBanner;

  @NonNull
  public final ImageView balanceProtectionLimitDecreaseIv;

  @NonNull
  public final TextView balanceProtectionLimitDecreaseSubtitleTv;

  @NonNull
  public final ButtonPrimary gotItBtn;

  /**
   * Holds the same object as rootView, because bind fills both from the one root view passed to
   * it.
   */
  @NonNull
  public final ConstraintLayout main;

  private ActivityBalanceProtectionLimitDecreaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acceptTermsAndConditionsTv,
      @NonNull TextView balanceProtectionLimitDecreaseBanner,
      @NonNull ImageView balanceProtectionLimitDecreaseIv,
      @NonNull TextView balanceProtectionLimitDecreaseSubtitleTv,
      @NonNull ButtonPrimary gotItBtn, @NonNull ConstraintLayout main) {
    this.rootView = rootView;
    this.acceptTermsAndConditionsTv = acceptTermsAndConditionsTv;
    this.balanceProtectionLimitDecreaseBanner = balanceProtectionLimitDecreaseBanner;
    this.balanceProtectionLimitDecreaseIv = balanceProtectionLimitDecreaseIv;
    this.balanceProtectionLimitDecreaseSubtitleTv = balanceProtectionLimitDecreaseSubtitleTv;
    this.gotItBtn = gotItBtn;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalanceProtectionLimitDecreaseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalanceProtectionLimitDecreaseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params because attachToRoot is false.
    // A requested attach is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance_protection_limit_decrease, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalanceProtectionLimitDecreaseBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // A null lookup jumps past the return with break, leaving id set to the view that failed. For
    // example, a layout lacking only gotItBtn gets through the first four lookups and reports
    // gotItBtn's id.
    missingId: {
      id = R.id.acceptTermsAndConditionsTv;
      TextView acceptTermsAndConditionsTv = ViewBindings.findChildViewById(rootView, id);
      if (acceptTermsAndConditionsTv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionLimitDecreaseBanner;
      TextView balanceProtectionLimitDecreaseBanner = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionLimitDecreaseBanner == null) {
        break missingId;
      }

      id = R.id.balanceProtectionLimitDecreaseIv;
      ImageView balanceProtectionLimitDecreaseIv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionLimitDecreaseIv == null) {
        break missingId;
      }

      id = R.id.balanceProtectionLimitDecreaseSubtitleTv;
      TextView balanceProtectionLimitDecreaseSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceProtectionLimitDecreaseSubtitleTv == null) {
        break missingId;
      }

      id = R.id.gotItBtn;
      ButtonPrimary gotItBtn = ViewBindings.findChildViewById(rootView, id);
      if (gotItBtn == null) {
        break missingId;
      }

      // main is not looked up by id. It is the root itself, so it can never be missing, but a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // The root is cast a second time for rootView, so rootView and main end up as the same
      // ConstraintLayout.
      return new ActivityBalanceProtectionLimitDecreaseBinding((ConstraintLayout) rootView,
          acceptTermsAndConditionsTv, balanceProtectionLimitDecreaseBanner,
          balanceProtectionLimitDecreaseIv, balanceProtectionLimitDecreaseSubtitleTv, gotItBtn,
          main);
    }
    // Converts the failing numeric id to its full resource name for the message. This runs only
    // after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
