/*
 * Wraps a view tree inflated from R.layout.activity_bill_payee_select, keeping its root
 * ConstraintLayout, a nested LayoutToolBarCrossBinding and three child views. inflate builds the
 * tree and hands it to bind. bind resolves each required id in a fixed order and builds the object
 * only once all are found; otherwise it throws with the name of the first missing id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityBillPayeeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyPayeesView;

  /**
   * Unlike the search screen's toolbar field, this one is a LayoutToolBarCrossBinding, built in
   * bind from the view with id R.id.layout_toolbar.
   */
  @NonNull
  public final LayoutToolBarCrossBinding layoutToolbar;

  @NonNull
  public final ButtonPrimary viewSelectBillPayeeAddButton;

  @NonNull
  public final RecyclerView viewSelectBillPayeeList;

  private ActivityBillPayeeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyPayeesView, @NonNull LayoutToolBarCrossBinding layoutToolbar,
      @NonNull ButtonPrimary viewSelectBillPayeeAddButton,
      @NonNull RecyclerView viewSelectBillPayeeList) {
    this.rootView = rootView;
    this.emptyPayeesView = emptyPayeesView;
    this.layoutToolbar = layoutToolbar;
    this.viewSelectBillPayeeAddButton = viewSelectBillPayeeAddButton;
    this.viewSelectBillPayeeList = viewSelectBillPayeeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillPayeeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillPayeeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; it is attached below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bill_payee_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillPayeeSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    // Checked in the order written, so a missing R.id.empty_payees_view is reported before any
    // later id, even when several are absent.
    missingId: {
      id = R.id.empty_payees_view;
      LinearLayout emptyPayeesView = ViewBindings.findChildViewById(rootView, id);
      if (emptyPayeesView == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // Wrapped before the remaining lookups; a later failure discards this nested binding.
      LayoutToolBarCrossBinding binding_layoutToolbar = LayoutToolBarCrossBinding.bind(layoutToolbar);

      id = R.id.view_select_bill_payee_add_button;
      ButtonPrimary viewSelectBillPayeeAddButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBillPayeeAddButton == null) {
        break missingId;
      }

      id = R.id.view_select_bill_payee_list;
      RecyclerView viewSelectBillPayeeList = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectBillPayeeList == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivityBillPayeeSelectBinding((ConstraintLayout) rootView, emptyPayeesView,
          binding_layoutToolbar, viewSelectBillPayeeAddButton, viewSelectBillPayeeList);
    }
    // Resolves the last assigned id, the one whose lookup failed, to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
