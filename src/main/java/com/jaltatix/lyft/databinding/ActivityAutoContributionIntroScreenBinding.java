/*
 * Gives typed access to the two buttons of the auto contribution intro screen, whose root is a
 * ConstraintLayout. inflate expands R.layout.activity_auto_contribution_intro_screen and passes
 * the root to bind. bind finds btnEnable and then btnSkip, and builds the binding only if both
 * exist; otherwise it throws a NullPointerException naming the missing ID.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivityAutoContributionIntroScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnEnable;

  @NonNull
  public final ButtonSecondary btnSkip;

  private ActivityAutoContributionIntroScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnEnable, @NonNull ButtonSecondary btnSkip) {
    this.rootView = rootView;
    this.btnEnable = btnEnable;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoContributionIntroScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoContributionIntroScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies the root's layout parameters; adding to it happens only through
    // addView when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_auto_contribution_intro_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoContributionIntroScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported below.
    int id;
    // If btnEnable is missing, the block exits at once, so btnSkip is never looked up and only the
    // first absent ID is reported.
    missingId: {
      id = R.id.btnEnable;
      ButtonPrimary btnEnable = ViewBindings.findChildViewById(rootView, id);
      if (btnEnable == null) {
        break missingId;
      }

      id = R.id.btnSkip;
      ButtonSecondary btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind needs that type at the top of the layout.
      return new ActivityAutoContributionIntroScreenBinding((ConstraintLayout) rootView, btnEnable,
          btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
