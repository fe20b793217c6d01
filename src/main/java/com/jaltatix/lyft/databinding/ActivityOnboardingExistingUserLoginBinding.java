/*
 * Maps the activity_onboarding_existing_user_login layout onto typed fields: a TextInputLayout and
 * a TextInputEditText, several TextViews, a next button, a button container and an included
 * toolbar. inflate builds the root and passes it to bind. bind resolves nine children in order,
 * wraps the toolbar's view in a LayoutToolBarBinding and builds the instance, or throws naming the
 * first absent ID.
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
import com.jaltatix.core.widgets.ButtonPrimary;
import com.jaltatix.lyft.R;

/**
 * Typed handle to the views of activity_onboarding_existing_user_login. Its ButtonPrimary is the
 * com.jaltatix.core.widgets class, not the one in com.jaltatix.lyft.widgets.
 */
public final class ActivityOnboardingExistingUserLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnNext;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * layoutPassword and viewLoginPwdField are found by separate IDs and stored as separate fields;
   * bind does not check that one is inside the other.
   */
  @NonNull
  public final TextInputLayout layoutPassword;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextView passwordError;

  @NonNull
  public final LayoutToolBarBinding toolbar2fa;

  @NonNull
  public final TextView view2facSubtitle;

  @NonNull
  public final TextView view2facTitle;

  @NonNull
  public final TextInputEditText viewLoginPwdField;

  /**
   * Private; reached only from bind once every lookup has returned a non-null view.
   */
  private ActivityOnboardingExistingUserLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnNext, @NonNull LinearLayout buttonLayout,
      @NonNull TextInputLayout layoutPassword, @NonNull TextView needHelp,
      @NonNull TextView passwordError, @NonNull LayoutToolBarBinding toolbar2fa,
      @NonNull TextView view2facSubtitle, @NonNull TextView view2facTitle,
      @NonNull TextInputEditText viewLoginPwdField) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.buttonLayout = buttonLayout;
    this.layoutPassword = layoutPassword;
    this.needHelp = needHelp;
    this.passwordError = passwordError;
    this.toolbar2fa = toolbar2fa;
    this.view2facSubtitle = view2facSubtitle;
    this.view2facTitle = view2facTitle;
    this.viewLoginPwdField = viewLoginPwdField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingExistingUserLoginBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built without a parent and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingExistingUserLoginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because with true the inflater would return the
    // parent instead of the layout's root, and bind would search the wrong view. The flag is
    // honored by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding_existing_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingExistingUserLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnNext;
      // Lookup order decides which ID is reported when several are missing. btnNext is checked
      // first, so a layout missing both btnNext and need_help reports btnNext.
      ButtonPrimary btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.layout_password;
      TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.need_help;
      TextView needHelp = ViewBindings.findChildViewById(rootView, id);
      if (needHelp == null) {
        break missingId;
      }

      id = R.id.password_error;
      TextView passwordError = ViewBindings.findChildViewById(rootView, id);
      if (passwordError == null) {
        break missingId;
      }

      id = R.id.toolbar_2fa;
      // Fetched as a plain View and checked for null before LayoutToolBarBinding.bind sees it, so
      // a missing toolbar is reported under R.id.toolbar_2fa.
      View toolbar2fa = ViewBindings.findChildViewById(rootView, id);
      if (toolbar2fa == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbar2fa = LayoutToolBarBinding.bind(toolbar2fa);

      id = R.id.view_2fac_subtitle;
      TextView view2facSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facSubtitle == null) {
        break missingId;
      }

      id = R.id.view_2fac_title;
      TextView view2facTitle = ViewBindings.findChildViewById(rootView, id);
      if (view2facTitle == null) {
        break missingId;
      }

      id = R.id.viewLoginPwdField;
      TextInputEditText viewLoginPwdField = ViewBindings.findChildViewById(rootView, id);
      if (viewLoginPwdField == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // and this happens only after all lookups have passed.
      return new ActivityOnboardingExistingUserLoginBinding((ConstraintLayout) rootView, btnNext,
          buttonLayout, layoutPassword, needHelp, passwordError, binding_toolbar2fa,
          view2facSubtitle, view2facTitle, viewLoginPwdField);
    }
    // Only reached by a break. getResourceName turns the saved int ID into its resource name, so
    // the NullPointerException message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
