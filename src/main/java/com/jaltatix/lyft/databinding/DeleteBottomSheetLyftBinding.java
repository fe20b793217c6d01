/*
 * Binds delete_bottom_sheet_lyft, whose children match the two-button bottom sheet: a secondary
 * close button, a primary OK button, a message text and an included toolbar. inflate creates the
 * views and bind resolves each in order, wrapping the toolbar in LayoutToolBarBottomSheetBinding,
 * or throws naming the first id it could not find.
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

public final class DeleteBottomSheetLyftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonSecondary dialogCloseButtonPrimary;

  @NonNull
  public final ButtonPrimary dialogOkButtonPrimary;

  @NonNull
  public final TextView dialogOkMessage;

  /**
   * Nested binding whose own root is the view with id toolbar found in bind.
   */
  @NonNull
  public final LayoutToolBarBottomSheetBinding toolbar;

  private DeleteBottomSheetLyftBinding(@NonNull LinearLayout rootView,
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
  public static DeleteBottomSheetLyftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteBottomSheetLyftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null; the root is added only after
    // inflation, and bind runs on it either way.
    View root = inflater.inflate(R.layout.delete_bottom_sheet_lyft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteBottomSheetLyftBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // ButtonSecondary and ButtonPrimary are the lyft widgets classes, so the views under these
      // ids must be of those types or the assignment fails with ClassCastException.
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
      // Only the toolbar view's presence is checked here; what its nested bind requires is decided
      // by LayoutToolBarBottomSheetBinding.
      LayoutToolBarBottomSheetBinding binding_toolbar = LayoutToolBarBottomSheetBinding.bind(toolbar);

      return new DeleteBottomSheetLyftBinding((LinearLayout) rootView, dialogCloseButtonPrimary,
          dialogOkButtonPrimary, dialogOkMessage, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
