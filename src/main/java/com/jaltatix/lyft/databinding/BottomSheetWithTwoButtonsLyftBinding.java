/*
 * Wraps the bottom_sheet_with_two_buttons_lyft layout in typed references: inflate creates the
 * view tree and passes it to bind, which looks up each required child in turn, fails on the first
 * one it cannot find, and otherwise builds the binding through the private constructor. The
 * toolbar child is held as its own LayoutToolBarBottomSheetBinding rather than as a bare view.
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

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Instances come only from bind, so each public field refers to a child found in the same tree
 * that getRoot() returns.
 */
public final class BottomSheetWithTwoButtonsLyftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonSecondary dialogCloseButtonPrimary;

  @NonNull
  public final ButtonPrimary dialogOkButtonPrimary;

  @NonNull
  public final TextView dialogOkMessage;

  @NonNull
  public final LayoutToolBarBottomSheetBinding toolbar;

  private BottomSheetWithTwoButtonsLyftBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonSecondary dialogCloseButtonPrimary,
      @NonNull ButtonPrimary dialogOkButtonPrimary, @NonNull TextView dialogOkMessage,
      @NonNull LayoutToolBarBottomSheetBinding toolbar) {
    this.rootView = rootView;
    this.dialogCloseButtonPrimary = dialogCloseButtonPrimary;
    this.dialogOkButtonPrimary = dialogOkButtonPrimary;
    this.dialogOkMessage = dialogOkMessage;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWithTwoButtonsLyftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root is inflated on its own and the caller adds
    // it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWithTwoButtonsLyftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand lets parent still supply the root's layout
    // parameters while bind always receives the inflated root itself; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_with_two_buttons_lyft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWithTwoButtonsLyftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Checks run in field order; the first lookup that returns null ends the block with id still
    // set to that view, so only that one is named in the exception.
    missingId: {
      id = R.id.dialog_close_button_primary;
      ButtonSecondary dialogCloseButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButtonPrimary == null) {
        break missingId;
      }

      id = R.id.dialog_ok_button_primary;
      ButtonPrimary dialogOkButtonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkButtonPrimary == null) {
        break missingId;
      }

      id = R.id.dialog_ok_message;
      TextView dialogOkMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind receives the toolbar view as its own root.
      LayoutToolBarBottomSheetBinding binding_toolbar = LayoutToolBarBottomSheetBinding.bind(toolbar);

      // The cast needs the layout root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new BottomSheetWithTwoButtonsLyftBinding((LinearLayout) rootView,
          dialogCloseButtonPrimary, dialogOkButtonPrimary, dialogOkMessage, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
