/*
 * Gives typed access to the six views of an ATM location row inside a ConstraintLayout root. Both
 * inflate overloads end in bind, which resolves each child by resource ID in a fixed order and
 * throws on the first one missing. Only when all six are found does it build the holder, whose
 * fields never change afterward.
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

public final class ItemAtmLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemAtmLocationAddr;

  @NonNull
  public final TextView itemAtmLocationDistance;

  /**
   * Typed as ImageView, so the view under that ID must be an ImageView or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView itemAtmLocationIcon;

  @NonNull
  public final TextView itemAtmLocationName;

  @NonNull
  public final TextView itemAtmLocationSub;

  @NonNull
  public final TextView itemAtmLocationTime;

  private ItemAtmLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemAtmLocationAddr, @NonNull TextView itemAtmLocationDistance,
      @NonNull ImageView itemAtmLocationIcon, @NonNull TextView itemAtmLocationName,
      @NonNull TextView itemAtmLocationSub, @NonNull TextView itemAtmLocationTime) {
    this.rootView = rootView;
    this.itemAtmLocationAddr = itemAtmLocationAddr;
    this.itemAtmLocationDistance = itemAtmLocationDistance;
    this.itemAtmLocationIcon = itemAtmLocationIcon;
    this.itemAtmLocationName = itemAtmLocationName;
    this.itemAtmLocationSub = itemAtmLocationSub;
    this.itemAtmLocationTime = itemAtmLocationTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching.
   */
  @NonNull
  public static ItemAtmLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAtmLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params here; attaching is done separately,
    // so a null parent with attachToParent false is allowed.
    View root = inflater.inflate(R.layout.item_atm_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAtmLocationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    // For example, with addr and distance present but icon absent, the third check breaks out with
    // id set to R.id.item_atm_location_icon, and the name, sub and time views are never searched.
    missingId: {
      id = R.id.item_atm_location_addr;
      TextView itemAtmLocationAddr = ViewBindings.findChildViewById(rootView, id);
      if (itemAtmLocationAddr == null) {
        break missingId;
      }

      id = R.id.item_atm_location_distance;
      TextView itemAtmLocationDistance = ViewBindings.findChildViewById(rootView, id);
      if (itemAtmLocationDistance == null) {
        break missingId;
      }

      id = R.id.item_atm_location_icon;
      ImageView itemAtmLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemAtmLocationIcon == null) {
        break missingId;
      }

      id = R.id.item_atm_location_name;
      TextView itemAtmLocationName = ViewBindings.findChildViewById(rootView, id);
      if (itemAtmLocationName == null) {
        break missingId;
      }

      id = R.id.item_atm_location_sub;
      TextView itemAtmLocationSub = ViewBindings.findChildViewById(rootView, id);
      if (itemAtmLocationSub == null) {
        break missingId;
      }

      id = R.id.item_atm_location_time;
      TextView itemAtmLocationTime = ViewBindings.findChildViewById(rootView, id);
      if (itemAtmLocationTime == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is handed a view of
      // another type.
      return new ItemAtmLocationBinding((ConstraintLayout) rootView, itemAtmLocationAddr,
          itemAtmLocationDistance, itemAtmLocationIcon, itemAtmLocationName, itemAtmLocationSub,
          itemAtmLocationTime);
    }
    // The message carries the resource name rather than the raw integer so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
