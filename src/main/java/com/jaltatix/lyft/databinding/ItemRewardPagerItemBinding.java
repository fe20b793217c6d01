/*
 * Binds the item_reward_pager_item layout, whose root is a CardView, to a ShapeableImageView and
 * two TextViews inside it. inflate produces the view and passes it to bind. bind casts the root
 * first, then looks up the three children by id and throws a NullPointerException naming the first
 * id not found. rootView and cardView end up holding the same CardView object: one is exposed
 * through getRoot and the other as a public field.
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

public final class ItemRewardPagerItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;
    /**
     * The same object as rootView, because bind fills both from the one root view.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ShapeableImageView itemEarnRewardImage;
    @NonNull
    public final TextView itemEarnRewardSubtitle;
    @NonNull
    public final TextView itemEarnRewardTitle;

    private ItemRewardPagerItemBinding(
            @NonNull CardView rootView,
            @NonNull CardView cardView,
            @NonNull ShapeableImageView itemEarnRewardImage,
            @NonNull TextView itemEarnRewardSubtitle,
            @NonNull TextView itemEarnRewardTitle) {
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
    public static ItemRewardPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardPagerItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater gets parent for layout parameters only; adding to parent is done below when
        // attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_reward_pager_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRewardPagerItemBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a CardView fails with
            // ClassCastException before a missing child could be reported.
            CardView cardView = (CardView) rootView;

            id = R.id.item_earn_reward_image;
            // A view with this id of a type other than ShapeableImageView fails this assignment
            // with ClassCastException rather than being treated as missing.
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

            return new ItemRewardPagerItemBinding((CardView) rootView, cardView, itemEarnRewardImage,
                    itemEarnRewardSubtitle, itemEarnRewardTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
