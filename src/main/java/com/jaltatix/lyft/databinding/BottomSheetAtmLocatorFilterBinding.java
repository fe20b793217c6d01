/*
 * Binds the bottom_sheet_atm_locator_filter layout, a ConstraintLayout root with clear and primary
 * buttons, a divider, an included close-style toolbar, a RadioGroup, four RadioButtons and a
 * TextView. bind checks these children in a fixed order and wraps the toolbar include in its own
 * binding. It throws with the resource name of the first one missing, and constructs the binding
 * only after all are found. The inflate overloads just create the tree and delegate to bind.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class BottomSheetAtmLocatorFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonSecondary btnClear;

  @NonNull
  public final ButtonPrimary btnPrimary;

  /**
   * Typed as plain View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View dividerCardLess;

  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  @NonNull
  public final RadioButton radioCardLess;

  @NonNull
  public final RadioButton radioCash;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioLowFee;

  /**
   * Field name radiofree maps to the radio_free resource ID; callers use this field name.
   */
  @NonNull
  public final RadioButton radiofree;

  @NonNull
  public final TextView tvCardLess;

  private BottomSheetAtmLocatorFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonSecondary btnClear, @NonNull ButtonPrimary btnPrimary,
      @NonNull View dividerCardLess, @NonNull LayoutToolBarCrossBinding llToolbar,
      @NonNull RadioButton radioCardLess, @NonNull RadioButton radioCash,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton radioLowFee,
      @NonNull RadioButton radiofree, @NonNull TextView tvCardLess) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnPrimary = btnPrimary;
    this.dividerCardLess = dividerCardLess;
    this.llToolbar = llToolbar;
    this.radioCardLess = radioCardLess;
    this.radioCash = radioCash;
    this.radioGroup = radioGroup;
    this.radioLowFee = radioLowFee;
    this.radiofree = radiofree;
    this.tvCardLess = tvCardLess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAtmLocatorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAtmLocatorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_atm_locator_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAtmLocatorFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order matters for reporting: with both btnClear and tvCardLess absent, the break
      // happens at btnClear and the message names it.
      id = R.id.btnClear;
      ButtonSecondary btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btnPrimary;
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.divider_card_less;
      View dividerCardLess = ViewBindings.findChildViewById(rootView, id);
      if (dividerCardLess == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // If LayoutToolBarCrossBinding.bind throws, the exception leaves this method directly
      // instead of through the missing-ID message below.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.radio_card_less;
      RadioButton radioCardLess = ViewBindings.findChildViewById(rootView, id);
      if (radioCardLess == null) {
        break missingId;
      }

      id = R.id.radio_cash;
      RadioButton radioCash = ViewBindings.findChildViewById(rootView, id);
      if (radioCash == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The RadioGroup and the buttons are bound as separate fields; each lookup only needs its ID
      // to exist somewhere under the root, not that the buttons sit inside the group.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_low_fee;
      RadioButton radioLowFee = ViewBindings.findChildViewById(rootView, id);
      if (radioLowFee == null) {
        break missingId;
      }

      id = R.id.radio_free;
      RadioButton radiofree = ViewBindings.findChildViewById(rootView, id);
      if (radiofree == null) {
        break missingId;
      }

      id = R.id.tvCardLess;
      TextView tvCardLess = ViewBindings.findChildViewById(rootView, id);
      if (tvCardLess == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new BottomSheetAtmLocatorFilterBinding((ConstraintLayout) rootView, btnClear,
          btnPrimary, dividerCardLess, binding_llToolbar, radioCardLess, radioCash, radioGroup,
          radioLowFee, radiofree, tvCardLess);
    }
    // Uses the id saved before the failing lookup; a break at radio_low_fee, for example, gives a
    // name ending in id/radio_low_fee.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
