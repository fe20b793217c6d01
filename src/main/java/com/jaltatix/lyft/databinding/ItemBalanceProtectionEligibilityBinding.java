/*
 * Binds an eligibility row made of a title TextView and a mark ImageView under a ConstraintLayout
 * root; the inflate overloads build the view, and bind checks both children before wrapping them.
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

public final class ItemBalanceProtectionEligibilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eligibleTitle;

  @NonNull
  public final ImageView markIcon;

  private ItemBalanceProtectionEligibilityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eligibleTitle, @NonNull ImageView markIcon) {
    this.rootView = rootView;
    this.eligibleTitle = eligibleTitle;
    this.markIcon = markIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBalanceProtectionEligibilityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that leaves the inflated view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBalanceProtectionEligibilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is true the view is added below, and parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_balance_protection_eligibility, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBalanceProtectionEligibilityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // The title is looked up first, so if both views are missing the error names eligible_title;
    // if only the icon is missing, id holds R.id.mark_icon when the block is left.
    missingId: {
      id = R.id.eligible_title;
      TextView eligibleTitle = ViewBindings.findChildViewById(rootView, id);
      if (eligibleTitle == null) {
        break missingId;
      }

      id = R.id.mark_icon;
      ImageView markIcon = ViewBindings.findChildViewById(rootView, id);
      if (markIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ItemBalanceProtectionEligibilityBinding((ConstraintLayout) rootView, eligibleTitle,
          markIcon);
    }
    // Only reached by a break, so id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
