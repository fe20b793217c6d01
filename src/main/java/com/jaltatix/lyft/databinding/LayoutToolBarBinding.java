/*
 * Gives typed access to the toolbar layout: a ConstraintLayout root holding four ImageViews, an
 * ImageButton, a RelativeLayout and two TextViews. inflate inflates the layout and passes the root
 * to bind. bind looks up eight children by id in declaration order, stops at the first one that is
 * absent and throws with that id's resource name. The root is stored twice, as rootView and as
 * llToolbarBack, so both fields refer to one object. All fields are final and set once in the
 * private constructor.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class LayoutToolBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appTopBarHelpBtn;

  @NonNull
  public final ImageView imvBack;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final ImageView imvFilterButton;

  @NonNull
  public final ImageButton imvShareButton;

  @NonNull
  public final RelativeLayout layoutFilter;

  /**
   * Holds the same ConstraintLayout as rootView, because bind takes it from the root rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout llToolbarBack;

  @NonNull
  public final TextView tvFilterBadge;

  @NonNull
  public final TextView tvScreenTitle;

  private LayoutToolBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appTopBarHelpBtn, @NonNull ImageView imvBack, @NonNull ImageView imvClose,
      @NonNull ImageView imvFilterButton, @NonNull ImageButton imvShareButton,
      @NonNull RelativeLayout layoutFilter, @NonNull ConstraintLayout llToolbarBack,
      @NonNull TextView tvFilterBadge, @NonNull TextView tvScreenTitle) {
    this.rootView = rootView;
    this.appTopBarHelpBtn = appTopBarHelpBtn;
    this.imvBack = imvBack;
    this.imvClose = imvClose;
    this.imvFilterButton = imvFilterButton;
    this.imvShareButton = imvShareButton;
    this.layoutFilter = layoutFilter;
    this.llToolbarBack = llToolbarBack;
    this.tvFilterBadge = tvFilterBadge;
    this.tvScreenTitle = tvScreenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and takes no layout params from a parent; the
    // caller adds it to a hierarchy separately.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent shape the root's layout params.
    // addView then attaches the root only on request, so a true attachToParent with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_tool_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_top_bar_help_btn;
      ImageView appTopBarHelpBtn = ViewBindings.findChildViewById(rootView, id);
      if (appTopBarHelpBtn == null) {
        break missingId;
      }

      id = R.id.imv_back;
      ImageView imvBack = ViewBindings.findChildViewById(rootView, id);
      if (imvBack == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.imv_filter_button;
      ImageView imvFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (imvFilterButton == null) {
        break missingId;
      }

      id = R.id.imv_share_button;
      // Assigning the lookup result to ImageButton casts it. A view of another type under this id
      // throws ClassCastException rather than taking the missing-id path.
      ImageButton imvShareButton = ViewBindings.findChildViewById(rootView, id);
      if (imvShareButton == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      RelativeLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      // This value comes from the root itself, so it never triggers the missing-id path and leaves
      // id unchanged. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout llToolbarBack = (ConstraintLayout) rootView;

      id = R.id.tv_filter_badge;
      TextView tvFilterBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterBadge == null) {
        break missingId;
      }

      id = R.id.tv_screen_title;
      TextView tvScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenTitle == null) {
        break missingId;
      }

      // This point is reached only when all eight lookups returned non-null views, so the binding
      // is never built partly filled.
      return new LayoutToolBarBinding((ConstraintLayout) rootView, appTopBarHelpBtn, imvBack,
          imvClose, imvFilterButton, imvShareButton, layoutFilter, llToolbarBack, tvFilterBadge,
          tvScreenTitle);
    }
    // id still holds the id that failed, e.g. "Missing required view with ID:
    // com.jaltatix.lyft:id/imv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
