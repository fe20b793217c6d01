/*
 * Gives typed references to the views of the terms and conditions layout, including the project's
 * ButtonPrimary and ProgressIndicatorBar widgets, a WebView and a SwipeRefreshLayout. bind,
 * reached directly or through either inflate overload, looks up each child by id in a fixed order.
 * It stops with a NullPointerException naming the first one missing. Unlike the navigation and tax
 * form bindings, it wraps the toolbar in a LayoutToolBarCrossBinding.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaltatix.core.widgets.ProgressIndicatorBar;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityTermsConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ButtonPrimary, so the layout element with this id must be that class or a subclass;
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final ButtonPrimary onboardingAcceptButton;

  @NonNull
  public final SwipeRefreshLayout onboardingTncContainer;

  @NonNull
  public final TextView onboardingTncPrompt1;

  @NonNull
  public final WebView onboardingTncWebview;

  @NonNull
  public final ProgressIndicatorBar onboardingViewSsnProgressIndicator;

  /**
   * Holds a LayoutToolBarCrossBinding, so the toolbar's children are reached through that binding
   * rather than by id lookups here.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarTermsCondition;

  private ActivityTermsConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary onboardingAcceptButton,
      @NonNull SwipeRefreshLayout onboardingTncContainer, @NonNull TextView onboardingTncPrompt1,
      @NonNull WebView onboardingTncWebview,
      @NonNull ProgressIndicatorBar onboardingViewSsnProgressIndicator,
      @NonNull LayoutToolBarCrossBinding toolbarTermsCondition) {
    this.rootView = rootView;
    this.onboardingAcceptButton = onboardingAcceptButton;
    this.onboardingTncContainer = onboardingTncContainer;
    this.onboardingTncPrompt1 = onboardingTncPrompt1;
    this.onboardingTncWebview = onboardingTncWebview;
    this.onboardingViewSsnProgressIndicator = onboardingViewSsnProgressIndicator;
    this.toolbarTermsCondition = toolbarTermsCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTermsConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the result is this layout's root; when attachToParent is true, the
    // root is added by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_terms_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTermsConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.onboarding_accept_button;
      ButtonPrimary onboardingAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingAcceptButton == null) {
        break missingId;
      }

      id = R.id.onboarding_tnc_container;
      // The container and WebView lookups are independent: each searches every direct child
      // subtree of the root, so the WebView is found whether or not it sits inside the container.
      SwipeRefreshLayout onboardingTncContainer = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTncContainer == null) {
        break missingId;
      }

      id = R.id.onboarding_tnc_prompt1;
      TextView onboardingTncPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTncPrompt1 == null) {
        break missingId;
      }

      id = R.id.onboarding_tnc_webview;
      WebView onboardingTncWebview = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTncWebview == null) {
        break missingId;
      }

      id = R.id.onboarding_view_ssn_progress_indicator;
      // A view with this id that is not a ProgressIndicatorBar throws ClassCastException here
      // instead of reaching the missing-view message.
      ProgressIndicatorBar onboardingViewSsnProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewSsnProgressIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar_terms_condition;
      View toolbarTermsCondition = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTermsCondition == null) {
        break missingId;
      }
      // This is the last lookup, so every other view has already been found when this nested bind
      // runs.
      LayoutToolBarCrossBinding binding_toolbarTermsCondition = LayoutToolBarCrossBinding.bind(toolbarTermsCondition);

      return new ActivityTermsConditionBinding((ConstraintLayout) rootView,
          onboardingAcceptButton, onboardingTncContainer, onboardingTncPrompt1, onboardingTncWebview,
          onboardingViewSsnProgressIndicator, binding_toolbarTermsCondition);
    }
    // Example: with the button, container and prompt present but onboarding_tnc_webview absent, id
    // holds R.id.onboarding_tnc_webview, and the progress indicator and toolbar are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
