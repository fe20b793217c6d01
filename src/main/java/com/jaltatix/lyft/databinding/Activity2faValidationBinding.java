/*
 * Holds the views of the code step of account activation: the included toolbar, a subtitle, a
 * Pinview for the code, an error text, a resend control, the next button and a help link. inflate
 * builds the screen from activity_2fa_validation. bind then gathers the views by id in the order
 * of the fields and returns a binding only when all seven lookups succeed.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.goodiebag.pinview.Pinview;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Binding for activity_2fa_validation: the code step of account activation.
 */
public final class Activity2faValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbar2faValidation;

  @NonNull
  public final TextView view2facValidationSubtitle;

  @NonNull
  public final Pinview pinView;

  @NonNull
  public final TextView otpError;

  @NonNull
  public final TextView view2facValidationResentCodeButton;

  @NonNull
  public final ButtonPrimary view2facValidationBtnNext;

  @NonNull
  public final TextView needHelp;

  private Activity2faValidationBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolBarBinding toolbar2faValidation, @NonNull TextView view2facValidationSubtitle, @NonNull Pinview pinView, @NonNull TextView otpError, @NonNull TextView view2facValidationResentCodeButton, @NonNull ButtonPrimary view2facValidationBtnNext, @NonNull TextView needHelp) {
    this.rootView = rootView;
    this.toolbar2faValidation = toolbar2faValidation;
    this.view2facValidationSubtitle = view2facValidationSubtitle;
    this.pinView = pinView;
    this.otpError = otpError;
    this.view2facValidationResentCodeButton = view2facValidationResentCodeButton;
    this.view2facValidationBtnNext = view2facValidationBtnNext;
    this.needHelp = needHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Activity2faValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Activity2faValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. The addView below attaches the root
    // when asked, and it needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_2fa_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Activity2faValidationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar2faValidation;
      View toolbar2faValidationView = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2faValidationView == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its root is found, before the other lookups. If a
      // later view is missing, this binding is dropped when the exception is thrown.
      LayoutToolBarBinding toolbar2faValidation = LayoutToolBarBinding.bind(toolbar2faValidationView);

      id = R.id.view2facValidationSubtitle;
      TextView view2facValidationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationSubtitle == null) {
        break missingId;
      }

      id = R.id.pinView;
      // Pinview comes from the imported pinview library. A view of another class under this id
      // fails with a ClassCastException at this assignment rather than with the missing-view
      // error.
      Pinview pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.otpError;
      TextView otpError = ViewBindings.findChildViewById(rootView, id);
      if (otpError == null) {
        break missingId;
      }

      id = R.id.view2facValidationResentCodeButton;
      // The resend control is bound as a plain TextView, so only TextView members are available on
      // view2facValidationResentCodeButton.
      TextView view2facValidationResentCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationResentCodeButton == null) {
        break missingId;
      }

      id = R.id.view2facValidationBtnNext;
      ButtonPrimary view2facValidationBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (view2facValidationBtnNext == null) {
        break missingId;
      }

      id = R.id.needHelp;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      // The arguments must follow the order of the private constructor's parameters. The cast
      // throws a ClassCastException if the root of the layout is not a LinearLayout.
      return new Activity2faValidationBinding((LinearLayout) rootView, toolbar2faValidation, view2facValidationSubtitle, pinView, otpError, view2facValidationResentCodeButton, view2facValidationBtnNext, needHelp);
    }
    // The id left over from the failed lookup is turned into its resource name, so the message
    // points at the first absent view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
