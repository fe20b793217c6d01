/*
 * Gives typed access to R.layout.dialog_onboarding_phone_no_failed: one primary button, three text
 * views (title, subtitle and text), and a toolbar held as a LayoutToolBarCrossBinding. inflate
 * builds the tree, optionally adds it to a parent, then calls bind. bind finds the five children
 * in a fixed order and returns an instance only when all are present. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogOnboardingPhoneNoFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary dialogOnboardingPhoneFailBtn1;

  @NonNull
  public final TextView dialogOnboardingPhoneFailSubtitle;

  @NonNull
  public final TextView dialogOnboardingPhoneFailText;

  @NonNull
  public final TextView dialogOnboardingPhoneFailTitle;

  /**
   * Only the nested binding is kept; the raw toolbar View found in bind is not stored as a field
   * of this class.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarOnboardingPhoneNoFailed;

  private DialogOnboardingPhoneNoFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary dialogOnboardingPhoneFailBtn1,
      @NonNull TextView dialogOnboardingPhoneFailSubtitle,
      @NonNull TextView dialogOnboardingPhoneFailText,
      @NonNull TextView dialogOnboardingPhoneFailTitle,
      @NonNull LayoutToolBarCrossBinding toolbarOnboardingPhoneNoFailed) {
    this.rootView = rootView;
    this.dialogOnboardingPhoneFailBtn1 = dialogOnboardingPhoneFailBtn1;
    this.dialogOnboardingPhoneFailSubtitle = dialogOnboardingPhoneFailSubtitle;
    this.dialogOnboardingPhoneFailText = dialogOnboardingPhoneFailText;
    this.dialogOnboardingPhoneFailTitle = dialogOnboardingPhoneFailTitle;
    this.toolbarOnboardingPhoneNoFailed = toolbarOnboardingPhoneNoFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingPhoneNoFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Both extra arguments are fixed: no parent for layout params and no attaching, so the caller
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingPhoneNoFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_onboarding_phone_no_failed, parent, false);
    // The root is added only when asked, and only after inflation has finished, so parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingPhoneNoFailedBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.dialog_onboarding_phone_fail_btn1;
      ButtonPrimary dialogOnboardingPhoneFailBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingPhoneFailBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_onboarding_phone_fail_subtitle;
      TextView dialogOnboardingPhoneFailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingPhoneFailSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_onboarding_phone_fail_text;
      TextView dialogOnboardingPhoneFailText = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingPhoneFailText == null) {
        break missingId;
      }

      id = R.id.dialog_onboarding_phone_fail_title;
      TextView dialogOnboardingPhoneFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingPhoneFailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_onboarding_phone_no_failed;
      // It is looked up as a plain View because the field holds a binding of it, made on the next
      // line.
      View toolbarOnboardingPhoneNoFailed = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOnboardingPhoneNoFailed == null) {
        break missingId;
      }
      LayoutToolBarCrossBinding binding_toolbarOnboardingPhoneNoFailed = LayoutToolBarCrossBinding.bind(toolbarOnboardingPhoneNoFailed);

      // The root is cast to ConstraintLayout only now, after all five lookups succeed. A root of
      // another type throws ClassCastException rather than the missing-view error.
      return new DialogOnboardingPhoneNoFailedBinding((ConstraintLayout) rootView,
          dialogOnboardingPhoneFailBtn1, dialogOnboardingPhoneFailSubtitle,
          dialogOnboardingPhoneFailText, dialogOnboardingPhoneFailTitle,
          binding_toolbarOnboardingPhoneNoFailed);
    }
    // With id last set to, say, R.id.dialog_onboarding_phone_fail_text, getResourceName gives that
    // id's full resource name, which is appended to the fixed prefix of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
