/*
 * Gives typed, final references to the views of the activity_help_category layout, whose root is a
 * ScrollView. Both inflate methods build the view tree and pass its root to bind. bind finds each
 * required child in a fixed order, wraps the toolbar include in its own LayoutToolBarBinding, and
 * only then calls the private constructor. So a binding exists only when every field was found.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;

public final class ActivityHelpCategoryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutTopView;

  @NonNull
  public final LayoutToolBarBinding toolbarHelpCategory;

  @NonNull
  public final TextView tvHelpTitle;

  @NonNull
  public final RecyclerView viewHelpLogoList;

  @NonNull
  public final AutoCompleteTextView viewHelpLogoSearch;

  private ActivityHelpCategoryBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout constraintLayoutTopView,
      @NonNull LayoutToolBarBinding toolbarHelpCategory, @NonNull TextView tvHelpTitle,
      @NonNull RecyclerView viewHelpLogoList, @NonNull AutoCompleteTextView viewHelpLogoSearch) {
    this.rootView = rootView;
    this.constraintLayoutTopView = constraintLayoutTopView;
    this.toolbarHelpCategory = toolbarHelpCategory;
    this.tvHelpTitle = tvHelpTitle;
    this.viewHelpLogoList = viewHelpLogoList;
    this.viewHelpLogoSearch = viewHelpLogoSearch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true, yet parent is still passed
    // so the root gets layout params from it. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_help_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.constraint_layout_top_view;
      ConstraintLayout constraintLayoutTopView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTopView == null) {
        break missingId;
      }

      id = R.id.toolbar_help_category;
      // The include is found as a plain View and handed to LayoutToolBarBinding.bind, which checks
      // the toolbar's own children. A view missing inside the toolbar is therefore reported before
      // tv_help_title and the later ids are checked.
      View toolbarHelpCategory = ViewBindings.findChildViewById(rootView, id);
      if (toolbarHelpCategory == null) {
        break missingId;
      }
      LayoutToolBarBinding binding_toolbarHelpCategory = LayoutToolBarBinding.bind(toolbarHelpCategory);

      id = R.id.tv_help_title;
      TextView tvHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpTitle == null) {
        break missingId;
      }

      id = R.id.view_help_logo_list;
      RecyclerView viewHelpLogoList = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpLogoList == null) {
        break missingId;
      }

      id = R.id.view_help_logo_search;
      AutoCompleteTextView viewHelpLogoSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewHelpLogoSearch == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ScrollView. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityHelpCategoryBinding((ScrollView) rootView, constraintLayoutTopView,
          binding_toolbarHelpCategory, tvHelpTitle, viewHelpLogoList, viewHelpLogoSearch);
    }
    // Only a break reaches this point, so id holds the first view that was not found. For example,
    // if tv_help_title is absent, the message ends with its resource name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
