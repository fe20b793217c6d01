/*
 * Gives typed access to the intercepting screen's views: a title, body text, feature image, a
 * LinearLayout named buttonLayout, accept and dismiss buttons of the app's own widget types, and a
 * toolbar from an included layout. inflate creates the tree from R.layout.intercepting_screen and
 * passes its root to bind. bind resolves each id in a fixed order and constructs the binding only
 * after all of them succeed. The toolbar is exposed as a LayoutToolBarCrossBinding wrapping the
 * included view, not as the view itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class InterceptingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnAccept;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final ImageView ivFeature;

  @NonNull
  public final LayoutToolBarCrossBinding toolbar;

  @NonNull
  public final TextView tvBody;

  /**
   * Despite the tv prefix, this field is typed as ButtonSecondary, so the lookup in bind throws
   * ClassCastException if the view under tvDismiss is a plain TextView.
   */
  @NonNull
  public final ButtonSecondary tvDismiss;

  @NonNull
  public final TextView tvTitle;

  private InterceptingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnAccept, @NonNull LinearLayout buttonLayout,
      @NonNull ImageView ivFeature, @NonNull LayoutToolBarCrossBinding toolbar,
      @NonNull TextView tvBody, @NonNull ButtonSecondary tvDismiss, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.buttonLayout = buttonLayout;
    this.ivFeature = ivFeature;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvDismiss = tvDismiss;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterceptingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterceptingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.intercepting_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterceptingScreenBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btnAccept;
      ButtonPrimary btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.ivFeature;
      ImageView ivFeature = ViewBindings.findChildViewById(rootView, id);
      if (ivFeature == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include's root is found as a plain View first and then passed to
      // LayoutToolBarCrossBinding.bind. That nested call runs before tvBody is checked, so any
      // exception it raises surfaces ahead of later missing ids here.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      LayoutToolBarCrossBinding binding_toolbar = LayoutToolBarCrossBinding.bind(toolbar);

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvDismiss;
      ButtonSecondary tvDismiss = ViewBindings.findChildViewById(rootView, id);
      if (tvDismiss == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new InterceptingScreenBinding((ConstraintLayout) rootView, btnAccept, buttonLayout,
          ivFeature, binding_toolbar, tvBody, tvDismiss, tvTitle);
    }
    // If btnAccept and tvTitle were both missing, id would still hold btnAccept's value here,
    // because the first failed lookup breaks out before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
