/*
 * Gives typed access to the views of the activity_card_reactivation_success layout. Both inflate
 * overloads build the tree and end in bind. bind requires six ids in alphabetical order and wraps
 * the toolbar in a LayoutToolBarCrossBinding. The private constructor then stores every reference
 * in a final field. Any missing id stops the sequence and is reported by name through a
 * NullPointerException.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityCardReactivationSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivActivationComplete;

  @NonNull
  public final ScrollView svMain;

  /**
   * Typed as the nested LayoutToolBarCrossBinding, so the toolbar's child views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarCompletionActiveCard;

  @NonNull
  public final TextView viewCardActivateSuccessFormSubtitle;

  @NonNull
  public final TextView viewCardActivateSuccessFormTitle;

  @NonNull
  public final ButtonPrimary viewCardReactivateSuccessButton;

  /**
   * Positional arguments. The two TextViews are adjacent, so reversing them would compile and swap
   * the title and subtitle fields.
   */
  private ActivityCardReactivationSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivActivationComplete, @NonNull ScrollView svMain,
      @NonNull LayoutToolBarCrossBinding toolbarCompletionActiveCard,
      @NonNull TextView viewCardActivateSuccessFormSubtitle,
      @NonNull TextView viewCardActivateSuccessFormTitle,
      @NonNull ButtonPrimary viewCardReactivateSuccessButton) {
    this.rootView = rootView;
    this.ivActivationComplete = ivActivationComplete;
    this.svMain = svMain;
    this.toolbarCompletionActiveCard = toolbarCompletionActiveCard;
    this.viewCardActivateSuccessFormSubtitle = viewCardActivateSuccessFormSubtitle;
    this.viewCardActivateSuccessFormTitle = viewCardActivateSuccessFormTitle;
    this.viewCardReactivateSuccessButton = viewCardReactivateSuccessButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardReactivationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardReactivationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the returned view is the layout's root and not the parent. Attachment,
    // when requested, happens below through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_reactivation_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so a failed bind leaves the root in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCardReactivationSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out leaves id on the failed id. Because the order is alphabetical, the first
    // missing id in that order is the one reported.
    missingId: {
      id = R.id.iv_activation_complete;
      // The generic result is cast at this assignment, so a view of the wrong class with this id
      // raises ClassCastException instead of the missing-view error.
      ImageView ivActivationComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivActivationComplete == null) {
        break missingId;
      }

      // The same R.id.sv_main constant is looked up by the card management binding.
      id = R.id.sv_main;
      ScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.toolbar_completion_active_card;
      // Fetched as a plain View so the null check precedes wrapping.
      View toolbarCompletionActiveCard = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCompletionActiveCard == null) {
        break missingId;
      }
      // Built mid-sequence. If this nested bind throws, the title, subtitle and button lookups
      // never run.
      LayoutToolBarCrossBinding binding_toolbarCompletionActiveCard = LayoutToolBarCrossBinding.bind(toolbarCompletionActiveCard);

      id = R.id.view_card_activate_success_form_subtitle;
      TextView viewCardActivateSuccessFormSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardActivateSuccessFormSubtitle == null) {
        break missingId;
      }

      id = R.id.view_card_activate_success_form_title;
      TextView viewCardActivateSuccessFormTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewCardActivateSuccessFormTitle == null) {
        break missingId;
      }

      id = R.id.view_card_reactivate_success_button;
      // The final lookup. Passing its check means all six required views were found.
      ButtonPrimary viewCardReactivateSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCardReactivateSuccessButton == null) {
        break missingId;
      }

      // The only path that returns an instance. The cast to ConstraintLayout happens here, after
      // all lookups.
      return new ActivityCardReactivationSuccessBinding((ConstraintLayout) rootView,
          ivActivationComplete, svMain, binding_toolbarCompletionActiveCard,
          viewCardActivateSuccessFormSubtitle, viewCardActivateSuccessFormTitle,
          viewCardReactivateSuccessButton);
    }
    // For example, if view_card_reactivate_success_button is absent, the first five lookups
    // succeed and id is left at that button's id. getResourceName then yields its
    // package:id/view_card_reactivate_success_button name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning, so no caller ever sees a binding with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
