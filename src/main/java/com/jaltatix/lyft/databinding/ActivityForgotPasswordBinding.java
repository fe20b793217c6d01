/*
 * Builds a typed holder for the views of the forgot-password screen from
 * R.layout.activity_forgot_password, or from a tree already inflated. The inflate overloads
 * inflate without attaching, optionally add the root to a parent, and then call bind, which looks
 * up eight ids in a fixed order and wraps the included toolbar in a LayoutToolBarBinding. The
 * private constructor only runs once every lookup succeeds, so any returned binding has all its
 * fields set. A missing view ends bind with an exception naming that view's id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView emailError;

  @NonNull
  public final TextInputLayout forgotPwdLayout;

  @NonNull
  public final LayoutToolBarBinding toolbarForgotPassword;

  @NonNull
  public final TextView tvConfirmMobileNumber;

  @NonNull
  public final ButtonPrimary viewForgotPwdButtonRecover;

  /**
   * Typed as EditText, so the view under R.id.viewForgotPwdField must be an EditText or a subclass
   * of it.
   */
  @NonNull
  public final EditText viewForgotPwdField;

  @NonNull
  public final TextView viewForgotPwdSubtitle;

  /**
   * Private; instances are built only by bind, after all lookups succeed.
   */
  private ActivityForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull TextView emailError,
      @NonNull TextInputLayout forgotPwdLayout, @NonNull LayoutToolBarBinding toolbarForgotPassword,
      @NonNull TextView tvConfirmMobileNumber, @NonNull ButtonPrimary viewForgotPwdButtonRecover,
      @NonNull EditText viewForgotPwdField, @NonNull TextView viewForgotPwdSubtitle) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.emailError = emailError;
    this.forgotPwdLayout = forgotPwdLayout;
    this.toolbarForgotPassword = toolbarForgotPassword;
    this.tvConfirmMobileNumber = tvConfirmMobileNumber;
    this.viewForgotPwdButtonRecover = viewForgotPwdButtonRecover;
    this.viewForgotPwdField = viewForgotPwdField;
    this.viewForgotPwdSubtitle = viewForgotPwdSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachToRoot is false; the optional attach is done
    // below.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result breaks out of this labeled block to the throw, skipping the return; id holds
    // the failing id.
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.emailError;
      TextView emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      // The resource id is forgot_pwd_layout while the field is forgotPwdLayout.
      id = R.id.forgot_pwd_layout;
      TextInputLayout forgotPwdLayout = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdLayout == null) {
        break missingId;
      }

      id = R.id.toolbarForgotPassword;
      View toolbarForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForgotPassword == null) {
        break missingId;
      }
      // The toolbar is bound through LayoutToolBarBinding.bind on the plain View found above; an
      // exception there propagates before tvConfirmMobileNumber and the later ids are checked.
      LayoutToolBarBinding binding_toolbarForgotPassword = LayoutToolBarBinding.bind(toolbarForgotPassword);

      id = R.id.tvConfirmMobileNumber;
      TextView tvConfirmMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMobileNumber == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdButtonRecover;
      ButtonPrimary viewForgotPwdButtonRecover = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdButtonRecover == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdField;
      EditText viewForgotPwdField = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdField == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdSubtitle;
      TextView viewForgotPwdSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdSubtitle == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all children were found.
      return new ActivityForgotPasswordBinding((ConstraintLayout) rootView, buttonLayout,
          emailError, forgotPwdLayout, binding_toolbarForgotPassword, tvConfirmMobileNumber,
          viewForgotPwdButtonRecover, viewForgotPwdField, viewForgotPwdSubtitle);
    }
    // Example: if every lookup up to the recover button succeeds but viewForgotPwdField is absent,
    // id is R.id.viewForgotPwdField and the message ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
