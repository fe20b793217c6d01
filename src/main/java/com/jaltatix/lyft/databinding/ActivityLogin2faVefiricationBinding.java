/*
 * Holds typed references to the views of the inflated verification layout: the pin entry,
 * remember-device checkbox, next button, error and subtitle texts and toolbar. Both inflate
 * overloads inflate the layout and then call bind, which resolves every child by id before the
 * private constructor runs. A fully built instance therefore always has every field set, and a
 * layout missing any required id never yields a partial object. The root must be a LinearLayout,
 * and view2facValidationRoot is that same root object rather than a separate child.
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

import com.goodiebag.pinview.Pinview;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.Checkbox;

public final class ActivityLogin2faVefiricationBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same LinearLayout instance that bind also stores in
   * view2facValidationRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Checkbox checkboxRememberDevice;

  @NonNull
  public final ButtonPrimary nextButton;

  @NonNull
  public final TextView otpError;

  @NonNull
  public final Pinview pinViewLogin2fa;

  /**
   * Wraps the included toolbar in its own binding, so its inner views are reached through this
   * object rather than through this class.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarLogin2faValidation;

  @NonNull
  public final TextView view2facTitle;

  /**
   * Not found by id: bind assigns the root view itself here, so this aliases rootView.
   */
  @NonNull
  public final LinearLayout view2facValidationRoot;

  @NonNull
  public final TextView viewLogin2facValidationResentCodeButtonBlocked;

  @NonNull
  public final TextView viewLogin2facValidationSubtitle;

  private ActivityLogin2faVefiricationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Checkbox checkboxRememberDevice,
      @NonNull ButtonPrimary nextButton, @NonNull TextView otpError, @NonNull Pinview pinViewLogin2fa,
      @NonNull LayoutToolBarBinding toolbarLogin2faValidation, @NonNull TextView view2facTitle,
      @NonNull LinearLayout view2facValidationRoot,
      @NonNull TextView viewLogin2facValidationResentCodeButtonBlocked,
      @NonNull TextView viewLogin2facValidationSubtitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.checkboxRememberDevice = checkboxRememberDevice;
    this.nextButton = nextButton;
    this.otpError = otpError;
    this.pinViewLogin2fa = pinViewLogin2fa;
    this.toolbarLogin2faValidation = toolbarLogin2faValidation;
    this.view2facTitle = view2facTitle;
    this.view2facValidationRoot = view2facValidationRoot;
    this.viewLogin2facValidationResentCodeButtonBlocked = viewLogin2facValidationResentCodeButtonBlocked;
    this.viewLogin2facValidationSubtitle = viewLogin2facValidationSubtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin2faVefiricationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent-derived layout params and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogin2faVefiricationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater use it for layout params but
    // still return the layout's own root, which bind needs; inflating with attach set to true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.activity_login2fa_vefirication, parent, false);
    // Attaching requires a non-null parent; it happens before bind, so a bind failure still leaves
    // the view added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogin2faVefiricationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_remember_device;
      Checkbox checkboxRememberDevice = ViewBindings.findChildViewById(rootView, id);
      if (checkboxRememberDevice == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ButtonPrimary nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.otpError;
      TextView otpError = ViewBindings.findChildViewById(rootView, id);
      if (otpError == null) {
        break missingId;
      }

      id = R.id.pinViewLogin2fa;
      Pinview pinViewLogin2fa = ViewBindings.findChildViewById(rootView, id);
      if (pinViewLogin2fa == null) {
        break missingId;
      }

      id = R.id.toolbar_login2fa_validation;
      View toolbarLogin2faValidation = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogin2faValidation == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and handed to LayoutToolBarBinding.bind, which
      // resolves the toolbar's own children.
      LayoutToolBarBinding binding_toolbarLogin2faValidation = LayoutToolBarBinding.bind(toolbarLogin2faValidation);

      id = R.id.view2facTitle;
      TextView view2facTitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facTitle == null) {
        break missingId;
      }

      // The root is used directly here; the cast throws ClassCastException if the layout root is
      // not a LinearLayout, and it runs before the last two lookups.
      LinearLayout view2facValidationRoot = (LinearLayout) rootView;

      id = R.id.viewLogin2facValidationResent_code_button_blocked;
      TextView viewLogin2facValidationResentCodeButtonBlocked = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin2facValidationResentCodeButtonBlocked == null) {
        break missingId;
      }

      id = R.id.viewLogin2facValidationSubtitle;
      TextView viewLogin2facValidationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLogin2facValidationSubtitle == null) {
        break missingId;
      }

      return new ActivityLogin2faVefiricationBinding((LinearLayout) rootView, buttonLayout,
          checkboxRememberDevice, nextButton, otpError, pinViewLogin2fa,
          binding_toolbarLogin2faValidation, view2facTitle, view2facValidationRoot,
          viewLogin2facValidationResentCodeButtonBlocked, viewLogin2facValidationSubtitle);
    }
    // Reached only through a break, so id still holds the last id tried, which is the first
    // missing one. For example, if buttonLayout, the checkbox and nextButton are found but
    // otpError is not, id is R.id.otpError and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to survive a mismatched layout must catch NullPointerException; no binding
    // is returned in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
