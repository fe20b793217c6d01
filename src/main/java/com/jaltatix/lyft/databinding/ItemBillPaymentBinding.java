/*
 * Gives typed access to a bill payment item: a ConstraintLayout root holding four value TextViews,
 * four LinearLayouts, a name TextView and an edit ImageView. Callers get an instance from one of
 * the inflate overloads or from bind on an existing view. Either way, bind must find all ten
 * children by resource ID before the private constructor runs. Each field is final and holds the
 * view found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemBillPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBillPaymentAccount;

  @NonNull
  public final TextView itemBillPaymentAddress;

  @NonNull
  public final TextView itemBillPaymentAmount;

  @NonNull
  public final TextView itemBillPaymentDate;

  @NonNull
  public final ImageView itemBillPaymentEditBtn;

  @NonNull
  public final TextView itemBillPaymentName;

  /**
   * The four LinearLayout fields are looked up after the six text and image views, so a missing
   * one is only reported if all of those were found.
   */
  @NonNull
  public final LinearLayout llItemBillPaymentAccount;

  @NonNull
  public final LinearLayout llItemBillPaymentAddress;

  @NonNull
  public final LinearLayout llItemBillPaymentAmount;

  @NonNull
  public final LinearLayout llItemBillPaymentDate;

  /**
   * Private: instances come only from bind, which passes views already checked for null.
   */
  private ItemBillPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemBillPaymentAccount, @NonNull TextView itemBillPaymentAddress,
      @NonNull TextView itemBillPaymentAmount, @NonNull TextView itemBillPaymentDate,
      @NonNull ImageView itemBillPaymentEditBtn, @NonNull TextView itemBillPaymentName,
      @NonNull LinearLayout llItemBillPaymentAccount,
      @NonNull LinearLayout llItemBillPaymentAddress,
      @NonNull LinearLayout llItemBillPaymentAmount, @NonNull LinearLayout llItemBillPaymentDate) {
    this.rootView = rootView;
    this.itemBillPaymentAccount = itemBillPaymentAccount;
    this.itemBillPaymentAddress = itemBillPaymentAddress;
    this.itemBillPaymentAmount = itemBillPaymentAmount;
    this.itemBillPaymentDate = itemBillPaymentDate;
    this.itemBillPaymentEditBtn = itemBillPaymentEditBtn;
    this.itemBillPaymentName = itemBillPaymentName;
    this.llItemBillPaymentAccount = llItemBillPaymentAccount;
    this.llItemBillPaymentAddress = llItemBillPaymentAddress;
    this.llItemBillPaymentAmount = llItemBillPaymentAmount;
    this.llItemBillPaymentDate = llItemBillPaymentDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never attaches; the parent, if any, supplies layout
    // params, and addView below attaches when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.item_bill_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind gives inflated views the same checks as views passed in by callers.
    return bind(root);
  }

  @NonNull
  public static ItemBillPaymentBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // Ten lookups run in declaration order and stop at the first null. For example, if
    // item_bill_payment_date and ll_item_bill_payment_amount are both absent, the fourth check
    // breaks out first and only R.id.item_bill_payment_date is reported.
    missingId: {
      id = R.id.item_bill_payment_account;
      TextView itemBillPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPaymentAccount == null) {
        break missingId;
      }

      id = R.id.item_bill_payment_address;
      TextView itemBillPaymentAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPaymentAddress == null) {
        break missingId;
      }

      id = R.id.item_bill_payment_amount;
      TextView itemBillPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPaymentAmount == null) {
        break missingId;
      }

      id = R.id.item_bill_payment_date;
      TextView itemBillPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPaymentDate == null) {
        break missingId;
      }

      id = R.id.item_bill_payment_edit_btn;
      // Typed as ImageView; a view of an unrelated class under this ID throws ClassCastException
      // at this assignment.
      ImageView itemBillPaymentEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPaymentEditBtn == null) {
        break missingId;
      }

      id = R.id.item_bill_payment_name;
      TextView itemBillPaymentName = ViewBindings.findChildViewById(rootView, id);
      if (itemBillPaymentName == null) {
        break missingId;
      }

      id = R.id.ll_item_bill_payment_account;
      LinearLayout llItemBillPaymentAccount = ViewBindings.findChildViewById(rootView, id);
      if (llItemBillPaymentAccount == null) {
        break missingId;
      }

      id = R.id.ll_item_bill_payment_address;
      LinearLayout llItemBillPaymentAddress = ViewBindings.findChildViewById(rootView, id);
      if (llItemBillPaymentAddress == null) {
        break missingId;
      }

      id = R.id.ll_item_bill_payment_amount;
      LinearLayout llItemBillPaymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (llItemBillPaymentAmount == null) {
        break missingId;
      }

      id = R.id.ll_item_bill_payment_date;
      LinearLayout llItemBillPaymentDate = ViewBindings.findChildViewById(rootView, id);
      if (llItemBillPaymentDate == null) {
        break missingId;
      }

      // Reached only after all ten views are non-null; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemBillPaymentBinding((ConstraintLayout) rootView, itemBillPaymentAccount,
          itemBillPaymentAddress, itemBillPaymentAmount, itemBillPaymentDate,
          itemBillPaymentEditBtn, itemBillPaymentName, llItemBillPaymentAccount,
          llItemBillPaymentAddress, llItemBillPaymentAmount, llItemBillPaymentDate);
    }
    // id still holds the ID of the failed check, which is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
