/*
 * Binds the views of the activity_send_money_confirmation layout to typed, non-null fields,
 * following the same path as the send-money binding. The inflate methods inflate the layout and
 * pass its root to bind, and bind resolves each required child by id before calling the private
 * constructor. The included toolbar becomes a nested LayoutToolBarBinding rather than a raw view.
 * A missing child makes bind throw, so callers either get every field set or no binding at all.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivitySendMoneyConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ButtonSecondary widget, so bind fails with ClassCastException if the view
   * with id btnCancelTransfer is of another class.
   */
  @NonNull
  public final ButtonSecondary btnCancelTransfer;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final TextView labelName;

  @NonNull
  public final TextView labelReferenceNumber;

  @NonNull
  public final TextView referenceNumber;

  /**
   * Nested binding built by LayoutToolBarBinding.bind from the include with id toolbar, through
   * which the toolbar's own children are reached.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView viewAchTransferAmount;

  @NonNull
  public final ImageView viewAchTransferConfirmationCheckmark;

  @NonNull
  public final TextView viewAchTransferConfirmationTitle;

  @NonNull
  public final TextView viewAchTransferDate;

  @NonNull
  public final TextView viewAchTransferMsg;

  @NonNull
  public final TextView viewAchTransferName;

  /**
   * Called only from bind once all fourteen child lookups have succeeded, so no argument is null.
   */
  private ActivitySendMoneyConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonSecondary btnCancelTransfer, @NonNull TextView labelAmount,
      @NonNull TextView labelDate, @NonNull TextView labelMessage, @NonNull TextView labelName,
      @NonNull TextView labelReferenceNumber, @NonNull TextView referenceNumber,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView viewAchTransferAmount,
      @NonNull ImageView viewAchTransferConfirmationCheckmark,
      @NonNull TextView viewAchTransferConfirmationTitle, @NonNull TextView viewAchTransferDate,
      @NonNull TextView viewAchTransferMsg, @NonNull TextView viewAchTransferName) {
    this.rootView = rootView;
    this.btnCancelTransfer = btnCancelTransfer;
    this.labelAmount = labelAmount;
    this.labelDate = labelDate;
    this.labelMessage = labelMessage;
    this.labelName = labelName;
    this.labelReferenceNumber = labelReferenceNumber;
    this.referenceNumber = referenceNumber;
    this.toolbar = toolbar;
    this.viewAchTransferAmount = viewAchTransferAmount;
    this.viewAchTransferConfirmationCheckmark = viewAchTransferConfirmationCheckmark;
    this.viewAchTransferConfirmationTitle = viewAchTransferConfirmationTitle;
    this.viewAchTransferDate = viewAchTransferDate;
    this.viewAchTransferMsg = viewAchTransferMsg;
    this.viewAchTransferName = viewAchTransferName;
  }

  /**
   * Returns the ConstraintLayout given to bind, which is the view to show as the screen's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with no parent and no attachment, so the top element gets
   * no layout params from a container.
   */
  @NonNull
  public static ActivitySendMoneyConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivitySendMoneyConfirmationBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the returned root is the layout's own view, then adds it to
   * parent by hand when asked. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivitySendMoneyConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_send_money_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivitySendMoneyConfirmationBinding.bind(root);
  }

  /**
   * Example of the order: if both labelDate and referenceNumber are absent, the break happens at
   * labelDate, so only that id is reported, and referenceNumber is named only by a later call once
   * labelDate exists.
   */
  @NonNull
  public static ActivitySendMoneyConfirmationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btnCancelTransfer;
      ButtonSecondary btnCancelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTransfer == null) {
        break missingId;
      }

      id = R.id.labelAmount;
      TextView labelAmount = ViewBindings.findChildViewById(rootView, id);
      if (labelAmount == null) {
        break missingId;
      }

      id = R.id.labelDate;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.labelMessage;
      TextView labelMessage = ViewBindings.findChildViewById(rootView, id);
      if (labelMessage == null) {
        break missingId;
      }

      id = R.id.labelName;
      TextView labelName = ViewBindings.findChildViewById(rootView, id);
      if (labelName == null) {
        break missingId;
      }

      id = R.id.labelReferenceNumber;
      TextView labelReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (labelReferenceNumber == null) {
        break missingId;
      }

      id = R.id.referenceNumber;
      TextView referenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumber == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the include's root is checked here. It is found as a plain View and handed to
      // LayoutToolBarBinding.bind, which runs before the remaining six lookups.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.view_ach_transfer_amount;
      TextView viewAchTransferAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewAchTransferAmount == null) {
        break missingId;
      }

      id = R.id.view_ach_transfer_confirmation_checkmark;
      ImageView viewAchTransferConfirmationCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (viewAchTransferConfirmationCheckmark == null) {
        break missingId;
      }

      id = R.id.view_ach_transfer_confirmation_title;
      TextView viewAchTransferConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAchTransferConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.view_ach_transfer_date;
      TextView viewAchTransferDate = ViewBindings.findChildViewById(rootView, id);
      if (viewAchTransferDate == null) {
        break missingId;
      }

      id = R.id.view_ach_transfer_msg;
      TextView viewAchTransferMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewAchTransferMsg == null) {
        break missingId;
      }

      id = R.id.view_ach_transfer_name;
      TextView viewAchTransferName = ViewBindings.findChildViewById(rootView, id);
      if (viewAchTransferName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivitySendMoneyConfirmationBinding((ConstraintLayout) rootView,
          btnCancelTransfer, labelAmount, labelDate, labelMessage, labelName, labelReferenceNumber,
          referenceNumber, binding_toolbar, viewAchTransferAmount,
          viewAchTransferConfirmationCheckmark, viewAchTransferConfirmationTitle, viewAchTransferDate,
          viewAchTransferMsg, viewAchTransferName);
    }
    // The break leaves id at the first missing view. getResourceName expands it into a full name
    // such as package:id/labelDate for the message, and throws Resources.NotFoundException for an
    // id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
