/*
 * Gives typed, non-null references to the seven children of the dialog_password_check layout,
 * whose root is a ConstraintLayout. Callers either inflate the layout through one of the inflate
 * methods or pass an already inflated root to bind. Both routes end in bind, which resolves every
 * child by id and only then calls the private constructor, so a returned object has every field
 * set. A missing child stops construction with an exception that names that child's resource.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class DialogPasswordCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonSecondary dialogPasswordCheckBtnCancel;

  @NonNull
  public final ButtonPrimary dialogPasswordCheckBtnSubmit;

  @NonNull
  public final EditText dialogPasswordCheckField;

  @NonNull
  public final TextInputLayout dialogPasswordCheckFieldLayout;

  @NonNull
  public final TextView dialogPasswordCheckPrompt;

  @NonNull
  public final TextView dialogPasswordCheckPromptError;

  @NonNull
  public final TextView dialogPasswordCheckPromptTitle;

  private DialogPasswordCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonSecondary dialogPasswordCheckBtnCancel,
      @NonNull ButtonPrimary dialogPasswordCheckBtnSubmit,
      @NonNull EditText dialogPasswordCheckField,
      @NonNull TextInputLayout dialogPasswordCheckFieldLayout,
      @NonNull TextView dialogPasswordCheckPrompt, @NonNull TextView dialogPasswordCheckPromptError,
      @NonNull TextView dialogPasswordCheckPromptTitle) {
    this.rootView = rootView;
    this.dialogPasswordCheckBtnCancel = dialogPasswordCheckBtnCancel;
    this.dialogPasswordCheckBtnSubmit = dialogPasswordCheckBtnSubmit;
    this.dialogPasswordCheckField = dialogPasswordCheckField;
    this.dialogPasswordCheckFieldLayout = dialogPasswordCheckFieldLayout;
    this.dialogPasswordCheckPrompt = dialogPasswordCheckPrompt;
    this.dialogPasswordCheckPromptError = dialogPasswordCheckPromptError;
    this.dialogPasswordCheckPromptTitle = dialogPasswordCheckPromptTitle;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, which is narrower than the View that
   * ViewBinding declares, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater cannot give the root any layout
   * parameters derived from a parent.
   */
  @NonNull
  public static DialogPasswordCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root. With true the inflater would
    // return the parent instead, and bind would be handed the wrong view. The parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_password_check, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordCheckBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error code below, and id keeps the last id tried. For example, if both buttons are found but
    // dialog_password_check_field is not, id still holds that field's id when the break runs, even
    // if later views are missing too.
    missingId: {
      id = R.id.dialog_password_check_btn_cancel;
      ButtonSecondary dialogPasswordCheckBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordCheckBtnCancel == null) {
        break missingId;
      }

      id = R.id.dialog_password_check_btn_submit;
      ButtonPrimary dialogPasswordCheckBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordCheckBtnSubmit == null) {
        break missingId;
      }

      id = R.id.dialog_password_check_field;
      EditText dialogPasswordCheckField = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordCheckField == null) {
        break missingId;
      }

      id = R.id.dialog_password_check_field_layout;
      TextInputLayout dialogPasswordCheckFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordCheckFieldLayout == null) {
        break missingId;
      }

      id = R.id.dialog_password_check_prompt;
      TextView dialogPasswordCheckPrompt = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordCheckPrompt == null) {
        break missingId;
      }

      id = R.id.dialog_password_check_prompt_error;
      TextView dialogPasswordCheckPromptError = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordCheckPromptError == null) {
        break missingId;
      }

      id = R.id.dialog_password_check_prompt_title;
      TextView dialogPasswordCheckPromptTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPasswordCheckPromptTitle == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeed. The cast throws ClassCastException if the given
      // root is not a ConstraintLayout.
      return new DialogPasswordCheckBinding((ConstraintLayout) rootView,
          dialogPasswordCheckBtnCancel, dialogPasswordCheckBtnSubmit, dialogPasswordCheckField,
          dialogPasswordCheckFieldLayout, dialogPasswordCheckPrompt, dialogPasswordCheckPromptError,
          dialogPasswordCheckPromptTitle);
    }
    // getResourceName turns the failing id into its package:type/entry form, for example an entry
    // ending in id/dialog_password_check_field.
    String missingId = rootView.getResources().getResourceName(id);
    // The type is a plain NullPointerException, so the message, not the type, identifies which
    // view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
