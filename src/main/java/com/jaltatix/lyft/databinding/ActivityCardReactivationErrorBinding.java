/*
 * Gives typed access to the views of the activity_card_reactivation_error layout. inflate builds
 * the tree and defers to bind. bind requires four ids, wraps the toolbar in a
 * LayoutToolBarCrossBinding, and exposes the root a second time as the field main. A missing id
 * raises a NullPointerException naming it.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityCardReactivationErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary closeButton;

  /**
   * The same object as rootView. It is set from the root itself, not found by id.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LayoutToolBarCrossBinding toolbarReactiveCardError;

  @NonNull
  public final TextView viewCardActivateSuccessFormSubtitle;

  @NonNull
  public final TextView viewCardActivateSuccessFormTitle;

  /**
   * Arguments are positional. The subtitle and title are both TextViews, so swapping them would
   * compile unnoticed.
   */
  private ActivityCardReactivationErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary closeButton, @NonNull ConstraintLayout main,
      @NonNull LayoutToolBarCrossBinding toolbarReactiveCardError,
      @NonNull TextView viewCardActivateSuccessFormSubtitle,
      @NonNull TextView viewCardActivateSuccessFormTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.main = main;
    this.toolbarReactiveCardError = toolbarReactiveCardError;
    this.viewCardActivateSuccessFormSubtitle = viewCardActivateSuccessFormSubtitle;
    this.viewCardActivateSuccessFormTitle = viewCardActivateSuccessFormTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardReactivationErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardReactivationErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root for bind. Any attachment is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_card_reactivation_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardReactivationErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks here with id set to the failing id. Ids are checked in alphabetical
    // order.
    missingId: {
      id = R.id.close_button;
      ButtonPrimary closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup is made, so this step cannot break out of the block. A non-ConstraintLayout root
      // fails here with ClassCastException, before the toolbar is checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.toolbar_reactive_card_error;
      View toolbarReactiveCardError = ViewBindings.findChildViewById(rootView, id);
      if (toolbarReactiveCardError == null) {
        break missingId;
      }
      // Uses LayoutToolBarCrossBinding, not LayoutToolBarBinding. The toolbar view must match that
      // binding's expectations, and a failure there skips the remaining lookups.
      LayoutToolBarCrossBinding binding_toolbarReactiveCardError = LayoutToolBarCrossBinding.bind(toolbarReactiveCardError);

      // These two ids are also required by the reactivation success binding, where the same R.id
      // constants are used.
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

      // Reached only when every lookup succeeds. main and the first argument are the same view.
      return new ActivityCardReactivationErrorBinding((ConstraintLayout) rootView, closeButton,
          main, binding_toolbarReactiveCardError, viewCardActivateSuccessFormSubtitle,
          viewCardActivateSuccessFormTitle);
    }
    // For example, a missing close_button fails on the first lookup, so the message names the
    // package:id/close_button resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
