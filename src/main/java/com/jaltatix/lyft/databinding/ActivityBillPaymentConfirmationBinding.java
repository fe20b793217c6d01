/*
 * Gives typed access to the views of the bill-payment confirmation layout. inflate builds the view
 * tree from R.layout.activity_bill_payment_confirmation, adds it to a parent only when asked, and
 * hands the root to bind. bind finds each required child by id in a fixed order and wraps the
 * toolbar in its own LayoutToolBarCrossBinding. It then either passes every view to the private
 * constructor or throws, naming the first id it could not find. The fields are final and set once,
 * so an instance keeps pointing at the same views for as long as it is held.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Instances come only from inflate or bind, because the constructor is private; each one describes
 * a single inflated tree.
 */
public final class ActivityBillPaymentConfirmationBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to ConstraintLayout only after every child lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a nested binding rather than a plain View, so the toolbar's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutToolBarCrossBinding billPaymentToolbar;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvCheckAlert;

  @NonNull
  public final TextView viewBillPaymentAmount;

  /**
   * Amount, date, delivery-by, fee and name each come as a value view plus a LinearLayout
   * container. Both are looked up on their own, and bind does not check that one sits inside the
   * other.
   */
  @NonNull
  public final LinearLayout viewBillPaymentAmountContainer;

  @NonNull
  public final ButtonPrimary viewBillPaymentButton;

  @NonNull
  public final LinearLayout viewBillPaymentConfirmationMemoContainer;

  @NonNull
  public final LinearLayout viewBillPaymentConfirmationTitle;

  @NonNull
  public final TextView viewBillPaymentDate;

  @NonNull
  public final LinearLayout viewBillPaymentDateContainer;

  @NonNull
  public final TextView viewBillPaymentDeliveryBy;

  @NonNull
  public final LinearLayout viewBillPaymentDeliveryByContainer;

  @NonNull
  public final TextView viewBillPaymentFee;

  @NonNull
  public final LinearLayout viewBillPaymentFeeContainer;

  @NonNull
  public final TextView viewBillPaymentMemo;

  @NonNull
  public final TextView viewBillPaymentName;

  @NonNull
  public final LinearLayout viewBillPaymentNameContainer;

  private ActivityBillPaymentConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarCrossBinding billPaymentToolbar, @NonNull TextView tvAlert,
      @NonNull TextView tvCheckAlert, @NonNull TextView viewBillPaymentAmount,
      @NonNull LinearLayout viewBillPaymentAmountContainer,
      @NonNull ButtonPrimary viewBillPaymentButton,
      @NonNull LinearLayout viewBillPaymentConfirmationMemoContainer,
      @NonNull LinearLayout viewBillPaymentConfirmationTitle,
      @NonNull TextView viewBillPaymentDate, @NonNull LinearLayout viewBillPaymentDateContainer,
      @NonNull TextView viewBillPaymentDeliveryBy,
      @NonNull LinearLayout viewBillPaymentDeliveryByContainer,
      @NonNull TextView viewBillPaymentFee, @NonNull LinearLayout viewBillPaymentFeeContainer,
      @NonNull TextView viewBillPaymentMemo, @NonNull TextView viewBillPaymentName,
      @NonNull LinearLayout viewBillPaymentNameContainer) {
    this.rootView = rootView;
    this.billPaymentToolbar = billPaymentToolbar;
    this.tvAlert = tvAlert;
    this.tvCheckAlert = tvCheckAlert;
    this.viewBillPaymentAmount = viewBillPaymentAmount;
    this.viewBillPaymentAmountContainer = viewBillPaymentAmountContainer;
    this.viewBillPaymentButton = viewBillPaymentButton;
    this.viewBillPaymentConfirmationMemoContainer = viewBillPaymentConfirmationMemoContainer;
    this.viewBillPaymentConfirmationTitle = viewBillPaymentConfirmationTitle;
    this.viewBillPaymentDate = viewBillPaymentDate;
    this.viewBillPaymentDateContainer = viewBillPaymentDateContainer;
    this.viewBillPaymentDeliveryBy = viewBillPaymentDeliveryBy;
    this.viewBillPaymentDeliveryByContainer = viewBillPaymentDeliveryByContainer;
    this.viewBillPaymentFee = viewBillPaymentFee;
    this.viewBillPaymentFeeContainer = viewBillPaymentFeeContainer;
    this.viewBillPaymentMemo = viewBillPaymentMemo;
    this.viewBillPaymentName = viewBillPaymentName;
    this.viewBillPaymentNameContainer = viewBillPaymentNameContainer;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root's
   * real class without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to build LayoutParams
   * from and nothing is attached.
   */
  @NonNull
  public static ActivityBillPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView is then called on
   * it and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivityBillPaymentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout root itself rather than
    // the parent, which is what bind needs. The parent still supplies LayoutParams, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_bill_payment_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in the order shown and stops at the first one missing, so if both
   * tvAlert and viewBillPaymentFee were absent, only tvAlert would be named. Each lookup searches
   * the descendants of rootView, not the root itself. A view found with the right id but the wrong
   * class fails with ClassCastException at the assignment, not with the missing-view error.
   */
  @NonNull
  public static ActivityBillPaymentConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the return and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.billPaymentToolbar;
      View billPaymentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (billPaymentToolbar == null) {
        break missingId;
      }
      // Binding the toolbar as soon as it is found means any error raised there surfaces before
      // the lookups that follow.
      LayoutToolBarCrossBinding viewBinding__billPaymentToolbar = LayoutToolBarCrossBinding.bind(billPaymentToolbar);

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvCheckAlert;
      TextView tvCheckAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAlert == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentAmount;
      TextView viewBillPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentAmount == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentAmountContainer;
      LinearLayout viewBillPaymentAmountContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentAmountContainer == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentButton;
      ButtonPrimary viewBillPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentButton == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentConfirmationMemoContainer;
      LinearLayout viewBillPaymentConfirmationMemoContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentConfirmationMemoContainer == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentConfirmationTitle;
      LinearLayout viewBillPaymentConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentConfirmationTitle == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentDate;
      TextView viewBillPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentDate == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentDateContainer;
      LinearLayout viewBillPaymentDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentDateContainer == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentDeliveryBy;
      TextView viewBillPaymentDeliveryBy = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentDeliveryBy == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentDeliveryByContainer;
      LinearLayout viewBillPaymentDeliveryByContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentDeliveryByContainer == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentFee;
      TextView viewBillPaymentFee = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentFee == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentFeeContainer;
      LinearLayout viewBillPaymentFeeContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentFeeContainer == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentMemo;
      TextView viewBillPaymentMemo = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentMemo == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentName;
      TextView viewBillPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentName == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentNameContainer;
      LinearLayout viewBillPaymentNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentNameContainer == null) {
        break missingId;
      }

      // The root cast is the last step, so with a root of another type every missing child is
      // still reported first; only a complete tree can reach a ClassCastException here.
      return new ActivityBillPaymentConfirmationBinding((ConstraintLayout) rootView,
          viewBinding__billPaymentToolbar, tvAlert, tvCheckAlert, viewBillPaymentAmount,
          viewBillPaymentAmountContainer, viewBillPaymentButton,
          viewBillPaymentConfirmationMemoContainer, viewBillPaymentConfirmationTitle,
          viewBillPaymentDate, viewBillPaymentDateContainer, viewBillPaymentDeliveryBy,
          viewBillPaymentDeliveryByContainer, viewBillPaymentFee, viewBillPaymentFeeContainer,
          viewBillPaymentMemo, viewBillPaymentName, viewBillPaymentNameContainer);
    }
    // This gives the "package:type/entry" form, such as "com.jaltatix.lyft:id/tvAlert".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an exception, never a null binding, so every field of a returned instance can be
    // used without a null check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
