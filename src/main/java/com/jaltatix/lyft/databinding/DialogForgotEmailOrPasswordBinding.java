/*
 * Binds the dialog_forgot_email_or_password layout: a ConstraintLayout root, two ButtonPrimary
 * views, a close ImageButton, a subtitle and an image. Both inflate overloads end in bind, which
 * looks up the five children in order. It returns only when all are found; otherwise it throws
 * with the resource name of the first absent id.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogForgotEmailOrPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The email and password buttons are both ButtonPrimary and are looked up independently; each
   * must exist under its own id.
   */
  @NonNull
  public final ButtonPrimary dialogForgotCredentialsBtnEmail;

  @NonNull
  public final ButtonPrimary dialogForgotCredentialsBtnPassword;

  /**
   * A plain ImageButton, not one of the custom button classes, so the layout must declare an
   * ImageButton (or a subclass) at this id.
   */
  @NonNull
  public final ImageButton dialogForgotCredentialsCloseBtn;

  @NonNull
  public final TextView dialogForgotCredentialsSubtitle;

  /**
   * Field name and resource id both start with view_2fac; the binding requires this ImageView like
   * any other child.
   */
  @NonNull
  public final ImageView view2facFailPlaceholder;

  private DialogForgotEmailOrPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary dialogForgotCredentialsBtnEmail,
      @NonNull ButtonPrimary dialogForgotCredentialsBtnPassword,
      @NonNull ImageButton dialogForgotCredentialsCloseBtn,
      @NonNull TextView dialogForgotCredentialsSubtitle,
      @NonNull ImageView view2facFailPlaceholder) {
    this.rootView = rootView;
    this.dialogForgotCredentialsBtnEmail = dialogForgotCredentialsBtnEmail;
    this.dialogForgotCredentialsBtnPassword = dialogForgotCredentialsBtnPassword;
    this.dialogForgotCredentialsCloseBtn = dialogForgotCredentialsCloseBtn;
    this.dialogForgotCredentialsSubtitle = dialogForgotCredentialsSubtitle;
    this.view2facFailPlaceholder = view2facFailPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgotEmailOrPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgotEmailOrPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always leaves the view detached, so the returned view is the layout's root, which
    // bind needs; the optional attach follows explicitly.
    View root = inflater.inflate(R.layout.dialog_forgot_email_or_password, parent, false);
    // If true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgotEmailOrPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out. Since id is assigned just before each lookup, the throw
    // reports exactly the view that was missing.
    missingId: {
      id = R.id.dialog_forgot_credentials_btn_email;
      ButtonPrimary dialogForgotCredentialsBtnEmail = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotCredentialsBtnEmail == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_credentials_btn_password;
      ButtonPrimary dialogForgotCredentialsBtnPassword =
          ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotCredentialsBtnPassword == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_credentials_close_btn;
      ImageButton dialogForgotCredentialsCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotCredentialsCloseBtn == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_credentials_subtitle;
      TextView dialogForgotCredentialsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotCredentialsSubtitle == null) {
        break missingId;
      }

      // The last lookup; reaching it means the four earlier views were all found.
      id = R.id.view_2fac_fail_placeholder;
      ImageView view2facFailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (view2facFailPlaceholder == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so the layout's top element must be one, or
      // ClassCastException is thrown.
      return new DialogForgotEmailOrPasswordBinding((ConstraintLayout) rootView,
          dialogForgotCredentialsBtnEmail, dialogForgotCredentialsBtnPassword,
          dialogForgotCredentialsCloseBtn, dialogForgotCredentialsSubtitle,
          view2facFailPlaceholder);
    }
    // getResourceName yields a readable name for the missing id in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
