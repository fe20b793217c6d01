/*
 * Exposes the dialog_transaction_dispute layout's two primary buttons, two text views and an
 * included cross toolbar as typed fields on a ConstraintLayout root. Construction always goes
 * through bind, called directly or from the inflate methods. bind finds each child by id, wraps
 * the toolbar view in a LayoutToolBarCrossBinding, and builds the object once all five are
 * present. The first missing child ends the call with an exception naming its id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogTransactionDisputeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary dialogDisputeTransactionCallMeButton;

  @NonNull
  public final ButtonPrimary dialogDisputeTransactionEmailMeButton;

  @NonNull
  public final TextView dialogForgotCredentialsMessage;

  @NonNull
  public final TextView dialogForgotCredentialsPrompt;

  /**
   * Holds a nested binding rather than a view; the toolbar's own children are reached through it.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarTransactionDispute;

  /**
   * Private and reached only from bind, so every argument has already passed a null check.
   */
  private DialogTransactionDisputeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary dialogDisputeTransactionCallMeButton,
      @NonNull ButtonPrimary dialogDisputeTransactionEmailMeButton,
      @NonNull TextView dialogForgotCredentialsMessage,
      @NonNull TextView dialogForgotCredentialsPrompt,
      @NonNull LayoutToolBarCrossBinding toolbarTransactionDispute) {
    this.rootView = rootView;
    this.dialogDisputeTransactionCallMeButton = dialogDisputeTransactionCallMeButton;
    this.dialogDisputeTransactionEmailMeButton = dialogDisputeTransactionEmailMeButton;
    this.dialogForgotCredentialsMessage = dialogForgotCredentialsMessage;
    this.dialogForgotCredentialsPrompt = dialogForgotCredentialsPrompt;
    this.toolbarTransactionDispute = toolbarTransactionDispute;
  }

  /**
   * Returns the root as a ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so no layout parameters from a parent are
   * applied.
   */
  @NonNull
  public static DialogTransactionDisputeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTransactionDisputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root, which is what bind must receive; attaching
    // happens below and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_transaction_dispute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTransactionDisputeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first absence. If both buttons are present but
    // dialog_forgot_credentials_message is not, id holds that id at the break, and the prompt and
    // toolbar are never searched.
    missingId: {
      id = R.id.dialog_dispute_transaction_call_me_button;
      ButtonPrimary dialogDisputeTransactionCallMeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisputeTransactionCallMeButton == null) {
        break missingId;
      }

      id = R.id.dialog_dispute_transaction_email_me_button;
      ButtonPrimary dialogDisputeTransactionEmailMeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogDisputeTransactionEmailMeButton == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_credentials_message;
      TextView dialogForgotCredentialsMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotCredentialsMessage == null) {
        break missingId;
      }

      id = R.id.dialog_forgot_credentials_prompt;
      TextView dialogForgotCredentialsPrompt = ViewBindings.findChildViewById(rootView, id);
      if (dialogForgotCredentialsPrompt == null) {
        break missingId;
      }

      id = R.id.toolbar_transaction_dispute;
      // Fetched as a plain View since the field keeps a binding built from it rather than the
      // view.
      View toolbarTransactionDispute = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTransactionDispute == null) {
        break missingId;
      }
      // Runs only after the four earlier lookups succeed and is the last step before the
      // constructor. The toolbar's binding is therefore built only for a root already known to
      // hold every other child.
      LayoutToolBarCrossBinding binding_toolbarTransactionDispute = LayoutToolBarCrossBinding.bind(toolbarTransactionDispute);

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new DialogTransactionDisputeBinding((ConstraintLayout) rootView,
          dialogDisputeTransactionCallMeButton, dialogDisputeTransactionEmailMeButton,
          dialogForgotCredentialsMessage, dialogForgotCredentialsPrompt,
          binding_toolbarTransactionDispute);
    }
    // Converts the id of the failed lookup into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
