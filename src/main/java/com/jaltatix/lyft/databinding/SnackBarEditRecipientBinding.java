/*
 * Binds the snack_bar_edit_recipient layout. Under a FrameLayout root it finds an action
 * ButtonPrimary, a close ImageButton and a message TextView. inflate loads the layout and then
 * hands the root to bind. bind searches the three IDs in that order and throws naming the first
 * one absent, so any binding it returns holds all three views.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class SnackBarEditRecipientBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonPrimary viewSnackbarEditRecipientButton;

  @NonNull
  public final ImageButton viewSnackbarEditRecipientCloseButton;

  @NonNull
  public final TextView viewSnackbarEditRecipientMessage;

  private SnackBarEditRecipientBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonPrimary viewSnackbarEditRecipientButton,
      @NonNull ImageButton viewSnackbarEditRecipientCloseButton,
      @NonNull TextView viewSnackbarEditRecipientMessage) {
    this.rootView = rootView;
    this.viewSnackbarEditRecipientButton = viewSnackbarEditRecipientButton;
    this.viewSnackbarEditRecipientCloseButton = viewSnackbarEditRecipientCloseButton;
    this.viewSnackbarEditRecipientMessage = viewSnackbarEditRecipientMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarEditRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarEditRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView, not the inflater. When a parent is given, the
    // root gets that parent's layout params either way.
    View root = inflater.inflate(R.layout.snack_bar_edit_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarEditRecipientBinding bind(@NonNull View rootView) {
    int id;
    // For example, with the close button missing, the first check passes and id is then set to the
    // close button's ID. That search returns null, and the break reports that ID. The message view
    // is never searched.
    missingId: {
      id = R.id.view_snackbar_edit_recipient_button;
      ButtonPrimary viewSnackbarEditRecipientButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarEditRecipientButton == null) {
        break missingId;
      }

      id = R.id.view_snackbar_edit_recipient_close_button;
      // The lookup result is cast to ImageButton. A view under this ID of another type throws
      // ClassCastException rather than producing the missing-ID message.
      ImageButton viewSnackbarEditRecipientCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarEditRecipientCloseButton == null) {
        break missingId;
      }

      id = R.id.view_snackbar_edit_recipient_message;
      TextView viewSnackbarEditRecipientMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarEditRecipientMessage == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all lookups succeed.
      return new SnackBarEditRecipientBinding((FrameLayout) rootView,
          viewSnackbarEditRecipientButton, viewSnackbarEditRecipientCloseButton,
          viewSnackbarEditRecipientMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
