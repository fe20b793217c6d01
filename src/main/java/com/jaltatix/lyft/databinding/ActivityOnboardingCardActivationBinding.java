/*
 * Gives typed access to the views of the onboarding card activation layout: two action buttons, a
 * close icon, a bottom container, title, image, progress bar, two prompts and a help icon. Both
 * inflate overloads load the layout and pass the root to bind. bind resolves every required child
 * by ID, one after another, before calling the private constructor. The result keeps the root for
 * getRoot and exposes each child as a final public field. If any child is absent, no binding is
 * built, and bind throws a NullPointerException naming the first absent ID.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.core.widgets.ProgressIndicatorBar;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Binding class for {@link android.app.Activity} resource {@code layout/activity_onboarding_card_activation}.
 */
public final class ActivityOnboardingCardActivationBinding implements ViewBinding {

  /**
   * Layout root returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the app's secondary button widget, while the field below uses the primary one; bind
   * assigns each lookup to its declared widget type.
   */
  @NonNull
  public final ButtonSecondary btnOnboardingCardActivationBottom;

  @NonNull
  public final ButtonPrimary btnOnboardingCardActivationTop;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout llBottomView;

  @NonNull
  public final TextView onboardingViewCardActivationTitle;

  @NonNull
  public final ImageView onboardingViewCardImage;

  /**
   * Progress bar widget from the shared core widgets package, not a platform view.
   */
  @NonNull
  public final ProgressIndicatorBar onboardingViewCardProgressIndicator;

  @NonNull
  public final TextView onboardingViewCardPrompt1;

  @NonNull
  public final TextView onboardingViewCardPrompt2;

  @NonNull
  public final ImageView viewTrxListHelpActivation;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityOnboardingCardActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonSecondary btnOnboardingCardActivationBottom,
      @NonNull ButtonPrimary btnOnboardingCardActivationTop, @NonNull ImageView imvClose,
      @NonNull LinearLayout llBottomView, @NonNull TextView onboardingViewCardActivationTitle,
      @NonNull ImageView onboardingViewCardImage,
      @NonNull ProgressIndicatorBar onboardingViewCardProgressIndicator,
      @NonNull TextView onboardingViewCardPrompt1, @NonNull TextView onboardingViewCardPrompt2,
      @NonNull ImageView viewTrxListHelpActivation) {
    this.rootView = rootView;
    this.btnOnboardingCardActivationBottom = btnOnboardingCardActivationBottom;
    this.btnOnboardingCardActivationTop = btnOnboardingCardActivationTop;
    this.imvClose = imvClose;
    this.llBottomView = llBottomView;
    this.onboardingViewCardActivationTitle = onboardingViewCardActivationTitle;
    this.onboardingViewCardImage = onboardingViewCardImage;
    this.onboardingViewCardProgressIndicator = onboardingViewCardProgressIndicator;
    this.onboardingViewCardPrompt1 = onboardingViewCardPrompt1;
    this.onboardingViewCardPrompt2 = onboardingViewCardPrompt2;
    this.viewTrxListHelpActivation = viewTrxListHelpActivation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingCardActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingCardActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching; parent only provides layout parameters, and
    // the explicit addView attaches the root afterwards, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_onboarding_card_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingCardActivationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    // id is set before each lookup, and a null result breaks out of this block, leaving id at the
    // first missing view; later views are never searched, so one missing view at a time is
    // reported.
    missingId: {
      id = R.id.btn_onboarding_card_activation_bottom;
      // findChildViewById returns whatever view carries the ID, and assigning it to a typed local
      // casts it, so a view of the wrong class fails with ClassCastException rather than returning
      // null.
      ButtonSecondary btnOnboardingCardActivationBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingCardActivationBottom == null) {
        break missingId;
      }

      id = R.id.btn_onboarding_card_activation_top;
      ButtonPrimary btnOnboardingCardActivationTop = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingCardActivationTop == null) {
        break missingId;
      }

      id = R.id.imvClose;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.ll_bottom_view;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.onboarding_view_card_activation_title;
      TextView onboardingViewCardActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewCardActivationTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_view_card_image;
      ImageView onboardingViewCardImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewCardImage == null) {
        break missingId;
      }

      id = R.id.onboarding_view_card_progress_indicator;
      ProgressIndicatorBar onboardingViewCardProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewCardProgressIndicator == null) {
        break missingId;
      }

      id = R.id.onboarding_view_card_prompt1;
      TextView onboardingViewCardPrompt1 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewCardPrompt1 == null) {
        break missingId;
      }

      id = R.id.onboarding_view_card_prompt2;
      TextView onboardingViewCardPrompt2 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewCardPrompt2 == null) {
        break missingId;
      }

      id = R.id.view_trx_list_help_activation;
      ImageView viewTrxListHelpActivation = ViewBindings.findChildViewById(rootView, id);
      if (viewTrxListHelpActivation == null) {
        break missingId;
      }

      // Reached only when all ten lookups found their views, which is what lets every field be
      // marked NonNull.
      return new ActivityOnboardingCardActivationBinding((ConstraintLayout) rootView,
          btnOnboardingCardActivationBottom, btnOnboardingCardActivationTop, imvClose, llBottomView,
          onboardingViewCardActivationTitle, onboardingViewCardImage,
          onboardingViewCardProgressIndicator, onboardingViewCardPrompt1, onboardingViewCardPrompt2,
          viewTrxListHelpActivation);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
