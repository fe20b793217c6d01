/*
 * Binds the sheet_confirm layout, whose root is a FrameLayout, to a ButtonPrimary, an ImageView
 * icon and a TextView message. inflate loads the layout and passes the root to bind. bind looks up
 * the three views by ID in that order and returns a holder only when all are found.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class SheetConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ButtonPrimary viewSnackbarConfirmButton;

  @NonNull
  public final ImageView viewSnackbarConfirmIcon;

  @NonNull
  public final TextView viewSnackbarConfirmMessage;

  private SheetConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull ButtonPrimary viewSnackbarConfirmButton,
      @NonNull ImageView viewSnackbarConfirmIcon,
      @NonNull TextView viewSnackbarConfirmMessage) {
    this.rootView = rootView;
    this.viewSnackbarConfirmButton = viewSnackbarConfirmButton;
    this.viewSnackbarConfirmIcon = viewSnackbarConfirmIcon;
    this.viewSnackbarConfirmMessage = viewSnackbarConfirmMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that layout params come from parent. The root joins parent only
    // through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Writing id before each search lets it double as the error key. For example, if the button
    // and icon are found but the message is not, id holds view_snackbar_confirm_message and the
    // exception names it.
    missingId: {
      id = R.id.view_snackbar_confirm_button;
      ButtonPrimary viewSnackbarConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarConfirmButton == null) {
        break missingId;
      }

      id = R.id.view_snackbar_confirm_icon;
      ImageView viewSnackbarConfirmIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarConfirmIcon == null) {
        break missingId;
      }

      id = R.id.view_snackbar_confirm_message;
      TextView viewSnackbarConfirmMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewSnackbarConfirmMessage == null) {
        break missingId;
      }

      // getRoot returns this cast FrameLayout. Any other root type throws ClassCastException here
      // rather than the missing-ID exception.
      return new SheetConfirmBinding((FrameLayout) rootView, viewSnackbarConfirmButton,
          viewSnackbarConfirmIcon, viewSnackbarConfirmMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
