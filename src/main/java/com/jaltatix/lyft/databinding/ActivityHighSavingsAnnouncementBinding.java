/*
 * Gives typed access to twenty-one child views of activity_high_savings_announcement, under a
 * ConstraintLayout root. They are three LinearLayouts, three ConstraintLayouts, four ImageViews,
 * six TextViews, two buttons, a ScrollView, a plain View and a toolbar include. Both inflate
 * overloads end in bind, which looks up every child in a fixed order and builds the binding only
 * if each is present. The private constructor stores them in final fields, so a binding either
 * holds every view or was never made.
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

public final class ActivityHighSavingsAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three benefit rows are bound only as LinearLayouts; this binding exposes none of their own
   * children.
   */
  @NonNull
  public final LinearLayout additionalBenefitsDesc1;

  @NonNull
  public final LinearLayout additionalBenefitsDesc2;

  @NonNull
  public final LinearLayout additionalBenefitsDesc3;

  @NonNull
  public final TextView additionalBenefitsTitle;

  /**
   * Both buttons are the com.jaltatix.lyft.widgets classes, unlike the core.widgets ButtonPrimary
   * used in ActivityHelpTopicBinding.
   */
  @NonNull
  public final ButtonSecondary btnRemindLater;

  @NonNull
  public final ButtonPrimary btnSetupAccount;

  @NonNull
  public final TextView descriptionHighSavings;

  /**
   * Typed as a plain View, so the class behind this id is not checked, only its presence.
   */
  @NonNull
  public final View divider;

  /**
   * A ScrollView that is a descendant of the ConstraintLayout root, unlike activity_help_category,
   * where the ScrollView is the root itself.
   */
  @NonNull
  public final ScrollView enrollmentView;

  @NonNull
  public final ConstraintLayout hysaAnnouncementInterestTile;

  @NonNull
  public final ConstraintLayout hysaAnnouncementPayoutTile;

  @NonNull
  public final ConstraintLayout hysaAnnouncementSavingsTile;

  @NonNull
  public final ImageView imgInterestTile;

  @NonNull
  public final ImageView imgPayoutTile;

  @NonNull
  public final ImageView imgSavingsTile;

  @NonNull
  public final ImageView imvHighSavings;

  @NonNull
  public final TextView titleHighSavings;

  /**
   * Nested binding for the include, built in bind from the include's root view.
   */
  @NonNull
  public final LayoutToolBarBinding toolBarHighSavings;

  @NonNull
  public final TextView tvInterestTile;

  @NonNull
  public final TextView tvPayoutTile;

  @NonNull
  public final TextView tvSavingsTile;

  /**
   * Private, so instances come only from bind. The argument order must match the call in bind,
   * because many parameters share a type and a swapped pair would still compile.
   */
  private ActivityHighSavingsAnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout additionalBenefitsDesc1,
      @NonNull LinearLayout additionalBenefitsDesc2,
      @NonNull LinearLayout additionalBenefitsDesc3, @NonNull TextView additionalBenefitsTitle,
      @NonNull ButtonSecondary btnRemindLater, @NonNull ButtonPrimary btnSetupAccount,
      @NonNull TextView descriptionHighSavings, @NonNull View divider,
      @NonNull ScrollView enrollmentView,
      @NonNull ConstraintLayout hysaAnnouncementInterestTile,
      @NonNull ConstraintLayout hysaAnnouncementPayoutTile,
      @NonNull ConstraintLayout hysaAnnouncementSavingsTile, @NonNull ImageView imgInterestTile,
      @NonNull ImageView imgPayoutTile, @NonNull ImageView imgSavingsTile,
      @NonNull ImageView imvHighSavings, @NonNull TextView titleHighSavings,
      @NonNull LayoutToolBarBinding toolBarHighSavings, @NonNull TextView tvInterestTile,
      @NonNull TextView tvPayoutTile, @NonNull TextView tvSavingsTile) {
    this.rootView = rootView;
    this.additionalBenefitsDesc1 = additionalBenefitsDesc1;
    this.additionalBenefitsDesc2 = additionalBenefitsDesc2;
    this.additionalBenefitsDesc3 = additionalBenefitsDesc3;
    this.additionalBenefitsTitle = additionalBenefitsTitle;
    this.btnRemindLater = btnRemindLater;
    this.btnSetupAccount = btnSetupAccount;
    this.descriptionHighSavings = descriptionHighSavings;
    this.divider = divider;
    this.enrollmentView = enrollmentView;
    this.hysaAnnouncementInterestTile = hysaAnnouncementInterestTile;
    this.hysaAnnouncementPayoutTile = hysaAnnouncementPayoutTile;
    this.hysaAnnouncementSavingsTile = hysaAnnouncementSavingsTile;
    this.imgInterestTile = imgInterestTile;
    this.imgPayoutTile = imgPayoutTile;
    this.imgSavingsTile = imgSavingsTile;
    this.imvHighSavings = imvHighSavings;
    this.titleHighSavings = titleHighSavings;
    this.toolBarHighSavings = toolBarHighSavings;
    this.tvInterestTile = tvInterestTile;
    this.tvPayoutTile = tvPayoutTile;
    this.tvSavingsTile = tvSavingsTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root stored by the constructor, which is the same view given to bind, typed as
    // ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityHighSavingsAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighSavingsAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false. A true attachToParent is honoured by the addView below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_high_savings_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighSavingsAnnouncementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.additional_benefits_desc1;
      // findChildViewById searches rootView's descendants, not rootView itself, so none of these
      // ids may sit on the root view.
      LinearLayout additionalBenefitsDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (additionalBenefitsDesc1 == null) {
        break missingId;
      }

      id = R.id.additional_benefits_desc2;
      LinearLayout additionalBenefitsDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (additionalBenefitsDesc2 == null) {
        break missingId;
      }

      id = R.id.additional_benefits_desc3;
      LinearLayout additionalBenefitsDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (additionalBenefitsDesc3 == null) {
        break missingId;
      }

      id = R.id.additional_benefits_title;
      TextView additionalBenefitsTitle = ViewBindings.findChildViewById(rootView, id);
      if (additionalBenefitsTitle == null) {
        break missingId;
      }

      id = R.id.btn_remind_later;
      // ButtonSecondary and ButtonPrimary come from com.jaltatix.lyft.widgets. The layout must
      // declare these exact classes, or the assignment throws ClassCastException.
      ButtonSecondary btnRemindLater = ViewBindings.findChildViewById(rootView, id);
      if (btnRemindLater == null) {
        break missingId;
      }

      id = R.id.btn_setup_account;
      ButtonPrimary btnSetupAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupAccount == null) {
        break missingId;
      }

      id = R.id.description_high_savings;
      TextView descriptionHighSavings = ViewBindings.findChildViewById(rootView, id);
      if (descriptionHighSavings == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enrollment_view;
      ScrollView enrollmentView = ViewBindings.findChildViewById(rootView, id);
      if (enrollmentView == null) {
        break missingId;
      }

      id = R.id.hysa_announcement_interest_tile;
      // The three tile lookups check only that each id exists as a ConstraintLayout. Nothing here
      // relates a tile to the image or text views bound later.
      ConstraintLayout hysaAnnouncementInterestTile = ViewBindings.findChildViewById(rootView, id);
      if (hysaAnnouncementInterestTile == null) {
        break missingId;
      }

      id = R.id.hysa_announcement_payout_tile;
      ConstraintLayout hysaAnnouncementPayoutTile = ViewBindings.findChildViewById(rootView, id);
      if (hysaAnnouncementPayoutTile == null) {
        break missingId;
      }

      id = R.id.hysa_announcement_savings_tile;
      ConstraintLayout hysaAnnouncementSavingsTile = ViewBindings.findChildViewById(rootView, id);
      if (hysaAnnouncementSavingsTile == null) {
        break missingId;
      }

      id = R.id.img_interest_tile;
      ImageView imgInterestTile = ViewBindings.findChildViewById(rootView, id);
      if (imgInterestTile == null) {
        break missingId;
      }

      id = R.id.img_payout_tile;
      ImageView imgPayoutTile = ViewBindings.findChildViewById(rootView, id);
      if (imgPayoutTile == null) {
        break missingId;
      }

      id = R.id.img_savings_tile;
      ImageView imgSavingsTile = ViewBindings.findChildViewById(rootView, id);
      if (imgSavingsTile == null) {
        break missingId;
      }

      id = R.id.imv_high_savings;
      ImageView imvHighSavings = ViewBindings.findChildViewById(rootView, id);
      if (imvHighSavings == null) {
        break missingId;
      }

      id = R.id.title_high_savings;
      TextView titleHighSavings = ViewBindings.findChildViewById(rootView, id);
      if (titleHighSavings == null) {
        break missingId;
      }

      id = R.id.tool_bar_high_savings;
      // The include is found as a plain View and bound at once. A view missing inside it therefore
      // throws from LayoutToolBarBinding.bind before tv_interest_tile and the other tile texts are
      // checked.
      View toolBarHighSavings = ViewBindings.findChildViewById(rootView, id);
      if (toolBarHighSavings == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolBarHighSavings = LayoutToolBarBinding.bind(toolBarHighSavings);

      id = R.id.tv_interest_tile;
      TextView tvInterestTile = ViewBindings.findChildViewById(rootView, id);
      if (tvInterestTile == null) {
        break missingId;
      }

      id = R.id.tv_payout_tile;
      TextView tvPayoutTile = ViewBindings.findChildViewById(rootView, id);
      if (tvPayoutTile == null) {
        break missingId;
      }

      id = R.id.tv_savings_tile;
      TextView tvSavingsTile = ViewBindings.findChildViewById(rootView, id);
      if (tvSavingsTile == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout passes every lookup
      // and only then throws ClassCastException.
      return new ActivityHighSavingsAnnouncementBinding((ConstraintLayout) rootView,
          additionalBenefitsDesc1, additionalBenefitsDesc2, additionalBenefitsDesc3,
          additionalBenefitsTitle, btnRemindLater, btnSetupAccount, descriptionHighSavings, divider,
          enrollmentView, hysaAnnouncementInterestTile, hysaAnnouncementPayoutTile,
          hysaAnnouncementSavingsTile, imgInterestTile, imgPayoutTile, imgSavingsTile,
          imvHighSavings, titleHighSavings, binding_toolBarHighSavings, tvInterestTile,
          tvPayoutTile, tvSavingsTile);
    }
    // id names the first missing view in lookup order. For example, if both img_payout_tile and
    // tv_savings_tile are absent, the block stops at img_payout_tile. Only that name appears in
    // the message, and the later absence is reported only once the first is resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
