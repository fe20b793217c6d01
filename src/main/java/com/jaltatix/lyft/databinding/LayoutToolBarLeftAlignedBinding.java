/*
 * Gives typed access to a toolbar layout whose root is an appcompat Toolbar holding one ImageView
 * and one TextView. inflate inflates the layout and passes the root to bind. bind looks up those
 * two children by id and throws with the resource name of the first one that is absent. The root
 * is exposed both through getRoot and as the customToolbar field.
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
import androidx.appcompat.widget.Toolbar;

import com.jaltatix.lyft.R;

public final class LayoutToolBarLeftAlignedBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView appToolbarHelp;

  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final TextView tvToolbarScreenTitle;

  private LayoutToolBarLeftAlignedBinding(@NonNull Toolbar rootView,
      @NonNull ImageView appToolbarHelp, @NonNull Toolbar customToolbar,
      @NonNull TextView tvToolbarScreenTitle) {
    this.rootView = rootView;
    this.appToolbarHelp = appToolbarHelp;
    this.customToolbar = customToolbar;
    this.tvToolbarScreenTitle = tvToolbarScreenTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarLeftAlignedBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarLeftAlignedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, so a true attachToParent needs a non-null parent or it
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tool_bar_left_aligned, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarLeftAlignedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_toolbar_help;
      ImageView appToolbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarHelp == null) {
        break missingId;
      }

      // This value is cast from the root rather than looked up, so it cannot trigger the
      // missing-id path. A root that is not a Toolbar throws ClassCastException.
      Toolbar customToolbar = (Toolbar) rootView;

      id = R.id.tv_toolbar_screen_title;
      TextView tvToolbarScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarScreenTitle == null) {
        break missingId;
      }

      return new LayoutToolBarLeftAlignedBinding((Toolbar) rootView, appToolbarHelp, customToolbar,
          tvToolbarScreenTitle);
    }
    // Example message: "Missing required view with ID: com.jaltatix.lyft:id/app_toolbar_help".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
