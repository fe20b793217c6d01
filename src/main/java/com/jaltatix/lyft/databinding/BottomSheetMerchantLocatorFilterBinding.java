/*
 * Wraps the merchant locator filter bottom sheet layout as a set of typed view references. The
 * inflate overloads build the view tree and pass its root to bind. bind looks up each required
 * child by id in a fixed order and creates the instance only if every lookup succeeds. The first
 * missing id stops the search and is reported in a NullPointerException. The toolbar child is
 * stored as its own binding object, and every field is final once the private constructor has run.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.Checkbox;

/**
 * The fields are set only by the private constructor, so callers get instances through inflate or
 * bind, never directly.
 */
public final class BottomSheetMerchantLocatorFilterBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnPrimary;

  @NonNull
  public final LinearLayout cashbackLocationsFilter;

  @NonNull
  public final Checkbox cbCashbackLocations;

  @NonNull
  public final Checkbox cbUpsideLocations;

  @NonNull
  public final View csOfferDivider;

  @NonNull
  public final Checkbox csOfferLocations;

  @NonNull
  public final LinearLayout csStoreOfferFilter;

  @NonNull
  public final View dividerLast;

  /**
   * Holds the binding built over the ll_toolbar child, not the bare View found under that id.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  @NonNull
  public final LinearLayout llUpsideFilters;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbHighestCashback;

  @NonNull
  public final RadioButton rbNearestLocation;

  @NonNull
  public final TextView tvCashbackLocations;

  @NonNull
  public final TextView tvMasterCardEasySavings;

  private BottomSheetMerchantLocatorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnPrimary, @NonNull LinearLayout cashbackLocationsFilter,
      @NonNull Checkbox cbCashbackLocations, @NonNull Checkbox cbUpsideLocations,
      @NonNull View csOfferDivider, @NonNull Checkbox csOfferLocations,
      @NonNull LinearLayout csStoreOfferFilter, @NonNull View dividerLast,
      @NonNull LayoutToolBarCrossBinding llToolbar, @NonNull LinearLayout llUpsideFilters,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton rbHighestCashback,
      @NonNull RadioButton rbNearestLocation, @NonNull TextView tvCashbackLocations,
      @NonNull TextView tvMasterCardEasySavings) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.cashbackLocationsFilter = cashbackLocationsFilter;
    this.cbCashbackLocations = cbCashbackLocations;
    this.cbUpsideLocations = cbUpsideLocations;
    this.csOfferDivider = csOfferDivider;
    this.csOfferLocations = csOfferLocations;
    this.csStoreOfferFilter = csStoreOfferFilter;
    this.dividerLast = dividerLast;
    this.llToolbar = llToolbar;
    this.llUpsideFilters = llUpsideFilters;
    this.radioGroup = radioGroup;
    this.rbHighestCashback = rbHighestCashback;
    this.rbNearestLocation = rbNearestLocation;
    this.tvCashbackLocations = tvCashbackLocations;
    this.tvMasterCardEasySavings = tvMasterCardEasySavings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMerchantLocatorFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMerchantLocatorFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it;
    // attachToRoot is false so the inflater returns the layout root itself rather than the parent,
    // and any attaching is left to addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_merchant_locator_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMerchantLocatorFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // A null result breaks out of this labeled block, which skips the return and falls through to
    // the throw with id still holding the id that failed.
    missingId: {
      id = R.id.btnPrimary;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches.
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = 2131362096;
      LinearLayout cashbackLocationsFilter = ViewBindings.findChildViewById(rootView, id);
      if (cashbackLocationsFilter == null) {
        break missingId;
      }

      // Lookups follow constructor order; e.g. if cbCashbackLocations is absent while the two
      // views before it exist, id is R.id.cbCashbackLocations at the break, the message names it,
      // and later views are never searched.
      id = R.id.cbCashbackLocations;
      Checkbox cbCashbackLocations = ViewBindings.findChildViewById(rootView, id);
      if (cbCashbackLocations == null) {
        break missingId;
      }

      id = R.id.cbUpsideLocations;
      Checkbox cbUpsideLocations = ViewBindings.findChildViewById(rootView, id);
      if (cbUpsideLocations == null) {
        break missingId;
      }

      id = R.id.csOfferDivider;
      View csOfferDivider = ViewBindings.findChildViewById(rootView, id);
      if (csOfferDivider == null) {
        break missingId;
      }

      id = R.id.csOfferLocations;
      Checkbox csOfferLocations = ViewBindings.findChildViewById(rootView, id);
      if (csOfferLocations == null) {
        break missingId;
      }

      id = R.id.csStoreOfferFilter;
      LinearLayout csStoreOfferFilter = ViewBindings.findChildViewById(rootView, id);
      if (csStoreOfferFilter == null) {
        break missingId;
      }

      id = R.id.divider_last;
      View dividerLast = ViewBindings.findChildViewById(rootView, id);
      if (dividerLast == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View, so its absence is reported like any other
      // child, and is then wrapped by its own binding class.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.llUpsideFilters;
      LinearLayout llUpsideFilters = ViewBindings.findChildViewById(rootView, id);
      if (llUpsideFilters == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbHighestCashback;
      RadioButton rbHighestCashback = ViewBindings.findChildViewById(rootView, id);
      if (rbHighestCashback == null) {
        break missingId;
      }

      id = R.id.rbNearestLocation;
      RadioButton rbNearestLocation = ViewBindings.findChildViewById(rootView, id);
      if (rbNearestLocation == null) {
        break missingId;
      }

      id = R.id.tvCashbackLocations;
      TextView tvCashbackLocations = ViewBindings.findChildViewById(rootView, id);
      if (tvCashbackLocations == null) {
        break missingId;
      }

      id = R.id.tvMasterCardEasySavings;
      TextView tvMasterCardEasySavings = ViewBindings.findChildViewById(rootView, id);
      if (tvMasterCardEasySavings == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new BottomSheetMerchantLocatorFilterBinding((ConstraintLayout) rootView, btnPrimary,
          cashbackLocationsFilter, cbCashbackLocations, cbUpsideLocations, csOfferDivider,
          csOfferLocations, csStoreOfferFilter, dividerLast, binding_llToolbar, llUpsideFilters,
          radioGroup, rbHighestCashback, rbNearestLocation, tvCashbackLocations,
          tvMasterCardEasySavings);
    }
    // getResourceName turns the failed id into its package:type/name form, so the message names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
