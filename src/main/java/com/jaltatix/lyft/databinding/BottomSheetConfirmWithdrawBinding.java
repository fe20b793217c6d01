/*
 * Binds the bottom_sheet_confirm_withdraw layout, a LinearLayout root holding a checkbox, a
 * LinearLayout row llAskMeAgain, a secondary and a primary dialog button, an included bottom-sheet
 * toolbar and a message TextView. bind checks the six children in order and wraps the toolbar
 * include in LayoutToolBarBottomSheetBinding. It throws with the resource name of the first one
 * missing. Either inflate overload only creates the tree and passes it to bind.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class BottomSheetConfirmWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDontAskAgain;

  /**
   * Typed ButtonSecondary and found under the dialogCloseButton_primary ID.
   */
  @NonNull
  public final ButtonSecondary dialogCloseButtonPrimary;

  /**
   * Typed ButtonPrimary and found under the dialogOkButton_primary ID.
   */
  @NonNull
  public final ButtonPrimary dialogOkButtonPrimary;

  @NonNull
  public final LinearLayout llAskMeAgain;

  @NonNull
  public final LayoutToolBarBottomSheetBinding toolbar;

  @NonNull
  public final TextView tvMessage;

  private BottomSheetConfirmWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbDontAskAgain, @NonNull ButtonSecondary dialogCloseButtonPrimary,
      @NonNull ButtonPrimary dialogOkButtonPrimary, @NonNull LinearLayout llAskMeAgain,
      @NonNull LayoutToolBarBottomSheetBinding toolbar, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cbDontAskAgain = cbDontAskAgain;
    this.dialogCloseButtonPrimary = dialogCloseButtonPrimary;
    this.dialogOkButtonPrimary = dialogOkButtonPrimary;
    this.llAskMeAgain = llAskMeAgain;
    this.toolbar = toolbar;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_confirm_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmWithdrawBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each ID is saved before its lookup so a break leaves id on the missing child; with
      // cbDontAskAgain present but llAskMeAgain missing, for example, the message names
      // llAskMeAgain.
      id = R.id.cbDontAskAgain;
      CheckBox cbDontAskAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbDontAskAgain == null) {
        break missingId;
      }

      id = R.id.dialogCloseButton_primary;
      ButtonSecondary dialogCloseButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButtonPrimary == null) {
        break missingId;
      }

      id = R.id.dialogOkButton_primary;
      ButtonPrimary dialogOkButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButtonPrimary == null) {
        break missingId;
      }

      id = R.id.llAskMeAgain;
      // Looked up independently of cbDontAskAgain, so finding the checkbox does not depend on it
      // being nested in this row.
      LinearLayout llAskMeAgain = ViewBindings.findChildViewById(rootView, id);
      if (llAskMeAgain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // If the include's binding throws, that exception leaves bind directly, bypassing the
      // missing-ID message.
      LayoutToolBarBottomSheetBinding binding_toolbar = LayoutToolBarBottomSheetBinding.bind(toolbar);

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Constructed only after all six lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new BottomSheetConfirmWithdrawBinding((LinearLayout) rootView, cbDontAskAgain,
          dialogCloseButtonPrimary, dialogOkButtonPrimary, llAskMeAgain, binding_toolbar,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
