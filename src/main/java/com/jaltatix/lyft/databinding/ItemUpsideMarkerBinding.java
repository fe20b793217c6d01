/*
 * Binds the map marker item layout, a ConstraintLayout root with a required marker icon and title
 * text. Inflation hands the root to bind, which finds the icon, then the title, and throws naming
 * whichever first cannot be found.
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

public final class ItemUpsideMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMarkerIcon;

  /**
   * Looked up by the same tv_title ID as the detail marker and location bindings; each binding
   * searches only its own root's tree.
   */
  @NonNull
  public final TextView tvTitle;

  private ItemUpsideMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMarkerIcon, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMarkerIcon = ivMarkerIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpsideMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpsideMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upside_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpsideMarkerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is checked first, so if both views are missing only the icon's ID is reported.
      id = R.id.iv_marker_icon;
      ImageView ivMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMarkerIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, so both fields are non-null; the cast then
      // requires a ConstraintLayout root.
      return new ItemUpsideMarkerBinding((ConstraintLayout) rootView, ivMarkerIcon, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
