/*
 * Exposes the views of activity_octcard_otpverification as typed fields, including a Pinview from
 * an external library and the app's own ButtonPrimary. inflate turns the layout into a root view
 * and passes it to bind. bind finds each required child by ID in a fixed order, wraps the toolbar
 * in a LayoutToolBarBinding, and throws naming the first absent ID. The root ConstraintLayout
 * appears twice, as the private rootView and as the public view2facValidationRoot.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.goodiebag.pinview.Pinview;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityOctcardOtpverificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView otpError;

  @NonNull
  public final Pinview pinView;

  @NonNull
  public final LayoutToolBarBinding toolbar2faValidation;

  @NonNull
  public final ButtonPrimary view2facValidationBtnNext;

  @NonNull
  public final TextView view2facValidationResentCodeButton;

  /**
   * Refers to the same ConstraintLayout object as rootView; bind assigns it from the root rather
   * than looking it up.
   */
  @NonNull
  public final ConstraintLayout view2facValidationRoot;

  @NonNull
  public final TextView view2facValidationSubtitle;

  @NonNull
  public final TextView view2facValidationTitle;

  /**
   * Private. bind is the only caller and passes the root cast twice, once for rootView and once
   * for view2facValidationRoot.
   */
  private ActivityOctcardOtpverificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView otpError, @NonNull Pinview pinView,
      @NonNull LayoutToolBarBinding toolbar2faValidation,
      @NonNull ButtonPrimary view2facValidationBtnNext,
      @NonNull TextView view2facValidationResentCodeButton,
      @NonNull ConstraintLayout view2facValidationRoot, @NonNull TextView view2facValidationSubtitle,
      @NonNull TextView view2facValidationTitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.otpError = otpError;
    this.pinView = pinView;
    this.toolbar2faValidation = toolbar2faValidation;
    this.view2facValidationBtnNext = view2facValidationBtnNext;
    this.view2facValidationResentCodeButton = view2facValidationResentCodeButton;
    this.view2facValidationRoot = view2facValidationRoot;
    this.view2facValidationSubtitle = view2facValidationSubtitle;
    this.view2facValidationTitle = view2facValidationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOctcardOtpverificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOctcardOtpverificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false lets the root take its layout parameters
    // without being attached. Attaching, if asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_octcard_otpverification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOctcardOtpverificationBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      // Lookups run top to bottom, so when several views are missing only the first in this order
      // is reported.
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.otpError;
      TextView otpError = ViewBindings.findChildViewById(rootView, id);
      if (otpError == null) {
        break missingId;
      }

      id = R.id.pinView;
      // Typed as Pinview from com.goodiebag.pinview; a view of another class under this ID throws
      // ClassCastException at this assignment.
      Pinview pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.toolbar_2fa_validation;
      View toolbar2faValidation = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2faValidation == null) {
        break missingId;
      }
      // The found View is passed to LayoutToolBarBinding.bind, and the resulting binding, not the
      // View, is what the constructor stores.
      LayoutToolBarBinding binding_toolbar2faValidation = LayoutToolBarBinding.bind(toolbar2faValidation);

      id = R.id.view_2fac_validation_btn_next;
      ButtonPrimary view2facValidationBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationBtnNext == null) {
        break missingId;
      }

      id = R.id.view_2fac_validation_resent_code_button;
      TextView view2facValidationResentCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationResentCodeButton == null) {
        break missingId;
      }

      // No lookup is done here; the root itself is used. findChildViewById checks only the root's
      // children and would not return it. The cast fails with ClassCastException if the root is
      // not a ConstraintLayout.
      ConstraintLayout view2facValidationRoot = (ConstraintLayout) rootView;

      id = R.id.view_2fac_validation_subtitle;
      TextView view2facValidationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationSubtitle == null) {
        break missingId;
      }

      id = R.id.view_2fac_validation_title;
      TextView view2facValidationTitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationTitle == null) {
        break missingId;
      }

      return new ActivityOctcardOtpverificationBinding((ConstraintLayout) rootView, buttonLayout,
          otpError, pinView, binding_toolbar2faValidation, view2facValidationBtnNext,
          view2facValidationResentCodeButton, view2facValidationRoot, view2facValidationSubtitle,
          view2facValidationTitle);
    }
    // id still holds the last ID tried, so getResourceName turns it into the full resource name
    // for the message. For example, an absent R.id.pinView gives a message ending in id/pinView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
