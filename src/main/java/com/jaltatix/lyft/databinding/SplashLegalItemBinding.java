/*
 * Holds the views of the splash_legal_item layout: a ConstraintLayout root with a View divider, an
 * ImageView imvIcon and a TextView viewSplashLegalItem. inflate builds the tree and bind checks
 * the three ids in the order divider, imvIcon, viewSplashLegalItem, throwing for the first one
 * absent. The instance only stores references, so it must be used with the tree it was bound to.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

@SuppressWarnings("all")
public final class SplashLegalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imvIcon;

  @NonNull
  public final TextView viewSplashLegalItem;

  private SplashLegalItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView imvIcon, @NonNull TextView viewSplashLegalItem) {
    this.rootView = rootView;
    this.divider = divider;
    this.imvIcon = imvIcon;
    this.viewSplashLegalItem = viewSplashLegalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLegalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLegalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment, when asked for, happens once through addView; a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.splash_legal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLegalItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.imvIcon;
      ImageView imvIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvIcon == null) {
        break missingId;
      }

      id = R.id.viewSplashLegalItem;
      TextView viewSplashLegalItem = ViewBindings.findChildViewById(rootView, id);
      if (viewSplashLegalItem == null) {
        break missingId;
      }

      return new SplashLegalItemBinding((ConstraintLayout) rootView, divider, imvIcon,
          viewSplashLegalItem);
    }
    // Example: if divider and imvIcon are found but viewSplashLegalItem is not, id holds
    // R.id.viewSplashLegalItem here and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
