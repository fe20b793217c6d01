/*
 * Wraps the activity_statements layout in typed fields. bind looks up seven descendants in field
 * order: a container, an empty-list layout, an image, a list, a toolbar and two text views. It
 * throws naming the first one missing. The toolbarStatements view is wrapped in a nested
 * LayoutToolBarBinding, so callers reach its children through that binding rather than the raw
 * view. inflate creates the tree and always finishes through bind, so every instance has all
 * fields non-null.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ActivityStatementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root; it is a separate container from rootView.
   */
  @NonNull
  public final ConstraintLayout clWeekendsAlertContainer;

  @NonNull
  public final LinearLayout emptyListLinearLayout;

  @NonNull
  public final ImageView ivBlub;

  @NonNull
  public final RecyclerView statementsRecylerView;

  /**
   * A nested binding built from the descendant with id toolbarStatements, not the view itself.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarStatements;

  @NonNull
  public final TextView tvWeekdaysAlert;

  @NonNull
  public final TextView viewStatementsMessage;

  /**
   * Private; only bind calls it, and only after every lookup has passed its null check.
   */
  private ActivityStatementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWeekendsAlertContainer,
      @NonNull LinearLayout emptyListLinearLayout, @NonNull ImageView ivBlub,
      @NonNull RecyclerView statementsRecylerView, @NonNull LayoutToolBarBinding toolbarStatements,
      @NonNull TextView tvWeekdaysAlert, @NonNull TextView viewStatementsMessage) {
    this.rootView = rootView;
    this.clWeekendsAlertContainer = clWeekendsAlertContainer;
    this.emptyListLinearLayout = emptyListLinearLayout;
    this.ivBlub = ivBlub;
    this.statementsRecylerView = statementsRecylerView;
    this.toolbarStatements = toolbarStatements;
    this.tvWeekdaysAlert = tvWeekdaysAlert;
    this.viewStatementsMessage = viewStatementsMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false yields layout params from parent while returning the
    // inflated root that bind needs.
    View root = inflater.inflate(R.layout.activity_statements, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStatementsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource ID.
    int id;
    // Seven lookups run in field order, and the first null leaves the block, so views after a
    // missing one are never searched.
    missingId: {
      id = R.id.clWeekendsAlertContainer;
      ConstraintLayout clWeekendsAlertContainer = ViewBindings.findChildViewById(rootView, id);
      if (clWeekendsAlertContainer == null) {
        break missingId;
      }

      id = R.id.emptyListLinearLayout;
      LinearLayout emptyListLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyListLinearLayout == null) {
        break missingId;
      }

      id = R.id.ivBlub;
      ImageView ivBlub = ViewBindings.findChildViewById(rootView, id);
      if (ivBlub == null) {
        break missingId;
      }

      id = R.id.statementsRecylerView;
      RecyclerView statementsRecylerView = ViewBindings.findChildViewById(rootView, id);
      if (statementsRecylerView == null) {
        break missingId;
      }

      id = R.id.toolbarStatements;
      // Found as a plain View because it is only handed to the nested binding below; the null
      // check first makes a missing toolbar report its own id.
      View toolbarStatements = ViewBindings.findChildViewById(rootView, id);
      if (toolbarStatements == null) {
        break missingId;
      }
      // This nested bind runs before tvWeekdaysAlert and viewStatementsMessage are looked up, so
      // any exception from it comes ahead of their checks.
      LayoutToolBarBinding binding_toolbarStatements = LayoutToolBarBinding.bind(toolbarStatements);

      id = R.id.tvWeekdaysAlert;
      TextView tvWeekdaysAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekdaysAlert == null) {
        break missingId;
      }

      id = R.id.viewStatementsMessage;
      TextView viewStatementsMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewStatementsMessage == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException after
      // all lookups have passed.
      return new ActivityStatementsBinding((ConstraintLayout) rootView, clWeekendsAlertContainer,
          emptyListLinearLayout, ivBlub, statementsRecylerView, binding_toolbarStatements,
          tvWeekdaysAlert, viewStatementsMessage);
    }
    // Example: if only viewStatementsMessage is missing, the first six lookups and the nested bind
    // all succeed; id then holds R.id.viewStatementsMessage and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
