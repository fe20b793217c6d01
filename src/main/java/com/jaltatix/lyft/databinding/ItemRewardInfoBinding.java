/*
 * Binds the item_reward_info layout to typed references: its root ConstraintLayout, two ImageViews
 * and three TextViews. Both inflate overloads end in bind, and bind also accepts a view inflated
 * elsewhere. bind looks up every child by id and throws at the first one it cannot find, so an
 * instance exists only when all five child references are set. None of them changes afterwards.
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

public final class ItemRewardInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView itemEarnRewardButton;
    @NonNull
    public final ImageView itemEarnRewardImage;
    @NonNull
    public final TextView itemEarnRewardSubtitle;
    @NonNull
    public final TextView itemEarnRewardTitle;
    @NonNull
    public final TextView tvFeatureRewardHeading;

    private ItemRewardInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView itemEarnRewardButton,
            @NonNull ImageView itemEarnRewardImage,
            @NonNull TextView itemEarnRewardSubtitle,
            @NonNull TextView itemEarnRewardTitle,
            @NonNull TextView tvFeatureRewardHeading) {
        this.rootView = rootView;
        this.itemEarnRewardButton = itemEarnRewardButton;
        this.itemEarnRewardImage = itemEarnRewardImage;
        this.itemEarnRewardSubtitle = itemEarnRewardSubtitle;
        this.itemEarnRewardTitle = itemEarnRewardTitle;
        this.tvFeatureRewardHeading = tvFeatureRewardHeading;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached until the caller adds it.
     */
    @NonNull
    public static ItemRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with the attach flag false lets the inflater build layout parameters for
        // that parent without adding the view; the add, when requested, happens just below and
        // happens once.
        View root = inflater.inflate(R.layout.item_reward_info, parent, false);
        // When attachToParent is true the nullable parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches for the five children in a fixed order, which decides the id named when several are
     * missing, since only the first gap is reported.
     */
    @NonNull
    public static ItemRewardInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.item_earn_reward_button;
            ImageView itemEarnRewardButton = ViewBindings.findChildViewById(rootView, id);
            if (itemEarnRewardButton == null) {
                break missingId;
            }

            id = R.id.item_earn_reward_image;
            ImageView itemEarnRewardImage = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.tv_feature_reward_heading;
            TextView tvFeatureRewardHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvFeatureRewardHeading == null) {
                break missingId;
            }

            // Casting the root to ConstraintLayout means a root of another type fails here with
            // ClassCastException, even after every child was found.
            return new ItemRewardInfoBinding((ConstraintLayout) rootView, itemEarnRewardButton,
                    itemEarnRewardImage, itemEarnRewardSubtitle, itemEarnRewardTitle,
                    tvFeatureRewardHeading);
        }
        // getResourceName turns the int id into a package:id/entry name; if the button and image
        // are found but the subtitle is not, the message ends in id/item_earn_reward_subtitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
