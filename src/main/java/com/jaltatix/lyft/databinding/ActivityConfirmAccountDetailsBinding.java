/*
 * Holds direct references to the views of the account-details confirmation layout, so callers do
 * not have to look up each view by id. An instance comes from one of the inflate methods, which
 * inflate R.layout.activity_confirm_account_details and pass its root to bind, or from calling
 * bind on a view already inflated from that layout. bind finds every view by id and wraps the
 * included toolbar in its own LayoutToolBarBinding. Only then does it call the private
 * constructor, so every public field is non-null in any instance. The fields are final and no
 * other state is kept.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityConfirmAccountDetailsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to ConstraintLayout, so binding a root of any
   * other class fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnConfirmAccountDetailsNext;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView cardExpiry;

  @NonNull
  public final TextView dobError;

  @NonNull
  public final TextInputEditText etConfirmAccountDetailsDob;

  @NonNull
  public final TextInputEditText etConfirmAccountDetailsExpiration;

  @NonNull
  public final EditText etConfirmAccountDetailsLastDigits;

  @NonNull
  public final EditText etConfirmAccountDetailsZip;

  @NonNull
  public final TextView expiryError;

  @NonNull
  public final TextView last4Digits;

  @NonNull
  public final TextView last4DigitsError;

  /**
   * Holds a nested binding rather than a View, so the toolbar's own child views are reached
   * through this object's fields.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarConfirmAccountDetails;

  @NonNull
  public final TextView tvConfirmAccountDetailsSubtitle;

  @NonNull
  public final TextView tvConfirmAccountDetailsTitle;

  @NonNull
  public final TextView yourDob;

  @NonNull
  public final TextView yourZipCode;

  @NonNull
  public final TextView zipError;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check.
   */
  private ActivityConfirmAccountDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnConfirmAccountDetailsNext, @NonNull LinearLayout buttonLayout,
      @NonNull TextView cardExpiry, @NonNull TextView dobError,
      @NonNull TextInputEditText etConfirmAccountDetailsDob,
      @NonNull TextInputEditText etConfirmAccountDetailsExpiration,
      @NonNull EditText etConfirmAccountDetailsLastDigits,
      @NonNull EditText etConfirmAccountDetailsZip, @NonNull TextView expiryError,
      @NonNull TextView last4Digits, @NonNull TextView last4DigitsError,
      @NonNull LayoutToolBarBinding toolbarConfirmAccountDetails,
      @NonNull TextView tvConfirmAccountDetailsSubtitle,
      @NonNull TextView tvConfirmAccountDetailsTitle, @NonNull TextView yourDob,
      @NonNull TextView yourZipCode, @NonNull TextView zipError) {
    this.rootView = rootView;
    this.btnConfirmAccountDetailsNext = btnConfirmAccountDetailsNext;
    this.buttonLayout = buttonLayout;
    this.cardExpiry = cardExpiry;
    this.dobError = dobError;
    this.etConfirmAccountDetailsDob = etConfirmAccountDetailsDob;
    this.etConfirmAccountDetailsExpiration = etConfirmAccountDetailsExpiration;
    this.etConfirmAccountDetailsLastDigits = etConfirmAccountDetailsLastDigits;
    this.etConfirmAccountDetailsZip = etConfirmAccountDetailsZip;
    this.expiryError = expiryError;
    this.last4Digits = last4Digits;
    this.last4DigitsError = last4DigitsError;
    this.toolbarConfirmAccountDetails = toolbarConfirmAccountDetails;
    this.tvConfirmAccountDetailsSubtitle = tvConfirmAccountDetailsSubtitle;
    this.tvConfirmAccountDetailsTitle = tvConfirmAccountDetailsTitle;
    this.yourDob = yourDob;
    this.yourZipCode = yourZipCode;
    this.zipError = zipError;
  }

  /**
   * Returns the same root stored at construction; this is the view to pass to setContentView or to
   * add to a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater does not turn the root's layout_ attributes into
    // LayoutParams; use the three-argument form when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets LayoutInflater build matching LayoutParams for the root. Attaching
    // is always false here and is done by addView below instead, so the returned view is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_confirm_account_details, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmAccountDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so the order of steps decides what is reported: if both
    // dobError and zipError are absent, the message names only dobError.
    missingId: {
      id = R.id.btnConfirmAccountDetailsNext;
      ButtonPrimary btnConfirmAccountDetailsNext = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmAccountDetailsNext == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cardExpiry;
      TextView cardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (cardExpiry == null) {
        break missingId;
      }

      id = R.id.dobError;
      TextView dobError = ViewBindings.findChildViewById(rootView, id);
      if (dobError == null) {
        break missingId;
      }

      id = R.id.etConfirmAccountDetailsDob;
      TextInputEditText etConfirmAccountDetailsDob = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccountDetailsDob == null) {
        break missingId;
      }

      id = R.id.etConfirmAccountDetailsExpiration;
      TextInputEditText etConfirmAccountDetailsExpiration = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccountDetailsExpiration == null) {
        break missingId;
      }

      id = R.id.etConfirmAccountDetailsLastDigits;
      EditText etConfirmAccountDetailsLastDigits = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccountDetailsLastDigits == null) {
        break missingId;
      }

      id = R.id.etConfirmAccountDetailsZip;
      EditText etConfirmAccountDetailsZip = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmAccountDetailsZip == null) {
        break missingId;
      }

      id = R.id.expiryError;
      TextView expiryError = ViewBindings.findChildViewById(rootView, id);
      if (expiryError == null) {
        break missingId;
      }

      id = R.id.last4Digits;
      TextView last4Digits = ViewBindings.findChildViewById(rootView, id);
      if (last4Digits == null) {
        break missingId;
      }

      id = R.id.last4DigitsError;
      TextView last4DigitsError = ViewBindings.findChildViewById(rootView, id);
      if (last4DigitsError == null) {
        break missingId;
      }

      id = R.id.toolbarConfirmAccountDetails;
      View toolbarConfirmAccountDetails = ViewBindings.findChildViewById(rootView, id);
      if (toolbarConfirmAccountDetails == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and is passed to LayoutToolBarBinding.bind only
      // after the null check, so that call never receives null.
      LayoutToolBarBinding binding_toolbarConfirmAccountDetails = LayoutToolBarBinding.bind(toolbarConfirmAccountDetails);

      id = R.id.tvConfirmAccountDetailsSubtitle;
      TextView tvConfirmAccountDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAccountDetailsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvConfirmAccountDetailsTitle;
      TextView tvConfirmAccountDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmAccountDetailsTitle == null) {
        break missingId;
      }

      // The resource id is your_dob while the field is yourDob, and your_zip_code below becomes
      // yourZipCode, so searching the layout for the field names finds nothing.
      id = R.id.your_dob;
      TextView yourDob = ViewBindings.findChildViewById(rootView, id);
      if (yourDob == null) {
        break missingId;
      }

      id = R.id.your_zip_code;
      TextView yourZipCode = ViewBindings.findChildViewById(rootView, id);
      if (yourZipCode == null) {
        break missingId;
      }

      id = R.id.zipError;
      TextView zipError = ViewBindings.findChildViewById(rootView, id);
      if (zipError == null) {
        break missingId;
      }

      // The cast comes only after every lookup has succeeded, so a missing view is reported before
      // a wrong root class would be.
      return new ActivityConfirmAccountDetailsBinding((ConstraintLayout) rootView,
          btnConfirmAccountDetailsNext, buttonLayout, cardExpiry, dobError,
          etConfirmAccountDetailsDob, etConfirmAccountDetailsExpiration,
          etConfirmAccountDetailsLastDigits, etConfirmAccountDetailsZip, expiryError, last4Digits,
          last4DigitsError, binding_toolbarConfirmAccountDetails, tvConfirmAccountDetailsSubtitle,
          tvConfirmAccountDetailsTitle, yourDob, yourZipCode, zipError);
    }
    // getResourceName gives the package:type/entry form, so a missing etConfirmAccountDetailsZip
    // gives a message ending in id/etConfirmAccountDetailsZip.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception rather than a null result, which keeps the @NonNull
    // promise on the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
