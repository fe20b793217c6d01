/*
 * Binds the item_reward_pager layout, whose root is a LinearLayout, to a TextView and a
 * RecyclerView found inside it. inflate inflates the layout and hands the result to bind. bind
 * looks both children up by id and either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class ItemRewardPagerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView itemEarnRewardsPagerText;
    @NonNull
    public final RecyclerView itemEarnRewardsRecyclerView;

    private ItemRewardPagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView itemEarnRewardsPagerText,
            @NonNull RecyclerView itemEarnRewardsRecyclerView) {
        this.rootView = rootView;
        this.itemEarnRewardsPagerText = itemEarnRewardsPagerText;
        this.itemEarnRewardsRecyclerView = itemEarnRewardsRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardPagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is given to the inflater only for layout parameters; the view is attached by the
        // explicit addView below, and only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_reward_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With two lookups, a missing text view is reported even if the recycler view is missing too,
     * because the text lookup comes first.
     */
    @NonNull
    public static ItemRewardPagerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.item_earn_rewards_pager_text;
            TextView itemEarnRewardsPagerText = ViewBindings.findChildViewById(rootView, id);
            if (itemEarnRewardsPagerText == null) {
                break missingId;
            }

            id = R.id.item_earn_rewards_recycler_view;
            RecyclerView itemEarnRewardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (itemEarnRewardsRecyclerView == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other root type throws ClassCastException here
            // after both children were found.
            return new ItemRewardPagerBinding((LinearLayout) rootView, itemEarnRewardsPagerText,
                    itemEarnRewardsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
