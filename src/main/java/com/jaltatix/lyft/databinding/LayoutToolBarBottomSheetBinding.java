/*
 * Gives typed access to the bottom-sheet toolbar layout: a LinearLayout root with one ImageView
 * and one TextView. inflate inflates the layout and hands the root to bind. bind looks up the two
 * children by id and throws with the name of the first one missing; otherwise it builds the
 * binding. The root is stored both as rootView and as llToolbarBack, so both fields refer to one
 * object.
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

public final class LayoutToolBarBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final LinearLayout llToolbarBack;

  @NonNull
  public final TextView tvScreenTitle;

  private LayoutToolBarBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imvClose, @NonNull LinearLayout llToolbarBack,
      @NonNull TextView tvScreenTitle) {
    this.rootView = rootView;
    this.imvClose = imvClose;
    this.llToolbarBack = llToolbarBack;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent, because addView is called on parent directly.
    View root = inflater.inflate(R.layout.layout_tool_bar_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      // This value is cast from the root rather than looked up, so this step cannot break out and
      // id keeps imv_close until the next assignment. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout llToolbarBack = (LinearLayout) rootView;

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      return new LayoutToolBarBottomSheetBinding((LinearLayout) rootView, imvClose, llToolbarBack,
          tvScreenTitle);
    }
    // Names the id that failed, e.g. "com.jaltatix.lyft:id/tv_screen_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
