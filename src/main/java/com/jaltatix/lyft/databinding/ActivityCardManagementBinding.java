/*
 * Gives typed access to the views of the activity_card_management layout. inflate builds the tree
 * and always ends in bind. bind finds twenty-seven required views by id, in alphabetical order of
 * id name. It wraps four of them in nested bindings: one LayoutToolBarBinding and three
 * ItemProfileSettingsBinding. The private constructor stores them all in final fields. A missing
 * view stops the sequence at the first failure and raises a NullPointerException naming that id.
 * The resulting object is a fixed snapshot of references, so views added to the tree later are not
 * reflected in it.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ActivityCardManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardStatusBanner;

  /**
   * One of three fields of the ItemProfileSettingsBinding type. Each is built from a different
   * view found by its own id, so the three can be used independently of one another.
   */
  @NonNull
  public final ItemProfileSettingsBinding cvSetUpGoogle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView ivLockUnlockCard;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final LinearLayout llCardStatus;

  @NonNull
  public final LinearLayout lockCard;

  @NonNull
  public final ScrollView svMain;

  @NonNull
  public final TextView title;

  @NonNull
  public final LayoutToolBarBinding toolbarCardManagement;

  @NonNull
  public final TextView tvActivateNow;

  @NonNull
  public final TextView tvCardStatus;

  @NonNull
  public final TextView tvCardStatusTitle;

  @NonNull
  public final TextView tvChangePin;

  @NonNull
  public final TextView tvLockOrUnlockLabel;

  @NonNull
  public final TextView tvReactivateNow;

  @NonNull
  public final TextView value;

  @NonNull
  public final CardView viewCardManagementActivate;

  @NonNull
  public final TextView viewCardManagementActivateSubtitle;

  @NonNull
  public final TextView viewCardManagementActivateTitle;

  @NonNull
  public final LinearLayout viewCardManagementChangePin;

  @NonNull
  public final ItemProfileSettingsBinding viewCardManagementReportStolenCard;

  @NonNull
  public final View viewSelectAchSep;

  @NonNull
  public final ItemProfileSettingsBinding viewVirtualCardManagementActivate;

  @NonNull
  public final CardView viewVirtualCardManagementReactivate;

  @NonNull
  public final TextView viewVirtualCardManagementReactivateSubtitle;

  @NonNull
  public final TextView viewVirtualCardManagementReactivateTitle;

  /**
   * Takes twenty-eight positional arguments in field order. Many neighbours share a type, such as
   * the runs of TextViews and the ItemProfileSettingsBinding pair, so a swapped argument would
   * compile and quietly attach a field to the wrong view.
   */
  private ActivityCardManagementBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardStatusBanner, @NonNull ItemProfileSettingsBinding cvSetUpGoogle,
      @NonNull ImageView icon, @NonNull ImageView ivLockUnlockCard,
      @NonNull LinearLayout layoutItem, @NonNull LinearLayout llCardStatus,
      @NonNull LinearLayout lockCard, @NonNull ScrollView svMain, @NonNull TextView title,
      @NonNull LayoutToolBarBinding toolbarCardManagement, @NonNull TextView tvActivateNow,
      @NonNull TextView tvCardStatus, @NonNull TextView tvCardStatusTitle,
      @NonNull TextView tvChangePin, @NonNull TextView tvLockOrUnlockLabel,
      @NonNull TextView tvReactivateNow, @NonNull TextView value,
      @NonNull CardView viewCardManagementActivate,
      @NonNull TextView viewCardManagementActivateSubtitle,
      @NonNull TextView viewCardManagementActivateTitle,
      @NonNull LinearLayout viewCardManagementChangePin,
      @NonNull ItemProfileSettingsBinding viewCardManagementReportStolenCard,
      @NonNull View viewSelectAchSep, @NonNull ItemProfileSettingsBinding viewVirtualCardManagementActivate,
      @NonNull CardView viewVirtualCardManagementReactivate,
      @NonNull TextView viewVirtualCardManagementReactivateSubtitle,
      @NonNull TextView viewVirtualCardManagementReactivateTitle) {
    this.rootView = rootView;
    this.cardStatusBanner = cardStatusBanner;
    this.cvSetUpGoogle = cvSetUpGoogle;
    this.icon = icon;
    this.ivLockUnlockCard = ivLockUnlockCard;
    this.layoutItem = layoutItem;
    this.llCardStatus = llCardStatus;
    this.lockCard = lockCard;
    this.svMain = svMain;
    this.title = title;
    this.toolbarCardManagement = toolbarCardManagement;
    this.tvActivateNow = tvActivateNow;
    this.tvCardStatus = tvCardStatus;
    this.tvCardStatusTitle = tvCardStatusTitle;
    this.tvChangePin = tvChangePin;
    this.tvLockOrUnlockLabel = tvLockOrUnlockLabel;
    this.tvReactivateNow = tvReactivateNow;
    this.value = value;
    this.viewCardManagementActivate = viewCardManagementActivate;
    this.viewCardManagementActivateSubtitle = viewCardManagementActivateSubtitle;
    this.viewCardManagementActivateTitle = viewCardManagementActivateTitle;
    this.viewCardManagementChangePin = viewCardManagementChangePin;
    this.viewCardManagementReportStolenCard = viewCardManagementReportStolenCard;
    this.viewSelectAchSep = viewSelectAchSep;
    this.viewVirtualCardManagementActivate = viewVirtualCardManagementActivate;
    this.viewVirtualCardManagementReactivate = viewVirtualCardManagementReactivate;
    this.viewVirtualCardManagementReactivateSubtitle = viewVirtualCardManagementReactivateSubtitle;
    this.viewVirtualCardManagementReactivateTitle = viewVirtualCardManagementReactivateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout's own root, which bind needs. The parent, if
    // given, still provides layout params.
    View root = inflater.inflate(R.layout.activity_card_management, parent, false);
    // When true, parent must be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Called after attachment, so a failed lookup throws while the root already sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCardManagementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any break leaves id holding the failed id, for the error path below. With twenty-seven
    // lookups in alphabetical order, the reported id is the first missing one in that order, not
    // necessarily the only one.
    missingId: {
      id = R.id.card_status_banner;
      // findChildViewById searches beneath rootView, and the generic result is cast at this
      // assignment. A view of another class with this id raises ClassCastException here.
      CardView cardStatusBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardStatusBanner == null) {
        break missingId;
      }

      id = R.id.cv_set_up_google;
      // Fetched as a plain View so the null check comes before it is wrapped.
      View cvSetUpGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cvSetUpGoogle == null) {
        break missingId;
      }
      // Built right after its own check. If this nested bind throws, every lookup after it is
      // skipped.
      ItemProfileSettingsBinding binding_cvSetUpGoogle = ItemProfileSettingsBinding.bind(cvSetUpGoogle);

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_lock_unlock_card;
      ImageView ivLockUnlockCard = ViewBindings.findChildViewById(rootView, id);
      if (ivLockUnlockCard == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayout layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.ll_card_status;
      LinearLayout llCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (llCardStatus == null) {
        break missingId;
      }

      id = R.id.lock_card;
      LinearLayout lockCard = ViewBindings.findChildViewById(rootView, id);
      if (lockCard == null) {
        break missingId;
      }

      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_card_management;
      View toolbarCardManagement = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCardManagement == null) {
        break missingId;
      }
      // The toolbar is wrapped the same way. Its nested binding is created before any of the tv_
      // ids are looked up.
      LayoutToolBarBinding binding_toolbarCardManagement = LayoutToolBarBinding.bind(toolbarCardManagement);

      id = R.id.tv_activate_now;
      TextView tvActivateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateNow == null) {
        break missingId;
      }

      id = R.id.tv_card_status;
      TextView tvCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tv_card_status_title;
      TextView tvCardStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_change_pin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tv_lock_or_unlock_label;
      TextView tvLockOrUnlockLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLockOrUnlockLabel == null) {
        break missingId;
      }

      id = R.id.tv_reactivate_now;
      TextView tvReactivateNow = ViewBindings.findChildViewById(rootView, id);
      if (tvReactivateNow == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      id = R.id.view_card_management_activate;
      CardView viewCardManagementActivate = ViewBindings.findChildViewById(rootView, id);
      if (viewCardManagementActivate == null) {
        break missingId;
      }

      id = R.id.view_card_management_activate_subtitle;
      TextView viewCardManagementActivateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardManagementActivateSubtitle == null) {
        break missingId;
      }

      id = R.id.view_card_management_activate_title;
      TextView viewCardManagementActivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardManagementActivateTitle == null) {
        break missingId;
      }

      id = R.id.view_card_management_change_pin;
      LinearLayout viewCardManagementChangePin = ViewBindings.findChildViewById(rootView, id);
      if (viewCardManagementChangePin == null) {
        break missingId;
      }

      id = R.id.view_card_management_report_stolen_card;
      View viewCardManagementReportStolenCard = ViewBindings.findChildViewById(rootView, id);
      if (viewCardManagementReportStolenCard == null) {
        break missingId;
      }
      // The second ItemProfileSettingsBinding. It is built from a separate view, so it does not
      // share state with the one under cv_set_up_google.
      ItemProfileSettingsBinding binding_viewCardManagementReportStolenCard = ItemProfileSettingsBinding.bind(viewCardManagementReportStolenCard);

      id = R.id.view_select_ach_sep;
      // The null check is the only requirement here. Because the variable is a View, the type is
      // not narrowed.
      View viewSelectAchSep = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectAchSep == null) {
        break missingId;
      }

      id = R.id.view_virtual_card_management_activate;
      View viewVirtualCardManagementActivate = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualCardManagementActivate == null) {
        break missingId;
      }
      // The third ItemProfileSettingsBinding, built from the view under
      // view_virtual_card_management_activate.
      ItemProfileSettingsBinding binding_viewVirtualCardManagementActivate = ItemProfileSettingsBinding.bind(viewVirtualCardManagementActivate);

      id = R.id.view_virtual_card_management_reactivate;
      CardView viewVirtualCardManagementReactivate = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualCardManagementReactivate == null) {
        break missingId;
      }

      id = R.id.view_virtual_card_management_reactivate_subtitle;
      TextView viewVirtualCardManagementReactivateSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualCardManagementReactivateSubtitle == null) {
        break missingId;
      }

      id = R.id.view_virtual_card_management_reactivate_title;
      // The last lookup. Getting past its check means all twenty-seven views and the four nested
      // bindings exist.
      TextView viewVirtualCardManagementReactivateTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewVirtualCardManagementReactivateTitle == null) {
        break missingId;
      }

      // The only exit that returns a binding. rootView is cast to ConstraintLayout here, after
      // every lookup.
      return new ActivityCardManagementBinding((ConstraintLayout) rootView, cardStatusBanner,
          binding_cvSetUpGoogle, icon, ivLockUnlockCard, layoutItem, llCardStatus, lockCard, svMain,
          title, binding_toolbarCardManagement, tvActivateNow, tvCardStatus, tvCardStatusTitle,
          tvChangePin, tvLockOrUnlockLabel, tvReactivateNow, value, viewCardManagementActivate,
          viewCardManagementActivateSubtitle, viewCardManagementActivateTitle,
          viewCardManagementChangePin, binding_viewCardManagementReportStolenCard, viewSelectAchSep,
          binding_viewVirtualCardManagementActivate, viewVirtualCardManagementReactivate,
          viewVirtualCardManagementReactivateSubtitle, viewVirtualCardManagementReactivateTitle);
    }
    // For example, if tv_change_pin is missing, the thirteen lookups before it succeed, id stays
    // at R.id.tv_change_pin, and the message ends with the package:id/tv_change_pin resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException rather than returning null, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
