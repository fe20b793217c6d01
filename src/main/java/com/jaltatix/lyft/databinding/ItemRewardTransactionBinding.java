/*
 * Binds the item_reward_transaction layout to its root ConstraintLayout, a divider typed as plain
 * View, three AppCompatTextViews and one AppCompatImageView. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first id with no match. Otherwise it
 * passes the root and all five children to the private constructor. The inflate overloads only
 * produce the view and then defer to bind.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemRewardTransactionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Typed as View, so whatever view type the layout uses under the divider id is accepted.
     */
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatTextView itemEarnedDate;
    @NonNull
    public final AppCompatTextView itemEarnedRewardAmount;
    @NonNull
    public final AppCompatTextView itemEarnedRewardDesc;
    @NonNull
    public final AppCompatImageView ivRewardCategoryIcon;

    private ItemRewardTransactionBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull View divider,
            @NonNull AppCompatTextView itemEarnedDate,
            @NonNull AppCompatTextView itemEarnedRewardAmount,
            @NonNull AppCompatTextView itemEarnedRewardDesc,
            @NonNull AppCompatImageView ivRewardCategoryIcon) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemEarnedDate = itemEarnedDate;
        this.itemEarnedRewardAmount = itemEarnedRewardAmount;
        this.itemEarnedRewardDesc = itemEarnedRewardDesc;
        this.ivRewardCategoryIcon = ivRewardCategoryIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRewardTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates item_reward_transaction against parent for layout parameters and attaches it only
     * when attachToParent is true; parent may be null only when that flag is false.
     */
    @NonNull
    public static ItemRewardTransactionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_reward_transaction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example of the reporting order: with divider and date present but the amount missing, the
     * block is left with id equal to item_earned_reward_amount, and desc and icon are never looked
     * up.
     */
    @NonNull
    public static ItemRewardTransactionBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.item_earned_date;
            // The AppCompat-typed lookups fail with ClassCastException, not the missing-view
            // message, when a child with the id has a different type; the View-typed divider
            // lookup cannot fail that way.
            AppCompatTextView itemEarnedDate = ViewBindings.findChildViewById(rootView, id);
            if (itemEarnedDate == null) {
                break missingId;
            }

            id = R.id.item_earned_reward_amount;
            AppCompatTextView itemEarnedRewardAmount = ViewBindings.findChildViewById(rootView, id);
            if (itemEarnedRewardAmount == null) {
                break missingId;
            }

            id = R.id.item_earned_reward_desc;
            AppCompatTextView itemEarnedRewardDesc = ViewBindings.findChildViewById(rootView, id);
            if (itemEarnedRewardDesc == null) {
                break missingId;
            }

            id = R.id.iv_reward_category_icon;
            AppCompatImageView ivRewardCategoryIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivRewardCategoryIcon == null) {
                break missingId;
            }

            return new ItemRewardTransactionBinding((ConstraintLayout) rootView, divider,
                    itemEarnedDate, itemEarnedRewardAmount, itemEarnedRewardDesc,
                    ivRewardCategoryIcon);
        }
        // Resolves the int id through the root's resources into a package:id/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
