/*
 * Binds the location reward item layout, exposing its guidelines, gas tooltip icon, price row,
 * additional-cashback list and text, and the address, claim, price, savings and title texts. The
 * root doubles as clUpsideRewardList, so that field and getRoot refer to the same
 * ConstraintLayout. bind looks up the eleven other children in field order and either returns a
 * binding holding all of them or throws naming the first missing ID.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class ItemUpsideLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the root for both, so changing it changes the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout clUpsideRewardList;

  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glMiddle;

  @NonNull
  public final ImageView ivGasToolTip;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RecyclerView rvAdditionalCashback;

  @NonNull
  public final TextView tvAdditionalCashback;

  @NonNull
  public final AppCompatTextView tvAddress;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final AppCompatTextView tvSavings;

  @NonNull
  public final TextView tvTitle;

  private ItemUpsideLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUpsideRewardList, @NonNull Guideline glLeft,
      @NonNull Guideline glMiddle, @NonNull ImageView ivGasToolTip, @NonNull LinearLayout llPrice,
      @NonNull RecyclerView rvAdditionalCashback, @NonNull TextView tvAdditionalCashback,
      @NonNull AppCompatTextView tvAddress, @NonNull TextView tvClaim, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvSavings, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clUpsideRewardList = clUpsideRewardList;
    this.glLeft = glLeft;
    this.glMiddle = glMiddle;
    this.ivGasToolTip = ivGasToolTip;
    this.llPrice = llPrice;
    this.rvAdditionalCashback = rvAdditionalCashback;
    this.tvAdditionalCashback = tvAdditionalCashback;
    this.tvAddress = tvAddress;
    this.tvClaim = tvClaim;
    this.tvPrice = tvPrice;
    this.tvSavings = tvSavings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsideLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsideLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upside_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsideLocationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root layout is itself the reward list container.
      ConstraintLayout clUpsideRewardList = (ConstraintLayout) rootView;

      // The root cast above runs before any lookup, so a root that is not a ConstraintLayout
      // throws ClassCastException before any missing-view check.
      id = R.id.gl_left;
      // Guidelines are required like any other child, so a layout missing gl_left or gl_middle
      // cannot be bound.
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_middle;
      Guideline glMiddle = ViewBindings.findChildViewById(rootView, id);
      if (glMiddle == null) {
        break missingId;
      }

      id = R.id.ivGasToolTip;
      ImageView ivGasToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGasToolTip == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rv_additional_cashback;
      // The RecyclerView is only referenced here; its adapter and layout manager are left for the
      // caller to set.
      RecyclerView rvAdditionalCashback = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalCashback == null) {
        break missingId;
      }

      id = R.id.tv_additional_cashback;
      TextView tvAdditionalCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCashback == null) {
        break missingId;
      }

      // tvAddress and tvSavings are AppCompat text views while the other texts are plain TextView.
      // A view of a different class under these IDs fails at the assignment with
      // ClassCastException.
      id = R.id.tv_address;
      AppCompatTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_claim;
      TextView tvClaim = ViewBindings.findChildViewById(rootView, id);
      if (tvClaim == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_savings;
      AppCompatTextView tvSavings = ViewBindings.findChildViewById(rootView, id);
      if (tvSavings == null) {
        break missingId;
      }

      // tv_title is checked last, so when several views are missing it is reported only if every
      // earlier lookup succeeded.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside clUpsideRewardList, so the constructor
      // receives the same object twice.
      return new ItemUpsideLocationBinding((ConstraintLayout) rootView, clUpsideRewardList, glLeft,
          glMiddle, ivGasToolTip, llPrice, rvAdditionalCashback, tvAdditionalCashback, tvAddress,
          tvClaim, tvPrice, tvSavings, tvTitle);
    }
    // Example: if gl_left and gl_middle are found but ivGasToolTip is not, id holds
    // R.id.ivGasToolTip and the remaining eight lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
