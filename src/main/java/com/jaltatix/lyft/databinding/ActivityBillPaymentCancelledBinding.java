/*
 * Wraps a view tree inflated from R.layout.activity_bill_payment_cancelled and holds its root
 * ConstraintLayout plus thirteen child views: six TextViews, five LinearLayouts, an ImageView and
 * an ImageButton. Unlike the other bindings here it has no nested toolbar binding, so bind only
 * finds views and never delegates. inflate creates the tree and calls bind, which resolves the
 * thirteen ids in a fixed order. The object is built only when all of them exist; otherwise bind
 * throws a NullPointerException naming the first missing one.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ActivityBillPaymentCancelledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a TextView from R.id.view_bill_payment_amount, the same id name
   * ActivityBillPaymentBinding binds as an EditText; the type here holds for this layout only.
   */
  @NonNull
  public final TextView viewBillPaymentAmount;

  @NonNull
  public final LinearLayout viewBillPaymentAmountContainer;

  /**
   * Looked up like the other views; bind only finds it and never sets its content.
   */
  @NonNull
  public final ImageView viewBillPaymentCancelledCheckmark;

  /**
   * An ImageButton from R.id.view_bill_payment_cancelled_close_button; this class attaches no
   * click handling, so callers must set any listener on it.
   */
  @NonNull
  public final ImageButton viewBillPaymentCancelledCloseButton;

  @NonNull
  public final TextView viewBillPaymentCancelledTitle;

  @NonNull
  public final TextView viewBillPaymentDate;

  @NonNull
  public final LinearLayout viewBillPaymentDateContainer;

  @NonNull
  public final TextView viewBillPaymentDeliveryBy;

  @NonNull
  public final LinearLayout viewBillPaymentDeliveryByContainer;

  @NonNull
  public final TextView viewBillPaymentMemo;

  @NonNull
  public final LinearLayout viewBillPaymentMemoContainer;

  @NonNull
  public final TextView viewBillPaymentName;

  @NonNull
  public final LinearLayout viewBillPaymentNameContainer;

  /**
   * Private, and every argument arrives from bind already non-null. With six TextView and five
   * LinearLayout parameters, swapping two of the same type in bind's call would still compile and
   * bind the wrong views.
   */
  private ActivityBillPaymentCancelledBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewBillPaymentAmount,
      @NonNull LinearLayout viewBillPaymentAmountContainer,
      @NonNull ImageView viewBillPaymentCancelledCheckmark,
      @NonNull ImageButton viewBillPaymentCancelledCloseButton,
      @NonNull TextView viewBillPaymentCancelledTitle, @NonNull TextView viewBillPaymentDate,
      @NonNull LinearLayout viewBillPaymentDateContainer,
      @NonNull TextView viewBillPaymentDeliveryBy,
      @NonNull LinearLayout viewBillPaymentDeliveryByContainer,
      @NonNull TextView viewBillPaymentMemo, @NonNull LinearLayout viewBillPaymentMemoContainer,
      @NonNull TextView viewBillPaymentName, @NonNull LinearLayout viewBillPaymentNameContainer) {
    this.rootView = rootView;
    this.viewBillPaymentAmount = viewBillPaymentAmount;
    this.viewBillPaymentAmountContainer = viewBillPaymentAmountContainer;
    this.viewBillPaymentCancelledCheckmark = viewBillPaymentCancelledCheckmark;
    this.viewBillPaymentCancelledCloseButton = viewBillPaymentCancelledCloseButton;
    this.viewBillPaymentCancelledTitle = viewBillPaymentCancelledTitle;
    this.viewBillPaymentDate = viewBillPaymentDate;
    this.viewBillPaymentDateContainer = viewBillPaymentDateContainer;
    this.viewBillPaymentDeliveryBy = viewBillPaymentDeliveryBy;
    this.viewBillPaymentDeliveryByContainer = viewBillPaymentDeliveryByContainer;
    this.viewBillPaymentMemo = viewBillPaymentMemo;
    this.viewBillPaymentMemoContainer = viewBillPaymentMemoContainer;
    this.viewBillPaymentName = viewBillPaymentName;
    this.viewBillPaymentNameContainer = viewBillPaymentNameContainer;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, the view that inflate may have added
   * to a parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params and stays detached.
   */
  @NonNull
  public static ActivityBillPaymentCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPaymentCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout params; attaching is done by hand below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bill_payment_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after the optional attach, so a missing child throws with the root already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBillPaymentCancelledBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // The first failed lookup decides the message. If R.id.view_bill_payment_date and
    // R.id.view_bill_payment_name are both absent, the five lookups before the date succeed and id
    // becomes the date id. The break then runs, so the name is never checked.
    missingId: {
      id = R.id.view_bill_payment_amount;
      TextView viewBillPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentAmount == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_amount_container;
      LinearLayout viewBillPaymentAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentAmountContainer == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_cancelled_checkmark;
      // The generic findChildViewById result is cast to the declared type, so a view of an
      // incompatible class at this id would throw ClassCastException here rather than yield null.
      ImageView viewBillPaymentCancelledCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentCancelledCheckmark == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_cancelled_close_button;
      ImageButton viewBillPaymentCancelledCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentCancelledCloseButton == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_cancelled_title;
      TextView viewBillPaymentCancelledTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentCancelledTitle == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_date;
      TextView viewBillPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentDate == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_date_container;
      LinearLayout viewBillPaymentDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentDateContainer == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_delivery_by;
      TextView viewBillPaymentDeliveryBy = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentDeliveryBy == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_delivery_by_container;
      LinearLayout viewBillPaymentDeliveryByContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentDeliveryByContainer == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_memo;
      TextView viewBillPaymentMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentMemo == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_memo_container;
      LinearLayout viewBillPaymentMemoContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentMemoContainer == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_name;
      TextView viewBillPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentName == null) {
        break missingId;
      }

      id = R.id.view_bill_payment_name_container;
      LinearLayout viewBillPaymentNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentNameContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityBillPaymentCancelledBinding((ConstraintLayout) rootView,
          viewBillPaymentAmount, viewBillPaymentAmountContainer, viewBillPaymentCancelledCheckmark,
          viewBillPaymentCancelledCloseButton, viewBillPaymentCancelledTitle, viewBillPaymentDate,
          viewBillPaymentDateContainer, viewBillPaymentDeliveryBy,
          viewBillPaymentDeliveryByContainer, viewBillPaymentMemo, viewBillPaymentMemoContainer,
          viewBillPaymentName, viewBillPaymentNameContainer);
    }
    // id is the last one assigned, which is the failed lookup's id; getResourceName turns it into
    // a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
