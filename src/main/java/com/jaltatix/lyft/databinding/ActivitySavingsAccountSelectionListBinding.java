/*
 * Holds typed references to the three required views of the
 * activity_savings_account_selection_list layout: a toolbar wrapped in its own
 * LayoutToolBarBinding, a LinearLayout and a RecyclerView. inflate builds the layout and hands its
 * root to bind, which resolves each id in order and either constructs the holder or throws naming
 * the first absent id.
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

public final class ActivitySavingsAccountSelectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound through LayoutToolBarBinding, the same holder type the rewards map screen uses for its
   * toolbar, so both layouts must give their toolbar the views that holder requires.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarSavingsAccountSelection;

  @NonNull
  public final LinearLayout viewBillPaymentListFocusLayout;

  @NonNull
  public final RecyclerView viewBillPaymentListList;

  private ActivitySavingsAccountSelectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding toolbarSavingsAccountSelection,
      @NonNull LinearLayout viewBillPaymentListFocusLayout,
      @NonNull RecyclerView viewBillPaymentListList) {
    this.rootView = rootView;
    this.toolbarSavingsAccountSelection = toolbarSavingsAccountSelection;
    this.viewBillPaymentListFocusLayout = viewBillPaymentListFocusLayout;
    this.viewBillPaymentListList = viewBillPaymentListList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsAccountSelectionListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsAccountSelectionListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attachment to the addView call below, which runs before bind; a
    // null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_savings_account_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsAccountSelectionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The toolbar is resolved first, so an absent toolbar is reported ahead of the list views,
      // and its nested bind runs before the LinearLayout and RecyclerView lookups.
      id = R.id.toolbarSavingsAccountSelection;
      View toolbarSavingsAccountSelection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSavingsAccountSelection == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbarSavingsAccountSelection = LayoutToolBarBinding.bind(toolbarSavingsAccountSelection);

      id = R.id.viewBillPaymentListFocusLayout;
      LinearLayout viewBillPaymentListFocusLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentListFocusLayout == null) {
        break missingId;
      }

      id = R.id.viewBillPaymentListList;
      RecyclerView viewBillPaymentListList = ViewBindings.findChildViewById(rootView, id);
      if (viewBillPaymentListList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all three
      // lookups succeed, so a wrong root type surfaces as ClassCastException rather than the
      // missing-view message.
      return new ActivitySavingsAccountSelectionListBinding((ConstraintLayout) rootView,
          binding_toolbarSavingsAccountSelection, viewBillPaymentListFocusLayout,
          viewBillPaymentListList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
