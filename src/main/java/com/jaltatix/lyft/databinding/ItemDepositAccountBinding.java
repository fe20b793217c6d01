/*
 * Binds the item_deposit_account layout, a LinearLayout row with a balance text, an icon and a
 * name text, to typed fields. Callers get it through inflate, which builds the tree and calls
 * bind, or through bind on an existing root. bind checks the three children in the order balance,
 * icon, name and returns only when all were found.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.lyft.R;

public final class ItemDepositAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemDepositAccountBalance;

  @NonNull
  public final ImageView itemDepositAccountIcon;

  @NonNull
  public final TextView itemDepositAccountName;

  /**
   * Reached only from bind, after every argument has been checked for null.
   */
  private ItemDepositAccountBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemDepositAccountBalance, @NonNull ImageView itemDepositAccountIcon,
      @NonNull TextView itemDepositAccountName) {
    this.rootView = rootView;
    this.itemDepositAccountBalance = itemDepositAccountBalance;
    this.itemDepositAccountIcon = itemDepositAccountIcon;
    this.itemDepositAccountName = itemDepositAccountName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. Attaching is a separate step and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_deposit_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first failure. For example, if both icon and
      // name are absent, only item_deposit_account_icon appears in the message.
      id = R.id.item_deposit_account_balance;
      TextView itemDepositAccountBalance = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositAccountBalance == null) {
        break missingId;
      }

      id = R.id.item_deposit_account_icon;
      ImageView itemDepositAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositAccountIcon == null) {
        break missingId;
      }

      id = R.id.item_deposit_account_name;
      TextView itemDepositAccountName = ViewBindings.findChildViewById(rootView, id);
      if (itemDepositAccountName == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout is not guarded, so a root of another type ends in
      // ClassCastException rather than the missing-ID exception.
      return new ItemDepositAccountBinding((LinearLayout) rootView, itemDepositAccountBalance,
          itemDepositAccountIcon, itemDepositAccountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
