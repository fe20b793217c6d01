/*
 * Holds typed references to the views of the login form layout: the id and password fields, their
 * error texts, remember-me and fingerprint checkboxes, the login and help buttons and a toolbar.
 * Either inflate overload inflates the layout and passes the root to bind. bind looks up every
 * required child, wraps the toolbar view in a LayoutToolBarBinding and only then calls the private
 * constructor, so every field of a returned instance is non-null. The layout root must be a
 * ConstraintLayout.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Fields are final and set once, so a binding stays tied to the single view tree it was built
 * from.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomButtonsView;

  @NonNull
  public final CheckBox cbRememberMe;

  @NonNull
  public final CheckBox cbTouchId;

  @NonNull
  public final TextView environmentsButton;

  @NonNull
  public final TextInputLayout forgotPwdLayout;

  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutTouchId;

  /**
   * Toolbar include as its own binding; bind finds it under id ll_back and wraps it.
   */
  @NonNull
  public final LayoutToolBarBinding llBack;

  @NonNull
  public final TextView viewEmailErrorMesssage;

  @NonNull
  public final ButtonPrimary viewLoginButton;

  @NonNull
  public final EditText viewLoginIdField;

  @NonNull
  public final ButtonSecondary viewLoginNeedHelpButton;

  @NonNull
  public final TextInputEditText viewLoginPwdField;

  @NonNull
  public final TextView viewPasswordErrorMesssage;

  /**
   * Called only from bind after every lookup has succeeded, which is what makes the NonNull
   * annotations on the fields hold.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomButtonsView, @NonNull CheckBox cbRememberMe,
      @NonNull CheckBox cbTouchId, @NonNull TextView environmentsButton,
      @NonNull TextInputLayout forgotPwdLayout, @NonNull TextInputLayout layoutPassword,
      @NonNull LinearLayout layoutTouchId, @NonNull LayoutToolBarBinding llBack,
      @NonNull TextView viewEmailErrorMesssage, @NonNull ButtonPrimary viewLoginButton,
      @NonNull EditText viewLoginIdField, @NonNull ButtonSecondary viewLoginNeedHelpButton,
      @NonNull TextInputEditText viewLoginPwdField, @NonNull TextView viewPasswordErrorMesssage) {
    this.rootView = rootView;
    this.bottomButtonsView = bottomButtonsView;
    this.cbRememberMe = cbRememberMe;
    this.cbTouchId = cbTouchId;
    this.environmentsButton = environmentsButton;
    this.forgotPwdLayout = forgotPwdLayout;
    this.layoutPassword = layoutPassword;
    this.layoutTouchId = layoutTouchId;
    this.llBack = llBack;
    this.viewEmailErrorMesssage = viewEmailErrorMesssage;
    this.viewLoginButton = viewLoginButton;
    this.viewLoginIdField = viewLoginIdField;
    this.viewLoginNeedHelpButton = viewLoginNeedHelpButton;
    this.viewLoginPwdField = viewLoginPwdField;
    this.viewPasswordErrorMesssage = viewPasswordErrorMesssage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root, not the parent, while still
    // taking layout params from a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // A true flag with a null parent cannot be honoured here, so callers must pass a parent
    // whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order; when several ids are missing, only the first
      // in this sequence is reported.
      id = R.id.bottom_buttons_view;
      LinearLayout bottomButtonsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtonsView == null) {
        break missingId;
      }

      id = R.id.cb_remember_me;
      CheckBox cbRememberMe = ViewBindings.findChildViewById(rootView, id);
      if (cbRememberMe == null) {
        break missingId;
      }

      id = R.id.cb_touch_id;
      CheckBox cbTouchId = ViewBindings.findChildViewById(rootView, id);
      if (cbTouchId == null) {
        break missingId;
      }

      id = R.id.environmentsButton;
      TextView environmentsButton = ViewBindings.findChildViewById(rootView, id);
      if (environmentsButton == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_layout;
      TextInputLayout forgotPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdLayout == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_touch_id;
      LinearLayout layoutTouchId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTouchId == null) {
        break missingId;
      }

      id = R.id.ll_back;
      // Kept as a plain View because only the toolbar binding below needs its concrete type.
      View llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }
      // Wrapping happens immediately, before the remaining lookups, so the toolbar binding is
      // built even when a later view turns out to be missing.
      LayoutToolBarBinding binding_llBack = LayoutToolBarBinding.bind(llBack);

      id = R.id.viewEmailErrorMesssage;
      TextView viewEmailErrorMesssage = ViewBindings.findChildViewById(rootView, id);
      if (viewEmailErrorMesssage == null) {
        break missingId;
      }

      id = R.id.viewLoginButton;
      ButtonPrimary viewLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginButton == null) {
        break missingId;
      }

      id = R.id.viewLoginIdField;
      EditText viewLoginIdField = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginIdField == null) {
        break missingId;
      }

      id = R.id.viewLoginNeedHelpButton;
      ButtonSecondary viewLoginNeedHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginNeedHelpButton == null) {
        break missingId;
      }

      id = R.id.viewLoginPwdField;
      TextInputEditText viewLoginPwdField = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginPwdField == null) {
        break missingId;
      }

      id = R.id.viewPasswordErrorMesssage;
      TextView viewPasswordErrorMesssage = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordErrorMesssage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout; it
      // happens only after all child lookups have succeeded.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomButtonsView, cbRememberMe,
          cbTouchId, environmentsButton, forgotPwdLayout, layoutPassword, layoutTouchId,
          binding_llBack, viewEmailErrorMesssage, viewLoginButton, viewLoginIdField,
          viewLoginNeedHelpButton, viewLoginPwdField, viewPasswordErrorMesssage);
    }
    // id holds the id that failed; for example, if everything up to viewLoginButton is found but
    // viewLoginIdField is absent, the message names viewLoginIdField.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name, rather than a null field, signals that the
    // layout and this class disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
