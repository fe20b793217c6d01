/*
 * Binds the auto contribution selection screen: a ComposeView grid, a submit button, an included
 * toolbar and two text views under a ConstraintLayout root. inflate expands
 * R.layout.activity_auto_contribution_select_screen and delegates to bind. bind looks the children
 * up in field order, wraps the toolbar include in a LayoutToolBarBinding, and throws a
 * NullPointerException naming the first ID it cannot find. Callers read the final fields after
 * bind returns.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityAutoContributionSelectScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ComposeView is an ordinary View that hosts Compose content, so bind finds it by ID like the
   * other views; its content is set by callers, not here.
   */
  @NonNull
  public final ComposeView autoSaveGrid;

  @NonNull
  public final ButtonPrimary btnSubmitContribution;

  /**
   * Holds the toolbar include as a LayoutToolBarBinding rather than a raw View, so its inner views
   * are reached through this nested object.
   */
  @NonNull
  public final LayoutToolBarBinding toolbarAutoContributionSelection;

  @NonNull
  public final TextView viewAutoSavingsSetUpParagraph1;

  @NonNull
  public final TextView viewAutoSavingsSetUpTitle;

  private ActivityAutoContributionSelectScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView autoSaveGrid, @NonNull ButtonPrimary btnSubmitContribution,
      @NonNull LayoutToolBarBinding toolbarAutoContributionSelection,
      @NonNull TextView viewAutoSavingsSetUpParagraph1,
      @NonNull TextView viewAutoSavingsSetUpTitle) {
    this.rootView = rootView;
    this.autoSaveGrid = autoSaveGrid;
    this.btnSubmitContribution = btnSubmitContribution;
    this.toolbarAutoContributionSelection = toolbarAutoContributionSelection;
    this.viewAutoSavingsSetUpParagraph1 = viewAutoSavingsSetUpParagraph1;
    this.viewAutoSavingsSetUpTitle = viewAutoSavingsSetUpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoContributionSelectScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoContributionSelectScreenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_auto_contribution_select_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoContributionSelectScreenBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported below.
    int id;
    // A failed lookup breaks out of this block with id set to that view's ID; for example, a
    // missing btnSubmitContribution stops the lookups after autoSaveGrid.
    missingId: {
      id = R.id.autoSaveGrid;
      ComposeView autoSaveGrid = ViewBindings.findChildViewById(rootView, id);
      if (autoSaveGrid == null) {
        break missingId;
      }

      id = R.id.btnSubmitContribution;
      ButtonPrimary btnSubmitContribution = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitContribution == null) {
        break missingId;
      }

      id = R.id.toolbarAutoContributionSelection;
      // The include is located as a plain View, because its own binding class, not this one, knows
      // its inner views.
      View toolbarAutoContributionSelection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAutoContributionSelection == null) {
        break missingId;
      }
      // The nested binding is created before the two text views are checked, so it is built even
      // when a later lookup then fails.
      LayoutToolBarBinding binding_toolbarAutoContributionSelection = LayoutToolBarBinding.bind(toolbarAutoContributionSelection);

      id = R.id.viewAutoSavingsSetUpParagraph1;
      TextView viewAutoSavingsSetUpParagraph1 = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoSavingsSetUpParagraph1 == null) {
        break missingId;
      }

      id = R.id.viewAutoSavingsSetUpTitle;
      TextView viewAutoSavingsSetUpTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoSavingsSetUpTitle == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed; the cast needs the layout's root to be a
      // ConstraintLayout.
      return new ActivityAutoContributionSelectScreenBinding((ConstraintLayout) rootView,
          autoSaveGrid, btnSubmitContribution, binding_toolbarAutoContributionSelection,
          viewAutoSavingsSetUpParagraph1, viewAutoSavingsSetUpTitle);
    }
    // Converts the failing int ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
