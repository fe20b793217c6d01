/*
 * Wraps a view tree inflated from R.layout.activity_bill_payment and exposes its root
 * ConstraintLayout, a nested LayoutToolBarCrossBinding and nineteen further child views: four
 * EditTexts, eight TextViews, six LinearLayouts and a ButtonPrimary. The inflate overloads create
 * the tree and pass it to bind. bind looks up all twenty ids one after another and only then calls
 * the private constructor, so every field is non-null. A failed lookup ends binding with a
 * NullPointerException that names the first missing id, and nothing is returned.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Fields are public final and assigned once in the constructor, so callers read the views directly
 * and cannot swap them.
 */
public final class ActivityBillPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView billPaymentTitle;

  /**
   * A binding object rather than a view: bind finds the view with id R.id.bill_payment_toolbar and
   * wraps it with LayoutToolBarCrossBinding.bind. The field takes its name from that id, unlike
   * the layoutToolbar fields in the other bindings.
   */
  @NonNull
  public final LayoutToolBarCrossBinding billPaymentToolbar;

  /**
   * Assigned from R.id.view_bill_continue_button; bind only finds it and sets nothing on it.
   */
  @NonNull
  public final ButtonPrimary viewBillContinueButton;

  /**
   * Bound as an EditText from R.id.view_bill_payment_amount. ActivityBillPaymentCancelledBinding
   * binds the same id name as a TextView, and each class's type holds only for the layout it
   * inflates.
   */
  @NonNull
  public final EditText viewBillPaymentAmount;

  @NonNull
  public final TextView viewBillPaymentAmountError;

  @NonNull
  public final LinearLayout viewBillPaymentAmountLayout;

  @NonNull
  public final TextView viewBillPaymentAvailableBalance;

  /**
   * A LinearLayout bound from R.id.view_bill_payment_fee, separate from the TextView held in
   * viewBillPaymentFeeText.
   */
  @NonNull
  public final LinearLayout viewBillPaymentFee;

  @NonNull
  public final TextView viewBillPaymentFeeText;

  /**
   * Bound from R.id.view_bill_payment_focus_layout; nothing in this class reads it, so it is only
   * stored for callers.
   */
  @NonNull
  public final LinearLayout viewBillPaymentFocusLayout;

  @NonNull
  public final EditText viewBillPaymentMemo;

  @NonNull
  public final TextView viewBillPaymentMemoError;

  @NonNull
  public final LinearLayout viewBillPaymentMemoLayout;

  @NonNull
  public final EditText viewBillPaymentPayee;

  @NonNull
  public final TextView viewBillPaymentPayeeError;

  @NonNull
  public final LinearLayout viewBillPaymentPayeeLayout;

  @NonNull
  public final EditText viewBillPaymentSendOn;

  /**
   * A TextView from R.id.view_bill_payment_send_on_delivery_by, unlike viewBillPaymentSendOn,
   * which is an EditText.
   */
  @NonNull
  public final TextView viewBillPaymentSendOnDeliveryBy;

  @NonNull
  public final TextView viewBillPaymentSendOnError;

  @NonNull
  public final LinearLayout viewBillPaymentSendOnLayout;

  /**
   * Takes twenty-one references by position. With eight TextView and six LinearLayout parameters,
   * swapping two arguments of the same type in bind's call would still compile and put views in
   * the wrong fields.
   */
  private ActivityBillPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView billPaymentTitle, @NonNull LayoutToolBarCrossBinding billPaymentToolbar,
      @NonNull ButtonPrimary viewBillContinueButton, @NonNull EditText viewBillPaymentAmount,
      @NonNull TextView viewBillPaymentAmountError,
      @NonNull LinearLayout viewBillPaymentAmountLayout,
      @NonNull TextView viewBillPaymentAvailableBalance, @NonNull LinearLayout viewBillPaymentFee,
      @NonNull TextView viewBillPaymentFeeText, @NonNull LinearLayout viewBillPaymentFocusLayout,
      @NonNull EditText viewBillPaymentMemo, @NonNull TextView viewBillPaymentMemoError,
      @NonNull LinearLayout viewBillPaymentMemoLayout, @NonNull EditText viewBillPaymentPayee,
      @NonNull TextView viewBillPaymentPayeeError, @NonNull LinearLayout viewBillPaymentPayeeLayout,
      @NonNull EditText viewBillPaymentSendOn, @NonNull TextView viewBillPaymentSendOnDeliveryBy,
      @NonNull TextView viewBillPaymentSendOnError,
      @NonNull LinearLayout viewBillPaymentSendOnLayout) {
    this.rootView = rootView;
    this.billPaymentTitle = billPaymentTitle;
    this.billPaymentToolbar = billPaymentToolbar;
    this.viewBillContinueButton = viewBillContinueButton;
    this.viewBillPaymentAmount = viewBillPaymentAmount;
    this.viewBillPaymentAmountError = viewBillPaymentAmountError;
    this.viewBillPaymentAmountLayout = viewBillPaymentAmountLayout;
    this.viewBillPaymentAvailableBalance = viewBillPaymentAvailableBalance;
    this.viewBillPaymentFee = viewBillPaymentFee;
    this.viewBillPaymentFeeText = viewBillPaymentFeeText;
    this.viewBillPaymentFocusLayout = viewBillPaymentFocusLayout;
    this.viewBillPaymentMemo = viewBillPaymentMemo;
    this.viewBillPaymentMemoError = viewBillPaymentMemoError;
    this.viewBillPaymentMemoLayout = viewBillPaymentMemoLayout;
    this.viewBillPaymentPayee = viewBillPaymentPayee;
    this.viewBillPaymentPayeeError = viewBillPaymentPayeeError;
    this.viewBillPaymentPayeeLayout = viewBillPaymentPayeeLayout;
    this.viewBillPaymentSendOn = viewBillPaymentSendOn;
    this.viewBillPaymentSendOnDeliveryBy = viewBillPaymentSendOnDeliveryBy;
    this.viewBillPaymentSendOnError = viewBillPaymentSendOnError;
    this.viewBillPaymentSendOnLayout = viewBillPaymentSendOnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the root's layout params; the explicit addView
    // below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws with the root already added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Order decides which id is reported. If both R.id.bill_payment_title and
    // R.id.view_bill_payment_memo are absent, the title lookup runs first and breaks out with id
    // set to the title id, so the memo is never checked.
    missingId: {
      id = R.id.bill_payment_title;
      TextView billPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (billPaymentTitle == null) {
        break missingId;
      }

      id = R.id.bill_payment_toolbar;
      View billPaymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (billPaymentToolbar == null) {
        break missingId;
      }
      // Wrapping happens before the eighteen lookups that follow; if any of them fails, this
      // nested binding is dropped.
      LayoutToolBarCrossBinding binding_billPaymentToolbar = LayoutToolBarCrossBinding.bind(billPaymentToolbar);

      id = R.id.view_bill_continue_button;
      ButtonPrimary viewBillContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillContinueButton == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_amount;
      EditText viewBillPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentAmount == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_amount_error;
      TextView viewBillPaymentAmountError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentAmountError == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_amount_layout;
      LinearLayout viewBillPaymentAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentAmountLayout == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_available_balance;
      TextView viewBillPaymentAvailableBalance = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentAvailableBalance == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_fee;
      LinearLayout viewBillPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentFee == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_fee_text;
      TextView viewBillPaymentFeeText = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentFeeText == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_focus_layout;
      LinearLayout viewBillPaymentFocusLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentFocusLayout == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_memo;
      EditText viewBillPaymentMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentMemo == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_memo_error;
      TextView viewBillPaymentMemoError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentMemoError == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_memo_layout;
      LinearLayout viewBillPaymentMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentMemoLayout == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_payee;
      EditText viewBillPaymentPayee = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentPayee == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_payee_error;
      TextView viewBillPaymentPayeeError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentPayeeError == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_payee_layout;
      LinearLayout viewBillPaymentPayeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentPayeeLayout == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_send_on;
      EditText viewBillPaymentSendOn = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentSendOn == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_send_on_delivery_by;
      TextView viewBillPaymentSendOnDeliveryBy = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentSendOnDeliveryBy == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_send_on_error;
      TextView viewBillPaymentSendOnError = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentSendOnError == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_send_on_layout;
      LinearLayout viewBillPaymentSendOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentSendOnLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeed. The argument order must match the
      // constructor's, and the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityBillPaymentBinding((ConstraintLayout) rootView, billPaymentTitle,
          binding_billPaymentToolbar, viewBillContinueButton, viewBillPaymentAmount,
          viewBillPaymentAmountError, viewBillPaymentAmountLayout, viewBillPaymentAvailableBalance,
          viewBillPaymentFee, viewBillPaymentFeeText, viewBillPaymentFocusLayout,
          viewBillPaymentMemo, viewBillPaymentMemoError, viewBillPaymentMemoLayout,
          viewBillPaymentPayee, viewBillPaymentPayeeError, viewBillPaymentPayeeLayout,
          viewBillPaymentSendOn, viewBillPaymentSendOnDeliveryBy, viewBillPaymentSendOnError,
          viewBillPaymentSendOnLayout);
    }
    // id still holds the failed lookup's id here; getResourceName expands it to package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
