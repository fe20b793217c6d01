/*
 * Connects R.layout.dialog_onboarding_failed to typed fields: a primary and a secondary button, a
 * placeholder image, a title, a subtitle and a toolbar wrapped as LayoutToolBarCrossBinding.
 * Creation always ends in bind, either directly on an existing view or through inflate, which
 * builds the tree first. bind checks six ids in order, wraps the toolbar once it is found, and
 * constructs the instance from the root cast to ConstraintLayout. Any absent id ends in an
 * exception instead of a partly filled object.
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

public final class DialogOnboardingFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary dialogOnboardingFailBtn1;

  @NonNull
  public final ButtonSecondary dialogOnboardingFailBtn2;

  @NonNull
  public final ImageView dialogOnboardingFailPlaceholder;

  @NonNull
  public final TextView dialogOnboardingFailSubtitle;

  @NonNull
  public final TextView dialogOnboardingFailTitle;

  /**
   * This is a binding object rather than a View, built from the toolbar view in bind; its own
   * fields give access to the toolbar's children.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarOnboardingFailed;

  private DialogOnboardingFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary dialogOnboardingFailBtn1,
      @NonNull ButtonSecondary dialogOnboardingFailBtn2,
      @NonNull ImageView dialogOnboardingFailPlaceholder,
      @NonNull TextView dialogOnboardingFailSubtitle, @NonNull TextView dialogOnboardingFailTitle,
      @NonNull LayoutToolBarCrossBinding toolbarOnboardingFailed) {
    this.rootView = rootView;
    this.dialogOnboardingFailBtn1 = dialogOnboardingFailBtn1;
    this.dialogOnboardingFailBtn2 = dialogOnboardingFailBtn2;
    this.dialogOnboardingFailPlaceholder = dialogOnboardingFailPlaceholder;
    this.dialogOnboardingFailSubtitle = dialogOnboardingFailSubtitle;
    this.dialogOnboardingFailTitle = dialogOnboardingFailTitle;
    this.toolbarOnboardingFailed = toolbarOnboardingFailed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOnboardingFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent with attach set to false. Passing attach as true through the other
    // overload with no parent would fail at addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOnboardingFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the parent argument only supplies layout params. The
    // explicit addView below keeps attaching optional.
    View root = inflater.inflate(R.layout.dialog_onboarding_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOnboardingFailedBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.dialog_onboarding_fail_btn1;
      ButtonPrimary dialogOnboardingFailBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingFailBtn1 == null) {
        break missingId;
      }

      id = R.id.dialog_onboarding_fail_btn2;
      ButtonSecondary dialogOnboardingFailBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingFailBtn2 == null) {
        break missingId;
      }

      id = R.id.dialog_onboarding_fail_placeholder;
      ImageView dialogOnboardingFailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingFailPlaceholder == null) {
        break missingId;
      }

      id = R.id.dialog_onboarding_fail_subtitle;
      TextView dialogOnboardingFailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingFailSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_onboarding_fail_title;
      TextView dialogOnboardingFailTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogOnboardingFailTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_onboarding_failed;
      // The toolbar is the last lookup, so a missing toolbar is reported only after both buttons,
      // the image and both texts are found.
      View toolbarOnboardingFailed = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOnboardingFailed == null) {
        break missingId;
      }
      // It is created only after the null check above, so bind never passes a null view into the
      // nested binding.
      LayoutToolBarCrossBinding binding_toolbarOnboardingFailed = LayoutToolBarCrossBinding.bind(toolbarOnboardingFailed);

      return new DialogOnboardingFailedBinding((ConstraintLayout) rootView,
          dialogOnboardingFailBtn1, dialogOnboardingFailBtn2, dialogOnboardingFailPlaceholder,
          dialogOnboardingFailSubtitle, dialogOnboardingFailTitle, binding_toolbarOnboardingFailed);
    }
    // id names the first view not found. For example, if btn2 is absent, the message carries the
    // resource name of dialog_onboarding_fail_btn2, and the placeholder and later views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
