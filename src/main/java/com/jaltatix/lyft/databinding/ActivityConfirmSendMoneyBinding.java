/*
 * Holds direct references to the views of the send-money confirmation layout: eleven TextViews, a
 * ButtonPrimary and an included toolbar wrapped in a LayoutToolBarBinding. Both inflate methods
 * inflate R.layout.activity_confirm_send_money and hand the root to bind. bind finds each view in
 * a fixed order and calls the private constructor only when all are present, so every field is
 * non-null.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityConfirmSendMoneyBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another top element throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final ButtonPrimary btnSend;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView labelAmount;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelMessage;

  @NonNull
  public final TextView labelTo;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView to;

  /**
   * A nested binding for the included toolbar, not a View; its own fields give the toolbar's
   * children.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  private ActivityConfirmSendMoneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amount, @NonNull ButtonPrimary btnSend, @NonNull TextView date,
      @NonNull TextView labelAmount, @NonNull TextView labelDate, @NonNull TextView labelMessage,
      @NonNull TextView labelTo, @NonNull TextView message, @NonNull TextView subtitle,
      @NonNull TextView title, @NonNull TextView to, @NonNull LayoutToolBarBinding toolbar) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnSend = btnSend;
    this.date = date;
    this.labelAmount = labelAmount;
    this.labelDate = labelDate;
    this.labelMessage = labelMessage;
    this.labelTo = labelTo;
    this.message = message;
    this.subtitle = subtitle;
    this.title = title;
    this.to = to;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmSendMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmSendMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means LayoutInflater never attaches, so the returned view is always the
    // layout root; a given parent only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_confirm_send_money, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmSendMoneyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The toolbar is checked last, so when it and any TextView are both absent the message names
    // the TextView.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnSend;
      ButtonPrimary btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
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

      // The resource id is label_to while the field is labelTo, so the two names differ when
      // searching the layout.
      id = R.id.label_to;
      TextView labelTo = ViewBindings.findChildViewById(rootView, id);
      if (labelTo == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to;
      TextView to = ViewBindings.findChildViewById(rootView, id);
      if (to == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound only after the null check, so LayoutToolBarBinding.bind is never called with null.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      // The root is cast only after every lookup has passed, so a missing view is reported first.
      return new ActivityConfirmSendMoneyBinding((ConstraintLayout) rootView, amount, btnSend,
          date, labelAmount, labelDate, labelMessage, labelTo, message, subtitle, title, to,
          binding_toolbar);
    }
    // getResourceName gives package:type/entry, so a missing btnSend gives a message ending in
    // id/btnSend.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
