/*
 * Gives typed access to the views of the bill-payment edit layout: a toolbar, EditText fields for
 * payee, amount, memo and send-on date with their LinearLayout wrappers, a fee row, and save and
 * cancel buttons. inflate builds R.layout.activity_bill_payment_edit, adds it to a parent only
 * when asked, and passes the root to bind. bind finds each child by id in a fixed order and wraps
 * the toolbar with LayoutToolBarBinding. It then either constructs the binding or throws with the
 * name of the first id it could not find.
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
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Construction goes through inflate or bind only; the fields are final, so one instance stays tied
 * to one inflated tree.
 */
public final class ActivityBillPaymentEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the confirmation screen, the toolbar here is wrapped by LayoutToolBarBinding, so its
   * children are the ones that binding exposes.
   */
  @NonNull
  public final LayoutToolBarBinding billPaymentEditToolbar;

  @NonNull
  public final LinearLayout viewBillPaymentEditFocusLayout;

  /**
   * In this layout the viewBillPaymentFee id is expected on a LinearLayout, while the confirmation
   * layout binds the same id name as a TextView. The type is fixed per layout, so moving views
   * between the two needs the field type changed to match.
   */
  @NonNull
  public final LinearLayout viewBillPaymentFee;

  @NonNull
  public final TextView viewBillPaymentFeeText;

  /**
   * The EditText fields are handed out as they are; this class neither reads nor checks their
   * contents.
   */
  @NonNull
  public final EditText viewEditBillAmount;

  @NonNull
  public final LinearLayout viewEditBillAmountLayout;

  @NonNull
  public final ButtonSecondary viewEditBillCancelButton;

  @NonNull
  public final EditText viewEditBillMemo;

  @NonNull
  public final LinearLayout viewEditBillMemoLayout;

  @NonNull
  public final EditText viewEditBillPayee;

  @NonNull
  public final LinearLayout viewEditBillPayeeLayout;

  @NonNull
  public final ButtonPrimary viewEditBillSaveButton;

  @NonNull
  public final EditText viewEditBillSendOn;

  @NonNull
  public final TextView viewEditBillSendOnDeliveryBy;

  @NonNull
  public final LinearLayout viewEditBillSendOnLayout;

  /**
   * Called only from bind, once every lookup has returned a view.
   */
  private ActivityBillPaymentEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding billPaymentEditToolbar,
      @NonNull LinearLayout viewBillPaymentEditFocusLayout,
      @NonNull LinearLayout viewBillPaymentFee, @NonNull TextView viewBillPaymentFeeText,
      @NonNull EditText viewEditBillAmount, @NonNull LinearLayout viewEditBillAmountLayout,
      @NonNull ButtonSecondary viewEditBillCancelButton, @NonNull EditText viewEditBillMemo,
      @NonNull LinearLayout viewEditBillMemoLayout, @NonNull EditText viewEditBillPayee,
      @NonNull LinearLayout viewEditBillPayeeLayout,
      @NonNull ButtonPrimary viewEditBillSaveButton, @NonNull EditText viewEditBillSendOn,
      @NonNull TextView viewEditBillSendOnDeliveryBy,
      @NonNull LinearLayout viewEditBillSendOnLayout) {
    this.rootView = rootView;
    this.billPaymentEditToolbar = billPaymentEditToolbar;
    this.viewBillPaymentEditFocusLayout = viewBillPaymentEditFocusLayout;
    this.viewBillPaymentFee = viewBillPaymentFee;
    this.viewBillPaymentFeeText = viewBillPaymentFeeText;
    this.viewEditBillAmount = viewEditBillAmount;
    this.viewEditBillAmountLayout = viewEditBillAmountLayout;
    this.viewEditBillCancelButton = viewEditBillCancelButton;
    this.viewEditBillMemo = viewEditBillMemo;
    this.viewEditBillMemoLayout = viewEditBillMemoLayout;
    this.viewEditBillPayee = viewEditBillPayee;
    this.viewEditBillPayeeLayout = viewEditBillPayeeLayout;
    this.viewEditBillSaveButton = viewEditBillSaveButton;
    this.viewEditBillSendOn = viewEditBillSendOn;
    this.viewEditBillSendOnDeliveryBy = viewEditBillSendOnDeliveryBy;
    this.viewEditBillSendOnLayout = viewEditBillSendOnLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout_ attributes are not turned into LayoutParams and the
   * view is left unattached.
   */
  @NonNull
  public static ActivityBillPaymentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent ends in NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityBillPaymentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value the layout root, which is what bind must receive;
    // parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_bill_payment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id in the order below; for example, if viewEditBillMemo and
   * viewEditBillSaveButton were both absent, the error would name viewEditBillMemo. A view with a
   * matching id but a different class, such as a plain TextView where EditText is expected, throws
   * ClassCastException instead.
   */
  @NonNull
  public static ActivityBillPaymentEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every break here jumps to the throw after the block, leaving id set to the failed lookup.
    missingId: {
      id = R.id.billPaymentEditToolbar;
      View billPaymentEditToolbar = ViewBindings.findChildViewById(rootView, id);
      if (billPaymentEditToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the other lookups, so anything raised there comes first.
      LayoutToolBarBinding viewBinding__billPaymentEditToolbar = LayoutToolBarBinding.bind(billPaymentEditToolbar);

      id = R.id.viewBillPaymentEditFocusLayout;
      LinearLayout viewBillPaymentEditFocusLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentEditFocusLayout == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentFee;
      LinearLayout viewBillPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentFee == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentFeeText;
      TextView viewBillPaymentFeeText = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentFeeText == null) {
        break missingId;
      }

      id = R.id.viewEditBillAmount;
      EditText viewEditBillAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillAmount == null) {
        break missingId;
      }

      id = R.id.viewEditBillAmountLayout;
      LinearLayout viewEditBillAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillAmountLayout == null) {
        break missingId;
      }

      id = R.id.viewEditBillCancelButton;
      // ButtonSecondary here, and ButtonPrimary below, are the classes the layout must declare for
      // these two ids, or the assignment fails with ClassCastException.
      ButtonSecondary viewEditBillCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillCancelButton == null) {
        break missingId;
      }

      id = R.id.viewEditBillMemo;
      EditText viewEditBillMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillMemo == null) {
        break missingId;
      }

      id = R.id.viewEditBillMemoLayout;
      LinearLayout viewEditBillMemoLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillMemoLayout == null) {
        break missingId;
      }

      id = R.id.viewEditBillPayee;
      EditText viewEditBillPayee = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillPayee == null) {
        break missingId;
      }

      id = R.id.viewEditBillPayeeLayout;
      LinearLayout viewEditBillPayeeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillPayeeLayout == null) {
        break missingId;
      }

      id = R.id.viewEditBillSaveButton;
      ButtonPrimary viewEditBillSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillSaveButton == null) {
        break missingId;
      }

      id = R.id.viewEditBillSendOn;
      EditText viewEditBillSendOn = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillSendOn == null) {
        break missingId;
      }

      id = R.id.viewEditBillSendOnDeliveryBy;
      TextView viewEditBillSendOnDeliveryBy = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillSendOnDeliveryBy == null) {
        break missingId;
      }

      id = R.id.viewEditBillSendOnLayout;
      LinearLayout viewEditBillSendOnLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewEditBillSendOnLayout == null) {
        break missingId;
      }

      // The root is cast only after all children are found, so a wrong root type surfaces only for
      // an otherwise complete tree.
      return new ActivityBillPaymentEditBinding((ConstraintLayout) rootView,
          viewBinding__billPaymentEditToolbar, viewBillPaymentEditFocusLayout, viewBillPaymentFee,
          viewBillPaymentFeeText, viewEditBillAmount, viewEditBillAmountLayout,
          viewEditBillCancelButton, viewEditBillMemo, viewEditBillMemoLayout, viewEditBillPayee,
          viewEditBillPayeeLayout, viewEditBillSaveButton, viewEditBillSendOn,
          viewEditBillSendOnDeliveryBy, viewEditBillSendOnLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id is turned into its resource name for the message, so the error names the view instead
    // of giving a bare integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
