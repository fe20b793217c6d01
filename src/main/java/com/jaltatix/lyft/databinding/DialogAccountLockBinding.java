/*
 * Binds dialog_account_lock: inflate builds the LinearLayout-rooted tree and bind looks up two
 * buttons, a close image and two text views. It builds the binding only when all five exist, and
 * otherwise throws with the resource name of the first missing id. No included layouts are
 * involved, so every field is a plain view.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * All five view fields are final and set once by the private constructor, so a binding always
 * reflects the tree it was bound to.
 */
public final class DialogAccountLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonSecondary btnContactSupport;

  @NonNull
  public final ButtonPrimary btnResetPassword;

  /**
   * An ImageView, not a button class; the lookup requires that type for close_dialog.
   */
  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView dialogAccountBlockTitle;

  @NonNull
  public final TextView dialogOkMessage;

  private DialogAccountLockBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonSecondary btnContactSupport, @NonNull ButtonPrimary btnResetPassword,
      @NonNull ImageView closeDialog, @NonNull TextView dialogAccountBlockTitle,
      @NonNull TextView dialogOkMessage) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnResetPassword = btnResetPassword;
    this.closeDialog = closeDialog;
    this.dialogAccountBlockTitle = dialogAccountBlockTitle;
    this.dialogOkMessage = dialogOkMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; callers add getRoot() to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation through addView, so attachToParent true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.dialog_account_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountLockBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Lookup order is btn_contact_support, btn_reset_password, close_dialog,
      // dialog_account_block_title, dialog_ok_message; with both buttons missing, only
      // btn_contact_support is reported.
      id = R.id.btn_contact_support;
      ButtonSecondary btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btn_reset_password;
      ButtonPrimary btnResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnResetPassword == null) {
        break missingId;
      }

      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.dialog_account_block_title;
      TextView dialogAccountBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogAccountBlockTitle == null) {
        break missingId;
      }

      id = R.id.dialog_ok_message;
      TextView dialogOkMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkMessage == null) {
        break missingId;
      }

      return new DialogAccountLockBinding((LinearLayout) rootView, btnContactSupport,
          btnResetPassword, closeDialog, dialogAccountBlockTitle, dialogOkMessage);
    }
    // getResourceName turns the integer id into its package:type/entry name so the message is
    // readable, for example ending in id/dialog_ok_message when only that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
