/*
 * Gives typed access to the snack_bar_error layout: its FrameLayout root and the TextView with id
 * snackbar_no_title_message. Both inflate overloads build the view tree and hand it to bind, which
 * looks up the child, throws if it is absent, and wraps the views. bind also works on a tree
 * inflated elsewhere.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

@SuppressWarnings("all")
public final class SnackBarErrorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView snackbarNoTitleMessage;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * the TextView exists.
   */
  private SnackBarErrorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView snackbarNoTitleMessage) {
    this.rootView = rootView;
    this.snackbarNoTitleMessage = snackbarNoTitleMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root afterwards means parent only lends its layout params
    // during inflation; when attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.snack_bar_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.snackbar_no_title_message;
      TextView snackbarNoTitleMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarNoTitleMessage == null) {
        break missingId;
      }

      return new SnackBarErrorBinding((FrameLayout) rootView, snackbarNoTitleMessage);
    }
    // Reached only through the break, so id names the lookup that returned null, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
