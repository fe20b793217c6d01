/*
 * Binds a pager item layout whose root is a CardView holding an image and two texts; inflate
 * creates the view, and bind resolves the three children by ID before constructing the holder.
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
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;
import com.jaltatix.lyft.R;

public final class ItemAllRewardPagerItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView itemEarnRewardImage;

  @NonNull
  public final TextView itemEarnRewardSubtitle;

  @NonNull
  public final TextView itemEarnRewardTitle;

  private ItemAllRewardPagerItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ShapeableImageView itemEarnRewardImage,
      @NonNull TextView itemEarnRewardSubtitle, @NonNull TextView itemEarnRewardTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemEarnRewardImage = itemEarnRewardImage;
    this.itemEarnRewardSubtitle = itemEarnRewardSubtitle;
    this.itemEarnRewardTitle = itemEarnRewardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllRewardPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllRewardPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_reward_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllRewardPagerItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID when the block is left.
    int id;
    missingId: {
      // The root is reused as cardView, so only the three inner views need lookups; a root that is
      // not a CardView fails this cast with ClassCastException before any lookup runs.
      CardView cardView = (CardView) rootView;

      id = R.id.item_earn_reward_image;
      // If the image is missing, id is R.id.item_earn_reward_image when the block is left and the
      // message names that resource; later views are not checked.
      ShapeableImageView itemEarnRewardImage = ViewBindings.findChildViewById(rootView, id);
      if (itemEarnRewardImage == null) {
        break missingId;
      }

      id = R.id.item_earn_reward_subtitle;
      TextView itemEarnRewardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEarnRewardSubtitle == null) {
        break missingId;
      }

      id = R.id.item_earn_reward_title;
      TextView itemEarnRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemEarnRewardTitle == null) {
        break missingId;
      }

      return new ItemAllRewardPagerItemBinding((CardView) rootView, cardView, itemEarnRewardImage,
          itemEarnRewardSubtitle, itemEarnRewardTitle);
    }
    // Reached only through a break, so id always names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
