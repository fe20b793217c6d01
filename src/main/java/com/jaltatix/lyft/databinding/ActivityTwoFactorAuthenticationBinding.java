/*
 * Binds the two-factor authentication layout to typed references. inflate builds the tree from
 * activity_two_factor_authentication and passes its root to bind. bind checks each required child
 * in turn, wraps the included toolbar in its own binding, and reuses the root itself for one
 * field. Only bind calls the private constructor, so any instance has every field non-null.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityTwoFactorAuthenticationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnNext;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Pinview pinView;

  /**
   * Nested binding for an included toolbar layout. Its inner views are reached through this
   * object, not found here.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarEmail;

  @NonNull
  public final TextView view2facValidationResentCodeButton;

  @NonNull
  public final TextView view2facValidationResentCodeError;

  /**
   * The same object as rootView, exposed publicly under the layout's own ID for the root.
   */
  @NonNull
  public final ConstraintLayout view2facValidationRoot;

  @NonNull
  public final TextView view2facValidationSubtitle;

  @NonNull
  public final TextView view2facValidationTitle;

  private ActivityTwoFactorAuthenticationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnNext, @NonNull LinearLayout buttonLayout, @NonNull Pinview pinView,
      @NonNull LayoutToolBarBinding toolbarEmail,
      @NonNull TextView view2facValidationResentCodeButton,
      @NonNull TextView view2facValidationResentCodeError,
      @NonNull ConstraintLayout view2facValidationRoot,
      @NonNull TextView view2facValidationSubtitle, @NonNull TextView view2facValidationTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.buttonLayout = buttonLayout;
    this.pinView = pinView;
    this.toolbarEmail = toolbarEmail;
    this.view2facValidationResentCodeButton = view2facValidationResentCodeButton;
    this.view2facValidationResentCodeError = view2facValidationResentCodeError;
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
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the layout params come from parent while
    // addView does the attaching. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_two_factor_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block. The id variable, set just before each
    // lookup, then tells the error path which view was absent. The checks run in a fixed order, so
    // the first gap found is the one reported.
    missingId: {
      id = R.id.btnNext;
      ButtonPrimary btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.pin_view;
      Pinview pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.toolbar_email;
      View toolbarEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmail == null) {
        break missingId;
      }
      // The included view is bound only after its null check, so the nested bind never receives
      // null.
      LayoutToolBarBinding binding_toolbarEmail = LayoutToolBarBinding.bind(toolbarEmail);

      id = R.id.view_2fac_validation_resent_code_button;
      TextView view2facValidationResentCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationResentCodeButton == null) {
        break missingId;
      }

      id = R.id.view_2fac_validation_resent_code_error;
      TextView view2facValidationResentCodeError = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationResentCodeError == null) {
        break missingId;
      }

      // This field is the root itself, so it is cast rather than looked up; findChildViewById
      // searches only inside the root's children and would not return it. A non-ConstraintLayout
      // root throws ClassCastException here instead of reaching the missing-ID path.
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

      // rootView is passed twice, once as the root and once as view2facValidationRoot, so both
      // fields refer to the same object.
      return new ActivityTwoFactorAuthenticationBinding((ConstraintLayout) rootView, btnNext,
          buttonLayout, pinView, binding_toolbarEmail, view2facValidationResentCodeButton,
          view2facValidationResentCodeError, view2facValidationRoot, view2facValidationSubtitle,
          view2facValidationTitle);
    }
    // Example: if every view through the resend error is present but the subtitle is not, id still
    // holds R.id.view_2fac_validation_subtitle. The message then carries its package:id/entry
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
