/*
 * Wraps the activity_spend_insights_introduction layout in typed fields. Either inflate method
 * builds the view tree and passes it to bind, which finds btnPrimary, rvSteps and tvTitle under
 * the root in that order. bind throws if any of the three is absent. A caller uses getRoot as the
 * content view and the public fields to fill it.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivitySpendInsightsIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnPrimary;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final TextView tvTitle;

  private ActivitySpendInsightsIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnPrimary, @NonNull RecyclerView rvSteps, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.rvSteps = rvSteps;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpendInsightsIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpendInsightsIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from parent but
    // still return the inflated root itself, which bind needs. Attaching, if wanted, happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_spend_insights_introduction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendInsightsIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource ID.
    int id;
    missingId: {
      id = R.id.btnPrimary;
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.rvSteps;
      RecyclerView rvSteps = ViewBindings.findChildViewById(rootView, id);
      if (rvSteps == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySpendInsightsIntroductionBinding((ConstraintLayout) rootView, btnPrimary,
          rvSteps, tvTitle);
    }
    // Lookups run in field order, so if both rvSteps and tvTitle were absent the message would
    // name only rvSteps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
