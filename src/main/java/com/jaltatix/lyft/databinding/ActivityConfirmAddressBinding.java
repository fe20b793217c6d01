/*
 * Holds direct references to the views of the address confirmation layout: two RadioButtons, a
 * CheckBox, three LinearLayouts, several TextViews, a confirm button and an included toolbar. Both
 * inflate methods inflate R.layout.activity_confirm_address and pass the root to bind, and bind
 * can also be called on a view already inflated from that layout. bind checks each id in a fixed
 * order, wraps the toolbar view in a LayoutToolBarBinding and builds the instance only after all
 * lookups succeed. Every field is final and non-null for the life of the object.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityConfirmAddressBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it; a root of another class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnConfirm;

  @NonNull
  public final CheckBox cbUpdateAddress;

  @NonNull
  public final LinearLayout layoutOriginal;

  @NonNull
  public final LinearLayout layoutSuggested;

  @NonNull
  public final LinearLayout layoutUpdateAddress;

  /**
   * Despite its name, this field holds the toolbar's LayoutToolBarBinding, not a layout view; the
   * toolbar's children are reached through it.
   */
  @NonNull
  public final LayoutToolBarBinding llBack;

  @NonNull
  public final RadioButton rbOriginal;

  @NonNull
  public final RadioButton rbSuggested;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvOriginalAddress;

  @NonNull
  public final TextView tvSuggested;

  @NonNull
  public final TextView tvSuggestedAddress;

  @NonNull
  public final TextView tvUpdateAddressTitle;

  @NonNull
  public final TextView viewConfirmAddressSubtitle;

  @NonNull
  public final TextView viewConfirmAddressTitle;

  /**
   * Private so instances come only from bind, after every reference has been checked for null.
   */
  private ActivityConfirmAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnConfirm, @NonNull CheckBox cbUpdateAddress,
      @NonNull LinearLayout layoutOriginal, @NonNull LinearLayout layoutSuggested,
      @NonNull LinearLayout layoutUpdateAddress, @NonNull LayoutToolBarBinding llBack,
      @NonNull RadioButton rbOriginal, @NonNull RadioButton rbSuggested,
      @NonNull TextView tvOriginal, @NonNull TextView tvOriginalAddress,
      @NonNull TextView tvSuggested, @NonNull TextView tvSuggestedAddress,
      @NonNull TextView tvUpdateAddressTitle, @NonNull TextView viewConfirmAddressSubtitle,
      @NonNull TextView viewConfirmAddressTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbUpdateAddress = cbUpdateAddress;
    this.layoutOriginal = layoutOriginal;
    this.layoutSuggested = layoutSuggested;
    this.layoutUpdateAddress = layoutUpdateAddress;
    this.llBack = llBack;
    this.rbOriginal = rbOriginal;
    this.rbSuggested = rbSuggested;
    this.tvOriginal = tvOriginal;
    this.tvOriginalAddress = tvOriginalAddress;
    this.tvSuggested = tvSuggested;
    this.tvSuggestedAddress = tvSuggestedAddress;
    this.tvUpdateAddressTitle = tvUpdateAddressTitle;
    this.viewConfirmAddressSubtitle = viewConfirmAddressSubtitle;
    this.viewConfirmAddressTitle = viewConfirmAddressTitle;
  }

  /**
   * Gives back the root captured in bind, unchanged for the life of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so the root's
    // layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps LayoutInflater from attaching, so the returned view is the layout root
    // even when a parent is given; the parent still shapes its LayoutParams.
    View root = inflater.inflate(R.layout.activity_confirm_address, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here; a true flag with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order they appear below, so when several views are absent the
    // exception names the earliest, for example btnConfirm before viewConfirmAddressTitle.
    missingId: {
      id = R.id.btnConfirm;
      ButtonPrimary btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cbUpdateAddress;
      CheckBox cbUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (cbUpdateAddress == null) {
        break missingId;
      }

      id = R.id.layoutOriginal;
      LinearLayout layoutOriginal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginal == null) {
        break missingId;
      }

      id = R.id.layoutSuggested;
      LinearLayout layoutSuggested = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuggested == null) {
        break missingId;
      }

      id = R.id.layoutUpdateAddress;
      LinearLayout layoutUpdateAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateAddress == null) {
        break missingId;
      }

      id = R.id.llBack;
      View llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }
      // Bound only after the null check above, so LayoutToolBarBinding.bind never receives null.
      LayoutToolBarBinding binding_llBack = LayoutToolBarBinding.bind(llBack);

      id = R.id.rbOriginal;
      RadioButton rbOriginal = ViewBindings.findChildViewById(rootView, id);
      if (rbOriginal == null) {
        break missingId;
      }

      id = R.id.rbSuggested;
      RadioButton rbSuggested = ViewBindings.findChildViewById(rootView, id);
      if (rbSuggested == null) {
        break missingId;
      }

      id = R.id.tvOriginal;
      TextView tvOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginal == null) {
        break missingId;
      }

      id = R.id.tvOriginalAddress;
      TextView tvOriginalAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalAddress == null) {
        break missingId;
      }

      id = R.id.tvSuggested;
      TextView tvSuggested = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggested == null) {
        break missingId;
      }

      id = R.id.tvSuggestedAddress;
      TextView tvSuggestedAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedAddress == null) {
        break missingId;
      }

      id = R.id.tvUpdateAddressTitle;
      TextView tvUpdateAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateAddressTitle == null) {
        break missingId;
      }

      id = R.id.viewConfirmAddressSubtitle;
      TextView viewConfirmAddressSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmAddressSubtitle == null) {
        break missingId;
      }

      id = R.id.viewConfirmAddressTitle;
      TextView viewConfirmAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirmAddressTitle == null) {
        break missingId;
      }

      // The root is cast only once all lookups have passed, so a missing view is reported ahead of
      // a wrong root class.
      return new ActivityConfirmAddressBinding((ConstraintLayout) rootView, btnConfirm,
          cbUpdateAddress, layoutOriginal, layoutSuggested, layoutUpdateAddress, binding_llBack,
          rbOriginal, rbSuggested, tvOriginal, tvOriginalAddress, tvSuggested, tvSuggestedAddress,
          tvUpdateAddressTitle, viewConfirmAddressSubtitle, viewConfirmAddressTitle);
    }
    // getResourceName returns package:type/entry, so a missing cbUpdateAddress gives a message
    // ending in id/cbUpdateAddress.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required view by throwing, so callers never get a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
