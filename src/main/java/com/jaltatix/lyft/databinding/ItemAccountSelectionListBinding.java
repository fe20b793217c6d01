/*
 * Binds one account-selection row: an image, a title and a balance text under a ConstraintLayout
 * root. The three-argument inflate takes the parent container so the row gets layout parameters
 * suited to it without being attached. bind looks up imv, item_account_selection_title and
 * tv_account_balance in order, throwing a NullPointerException with the first missing id's
 * resource name.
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

public final class ItemAccountSelectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final TextView itemAccountSelectionTitle;

  @NonNull
  public final TextView tvAccountBalance;

  private ItemAccountSelectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imv, @NonNull TextView itemAccountSelectionTitle,
      @NonNull TextView tvAccountBalance) {
    this.rootView = rootView;
    this.imv = imv;
    this.itemAccountSelectionTitle = itemAccountSelectionTitle;
    this.tvAccountBalance = tvAccountBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSelectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSelectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the row size itself for parent's type while
    // staying detached; when attachToParent is false, the caller must add the row itself.
    View root = inflater.inflate(R.layout.item_account_selection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSelectionListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.item_account_selection_title;
      TextView itemAccountSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAccountSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_account_balance;
      TextView tvAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountBalance == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null, so the constructor never receives a
      // null view; the root cast fails if the row's root is not a ConstraintLayout.
      return new ItemAccountSelectionListBinding((ConstraintLayout) rootView, imv,
          itemAccountSelectionTitle, tvAccountBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
