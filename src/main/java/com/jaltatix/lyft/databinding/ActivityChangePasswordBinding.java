/*
 * Binds R.layout.activity_change_password, rooted in a ConstraintLayout, to typed fields. The
 * fields are a nested toolbar binding, two LinearLayouts, six TextViews, a ButtonPrimary, and two
 * TextInputEditText fields, each with its TextInputLayout. Callers get an instance only through
 * inflate or bind: inflate builds the view tree, and bind resolves all fourteen children by id in
 * a fixed order before calling the private constructor. If any id has no matching view, bind stops
 * at the first one and throws a NullPointerException carrying its resource name, so no binding is
 * built with a null field.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * Nested binding for the include; the toolbar's inner views are read through it, not through
   * separate fields here.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarChangePassword;

  @NonNull
  public final TextView viewChangePasswordHintDigits;

  @NonNull
  public final TextView viewChangePasswordHintLength;

  @NonNull
  public final TextView viewChangePasswordHintNoMatch;

  @NonNull
  public final TextView viewChangePasswordHintUpperLower;

  @NonNull
  public final ButtonPrimary viewChangePwdBtnNext;

  /**
   * Each edit field and its TextInputLayout are looked up under separate ids, so each is a direct
   * reference and neither is reached through the other.
   */
  @NonNull
  public final TextInputEditText viewChangePwdField1;

  @NonNull
  public final TextInputEditText viewChangePwdField2;

  @NonNull
  public final TextInputLayout viewChangePwdFieldLayout1;

  @NonNull
  public final TextInputLayout viewChangePwdFieldLayout2;

  @NonNull
  public final TextView viewChangePwdPrompt1;

  @NonNull
  public final TextView viewChangePwdPrompt2;

  @NonNull
  public final LinearLayout viewCreatePasswordHintContainer;

  /**
   * Parameter order must match the argument list in bind: six of these are TextView, so swapping
   * two of them would still compile and silently put views in the wrong fields.
   */
  private ActivityChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull LayoutToolBarBinding toolbarChangePassword,
      @NonNull TextView viewChangePasswordHintDigits, @NonNull TextView viewChangePasswordHintLength,
      @NonNull TextView viewChangePasswordHintNoMatch,
      @NonNull TextView viewChangePasswordHintUpperLower,
      @NonNull ButtonPrimary viewChangePwdBtnNext, @NonNull TextInputEditText viewChangePwdField1,
      @NonNull TextInputEditText viewChangePwdField2,
      @NonNull TextInputLayout viewChangePwdFieldLayout1,
      @NonNull TextInputLayout viewChangePwdFieldLayout2, @NonNull TextView viewChangePwdPrompt1,
      @NonNull TextView viewChangePwdPrompt2,
      @NonNull LinearLayout viewCreatePasswordHintContainer) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.toolbarChangePassword = toolbarChangePassword;
    this.viewChangePasswordHintDigits = viewChangePasswordHintDigits;
    this.viewChangePasswordHintLength = viewChangePasswordHintLength;
    this.viewChangePasswordHintNoMatch = viewChangePasswordHintNoMatch;
    this.viewChangePasswordHintUpperLower = viewChangePasswordHintUpperLower;
    this.viewChangePwdBtnNext = viewChangePwdBtnNext;
    this.viewChangePwdField1 = viewChangePwdField1;
    this.viewChangePwdField2 = viewChangePwdField2;
    this.viewChangePwdFieldLayout1 = viewChangePwdFieldLayout1;
    this.viewChangePwdFieldLayout2 = viewChangePwdFieldLayout2;
    this.viewChangePwdPrompt1 = viewChangePwdPrompt1;
    this.viewChangePwdPrompt2 = viewChangePwdPrompt2;
    this.viewCreatePasswordHintContainer = viewCreatePasswordHintContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when there is a parent, so the parent only shapes the
    // root's layout params; attaching is done by addView, so root stays the layout's own root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    // parent must be non-null whenever this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported after root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Children are resolved in field order and the first null ends the block, so if buttonLayout
      // and view_change_pwd_field_1 are both absent, only buttonLayout is named.
      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_change_password;
      View toolbarChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangePassword == null) {
        break missingId;
      }
      // The include is fetched as a plain View, then LayoutToolBarBinding.bind resolves its inner
      // views before the hint lookups continue.
      LayoutToolBarBinding binding_toolbarChangePassword = LayoutToolBarBinding.bind(toolbarChangePassword);

      id = R.id.view_change_password_hint_digits;
      TextView viewChangePasswordHintDigits = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePasswordHintDigits == null) {
        break missingId;
      }

      id = R.id.view_change_password_hint_length;
      TextView viewChangePasswordHintLength = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePasswordHintLength == null) {
        break missingId;
      }

      id = R.id.view_change_password_hint_no_match;
      TextView viewChangePasswordHintNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePasswordHintNoMatch == null) {
        break missingId;
      }

      id = R.id.view_change_password_hint_upper_lower;
      TextView viewChangePasswordHintUpperLower = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePasswordHintUpperLower == null) {
        break missingId;
      }

      id = R.id.view_change_pwd_btn_next;
      ButtonPrimary viewChangePwdBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePwdBtnNext == null) {
        break missingId;
      }

      id = R.id.view_change_pwd_field_1;
      // findChildViewById is generic, so a view under this id that is not a TextInputEditText
      // throws ClassCastException here, before the null check.
      TextInputEditText viewChangePwdField1 = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePwdField1 == null) {
        break missingId;
      }

      id = R.id.view_change_pwd_field_2;
      TextInputEditText viewChangePwdField2 = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePwdField2 == null) {
        break missingId;
      }

      id = R.id.view_change_pwd_field_layout_1;
      TextInputLayout viewChangePwdFieldLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePwdFieldLayout1 == null) {
        break missingId;
      }

      id = R.id.view_change_pwd_field_layout_2;
      TextInputLayout viewChangePwdFieldLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePwdFieldLayout2 == null) {
        break missingId;
      }

      id = R.id.view_change_pwd_prompt_1;
      TextView viewChangePwdPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePwdPrompt1 == null) {
        break missingId;
      }

      id = R.id.view_change_pwd_prompt_2;
      TextView viewChangePwdPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (viewChangePwdPrompt2 == null) {
        break missingId;
      }

      id = R.id.view_create_password_hint_container;
      LinearLayout viewCreatePasswordHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCreatePasswordHintContainer == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only once all fourteen lookups succeed, and the arguments
      // follow the constructor's parameter order exactly.
      return new ActivityChangePasswordBinding((ConstraintLayout) rootView, buttonLayout,
          binding_toolbarChangePassword, viewChangePasswordHintDigits,
          viewChangePasswordHintLength, viewChangePasswordHintNoMatch,
          viewChangePasswordHintUpperLower, viewChangePwdBtnNext, viewChangePwdField1,
          viewChangePwdField2, viewChangePwdFieldLayout1, viewChangePwdFieldLayout2,
          viewChangePwdPrompt1, viewChangePwdPrompt2, viewCreatePasswordHintContainer);
    }
    // id still holds the failing lookup's id; getResourceName resolves it to a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
