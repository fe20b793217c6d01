/*
 * Binds the views of R.layout.activity_replace_your_card_info to typed final fields. These include
 * a ButtonPrimary and a ButtonSecondary, several TextViews, a LinearLayout and an included toolbar
 * wrapped in LayoutToolBarCrossBinding. inflate builds the tree and calls bind. bind checks each
 * required id in turn and either constructs the binding or throws a NullPointerException naming
 * the first id not found. Because every field is final and set only by the private constructor, a
 * binding always refers to the single tree it was made from.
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

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivityReplaceYourCardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is checked against ButtonPrimary, so the layout must declare that class or a
   * subclass under this id.
   */
  @NonNull
  public final ButtonPrimary btnContinueToReplace;

  /**
   * Likewise checked against ButtonSecondary; a different class under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ButtonSecondary btnLockCardInstead;

  @NonNull
  public final TextView feeApplies;

  @NonNull
  public final LinearLayout llBottomView;

  /**
   * Uses the toolbar binding type LayoutToolBarCrossBinding, not the one used by the other profile
   * screens, so its fields differ.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarReplaceYourCardInfo;

  @NonNull
  public final TextView tvReplaceCardDesc1;

  @NonNull
  public final TextView tvReplaceCardInfoBody;

  @NonNull
  public final TextView tvReplaceCardInfoTitle;

  /**
   * Stores the references only; bind has already confirmed each is non-null.
   */
  private ActivityReplaceYourCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnContinueToReplace, @NonNull ButtonSecondary btnLockCardInstead,
      @NonNull TextView feeApplies, @NonNull LinearLayout llBottomView,
      @NonNull LayoutToolBarCrossBinding toolbarReplaceYourCardInfo,
      @NonNull TextView tvReplaceCardDesc1, @NonNull TextView tvReplaceCardInfoBody,
      @NonNull TextView tvReplaceCardInfoTitle) {
    this.rootView = rootView;
    this.btnContinueToReplace = btnContinueToReplace;
    this.btnLockCardInstead = btnLockCardInstead;
    this.feeApplies = feeApplies;
    this.llBottomView = llBottomView;
    this.toolbarReplaceYourCardInfo = toolbarReplaceYourCardInfo;
    this.tvReplaceCardDesc1 = tvReplaceCardDesc1;
    this.tvReplaceCardInfoBody = tvReplaceCardInfoBody;
    this.tvReplaceCardInfoTitle = tvReplaceCardInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReplaceYourCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplaceYourCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout params and the inflater
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.activity_replace_your_card_info, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplaceYourCardInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if btnContinueToReplace and btnLockCardInstead are found but feeApplies is not,
    // id holds R.id.feeApplies when the block exits, and the five later lookups are skipped.
    missingId: {
      id = R.id.btnContinueToReplace;
      ButtonPrimary btnContinueToReplace = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToReplace == null) {
        break missingId;
      }

      id = R.id.btnLockCardInstead;
      ButtonSecondary btnLockCardInstead = ViewBindings.findChildViewById(rootView, id);
      if (btnLockCardInstead == null) {
        break missingId;
      }

      id = R.id.feeApplies;
      TextView feeApplies = ViewBindings.findChildViewById(rootView, id);
      if (feeApplies == null) {
        break missingId;
      }

      id = R.id.llBottomView;
      LinearLayout llBottomView = ViewBindings.findChildViewById(rootView, id);
      if (llBottomView == null) {
        break missingId;
      }

      id = R.id.toolbarReplaceYourCardInfo;
      View toolbarReplaceYourCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReplaceYourCardInfo == null) {
        break missingId;
      }
      // Created only after its include's root is found, and built from that root rather than
      // rootView.
      LayoutToolBarCrossBinding binding_toolbarReplaceYourCardInfo = LayoutToolBarCrossBinding.bind(toolbarReplaceYourCardInfo);

      id = R.id.tvReplaceCardDesc1;
      TextView tvReplaceCardDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceCardDesc1 == null) {
        break missingId;
      }

      id = R.id.tvReplaceCardInfoBody;
      TextView tvReplaceCardInfoBody = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceCardInfoBody == null) {
        break missingId;
      }

      id = R.id.tvReplaceCardInfoTitle;
      TextView tvReplaceCardInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplaceCardInfoTitle == null) {
        break missingId;
      }

      // All eight lookups have succeeded here; the cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityReplaceYourCardInfoBinding((ConstraintLayout) rootView,
          btnContinueToReplace, btnLockCardInstead, feeApplies, llBottomView,
          binding_toolbarReplaceYourCardInfo, tvReplaceCardDesc1, tvReplaceCardInfoBody,
          tvReplaceCardInfoTitle);
    }
    // getResourceName gives the full name of the missing id, or throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
