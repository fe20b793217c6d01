/*
 * Wraps the activity_spend_insights_success layout. bind finds the button, the logo image, the
 * toolbar and the success text under the root in that order, and throws naming the first one
 * missing. The toolbar view is not stored as-is: it is wrapped in its own
 * LayoutToolBarCrossBinding, so callers reach its children through that nested binding. inflate
 * builds the tree and then delegates to bind.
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

public final class ActivitySpendInsightsSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonPrimary btnPrimary;

  @NonNull
  public final ImageView ivSpendLogo;

  /**
   * Holds a nested binding built from the view with id toolbar, rather than the raw view.
   */
  @NonNull
  public final LayoutToolBarCrossBinding toolbar;

  @NonNull
  public final TextView tvSuccess;

  private ActivitySpendInsightsSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonPrimary btnPrimary, @NonNull ImageView ivSpendLogo,
      @NonNull LayoutToolBarCrossBinding toolbar, @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.ivSpendLogo = ivSpendLogo;
    this.toolbar = toolbar;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpendInsightsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpendInsightsSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attach is false so the returned view is the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.activity_spend_insights_success, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpendInsightsSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id holding its resource ID.
    int id;
    missingId: {
      id = R.id.btnPrimary;
      ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.ivSpendLogo;
      ImageView ivSpendLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivSpendLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only the nested bind consumes it. The null check still comes
      // first, so a missing toolbar reports its own id.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This nested bind runs before tvSuccess is looked up, so any exception it throws surfaces
      // ahead of the tvSuccess check.
      LayoutToolBarCrossBinding binding_toolbar = LayoutToolBarCrossBinding.bind(toolbar);

      id = R.id.tvSuccess;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new ActivitySpendInsightsSuccessBinding((ConstraintLayout) rootView, btnPrimary,
          ivSpendLogo, binding_toolbar, tvSuccess);
    }
    // Example: if btnPrimary is present but ivSpendLogo is absent, id still holds R.id.ivSpendLogo
    // when the block is left, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
