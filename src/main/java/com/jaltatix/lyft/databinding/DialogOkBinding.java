/*
 * Exposes the views of R.layout.dialog_ok as typed fields: a title, a message, a top image, a
 * primary button, a secondary button and a further text view. The inflate methods create the tree
 * and delegate to bind. bind resolves the six children in order, aborts on the first absent one,
 * and returns an instance wrapping the ConstraintLayout root. The fields are public and final, so
 * callers read the views directly but cannot replace them.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class DialogOkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLearnMoreMaintenanceMode;

  /**
   * This field is typed ButtonSecondary. The declared type, not the name, decides what the lookup
   * in bind must find.
   */
  @NonNull
  public final ButtonSecondary dialogCloseButtonPrimary;

  @NonNull
  public final ButtonPrimary dialogOkButtonPrimary;

  @NonNull
  public final TextView dialogOkMessage;

  @NonNull
  public final TextView dialogOkTitle;

  @NonNull
  public final ImageView ivTop;

  private DialogOkBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonLearnMoreMaintenanceMode,
      @NonNull ButtonSecondary dialogCloseButtonPrimary,
      @NonNull ButtonPrimary dialogOkButtonPrimary, @NonNull TextView dialogOkMessage,
      @NonNull TextView dialogOkTitle, @NonNull ImageView ivTop) {
    this.rootView = rootView;
    this.buttonLearnMoreMaintenanceMode = buttonLearnMoreMaintenanceMode;
    this.dialogCloseButtonPrimary = dialogCloseButtonPrimary;
    this.dialogOkButtonPrimary = dialogOkButtonPrimary;
    this.dialogOkMessage = dialogOkMessage;
    this.dialogOkTitle = dialogOkTitle;
    this.ivTop = ivTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the caller must add getRoot() to a container or dialog before
    // the views appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false returns the layout's own root instead of the
    // parent, and bind needs that root as its argument.
    View root = inflater.inflate(R.layout.dialog_ok, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOkBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button_learn_more_maintenance_mode;
      TextView buttonLearnMoreMaintenanceMode = ViewBindings.findChildViewById(rootView, id);
      if (buttonLearnMoreMaintenanceMode == null) {
        break missingId;
      }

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

      id = R.id.dialog_ok_title;
      TextView dialogOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOkTitle == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      // Each argument is non-null here because every lookup above either returned a view or broke
      // out of the block.
      return new DialogOkBinding((ConstraintLayout) rootView, buttonLearnMoreMaintenanceMode,
          dialogCloseButtonPrimary, dialogOkButtonPrimary, dialogOkMessage, dialogOkTitle, ivTop);
    }
    // For example, with the first two views present and dialog_ok_button_primary missing, id is
    // that button's id. The message, title and image are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
