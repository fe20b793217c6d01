/*
 * Turns R.layout.dialog_merchant_location_details into one object with typed fields. These cover
 * its banner, directions button, address text, two guidelines, tooltip image, price row, cashback
 * list and text views, plus an included toolbar bound as LayoutToolBarCrossBinding. inflate builds
 * the tree and hands the root to bind, which checks thirteen ids in a fixed order and fails on the
 * first absent one. Only when every lookup succeeds are the toolbar binding and the root, cast to
 * ConstraintLayout, passed to the private constructor.
 */
package com.jaltatix.lyft.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogMerchantLocationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerInfo;

  @NonNull
  public final ButtonPrimary dialogAtmGetDirectionsButton;

  @NonNull
  public final TextView dialogAtmLocationAddr;

  /**
   * Guidelines are views too, so they must exist in the layout like any other bound child even
   * though they draw nothing.
   */
  @NonNull
  public final Guideline glLeft;

  @NonNull
  public final Guideline glRight;

  @NonNull
  public final ImageView ivGasToolTip;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * This field holds a nested binding, not a View; the toolbar's children are reached through that
   * binding's own fields.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  @NonNull
  public final RecyclerView rvAdditionalCashback;

  @NonNull
  public final TextView tvAdditionalCashback;

  @NonNull
  public final TextView tvClaim;

  @NonNull
  public final TextView tvPrice;

  /**
   * It is typed as AppCompatTextView rather than TextView, so the view found under tv_savings must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvSavings;

  private DialogMerchantLocationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerInfo, @NonNull ButtonPrimary dialogAtmGetDirectionsButton,
      @NonNull TextView dialogAtmLocationAddr, @NonNull Guideline glLeft, @NonNull Guideline glRight,
      @NonNull ImageView ivGasToolTip, @NonNull LinearLayout llPrice,
      @NonNull LayoutToolBarCrossBinding llToolbar, @NonNull RecyclerView rvAdditionalCashback,
      @NonNull TextView tvAdditionalCashback, @NonNull TextView tvClaim, @NonNull TextView tvPrice,
      @NonNull AppCompatTextView tvSavings) {
    this.rootView = rootView;
    this.bannerInfo = bannerInfo;
    this.dialogAtmGetDirectionsButton = dialogAtmGetDirectionsButton;
    this.dialogAtmLocationAddr = dialogAtmLocationAddr;
    this.glLeft = glLeft;
    this.glRight = glRight;
    this.ivGasToolTip = ivGasToolTip;
    this.llPrice = llPrice;
    this.llToolbar = llToolbar;
    this.rvAdditionalCashback = rvAdditionalCashback;
    this.tvAdditionalCashback = tvAdditionalCashback;
    this.tvClaim = tvClaim;
    this.tvPrice = tvPrice;
    this.tvSavings = tvSavings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMerchantLocationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so the returned root has no parent-made layout params until
    // the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMerchantLocationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_merchant_location_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMerchantLocationDetailsBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.banner_info;
      LinearLayout bannerInfo = ViewBindings.findChildViewById(rootView, id);
      if (bannerInfo == null) {
        break missingId;
      }

      id = R.id.dialog_atm_get_directions_button;
      ButtonPrimary dialogAtmGetDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogAtmGetDirectionsButton == null) {
        break missingId;
      }

      id = R.id.dialog_atm_location_addr;
      TextView dialogAtmLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (dialogAtmLocationAddr == null) {
        break missingId;
      }

      id = R.id.gl_left;
      Guideline glLeft = ViewBindings.findChildViewById(rootView, id);
      if (glLeft == null) {
        break missingId;
      }

      id = R.id.gl_right;
      Guideline glRight = ViewBindings.findChildViewById(rootView, id);
      if (glRight == null) {
        break missingId;
      }

      id = R.id.iv_gas_tool_tip;
      ImageView ivGasToolTip = ViewBindings.findChildViewById(rootView, id);
      if (ivGasToolTip == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      // It is kept as a plain View because only its presence is checked before it is wrapped
      // below.
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The nested binding is created as soon as the toolbar is found, ahead of the remaining
      // lookups. It is what the constructor stores in llToolbar.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.rv_additional_cashback;
      RecyclerView rvAdditionalCashback = ViewBindings.findChildViewById(rootView, id);
      if (rvAdditionalCashback == null) {
        break missingId;
      }

      id = R.id.tv_additional_cashback;
      TextView tvAdditionalCashback = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalCashback == null) {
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

      // All thirteen children exist at this point. The cast to ConstraintLayout is the last check
      // and throws ClassCastException if the root is of a different type.
      return new DialogMerchantLocationDetailsBinding((ConstraintLayout) rootView, bannerInfo,
          dialogAtmGetDirectionsButton, dialogAtmLocationAddr, glLeft, glRight, ivGasToolTip,
          llPrice, binding_llToolbar, rvAdditionalCashback, tvAdditionalCashback, tvClaim, tvPrice,
          tvSavings);
    }
    // Failure example: if everything up to ll_price is found but ll_toolbar is not, id still
    // equals R.id.ll_toolbar. No toolbar binding is made and the cashback views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
