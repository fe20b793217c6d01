/*
 * Gives typed access to the views of the bill-payment list layout: a cross toolbar, a title, a
 * delivery notice row, an empty-list panel, a RecyclerView, a Material TabLayout and a start
 * button. inflate builds R.layout.activity_bill_payment_list and passes its root to bind. bind
 * finds the nine children by id in a fixed order and either constructs the binding or throws,
 * naming the first missing id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jaltatix.lyft.R;

/**
 * Instances come from inflate or bind; the private constructor keeps every field backed by a view
 * that was found.
 */
public final class ActivityBillPaymentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same nested LayoutToolBarCrossBinding type as on the confirmation screen, so both toolbars
   * expose the same fields.
   */
  @NonNull
  public final LayoutToolBarCrossBinding billPaymentListToolbar;

  @NonNull
  public final TextView billPaymentTitle;

  @NonNull
  public final LinearLayout itemBillPaymentDelivery;

  @NonNull
  public final TextView itemBillPaymentDeliveryMessage;

  /**
   * viewBillPaymentEmptyList and viewBillPaymentList are separate views; this class only holds
   * them and sets no visibility on either.
   */
  @NonNull
  public final LinearLayout viewBillPaymentEmptyList;

  /**
   * This class sets no adapter or layout manager on the RecyclerView; it is handed out exactly as
   * inflated.
   */
  @NonNull
  public final RecyclerView viewBillPaymentList;

  @NonNull
  public final LinearLayout viewBillPaymentListFocusLayout;

  @NonNull
  public final Button viewBillPaymentStartBillButton;

  /**
   * TabLayout comes from the Material Components library, so that dependency is needed for this
   * class to compile.
   */
  @NonNull
  public final TabLayout viewBillTabs;

  private ActivityBillPaymentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarCrossBinding billPaymentListToolbar,
      @NonNull TextView billPaymentTitle, @NonNull LinearLayout itemBillPaymentDelivery,
      @NonNull TextView itemBillPaymentDeliveryMessage,
      @NonNull LinearLayout viewBillPaymentEmptyList,
      @NonNull RecyclerView viewBillPaymentList,
      @NonNull LinearLayout viewBillPaymentListFocusLayout,
      @NonNull Button viewBillPaymentStartBillButton, @NonNull TabLayout viewBillTabs) {
    this.rootView = rootView;
    this.billPaymentListToolbar = billPaymentListToolbar;
    this.billPaymentTitle = billPaymentTitle;
    this.itemBillPaymentDelivery = itemBillPaymentDelivery;
    this.itemBillPaymentDeliveryMessage = itemBillPaymentDeliveryMessage;
    this.viewBillPaymentEmptyList = viewBillPaymentEmptyList;
    this.viewBillPaymentList = viewBillPaymentList;
    this.viewBillPaymentListFocusLayout = viewBillPaymentListFocusLayout;
    this.viewBillPaymentStartBillButton = viewBillPaymentStartBillButton;
    this.viewBillTabs = viewBillTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPaymentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent. Inflating with false first keeps the returned
   * view the layout root that bind receives.
   */
  @NonNull
  public static ActivityBillPaymentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bill_payment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null; for example, with billPaymentTitle and
   * viewBillTabs both absent, the error names billPaymentTitle. A matching id on a view of another
   * class fails with ClassCastException at the assignment.
   */
  @NonNull
  public static ActivityBillPaymentListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.billPaymentListToolbar;
      View billPaymentListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (billPaymentListToolbar == null) {
        break missingId;
      }
      LayoutToolBarCrossBinding viewBinding__billPaymentListToolbar = LayoutToolBarCrossBinding.bind(billPaymentListToolbar);

      id = R.id.billPaymentTitle;
      TextView billPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (billPaymentTitle == null) {
        break missingId;
      }

      id = R.id.itemBillPaymentDelivery;
      LinearLayout itemBillPaymentDelivery = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPaymentDelivery == null) {
        break missingId;
      }

      id = R.id.itemBillPaymentDeliveryMessage;
      TextView itemBillPaymentDeliveryMessage = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPaymentDeliveryMessage == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentEmptyList;
      LinearLayout viewBillPaymentEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentEmptyList == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentList;
      RecyclerView viewBillPaymentList = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentList == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentListFocusLayout;
      LinearLayout viewBillPaymentListFocusLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentListFocusLayout == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentStartBillButton;
      Button viewBillPaymentStartBillButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentStartBillButton == null) {
        break missingId;
      }

      id = R.id.viewBillTabs;
      TabLayout viewBillTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewBillTabs == null) {
        break missingId;
      }

      // The root cast runs after all nine lookups, so only a complete tree can fail on a root that
      // is not a ConstraintLayout.
      return new ActivityBillPaymentListBinding((ConstraintLayout) rootView,
          viewBinding__billPaymentListToolbar, billPaymentTitle, itemBillPaymentDelivery,
          itemBillPaymentDeliveryMessage, viewBillPaymentEmptyList, viewBillPaymentList,
          viewBillPaymentListFocusLayout, viewBillPaymentStartBillButton, viewBillTabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
