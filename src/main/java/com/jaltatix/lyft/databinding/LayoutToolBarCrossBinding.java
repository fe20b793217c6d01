/*
 * Gives typed access to a toolbar layout whose root is an appcompat Toolbar holding three
 * ImageViews, an ImageButton and a TextView. Either inflate overload inflates the layout and
 * passes the root to bind. bind looks up the five children by id in declaration order and throws
 * with the resource name of the first one not found. The root Toolbar is kept twice, as rootView
 * and as customToolbar. Nothing changes after construction.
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

public final class LayoutToolBarCrossBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView appToolbarHelp;

  @NonNull
  public final ImageView appToolbarSpendInsights;

  /**
   * This is the same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final Toolbar customToolbar;

  @NonNull
  public final ImageButton imageToolbarButtonFilter;

  @NonNull
  public final ImageView imvToolbarClose;

  @NonNull
  public final TextView tvToolbarScreenTitle;

  private LayoutToolBarCrossBinding(@NonNull Toolbar rootView, @NonNull ImageView appToolbarHelp,
      @NonNull ImageView appToolbarSpendInsights, @NonNull Toolbar customToolbar,
      @NonNull ImageButton imageToolbarButtonFilter, @NonNull ImageView imvToolbarClose,
      @NonNull TextView tvToolbarScreenTitle) {
    this.rootView = rootView;
    this.appToolbarHelp = appToolbarHelp;
    this.appToolbarSpendInsights = appToolbarSpendInsights;
    this.customToolbar = customToolbar;
    this.imageToolbarButtonFilter = imageToolbarButtonFilter;
    this.imvToolbarClose = imvToolbarClose;
    this.tvToolbarScreenTitle = tvToolbarScreenTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarCrossBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the returned root is detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarCrossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only informs the root's layout params. Attachment
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_tool_bar_cross, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarCrossBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_toolbar_help;
      ImageView appToolbarHelp = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarHelp == null) {
        break missingId;
      }

      id = R.id.app_toolbar_spend_insights;
      ImageView appToolbarSpendInsights = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarSpendInsights == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot reach the missing-id path. The cast throws
      // ClassCastException if the root is not a Toolbar.
      Toolbar customToolbar = (Toolbar) rootView;

      id = R.id.image_toolbar_button_filter;
      // Assigning to ImageButton casts the found view. A different view type at this id throws
      // ClassCastException instead of producing the missing-view message.
      ImageButton imageToolbarButtonFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageToolbarButtonFilter == null) {
        break missingId;
      }

      id = R.id.imv_toolbar_close;
      ImageView imvToolbarClose = ViewBindings.findChildViewById(rootView, id);
      if (imvToolbarClose == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_screen_title;
      TextView tvToolbarScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarScreenTitle == null) {
        break missingId;
      }

      // This point is reached only after all five lookups succeed; rootView and customToolbar are
      // passed as the same Toolbar.
      return new LayoutToolBarCrossBinding((Toolbar) rootView, appToolbarHelp,
          appToolbarSpendInsights, customToolbar, imageToolbarButtonFilter, imvToolbarClose,
          tvToolbarScreenTitle);
    }
    // id holds the lookup that failed, e.g. "Missing required view with ID:
    // com.jaltatix.lyft:id/imv_toolbar_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
