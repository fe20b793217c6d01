/*
 * Binds the views of the dialog_contribution_percentage_input layout to typed final fields, so
 * callers reach them without their own lookups. Both inflate overloads build the view tree and
 * pass its root to bind. bind can also be called on a tree that already exists. It finds seven
 * required children by id in a fixed order and throws if any is absent, so a returned binding
 * never holds a null field.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class DialogContributionPercentageInputBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ButtonSecondary btnCancel;

  @NonNull
  public final ButtonPrimary btnSubmit;

  @NonNull
  public final TextView dialogContributionSubtitle;

  @NonNull
  public final TextView dialogContributionTitle;

  @NonNull
  public final TextView popupContributionError;

  /**
   * Looked up on its own, separately from viewContributionText; bind fails unless both ids are
   * present.
   */
  @NonNull
  public final TextInputLayout viewContribution;

  @NonNull
  public final TextInputEditText viewContributionText;

  private DialogContributionPercentageInputBinding(@NonNull LinearLayout rootView,
      @NonNull ButtonSecondary btnCancel, @NonNull ButtonPrimary btnSubmit,
      @NonNull TextView dialogContributionSubtitle, @NonNull TextView dialogContributionTitle,
      @NonNull TextView popupContributionError, @NonNull TextInputLayout viewContribution,
      @NonNull TextInputEditText viewContributionText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dialogContributionSubtitle = dialogContributionSubtitle;
    this.dialogContributionTitle = dialogContributionTitle;
    this.popupContributionError = popupContributionError;
    this.viewContribution = viewContribution;
    this.viewContributionText = viewContributionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContributionPercentageInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContributionPercentageInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching. The parent only supplies
    // LayoutParams, and the view is added by hand below, so bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.dialog_contribution_percentage_input, parent, false);
    // Passing true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContributionPercentageInputBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // The first absent view ends the block. For example, if btn_cancel is found but btn_submit is
    // not, id holds R.id.btn_submit when the break jumps to the throw.
    missingId: {
      id = R.id.btn_cancel;
      ButtonSecondary btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      ButtonPrimary btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.dialogContributionSubtitle;
      TextView dialogContributionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogContributionSubtitle == null) {
        break missingId;
      }

      id = R.id.dialogContributionTitle;
      TextView dialogContributionTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogContributionTitle == null) {
        break missingId;
      }

      id = R.id.popup_contribution_error;
      TextView popupContributionError = ViewBindings.findChildViewById(rootView, id);
      if (popupContributionError == null) {
        break missingId;
      }

      id = R.id.view_contribution;
      TextInputLayout viewContribution = ViewBindings.findChildViewById(rootView, id);
      if (viewContribution == null) {
        break missingId;
      }

      id = R.id.view_contribution_text;
      TextInputEditText viewContributionText = ViewBindings.findChildViewById(rootView, id);
      if (viewContributionText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new DialogContributionPercentageInputBinding((LinearLayout) rootView, btnCancel,
          btnSubmit, dialogContributionSubtitle, dialogContributionTitle, popupContributionError,
          viewContribution, viewContributionText);
    }
    // Turns the int id into its full resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
