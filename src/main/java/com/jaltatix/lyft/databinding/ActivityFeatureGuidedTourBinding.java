/*
 * Wraps the views of the feature guided tour layout in typed public fields, so callers reach them
 * without repeated lookups. Either inflate overload loads the layout and hands its root to bind.
 * bind looks up each required child by ID in a fixed order, wraps the included toolbar in its own
 * binding, and calls the private constructor only when every view was found. A missing view ends
 * binding with a NullPointerException that names the view's resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Binding class for {@link android.app.Activity} resource {@code layout/activity_feature_guided_tour}.
 */
public final class ActivityFeatureGuidedTourBinding implements ViewBinding {

  /**
   * Root of the inflated layout, returned by getRoot; bind casts it to ConstraintLayout, so a
   * layout with any other root type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnGo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView rvFeatureList;

  /**
   * Holds the binding of the included toolbar layout rather than a raw view, so its own children
   * are reached through it.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbarChangeYourPin;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView tvHeadingBody;

  private ActivityFeatureGuidedTourBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnGo, @NonNull ImageView ivLogo, @NonNull RecyclerView rvFeatureList,
      @NonNull LayoutToolBarCrossBinding toolbarChangeYourPin, @NonNull TextView tvHeading,
      @NonNull TextView tvHeadingBody) {
    this.rootView = rootView;
    this.btnGo = btnGo;
    this.ivLogo = ivLogo;
    this.rvFeatureList = rvFeatureList;
    this.toolbarChangeYourPin = toolbarChangeYourPin;
    this.tvHeading = tvHeading;
    this.tvHeadingBody = tvHeadingBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeatureGuidedTourBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeatureGuidedTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout
    // parameters; the addView below attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feature_guided_tour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeatureGuidedTourBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID to report.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this block at once, so
    // only the first missing view in this order is reported; a layout lacking ivLogo leaves id at
    // R.id.ivLogo.
    missingId: {
      id = R.id.btn_go;
      ButtonPrimary btnGo = ViewBindings.findChildViewById(rootView, id);
      if (btnGo == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rvFeatureList;
      RecyclerView rvFeatureList = ViewBindings.findChildViewById(rootView, id);
      if (rvFeatureList == null) {
        break missingId;
      }

      id = R.id.toolbar_change_your_pin;
      View toolbarChangeYourPin = ViewBindings.findChildViewById(rootView, id);
      if (toolbarChangeYourPin == null) {
        break missingId;
      }
      // Bound only after the null check, so LayoutToolBarCrossBinding.bind always receives the
      // include's root view.
      LayoutToolBarCrossBinding binding_toolbarChangeYourPin = LayoutToolBarCrossBinding.bind(toolbarChangeYourPin);

      id = R.id.tvHeading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvHeadingBody;
      TextView tvHeadingBody = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingBody == null) {
        break missingId;
      }

      return new ActivityFeatureGuidedTourBinding((ConstraintLayout) rootView, btnGo, ivLogo,
          rvFeatureList, binding_toolbarChangeYourPin, tvHeading, tvHeadingBody);
    }
    // getResourceName gives the full package:type/entry name for id, so the message points at the
    // exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
