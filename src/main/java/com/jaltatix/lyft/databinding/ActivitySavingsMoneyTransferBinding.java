/*
 * Holds typed references to the eight required views of the activity_savings_money_transfer
 * layout. These are an amount EditText with its error TextView, three more TextViews, a
 * ButtonPrimary, a LinearLayout and a toolbar wrapped in LayoutToolBarCrossBinding. inflate builds
 * the layout and hands its root to bind, which resolves the ids in order and either returns the
 * holder or throws naming the first absent id.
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

public final class ActivitySavingsMoneyTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ButtonPrimary buttonTransferMoney;

  /**
   * editTextAmount is typed as EditText while editTextAmountError is a plain TextView. The layout
   * must use an EditText or subclass for the former, or bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final EditText editTextAmount;

  @NonNull
  public final TextView editTextAmountError;

  @NonNull
  public final TextView textViewGoalTrxFrom;

  @NonNull
  public final TextView textViewGoalTrxTitle;

  @NonNull
  public final TextView textViewGoalTrxTo;

  /**
   * Same holder type as the savings list screen's toolbar, bound here under a different id,
   * toolbarSavingsMoneyTransfer.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarSavingsMoneyTransfer;

  /**
   * Private, so only bind constructs the holder, passing a found view for each of the nine
   * parameters; the four adjacent TextView parameters are matched only by position.
   */
  private ActivitySavingsMoneyTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull ButtonPrimary buttonTransferMoney,
      @NonNull EditText editTextAmount, @NonNull TextView editTextAmountError,
      @NonNull TextView textViewGoalTrxFrom, @NonNull TextView textViewGoalTrxTitle,
      @NonNull TextView textViewGoalTrxTo,
      @NonNull LayoutToolBarCrossBinding toolbarSavingsMoneyTransfer) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonTransferMoney = buttonTransferMoney;
    this.editTextAmount = editTextAmount;
    this.editTextAmountError = editTextAmountError;
    this.textViewGoalTrxFrom = textViewGoalTrxFrom;
    this.textViewGoalTrxTitle = textViewGoalTrxTitle;
    this.textViewGoalTrxTo = textViewGoalTrxTo;
    this.toolbarSavingsMoneyTransfer = toolbarSavingsMoneyTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySavingsMoneyTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySavingsMoneyTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off here and done by addView below, before bind runs. Attaching with a
    // null parent throws NullPointerException, and a bind failure leaves the root already in
    // parent.
    View root = inflater.inflate(R.layout.activity_savings_money_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySavingsMoneyTransferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.buttonTransferMoney;
      ButtonPrimary buttonTransferMoney = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransferMoney == null) {
        break missingId;
      }

      id = R.id.editTextAmount;
      EditText editTextAmount = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmount == null) {
        break missingId;
      }

      id = R.id.editTextAmountError;
      TextView editTextAmountError = ViewBindings.findChildViewById(rootView, id);
      if (editTextAmountError == null) {
        break missingId;
      }

      id = R.id.textViewGoalTrxFrom;
      TextView textViewGoalTrxFrom = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalTrxFrom == null) {
        break missingId;
      }

      id = R.id.textViewGoalTrxTitle;
      TextView textViewGoalTrxTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalTrxTitle == null) {
        break missingId;
      }

      id = R.id.textViewGoalTrxTo;
      TextView textViewGoalTrxTo = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoalTrxTo == null) {
        break missingId;
      }

      id = R.id.toolbarSavingsMoneyTransfer;
      // The toolbar is the last lookup, so its nested LayoutToolBarCrossBinding.bind runs only
      // after the other seven views were found. A missing toolbar is reported only when nothing
      // earlier is missing.
      View toolbarSavingsMoneyTransfer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSavingsMoneyTransfer == null) {
        break missingId;
      }
      LayoutToolBarCrossBinding binding_toolbarSavingsMoneyTransfer = LayoutToolBarCrossBinding.bind(toolbarSavingsMoneyTransfer);

      // The ConstraintLayout cast assumes the layout root element has that type. It runs after all
      // lookups, so a wrong root type surfaces as ClassCastException.
      return new ActivitySavingsMoneyTransferBinding((ConstraintLayout) rootView, buttonLayout,
          buttonTransferMoney, editTextAmount, editTextAmountError, textViewGoalTrxFrom,
          textViewGoalTrxTitle, textViewGoalTrxTo, binding_toolbarSavingsMoneyTransfer);
    }
    // For example, if editTextAmountError is absent, id still holds R.id.editTextAmountError after
    // three successful lookups, and the thrown message ends with that resource's package-qualified
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
