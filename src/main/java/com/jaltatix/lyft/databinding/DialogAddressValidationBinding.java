/*
 * Binds dialog_address_validation, a ConstraintLayout root with a confirm button, two CheckBoxes,
 * an included toolbar, two inner ConstraintLayouts and four text views. inflate builds the tree
 * and bind checks ten ids in order, wraps the toolbar view in LayoutToolBarCrossBinding, and
 * builds the binding only when every check passed. Otherwise it throws naming the first absent id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogAddressValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnConfirm;

  /**
   * A CheckBox despite the btn prefix; the view with this id must be a CheckBox or a subclass of
   * it.
   */
  @NonNull
  public final CheckBox btnEnteredAddress;

  @NonNull
  public final CheckBox btnSuggestedAddress;

  /**
   * Nested binding for the included toolbar rather than the bare view.
   */
  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  /**
   * Inner ConstraintLayouts found beneath the root; they are distinct from rootView, which
   * findChildViewById never returns.
   */
  @NonNull
  public final ConstraintLayout llViewAddressTitle;

  @NonNull
  public final ConstraintLayout llViewAddressTitleSuggested;

  @NonNull
  public final TextView textViewAddressEntered;

  @NonNull
  public final TextView textViewAddressSuggested;

  @NonNull
  public final TextView textViewAddressTitle;

  @NonNull
  public final TextView textViewAddressTitleSuggested;

  /**
   * Parameters follow the lookup order in bind; the root comes first and is cast there.
   */
  private DialogAddressValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnConfirm, @NonNull CheckBox btnEnteredAddress,
      @NonNull CheckBox btnSuggestedAddress, @NonNull LayoutToolBarCrossBinding llToolbar,
      @NonNull ConstraintLayout llViewAddressTitle,
      @NonNull ConstraintLayout llViewAddressTitleSuggested,
      @NonNull TextView textViewAddressEntered, @NonNull TextView textViewAddressSuggested,
      @NonNull TextView textViewAddressTitle, @NonNull TextView textViewAddressTitleSuggested) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnEnteredAddress = btnEnteredAddress;
    this.btnSuggestedAddress = btnSuggestedAddress;
    this.llToolbar = llToolbar;
    this.llViewAddressTitle = llViewAddressTitle;
    this.llViewAddressTitleSuggested = llViewAddressTitleSuggested;
    this.textViewAddressEntered = textViewAddressEntered;
    this.textViewAddressSuggested = textViewAddressSuggested;
    this.textViewAddressTitle = textViewAddressTitle;
    this.textViewAddressTitleSuggested = textViewAddressTitleSuggested;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddressValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddressValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.dialog_address_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddressValidationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The ids mix camelCase and snake_case, and each R.id name must match the id exactly as the
      // layout declares it.
      id = R.id.btnConfirm;
      ButtonPrimary btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_entered_address;
      CheckBox btnEnteredAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnEnteredAddress == null) {
        break missingId;
      }

      id = R.id.btn_suggested_address;
      CheckBox btnSuggestedAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSuggestedAddress == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // This nested bind runs before the six remaining lookups, so it executes even if one of
      // those later ids is missing.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.llViewAddressTitle;
      ConstraintLayout llViewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (llViewAddressTitle == null) {
        break missingId;
      }

      id = R.id.llViewAddressTitleSuggested;
      ConstraintLayout llViewAddressTitleSuggested = ViewBindings.findChildViewById(rootView, id);
      if (llViewAddressTitleSuggested == null) {
        break missingId;
      }

      id = R.id.textViewAddressEntered;
      TextView textViewAddressEntered = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressEntered == null) {
        break missingId;
      }

      id = R.id.textViewAddressSuggested;
      TextView textViewAddressSuggested = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressSuggested == null) {
        break missingId;
      }

      id = R.id.textViewAddressTitle;
      TextView textViewAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressTitle == null) {
        break missingId;
      }

      id = R.id.textViewAddressTitleSuggested;
      TextView textViewAddressTitleSuggested = ViewBindings.findChildViewById(rootView, id);
      if (textViewAddressTitleSuggested == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all ten lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new DialogAddressValidationBinding((ConstraintLayout) rootView, btnConfirm,
          btnEnteredAddress, btnSuggestedAddress, binding_llToolbar, llViewAddressTitle,
          llViewAddressTitleSuggested, textViewAddressEntered, textViewAddressSuggested,
          textViewAddressTitle, textViewAddressTitleSuggested);
    }
    // Example: if btn_suggested_address is absent, id still holds R.id.btn_suggested_address at
    // the break, and the NullPointerException ends with its package:id/btn_suggested_address name;
    // llToolbar and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
