/*
 * Binds the shipping-details layout to typed references for its card, address, tracking-progress
 * and action views. inflate creates the tree from activity_view_shipping_details and hands its
 * root to bind. bind looks up each required child in field order, wraps the included toolbar in
 * its own binding, and reuses the root itself for parentLayout. The private constructor is reached
 * only when every lookup succeeds, so each field of an instance is non-null. A missing view ends
 * bind with a NullPointerException naming that view's resource.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivityViewShippingDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot and also stored publicly as parentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnViewDetails;

  @NonNull
  public final ButtonSecondary buttonCardActivatePhysical;

  @NonNull
  public final ButtonPrimary buttonCardCta;

  @NonNull
  public final TextView cardlessSubtitle;

  @NonNull
  public final TextView cardlessTitle;

  @NonNull
  public final ConstraintLayout cardlessView;

  /**
   * Typed only as View, so the lookup accepts any view class under this ID.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imgCardless;

  @NonNull
  public final ImageView ivProgress;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout moreInfoView;

  /**
   * The same object as rootView, exposed under the root's layout ID.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ScrollView scrollViewShippingDetails;

  @NonNull
  public final ButtonSecondary startWithdrawal;

  /**
   * Nested binding for the included toolbar; its inner views are reached through it.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbar;

  /**
   * These three address lines are separate required TextViews. A layout lacking any one of them
   * fails bind.
   */
  @NonNull
  public final TextView tvAddres1;

  @NonNull
  public final TextView tvAddres2;

  @NonNull
  public final TextView tvAddres3;

  @NonNull
  public final TextView tvAlert;

  @NonNull
  public final TextView tvPageHeading;

  @NonNull
  public final TextView tvShippingDetails;

  @NonNull
  public final TextView tvShippingTrackingProgressDescription;

  @NonNull
  public final TextView tvShippingTrackingProgressTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView viewFeedbackFormImmediateAssistance;

  private ActivityViewShippingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnViewDetails, @NonNull ButtonSecondary buttonCardActivatePhysical,
      @NonNull ButtonPrimary buttonCardCta, @NonNull TextView cardlessSubtitle,
      @NonNull TextView cardlessTitle, @NonNull ConstraintLayout cardlessView, @NonNull View divider,
      @NonNull ImageView imgCardless, @NonNull ImageView ivProgress,
      @NonNull LinearLayout layoutButtons, @NonNull LinearLayout moreInfoView,
      @NonNull ConstraintLayout parentLayout, @NonNull ScrollView scrollViewShippingDetails,
      @NonNull ButtonSecondary startWithdrawal, @NonNull LayoutToolBarCrossBinding toolbar,
      @NonNull TextView tvAddres1, @NonNull TextView tvAddres2, @NonNull TextView tvAddres3,
      @NonNull TextView tvAlert, @NonNull TextView tvPageHeading, @NonNull TextView tvShippingDetails,
      @NonNull TextView tvShippingTrackingProgressDescription,
      @NonNull TextView tvShippingTrackingProgressTitle, @NonNull TextView tvUserName,
      @NonNull TextView viewFeedbackFormImmediateAssistance) {
    this.rootView = rootView;
    this.btnViewDetails = btnViewDetails;
    this.buttonCardActivatePhysical = buttonCardActivatePhysical;
    this.buttonCardCta = buttonCardCta;
    this.cardlessSubtitle = cardlessSubtitle;
    this.cardlessTitle = cardlessTitle;
    this.cardlessView = cardlessView;
    this.divider = divider;
    this.imgCardless = imgCardless;
    this.ivProgress = ivProgress;
    this.layoutButtons = layoutButtons;
    this.moreInfoView = moreInfoView;
    this.parentLayout = parentLayout;
    this.scrollViewShippingDetails = scrollViewShippingDetails;
    this.startWithdrawal = startWithdrawal;
    this.toolbar = toolbar;
    this.tvAddres1 = tvAddres1;
    this.tvAddres2 = tvAddres2;
    this.tvAddres3 = tvAddres3;
    this.tvAlert = tvAlert;
    this.tvPageHeading = tvPageHeading;
    this.tvShippingDetails = tvShippingDetails;
    this.tvShippingTrackingProgressDescription = tvShippingTrackingProgressDescription;
    this.tvShippingTrackingProgressTitle = tvShippingTrackingProgressTitle;
    this.tvUserName = tvUserName;
    this.viewFeedbackFormImmediateAssistance = viewFeedbackFormImmediateAssistance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewShippingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards a null parent and false, so the root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewShippingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes layout params. Attachment happens through
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_view_shipping_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewShippingDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks from this labeled block. id is reassigned before each lookup, so
    // after a break it identifies the view that was missing.
    missingId: {
      // Checks begin here and follow field order. If several views are absent, only the earliest
      // in this sequence is named.
      id = R.id.btn_view_details;
      TextView btnViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (btnViewDetails == null) {
        break missingId;
      }

      id = R.id.button_card_activate_physical;
      ButtonSecondary buttonCardActivatePhysical = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardActivatePhysical == null) {
        break missingId;
      }

      id = R.id.button_card_cta;
      ButtonPrimary buttonCardCta = ViewBindings.findChildViewById(rootView, id);
      if (buttonCardCta == null) {
        break missingId;
      }

      id = R.id.cardless_subtitle;
      TextView cardlessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cardlessSubtitle == null) {
        break missingId;
      }

      id = R.id.cardless_title;
      TextView cardlessTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardlessTitle == null) {
        break missingId;
      }

      id = R.id.cardless_view;
      ConstraintLayout cardlessView = ViewBindings.findChildViewById(rootView, id);
      if (cardlessView == null) {
        break missingId;
      }

      id = R.id.divider;
      // Found through the same generic lookup as the rest; any view class with this ID satisfies
      // it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_cardless;
      ImageView imgCardless = ViewBindings.findChildViewById(rootView, id);
      if (imgCardless == null) {
        break missingId;
      }

      id = R.id.ivProgress;
      ImageView ivProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivProgress == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.more_info_view;
      LinearLayout moreInfoView = ViewBindings.findChildViewById(rootView, id);
      if (moreInfoView == null) {
        break missingId;
      }

      // This field is the root itself, so it is cast rather than searched, because
      // findChildViewById looks only inside the root's children. This step cannot break the block;
      // a root of another class throws ClassCastException here instead.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      // Lookups resume after the root cast, with id still holding more_info_view until it is
      // reassigned here.
      id = R.id.scrollViewShippingDetails;
      ScrollView scrollViewShippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewShippingDetails == null) {
        break missingId;
      }

      id = R.id.startWithdrawal;
      ButtonSecondary startWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (startWithdrawal == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, since the included layout is wrapped by its own binding class
      // below.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets the included view.
      LayoutToolBarCrossBinding binding_toolbar = LayoutToolBarCrossBinding.bind(toolbar);

      // The three address lines are checked one after another. A layout missing only tvAddres2
      // would stop here at the second check.
      id = R.id.tvAddres1;
      TextView tvAddres1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddres1 == null) {
        break missingId;
      }

      id = R.id.tvAddres2;
      TextView tvAddres2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddres2 == null) {
        break missingId;
      }

      id = R.id.tvAddres3;
      TextView tvAddres3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddres3 == null) {
        break missingId;
      }

      id = R.id.tvAlert;
      TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvAlert == null) {
        break missingId;
      }

      id = R.id.tvPageHeading;
      TextView tvPageHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvPageHeading == null) {
        break missingId;
      }

      id = R.id.tvShippingDetails;
      TextView tvShippingDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingDetails == null) {
        break missingId;
      }

      id = R.id.tvShippingTrackingProgressDescription;
      TextView tvShippingTrackingProgressDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTrackingProgressDescription == null) {
        break missingId;
      }

      id = R.id.tvShippingTrackingProgressTitle;
      TextView tvShippingTrackingProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingTrackingProgressTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The last lookup. Passing it means every required child exists and the constructor can run.
      id = R.id.view_feedback_form_immediate_assistance;
      TextView viewFeedbackFormImmediateAssistance = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedbackFormImmediateAssistance == null) {
        break missingId;
      }

      // rootView goes in twice, as the root and as parentLayout, so both fields point to one
      // object. The argument order must match the constructor's parameter list, since many
      // arguments share the TextView type and a swap would still compile.
      return new ActivityViewShippingDetailsBinding((ConstraintLayout) rootView, btnViewDetails,
          buttonCardActivatePhysical, buttonCardCta, cardlessSubtitle, cardlessTitle, cardlessView,
          divider, imgCardless, ivProgress, layoutButtons, moreInfoView, parentLayout,
          scrollViewShippingDetails, startWithdrawal, binding_toolbar, tvAddres1, tvAddres2, tvAddres3,
          tvAlert, tvPageHeading, tvShippingDetails, tvShippingTrackingProgressDescription,
          tvShippingTrackingProgressTitle, tvUserName, viewFeedbackFormImmediateAssistance);
    }
    // Example: if all views up to and including tvAlert exist but tvPageHeading does not, the
    // break leaves id at R.id.tvPageHeading. getResourceName turns that ID into a package:id/entry
    // string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
