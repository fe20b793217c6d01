/*
 * Exposes the view_snackbar layout as a LinearLayout root with an ImageView chef_image and a
 * TextView message. The inflate overloads build the tree and pass it to bind, which finds
 * chef_image and then message, throwing with the first missing id. On success it returns a binding
 * whose getRoot returns that LinearLayout.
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
public final class ViewSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chefImage;

  @NonNull
  public final TextView message;

  private ViewSnackbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView chefImage,
      @NonNull TextView message) {
    this.rootView = rootView;
    this.chefImage = chefImage;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; the view joins it through addView, so
    // both paths give bind a tree to check.
    View root = inflater.inflate(R.layout.view_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSnackbarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chef_image;
      ImageView chefImage = ViewBindings.findChildViewById(rootView, id);
      if (chefImage == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new ViewSnackbarBinding((LinearLayout) rootView, chefImage, message);
    }
    // Example: a layout lacking chef_image breaks out at the first check, so message is never
    // looked up and the error names chef_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
