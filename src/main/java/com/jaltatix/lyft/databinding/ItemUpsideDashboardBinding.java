/*
 * Binds the dashboard category item layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. The binding exposes a card view banner, an alert container, a category icon
 * and title, and two plain views named start and end. Inflation always ends in bind, which
 * requires all six children and reports the first absent ID in the thrown exception.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.jaltatix.lyft.R;

public final class ItemUpsideDashboardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView achBannerView;

  @NonNull
  public final LinearLayout clFederalWeekendsAlertContainer;

  @NonNull
  public final ImageView ivCategoryIcon;

  @NonNull
  public final AppCompatTextView tvCategoryTitle;

  @NonNull
  public final View viewEnd;

  @NonNull
  public final View viewStart;

  private ItemUpsideDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull CardView achBannerView,
      @NonNull LinearLayout clFederalWeekendsAlertContainer,
      @NonNull ImageView ivCategoryIcon,
      @NonNull AppCompatTextView tvCategoryTitle, @NonNull View viewEnd,
      @NonNull View viewStart) {
    this.rootView = rootView;
    this.achBannerView = achBannerView;
    this.clFederalWeekendsAlertContainer = clFederalWeekendsAlertContainer;
    this.ivCategoryIcon = ivCategoryIcon;
    this.tvCategoryTitle = tvCategoryTitle;
    this.viewEnd = viewEnd;
    this.viewStart = viewStart;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use it without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsideDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsideDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upside_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsideDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // achBannerView is checked first, so if it and any later view are both missing, only its ID
      // appears in the error.
      id = R.id.achBannerView;
      CardView achBannerView = ViewBindings.findChildViewById(rootView, id);
      if (achBannerView == null) {
        break missingId;
      }

      id = R.id.cl_federal_weekends_alert_container;
      LinearLayout clFederalWeekendsAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFederalWeekendsAlertContainer == null) {
        break missingId;
      }

      id = R.id.iv_category_icon;
      ImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_category_title;
      AppCompatTextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // viewEnd and viewStart are plain View references, so any view class under these IDs is
      // accepted without a cast failure.
      id = R.id.view_end;
      View viewEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewEnd == null) {
        break missingId;
      }

      id = R.id.view_start;
      View viewStart = ViewBindings.findChildViewById(rootView, id);
      if (viewStart == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has already succeeded.
      return new ItemUpsideDashboardBinding((LinearLayout) rootView, achBannerView,
          clFederalWeekendsAlertContainer, ivCategoryIcon, tvCategoryTitle, viewEnd, viewStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
