/*
 * Wraps the views of R.layout.activity_card_status in typed final fields, so callers reach them
 * without looking each one up by id. Both inflate overloads inflate that layout and pass its root
 * to bind. bind resolves every required child by id, binds the included toolbar through
 * LayoutToolBarBinding, and only then calls the private constructor. An instance therefore exists
 * only when every required view was found, and the first id with no view ends bind with a
 * NullPointerException that names it.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityCardStatusBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; it is
   * the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonReportCard;

  /**
   * A nested binding rather than a raw View: the toolbar's own children are reached through this
   * object's fields, which LayoutToolBarBinding.bind fills in during bind below.
   */
  @NonNull
  public final LayoutToolBarBinding layoutToolbar;

  @NonNull
  public final ImageView onboardingViewCardImage;

  @NonNull
  public final TextView tvCardActivationDate;

  @NonNull
  public final TextView tvCardActivationDateValue;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvCardStatusFreezeDate;

  @NonNull
  public final TextView tvCardStatusFreezeDateValue;

  @NonNull
  public final TextView tvCardStatusValue;

  @NonNull
  public final ImageView viewCardStatus;

  @NonNull
  public final ConstraintLayout viewCardStatusActivationDate;

  @NonNull
  public final ConstraintLayout viewCardStatusFrozenDate;

  @NonNull
  public final ButtonPrimary viewFreezeCard;

  /**
   * Private, so bind is the only way to build an instance; it stores each argument as given
   * without checks, relying on bind to pass only views it actually found.
   */
  private ActivityCardStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonReportCard, @NonNull LayoutToolBarBinding layoutToolbar,
      @NonNull ImageView onboardingViewCardImage, @NonNull TextView tvCardActivationDate,
      @NonNull TextView tvCardActivationDateValue, @NonNull TextView tvCardStatus,
      @NonNull TextView tvCardStatusFreezeDate, @NonNull TextView tvCardStatusFreezeDateValue,
      @NonNull TextView tvCardStatusValue, @NonNull ImageView viewCardStatus,
      @NonNull ConstraintLayout viewCardStatusActivationDate,
      @NonNull ConstraintLayout viewCardStatusFrozenDate, @NonNull ButtonPrimary viewFreezeCard) {
    this.rootView = rootView;
    this.buttonReportCard = buttonReportCard;
    this.layoutToolbar = layoutToolbar;
    this.onboardingViewCardImage = onboardingViewCardImage;
    this.tvCardActivationDate = tvCardActivationDate;
    this.tvCardActivationDateValue = tvCardActivationDateValue;
    this.tvCardStatus = tvCardStatus;
    this.tvCardStatusFreezeDate = tvCardStatusFreezeDate;
    this.tvCardStatusFreezeDateValue = tvCardStatusFreezeDateValue;
    this.tvCardStatusValue = tvCardStatusValue;
    this.viewCardStatus = viewCardStatus;
    this.viewCardStatusActivationDate = viewCardStatusActivationDate;
    this.viewCardStatusFrozenDate = viewCardStatusFrozenDate;
    this.viewFreezeCard = viewFreezeCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when a parent is given: the parent still supplies layout
    // params for the root, and attaching is done by addView below, so root stays the layout's own
    // root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_card_status, parent, false);
    // When attachToParent is true the parent must not be null, or this branch throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception comes after root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCardStatusBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both buttonReportCard and
      // layout_toolbar are absent, the error names buttonReportCard only.
      id = R.id.buttonReportCard;
      // findChildViewById is generic, so a view found under this id but of another class fails
      // with ClassCastException at this assignment, before the null check.
      TextView buttonReportCard = ViewBindings.findChildViewById(rootView, id);
      if (buttonReportCard == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View by its id, and LayoutToolBarBinding.bind then binds
      // its inner views.
      LayoutToolBarBinding binding_layoutToolbar = LayoutToolBarBinding.bind(layoutToolbar);

      id = R.id.onboardingViewCardImage;
      ImageView onboardingViewCardImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardingViewCardImage == null) {
        break missingId;
      }

      id = R.id.tv_card_activation_date;
      TextView tvCardActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActivationDate == null) {
        break missingId;
      }

      id = R.id.tv_card_activation_date_value;
      TextView tvCardActivationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardActivationDateValue == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_card_status_freeze_date;
      TextView tvCardStatusFreezeDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatusFreezeDate == null) {
        break missingId;
      }

      id = R.id.tv_card_status_freeze_date_value;
      TextView tvCardStatusFreezeDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatusFreezeDateValue == null) {
        break missingId;
      }

      id = R.id.tv_card_status_value;
      TextView tvCardStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatusValue == null) {
        break missingId;
      }

      id = R.id.viewCardStatus;
      ImageView viewCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewCardStatus == null) {
        break missingId;
      }

      id = R.id.viewCardStatusActivationDate;
      ConstraintLayout viewCardStatusActivationDate = ViewBindings.findChildViewById(rootView, id);
      if (viewCardStatusActivationDate == null) {
        break missingId;
      }

      id = R.id.viewCardStatusFrozenDate;
      ConstraintLayout viewCardStatusFrozenDate = ViewBindings.findChildViewById(rootView, id);
      if (viewCardStatusFrozenDate == null) {
        break missingId;
      }

      id = R.id.viewFreezeCard;
      ButtonPrimary viewFreezeCard = ViewBindings.findChildViewById(rootView, id);
      if (viewFreezeCard == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view error.
      return new ActivityCardStatusBinding((ConstraintLayout) rootView, buttonReportCard,
          binding_layoutToolbar, onboardingViewCardImage, tvCardActivationDate,
          tvCardActivationDateValue, tvCardStatus, tvCardStatusFreezeDate,
          tvCardStatusFreezeDateValue, tvCardStatusValue, viewCardStatus,
          viewCardStatusActivationDate, viewCardStatusFrozenDate, viewFreezeCard);
    }
    // Reached only through a break, so id holds the id whose lookup just returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
