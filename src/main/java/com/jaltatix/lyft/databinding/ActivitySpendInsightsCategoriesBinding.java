/*
 * Gives the spend categories screen typed references to four views of its layout: a button, a
 * list, an included toolbar and a title. Inflating creates the tree and hands it to bind. bind
 * finds each view in a fixed order and builds the binding, or throws naming the first absent id.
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

public final class ActivitySpendInsightsCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnPrimary;

  @NonNull
  public final RecyclerView rvCategorySpending;

  /**
   * Held through the toolbar layout's own binding, so its children need no separate lookup.
   */
  @NonNull
  public final LayoutToolBarBinding toolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind constructs instances, and only after all four lookups succeeded.
   */
  private ActivitySpendInsightsCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnPrimary, @NonNull RecyclerView rvCategorySpending,
      @NonNull LayoutToolBarBinding toolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.rvCategorySpending = rvCategorySpending;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpendInsightsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static ActivitySpendInsightsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_spend_insights_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendInsightsCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_primary;
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.rv_category_spending;
      RecyclerView rvCategorySpending = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorySpending == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding's own lookups run here and can throw before tvTitle is checked.
      LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivitySpendInsightsCategoriesBinding((ConstraintLayout) rootView, btnPrimary,
          rvCategorySpending, binding_toolbar, tvTitle);
    }
    // Example: in a tree without rv_category_spending, btn_primary passes, id becomes
    // R.id.rv_category_spending and the block is left. The toolbar and tvTitle are never looked
    // up, and the message names rv_category_spending only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
