/*
 * Binds the snack_bar_titled_message layout, a FrameLayout root holding an ImageView with id
 * snackbar_action_button and two TextViews for the title and message. Callers use inflate to
 * create the views or bind to wrap an existing tree, and both end in bind, which checks the three
 * children one by one before building the instance. The fields are final and set once, so a
 * binding stays tied to the tree it was made from.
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

@SuppressWarnings("all")
public final class SnackBarTitledMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView snackbarActionButton;

  @NonNull
  public final TextView snackbarMessage;

  @NonNull
  public final TextView snackbarTitle;

  /**
   * Kept private so the only way to get an instance is through the null checks in bind.
   */
  private SnackBarTitledMessageBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView snackbarActionButton, @NonNull TextView snackbarMessage,
      @NonNull TextView snackbarTitle) {
    this.rootView = rootView;
    this.snackbarActionButton = snackbarActionButton;
    this.snackbarMessage = snackbarMessage;
    this.snackbarTitle = snackbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarTitledMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarTitledMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snack_bar_titled_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarTitledMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run as action button, then message, then title; if several are missing, only the
    // first in that order is reported, so fixing the layout can surface the next one on a later
    // run.
    missingId: {
      id = R.id.snackbar_action_button;
      ImageView snackbarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (snackbarActionButton == null) {
        break missingId;
      }

      id = R.id.snackbar_message;
      TextView snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      id = R.id.snackbar_title;
      TextView snackbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (snackbarTitle == null) {
        break missingId;
      }

      return new SnackBarTitledMessageBinding((FrameLayout) rootView, snackbarActionButton,
          snackbarMessage, snackbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
