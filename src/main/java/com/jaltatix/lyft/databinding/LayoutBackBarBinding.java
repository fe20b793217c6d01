/*
 * Gives typed access to the layout_back_bar view tree, whose root is a Toolbar holding imvBack and
 * tvScreenTitle. inflate creates the tree and passes it to bind. bind checks both children and
 * returns the instance, or throws naming the missing id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class LayoutBackBarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Same object as the private root returned by getRoot, because bind fills both fields from the
   * one view.
   */
  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final TextView tvScreenTitle;

  private LayoutBackBarBinding(@NonNull Toolbar rootView, @NonNull Toolbar customToolbar,
      @NonNull ImageView imvBack, @NonNull TextView tvScreenTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.imvBack = imvBack;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBackBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBackBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the Toolbar itself. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_back_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBackBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a Toolbar fails here with ClassCastException
      // before the id checks run.
      Toolbar customToolbar = (Toolbar) rootView;

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // Both children were found by this point, so no field of the result can be null.
      return new LayoutBackBarBinding((Toolbar) rootView, customToolbar, imvBack, tvScreenTitle);
    }
    // Only reached through a break. id then holds whichever of imv_back or tv_screen_title was
    // missing first, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
