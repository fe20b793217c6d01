/*
 * Binds the item_gas_offers layout, a LinearLayout row with gas type, old price and price text
 * views, to typed fields, and also exposes the root as clParent. inflate builds the tree and calls
 * bind. bind casts the root, then looks up the three text views in order, throwing on the first
 * that is missing.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltatix.lyft.R;

public final class ItemGasOffersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, assigned from the root cast in bind.
   */
  @NonNull
  public final LinearLayout clParent;

  @NonNull
  public final TextView tvGasType;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemGasOffersBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clParent,
      @NonNull TextView tvGasType, @NonNull TextView tvOldPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.tvGasType = tvGasType;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGasOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGasOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attachment is manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_gas_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGasOffersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException. clParent never reaches the missing-ID path.
      LinearLayout clParent = (LinearLayout) rootView;

      id = R.id.tvGasType;
      TextView tvGasType = ViewBindings.findChildViewById(rootView, id);
      if (tvGasType == null) {
        break missingId;
      }

      // If tvGasType was found but tvOldPrice is not, id still holds tvOldPrice at the break, and
      // tvPrice is never searched.
      id = R.id.tvOldPrice;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new ItemGasOffersBinding((LinearLayout) rootView, clParent, tvGasType, tvOldPrice,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
