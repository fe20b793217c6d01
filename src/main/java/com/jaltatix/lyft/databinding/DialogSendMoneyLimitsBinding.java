/*
 * Binds the dialog_send_money_limits layout, whose LinearLayout root holds 24h and 30d value and
 * label text views, two progress bars, a dismiss button and a content LinearLayout. It also holds
 * an error banner with image, title and subtitle, and an included toolbar. The inflate methods and
 * bind share one path. bind resolves thirteen children by id in a fixed order, wraps the toolbar
 * view in its own LayoutToolBarBinding, and only then calls the private constructor. The first
 * child not found stops the process with an exception naming its id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class DialogSendMoneyLimitsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogSendMoneyLimit24h;

  @NonNull
  public final TextView dialogSendMoneyLimit24hLabel;

  @NonNull
  public final TextView dialogSendMoneyLimit30d;

  @NonNull
  public final TextView dialogSendMoneyLimit30dLabel;

  @NonNull
  public final ButtonPrimary dialogSendMoneyLimitButtonDismiss;

  @NonNull
  public final LinearLayout limitDialogContent;

  @NonNull
  public final ConstraintLayout limitDialogErrorBanner;

  @NonNull
  public final ImageView limitDialogErrorBannerImg;

  @NonNull
  public final TextView limitDialogErrorBannerSubtitle;

  @NonNull
  public final TextView limitDialogErrorBannerTitle;

  @NonNull
  public final ProgressBar thirtyDayLimitProgressBar;

  /**
   * Unlike the other fields this is a nested binding, not a view; the toolbar's own root and
   * fields are reached through it.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final ProgressBar twentyHourLimitProgressBar;

  /**
   * Receives the nested toolbar binding rather than the raw toolbar view. Only bind calls it, with
   * every argument already checked for null.
   */
  private DialogSendMoneyLimitsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogSendMoneyLimit24h, @NonNull TextView dialogSendMoneyLimit24hLabel,
      @NonNull TextView dialogSendMoneyLimit30d, @NonNull TextView dialogSendMoneyLimit30dLabel,
      @NonNull ButtonPrimary dialogSendMoneyLimitButtonDismiss,
      @NonNull LinearLayout limitDialogContent,
      @NonNull ConstraintLayout limitDialogErrorBanner, @NonNull ImageView limitDialogErrorBannerImg,
      @NonNull TextView limitDialogErrorBannerSubtitle,
      @NonNull TextView limitDialogErrorBannerTitle,
      @NonNull ProgressBar thirtyDayLimitProgressBar, @NonNull LayoutToolBarBinding toolbar,
      @NonNull ProgressBar twentyHourLimitProgressBar) {
    this.rootView = rootView;
    this.dialogSendMoneyLimit24h = dialogSendMoneyLimit24h;
    this.dialogSendMoneyLimit24hLabel = dialogSendMoneyLimit24hLabel;
    this.dialogSendMoneyLimit30d = dialogSendMoneyLimit30d;
    this.dialogSendMoneyLimit30dLabel = dialogSendMoneyLimit30dLabel;
    this.dialogSendMoneyLimitButtonDismiss = dialogSendMoneyLimitButtonDismiss;
    this.limitDialogContent = limitDialogContent;
    this.limitDialogErrorBanner = limitDialogErrorBanner;
    this.limitDialogErrorBannerImg = limitDialogErrorBannerImg;
    this.limitDialogErrorBannerSubtitle = limitDialogErrorBannerSubtitle;
    this.limitDialogErrorBannerTitle = limitDialogErrorBannerTitle;
    this.thirtyDayLimitProgressBar = thirtyDayLimitProgressBar;
    this.toolbar = toolbar;
    this.twentyHourLimitProgressBar = twentyHourLimitProgressBar;
  }

  /**
   * Returns the root typed as LinearLayout, narrower than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root carries no layout parameters derived
   * from a parent.
   */
  @NonNull
  public static DialogSendMoneyLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendMoneyLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; with true it would return the
    // parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.dialog_send_money_limits, parent, false);
    // Only in this case is parent dereferenced, so a null parent is acceptable when attachToParent
    // is false and not otherwise.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendMoneyLimitsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its resource name.
    int id;
    // Thirteen lookups run in field order. For example, if the two 24h views are present but
    // dialog_send_money_limit_30d is absent, the third break fires and id names that view. None of
    // the ten later lookups run.
    missingId: {
      id = R.id.dialog_send_money_limit_24h;
      TextView dialogSendMoneyLimit24h = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendMoneyLimit24h == null) {
        break missingId;
      }

      id = R.id.dialog_send_money_limit_24h_label;
      TextView dialogSendMoneyLimit24hLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendMoneyLimit24hLabel == null) {
        break missingId;
      }

      id = R.id.dialog_send_money_limit_30d;
      TextView dialogSendMoneyLimit30d = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendMoneyLimit30d == null) {
        break missingId;
      }

      id = R.id.dialog_send_money_limit_30d_label;
      TextView dialogSendMoneyLimit30dLabel = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendMoneyLimit30dLabel == null) {
        break missingId;
      }

      id = R.id.dialog_send_money_limit_button_dismiss;
      ButtonPrimary dialogSendMoneyLimitButtonDismiss = ViewBindings.findChildViewById(rootView, id);
      if (dialogSendMoneyLimitButtonDismiss == null) {
        break missingId;
      }

      id = R.id.limit_dialog_content;
      LinearLayout limitDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (limitDialogContent == null) {
        break missingId;
      }

      // The banner and its image, subtitle and title are each looked up from the root, not from
      // the banner, so each is found anywhere beneath the root.
      id = R.id.limit_dialog_error_banner;
      ConstraintLayout limitDialogErrorBanner = ViewBindings.findChildViewById(rootView, id);
      if (limitDialogErrorBanner == null) {
        break missingId;
      }

      id = R.id.limit_dialog_error_banner_img;
      ImageView limitDialogErrorBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (limitDialogErrorBannerImg == null) {
        break missingId;
      }

      id = R.id.limit_dialog_error_banner_subtitle;
      TextView limitDialogErrorBannerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (limitDialogErrorBannerSubtitle == null) {
        break missingId;
      }

      id = R.id.limit_dialog_error_banner_title;
      TextView limitDialogErrorBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitDialogErrorBannerTitle == null) {
        break missingId;
      }

      id = R.id.thirty_day_limit_progress_bar;
      ProgressBar thirtyDayLimitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (thirtyDayLimitProgressBar == null) {
        break missingId;
      }

      // Fetched as a plain View because the field stores a binding built from it, not the view
      // itself.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound here, before the last progress bar is checked. Anything thrown by
      // LayoutToolBarBinding.bind therefore surfaces first, and the twentyHourLimitProgressBar
      // lookup never runs.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.twenty_hour_limit_progress_bar;
      ProgressBar twentyHourLimitProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (twentyHourLimitProgressBar == null) {
        break missingId;
      }

      // Reached only if all thirteen lookups succeeded. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new DialogSendMoneyLimitsBinding((LinearLayout) rootView, dialogSendMoneyLimit24h,
          dialogSendMoneyLimit24hLabel, dialogSendMoneyLimit30d, dialogSendMoneyLimit30dLabel,
          dialogSendMoneyLimitButtonDismiss, limitDialogContent, limitDialogErrorBanner,
          limitDialogErrorBannerImg, limitDialogErrorBannerSubtitle, limitDialogErrorBannerTitle,
          thirtyDayLimitProgressBar, binding_toolbar, twentyHourLimitProgressBar);
    }
    // id is whatever was assigned just before the failed lookup, so the message names exactly that
    // view in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
