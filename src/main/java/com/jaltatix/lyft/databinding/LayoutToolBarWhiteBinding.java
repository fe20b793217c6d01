/*
 * Gives typed access to a toolbar layout whose root is an appcompat Toolbar holding two
 * ImageViews, an ImageButton and two TextViews. inflate inflates the layout and passes the root to
 * bind. bind looks up those five children by id in order and throws with the resource name of the
 * first one it cannot find. The root is also exposed as customToolbar, so that field and getRoot
 * return the same object. All fields are final and set once.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jaltatix.lyft.R;

public final class LayoutToolBarWhiteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView appTopBarHelpBtnWhite;

  /**
   * This is the same Toolbar as rootView, taken from the root in bind rather than from a lookup.
   */
  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ImageView imvBackWhite;

  @NonNull
  public final ImageButton imvFilterButtonWhite;

  @NonNull
  public final TextView tvBackWhite;

  @NonNull
  public final TextView tvScreenTitleWhite;

  private LayoutToolBarWhiteBinding(@NonNull Toolbar rootView,
      @NonNull ImageView appTopBarHelpBtnWhite, @NonNull Toolbar customToolbar,
      @NonNull ImageView imvBackWhite, @NonNull ImageButton imvFilterButtonWhite,
      @NonNull TextView tvBackWhite, @NonNull TextView tvScreenTitleWhite) {
    this.rootView = rootView;
    this.appTopBarHelpBtnWhite = appTopBarHelpBtnWhite;
    this.customToolbar = customToolbar;
    this.imvBackWhite = imvBackWhite;
    this.imvFilterButtonWhite = imvFilterButtonWhite;
    this.tvBackWhite = tvBackWhite;
    this.tvScreenTitleWhite = tvScreenTitleWhite;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns the root unattached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching; addView attaches it only when asked,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tool_bar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarWhiteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_top_bar_help_btn_white;
      ImageView appTopBarHelpBtnWhite = ViewBindings.findChildViewById(rootView, id);
      if (appTopBarHelpBtnWhite == null) {
        break missingId;
      }

      // This value is cast from the root rather than looked up, so it cannot break out. A
      // non-Toolbar root throws ClassCastException here.
      Toolbar customToolbar = (Toolbar) rootView;

      id = R.id.imv_back_white;
      ImageView imvBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (imvBackWhite == null) {
        break missingId;
      }

      id = R.id.imv_filter_button_white;
      // The assignment casts the result to ImageButton, so a view of another type under this id
      // throws ClassCastException rather than breaking out.
      ImageButton imvFilterButtonWhite = ViewBindings.findChildViewById(rootView, id);
      if (imvFilterButtonWhite == null) {
        break missingId;
      }

      id = R.id.tv_back_white;
      TextView tvBackWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvBackWhite == null) {
        break missingId;
      }

      id = R.id.tv_screen_title_white;
      TextView tvScreenTitleWhite = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitleWhite == null) {
        break missingId;
      }

      return new LayoutToolBarWhiteBinding((Toolbar) rootView, appTopBarHelpBtnWhite, customToolbar,
          imvBackWhite, imvFilterButtonWhite, tvBackWhite, tvScreenTitleWhite);
    }
    // id holds the lookup that failed, e.g. "Missing required view with ID:
    // com.jaltatix.lyft:id/tv_back_white".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
