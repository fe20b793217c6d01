/*
 * Binds the bottom_sheet_spends_info_lyft layout: a ConstraintLayout root with a ButtonPrimary, an
 * included toolbar and a subtitle TextView. inflate creates the view tree and calls bind. bind
 * looks the three ids up in order and keeps the toolbar as a nested LayoutToolBarCrossBinding. It
 * then either returns the filled object or throws a NullPointerException naming the first id that
 * is missing.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class BottomSheetSpendsInfoLyftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's ButtonPrimary widget, so the view under btn_primary must be that class, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ButtonPrimary btnPrimary;

  @NonNull
  public final LayoutToolBarCrossBinding llToolbar;

  @NonNull
  public final TextView tvSubTitle;

  private BottomSheetSpendsInfoLyftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnPrimary, @NonNull LayoutToolBarCrossBinding llToolbar,
      @NonNull TextView tvSubTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.llToolbar = llToolbar;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSpendsInfoLyftBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, which leaves the caller to put
    // getRoot() into a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSpendsInfoLyftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_spends_info_lyft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSpendsInfoLyftBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Lookups run button, toolbar, subtitle, and whichever fails first is the only one reported.
      id = R.id.btn_primary;
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.ll_toolbar;
      View llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }
      // The toolbar view is replaced by its nested binding before the subtitle is looked up.
      LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      return new BottomSheetSpendsInfoLyftBinding((ConstraintLayout) rootView, btnPrimary,
          binding_llToolbar, tvSubTitle);
    }
    // Example: with the button and toolbar found but tv_sub_title absent, id equals
    // R.id.tv_sub_title when the block is left, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
