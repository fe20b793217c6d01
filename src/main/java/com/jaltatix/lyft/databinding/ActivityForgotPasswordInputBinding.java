/*
 * Builds a typed holder for the new-password screen of R.layout.activity_forgot_password_input, or
 * for a tree already inflated. The inflate overloads inflate without attaching, optionally add the
 * root to a parent, and call bind, which checks fourteen child ids plus the toolbar in a fixed
 * order. The toolbar is wrapped in a LayoutToolBarCrossBinding, not the LayoutToolBarBinding used
 * by the sibling screens. The instance is built only when every lookup succeeds; otherwise bind
 * throws with the name of the first id that was not found.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityForgotPasswordInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding of the cross-style toolbar; its fields, not a raw view, give access to the
   * toolbar's children.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarForgotPasswordInput;

  @NonNull
  public final ButtonPrimary viewForgotPwdInputBtnSave;

  /**
   * The two password entry fields share the type TextInputEditText and are told apart only by name
   * and id.
   */
  @NonNull
  public final TextInputEditText viewForgotPwdInputConfirmationField;

  @NonNull
  public final TextInputEditText viewForgotPwdInputField;

  /**
   * The two TextInputLayout fields likewise share one type, so their ids decide which wraps which
   * entry field.
   */
  @NonNull
  public final TextInputLayout viewForgotPwdInputFieldConfirmLayout;

  @NonNull
  public final TextInputLayout viewForgotPwdInputFieldLayout;

  @NonNull
  public final LinearLayout viewForgotPwdInputHintContainer;

  /**
   * Five hint TextViews follow, each bound to its own id; bind requires all five, even if a caller
   * never reads some of them.
   */
  @NonNull
  public final TextView viewForgotPwdInputHintDigits;

  @NonNull
  public final TextView viewForgotPwdInputHintLength;

  @NonNull
  public final TextView viewForgotPwdInputHintLower;

  @NonNull
  public final TextView viewForgotPwdInputHintNoMatch;

  @NonNull
  public final TextView viewForgotPwdInputHintUpper;

  @NonNull
  public final TextView viewForgotPwdInputSubtitle;

  @NonNull
  public final TextView viewForgotPwdInputTitle;

  /**
   * Private and positional: every instance comes from bind, which must pass the fifteen views in
   * this exact order.
   */
  private ActivityForgotPasswordInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarCrossBinding toolbarForgotPasswordInput,
      @NonNull ButtonPrimary viewForgotPwdInputBtnSave,
      @NonNull TextInputEditText viewForgotPwdInputConfirmationField,
      @NonNull TextInputEditText viewForgotPwdInputField,
      @NonNull TextInputLayout viewForgotPwdInputFieldConfirmLayout,
      @NonNull TextInputLayout viewForgotPwdInputFieldLayout,
      @NonNull LinearLayout viewForgotPwdInputHintContainer,
      @NonNull TextView viewForgotPwdInputHintDigits,
      @NonNull TextView viewForgotPwdInputHintLength, @NonNull TextView viewForgotPwdInputHintLower,
      @NonNull TextView viewForgotPwdInputHintNoMatch, @NonNull TextView viewForgotPwdInputHintUpper,
      @NonNull TextView viewForgotPwdInputSubtitle, @NonNull TextView viewForgotPwdInputTitle) {
    this.rootView = rootView;
    this.toolbarForgotPasswordInput = toolbarForgotPasswordInput;
    this.viewForgotPwdInputBtnSave = viewForgotPwdInputBtnSave;
    this.viewForgotPwdInputConfirmationField = viewForgotPwdInputConfirmationField;
    this.viewForgotPwdInputField = viewForgotPwdInputField;
    this.viewForgotPwdInputFieldConfirmLayout = viewForgotPwdInputFieldConfirmLayout;
    this.viewForgotPwdInputFieldLayout = viewForgotPwdInputFieldLayout;
    this.viewForgotPwdInputHintContainer = viewForgotPwdInputHintContainer;
    this.viewForgotPwdInputHintDigits = viewForgotPwdInputHintDigits;
    this.viewForgotPwdInputHintLength = viewForgotPwdInputHintLength;
    this.viewForgotPwdInputHintLower = viewForgotPwdInputHintLower;
    this.viewForgotPwdInputHintNoMatch = viewForgotPwdInputHintNoMatch;
    this.viewForgotPwdInputHintUpper = viewForgotPwdInputHintUpper;
    this.viewForgotPwdInputSubtitle = viewForgotPwdInputSubtitle;
    this.viewForgotPwdInputTitle = viewForgotPwdInputTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent decide the layout params while keeping
    // the view detached until the step below.
    View root = inflater.inflate(R.layout.activity_forgot_password_input, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, so construction is skipped and id names
    // the view that failed.
    missingId: {
      id = R.id.toolbarForgotPasswordInput;
      View toolbarForgotPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForgotPasswordInput == null) {
        break missingId;
      }
      // The toolbar is resolved first and converted right away, so its absence is reported before
      // any other view, and an exception from LayoutToolBarCrossBinding.bind ends this method
      // before the button and fields are checked.
      LayoutToolBarCrossBinding binding_toolbarForgotPasswordInput = LayoutToolBarCrossBinding.bind(toolbarForgotPasswordInput);

      id = R.id.viewForgotPwdInputBtnSave;
      ButtonPrimary viewForgotPwdInputBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputBtnSave == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputConfirmationField;
      // The assignment casts to the declared field type, so the view under each id must match it;
      // here both entry fields must be TextInputEditText or subclasses.
      TextInputEditText viewForgotPwdInputConfirmationField = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputConfirmationField == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputField;
      TextInputEditText viewForgotPwdInputField = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputField == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputFieldConfirmLayout;
      TextInputLayout viewForgotPwdInputFieldConfirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputFieldConfirmLayout == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputFieldLayout;
      TextInputLayout viewForgotPwdInputFieldLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputFieldLayout == null) {
        break missingId;
      }

      // The hint container is looked up from rootView like every other view, not from its own
      // children, so each hint id only has to exist somewhere below the root.
      id = R.id.viewForgotPwdInputHintContainer;
      LinearLayout viewForgotPwdInputHintContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputHintContainer == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputHintDigits;
      TextView viewForgotPwdInputHintDigits = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputHintDigits == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputHintLength;
      TextView viewForgotPwdInputHintLength = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputHintLength == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputHintLower;
      TextView viewForgotPwdInputHintLower = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputHintLower == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputHintNoMatch;
      TextView viewForgotPwdInputHintNoMatch = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputHintNoMatch == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputHintUpper;
      TextView viewForgotPwdInputHintUpper = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputHintUpper == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputSubtitle;
      TextView viewForgotPwdInputSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputSubtitle == null) {
        break missingId;
      }

      id = R.id.viewForgotPwdInputTitle;
      TextView viewForgotPwdInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotPwdInputTitle == null) {
        break missingId;
      }

      // Arguments are positional and several share a type (two TextInputEditText, two
      // TextInputLayout, seven TextView), so swapping two of one type still compiles but binds the
      // fields to the wrong views.
      return new ActivityForgotPasswordInputBinding((ConstraintLayout) rootView,
          binding_toolbarForgotPasswordInput, viewForgotPwdInputBtnSave,
          viewForgotPwdInputConfirmationField, viewForgotPwdInputField,
          viewForgotPwdInputFieldConfirmLayout, viewForgotPwdInputFieldLayout,
          viewForgotPwdInputHintContainer, viewForgotPwdInputHintDigits,
          viewForgotPwdInputHintLength, viewForgotPwdInputHintLower, viewForgotPwdInputHintNoMatch,
          viewForgotPwdInputHintUpper, viewForgotPwdInputSubtitle, viewForgotPwdInputTitle);
    }
    // Example: if every view through viewForgotPwdInputHintLower resolves but
    // viewForgotPwdInputHintNoMatch is absent, id is R.id.viewForgotPwdInputHintNoMatch here, the
    // message names that resource, and the upper-hint, subtitle and title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
