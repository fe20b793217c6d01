/*
 * Builds a typed holder for the views of the forgot-email screen from
 * R.layout.activity_forgot_email, or from a tree already inflated. Both inflate overloads pass the
 * detached root to bind, which checks eight ids in turn, wraps the included toolbar in a
 * LayoutToolBarBinding, and builds the instance only once all are found. The fields are final and
 * set once, and getRoot returns the ConstraintLayout that bind cast from its argument. The first
 * missing id stops the lookups and becomes the exception message.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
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

public final class ActivityForgotEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutToolBarBinding toolbarForgotEmail;

  /**
   * Typed as plain View, so any view class may sit under R.id.view_1; nothing specific to a
   * subclass is reachable through it.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final ButtonPrimary viewForgotEmailButtonRecover;

  @NonNull
  public final Spinner viewForgotEmailCountrySpinner;

  @NonNull
  public final TextInputEditText viewForgotEmailField;

  @NonNull
  public final TextInputLayout viewForgotEmailLayout;

  /**
   * Also a plain View, so the layout may declare any view class under this id.
   */
  @NonNull
  public final View viewForgotEmailSpinnerLine;

  @NonNull
  public final TextView viewForgotEmailSubtitle;

  /**
   * Private, so every instance comes from bind with each argument already checked non-null.
   */
  private ActivityForgotEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutToolBarBinding toolbarForgotEmail, @NonNull View view1,
      @NonNull ButtonPrimary viewForgotEmailButtonRecover,
      @NonNull Spinner viewForgotEmailCountrySpinner,
      @NonNull TextInputEditText viewForgotEmailField,
      @NonNull TextInputLayout viewForgotEmailLayout, @NonNull View viewForgotEmailSpinnerLine,
      @NonNull TextView viewForgotEmailSubtitle) {
    this.rootView = rootView;
    this.toolbarForgotEmail = toolbarForgotEmail;
    this.view1 = view1;
    this.viewForgotEmailButtonRecover = viewForgotEmailButtonRecover;
    this.viewForgotEmailCountrySpinner = viewForgotEmailCountrySpinner;
    this.viewForgotEmailField = viewForgotEmailField;
    this.viewForgotEmailLayout = viewForgotEmailLayout;
    this.viewForgotEmailSpinnerLine = viewForgotEmailSpinnerLine;
    this.viewForgotEmailSubtitle = viewForgotEmailSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root receives no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it; attaching happens only on the branch below.
    View root = inflater.inflate(R.layout.activity_forgot_email, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null lookup jumps past the return to the throw, leaving id set to the id that failed.
    missingId: {
      id = R.id.toolbarForgotEmail;
      View toolbarForgotEmail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForgotEmail == null) {
        break missingId;
      }
      // The toolbar is checked first, so a missing toolbar is reported ahead of every other view;
      // an exception from LayoutToolBarBinding.bind propagates out of this method.
      LayoutToolBarBinding binding_toolbarForgotEmail = LayoutToolBarBinding.bind(toolbarForgotEmail);

      // The id keeps its underscore form view_1 while the field and constructor parameter are
      // view1.
      id = R.id.view_1;
      View view_1 = ViewBindings.findChildViewById(rootView, id);
      if (view_1 == null) {
        break missingId;
      }

      id = R.id.viewForgotEmailButtonRecover;
      // This ButtonPrimary is the one from com.jaltatix.lyft.widgets. The view declared under this
      // id must be that class or a subclass, or this assignment throws ClassCastException.
      ButtonPrimary viewForgotEmailButtonRecover = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotEmailButtonRecover == null) {
        break missingId;
      }

      id = R.id.viewForgotEmailCountrySpinner;
      Spinner viewForgotEmailCountrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotEmailCountrySpinner == null) {
        break missingId;
      }

      id = R.id.viewForgotEmailField;
      TextInputEditText viewForgotEmailField = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotEmailField == null) {
        break missingId;
      }

      id = R.id.viewForgotEmailLayout;
      TextInputLayout viewForgotEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotEmailLayout == null) {
        break missingId;
      }

      id = R.id.viewForgotEmailSpinnerLine;
      View viewForgotEmailSpinnerLine = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotEmailSpinnerLine == null) {
        break missingId;
      }

      id = R.id.viewForgotEmailSubtitle;
      TextView viewForgotEmailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewForgotEmailSubtitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown even though every child was found.
      return new ActivityForgotEmailBinding((ConstraintLayout) rootView, binding_toolbarForgotEmail,
          view_1, viewForgotEmailButtonRecover, viewForgotEmailCountrySpinner, viewForgotEmailField,
          viewForgotEmailLayout, viewForgotEmailSpinnerLine, viewForgotEmailSubtitle);
    }
    // Example: if the toolbar, view_1 and the recover button resolve but the country spinner does
    // not, id is R.id.viewForgotEmailCountrySpinner, so the message carries that resource's full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
