/*
 * Gives a failure screen typed references to the views of a single layout. Inflating creates the
 * tree and hands it to bind. bind checks six required ids in a fixed order, binds the included
 * toolbar through its own binding class, and throws, naming the first id it did not find. Fields
 * are final and are set only once, by the private constructor.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivitySetupGooglePayFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonSecondary btnCallSupport;

  @NonNull
  public final ButtonPrimary btnTryAgain;

  /**
   * Stored as the toolbar layout's binding, so the toolbar's inner views are reached through it
   * and not by a new lookup.
   */
  @NonNull
  public final LayoutToolBarBinding errorToolBar;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorSubTitle;

  @NonNull
  public final TextView tvErrorTitle;

  /**
   * Called only from bind, once all six views are known to be present.
   */
  private ActivitySetupGooglePayFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonSecondary btnCallSupport, @NonNull ButtonPrimary btnTryAgain,
      @NonNull LayoutToolBarBinding errorToolBar, @NonNull ImageView ivErrorIcon,
      @NonNull TextView tvErrorSubTitle, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnCallSupport = btnCallSupport;
    this.btnTryAgain = btnTryAgain;
    this.errorToolBar = errorToolBar;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorSubTitle = tvErrorSubTitle;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupGooglePayFailureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * The root is always inflated unattached, and it is added to parent only when attachToParent is
   * true. That case requires a non-null parent.
   */
  @NonNull
  public static ActivitySetupGooglePayFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setup_google_pay_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupGooglePayFailureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_call_support;
      ButtonSecondary btnCallSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSupport == null) {
        break missingId;
      }

      id = R.id.btn_try_again;
      ButtonPrimary btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.error_tool_bar;
      View errorToolBar = ViewBindings.findChildViewById(rootView, id);
      if (errorToolBar == null) {
        break missingId;
      }
      // LayoutToolBarBinding.bind can throw for a missing child of the toolbar before the icon and
      // text views are checked.
      LayoutToolBarBinding binding_errorToolBar = LayoutToolBarBinding.bind(errorToolBar);

      id = R.id.iv_error_icon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.tv_error_sub_title;
      TextView tvErrorSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here,
      // not during the lookups.
      return new ActivitySetupGooglePayFailureBinding((ConstraintLayout) rootView, btnCallSupport,
          btnTryAgain, binding_errorToolBar, ivErrorIcon, tvErrorSubTitle, tvErrorTitle);
    }
    // id holds whichever lookup broke out. For example, if btn_try_again is missing,
    // btn_call_support has already passed, so id is R.id.btn_try_again and the message ends with
    // that resource's name. The later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
