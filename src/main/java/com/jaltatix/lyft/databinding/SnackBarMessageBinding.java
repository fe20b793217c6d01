/*
 * Exposes the snack_bar_message layout as a LinearLayout root plus an ImageView and a TextView
 * message field. inflate creates the tree from the layout resource and delegates to bind, which
 * resolves both children by id in a fixed order and throws on the first one it cannot find. The
 * cast in bind expects the root to be a LinearLayout and throws ClassCastException otherwise.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

@SuppressWarnings("all")
public final class SnackBarMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView snackbarMessage;

  private SnackBarMessageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView snackbarMessage) {
    this.rootView = rootView;
    this.image = image;
    this.snackbarMessage = snackbarMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument inflate reaches here with a null parent, so the root then gets no layout
    // params from a parent.
    View root = inflater.inflate(R.layout.snack_bar_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.snackbar_message;
      TextView snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      return new SnackBarMessageBinding((LinearLayout) rootView, image, snackbarMessage);
    }
    // Example: if image is found but snackbar_message is not, id still holds R.id.snackbar_message
    // when the block is left, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
