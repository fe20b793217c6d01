/*
 * Builds a typed holder for the code-entry screen of R.layout.activity_forgot_password_validation,
 * or for a tree already inflated. The inflate overloads inflate without attaching, optionally add
 * the root to a parent, and call bind, which checks eight ids in a fixed order and wraps the
 * included toolbar in a LayoutToolBarBinding. One field, view2facValidationRoot, is filled from
 * the root view itself rather than by a lookup. The instance is built only when every lookup
 * succeeds; otherwise bind throws with the failing id's resource name.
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

public final class ActivityForgotPasswordValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnNext;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Typed as the Pinview from com.goodiebag.pinview, so the view under R.id.pinView must be that
   * class or a subclass.
   */
  @NonNull
  public final Pinview pinView;

  @NonNull
  public final LayoutToolBarBinding toolbar2faValidation;

  @NonNull
  public final TextView view2facValidationResentCodeButton;

  @NonNull
  public final TextView view2facValidationResentCodeError;

  /**
   * Refers to the same object that getRoot returns, because bind sets it by casting rootView and
   * not by finding a child.
   */
  @NonNull
  public final ConstraintLayout view2facValidationRoot;

  @NonNull
  public final TextView view2facValidationSubtitle;

  @NonNull
  public final TextView view2facValidationTitle;

  /**
   * Private; bind is the only caller, and it passes rootView both as the root and as
   * view2facValidationRoot.
   */
  private ActivityForgotPasswordValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnNext, @NonNull LinearLayout buttonLayout,
      @NonNull Pinview pinView, @NonNull LayoutToolBarBinding toolbar2faValidation,
      @NonNull TextView view2facValidationResentCodeButton,
      @NonNull TextView view2facValidationResentCodeError,
      @NonNull ConstraintLayout view2facValidationRoot,
      @NonNull TextView view2facValidationSubtitle, @NonNull TextView view2facValidationTitle) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.buttonLayout = buttonLayout;
    this.pinView = pinView;
    this.toolbar2faValidation = toolbar2faValidation;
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
  public static ActivityForgotPasswordValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, with attachToRoot false; the attach is done on
    // the branch below.
    View root = inflater.inflate(R.layout.activity_forgot_password_validation, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordValidationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out to the throw, skipping construction, with id left at the failing
    // id.
    missingId: {
      id = R.id.btnNext;
      ButtonPrimary btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.pinView;
      Pinview pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.toolbar_2fa_validation;
      View toolbar2faValidation = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2faValidation == null) {
        break missingId;
      }
      // The toolbar View is converted by LayoutToolBarBinding.bind; an exception from that call
      // propagates before the resend views are checked.
      LayoutToolBarBinding binding_toolbar2faValidation = LayoutToolBarBinding.bind(toolbar2faValidation);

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

      // No id is set here, so id still holds R.id.view_2fac_validation_resent_code_error; if the
      // root is not a ConstraintLayout, this cast throws ClassCastException before the subtitle
      // and title are checked, instead of the missing-view exception.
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

      // rootView is cast again for the first argument, so the root field and
      // view2facValidationRoot end up holding the same ConstraintLayout.
      return new ActivityForgotPasswordValidationBinding((ConstraintLayout) rootView, btnNext,
          buttonLayout, pinView, binding_toolbar2faValidation, view2facValidationResentCodeButton,
          view2facValidationResentCodeError, view2facValidationRoot, view2facValidationSubtitle,
          view2facValidationTitle);
    }
    // Example: if every lookup through the subtitle succeeds but the title is absent, id is
    // R.id.view_2fac_validation_title and the message ends with that resource's full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
