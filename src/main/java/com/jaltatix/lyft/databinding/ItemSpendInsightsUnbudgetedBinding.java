/*
 * Binds the unbudgeted spend-insights row layout to typed view fields. Either inflate method
 * builds the view tree from that layout and passes its root to bind. bind looks up five required
 * children by ID and throws if any is absent. Once built, the object holds fixed references, so
 * callers reach the divider, the two icons and the two amount texts without further lookups.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemSpendInsightsUnbudgetedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView tvMonthlyAmount;

  @NonNull
  public final TextView tvMonthlyAverage;

  private ItemSpendInsightsUnbudgetedBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivIcon, @NonNull ImageView ivRightArrow,
      @NonNull TextView tvMonthlyAmount, @NonNull TextView tvMonthlyAverage) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.ivRightArrow = ivRightArrow;
    this.tvMonthlyAmount = tvMonthlyAmount;
    this.tvMonthlyAverage = tvMonthlyAverage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpendInsightsUnbudgetedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpendInsightsUnbudgetedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent only supplies layout params for the new root.
    // Attaching happens below because, with true, the inflater would return the parent and bind
    // would search the wrong tree.
    View root = inflater.inflate(R.layout.item_spend_insights_unbudgeted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpendInsightsUnbudgetedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID it is about to search for in id before looking, so a null result
    // breaks out with id naming exactly the view that was not found.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRightArrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tvMonthlyAmount;
      TextView tvMonthlyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAmount == null) {
        break missingId;
      }

      id = R.id.tvMonthlyAverage;
      TextView tvMonthlyAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyAverage == null) {
        break missingId;
      }

      return new ItemSpendInsightsUnbudgetedBinding((ConstraintLayout) rootView, divider, ivIcon,
          ivRightArrow, tvMonthlyAmount, tvMonthlyAverage);
    }
    // Example: if divider and ivIcon resolve but ivRightArrow does not, id is R.id.ivRightArrow
    // here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
