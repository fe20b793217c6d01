/*
 * Binds the item_rewards_filter layout to its root ConstraintLayout, a check-mark ImageView and a
 * title TextView. inflate produces the view and calls bind, which looks up both children by id and
 * throws a NullPointerException naming the first one missing.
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

public final class ItemRewardsFilterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView ivCheckMark;
    @NonNull
    public final TextView tvTitle;

    private ItemRewardsFilterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCheckMark,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCheckMark = ivCheckMark;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root is returned detached and without container layout parameters.
     */
    @NonNull
    public static ItemRewardsFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardsFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies layout parameters only; the conditional addView attaches the view and
        // needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_rewards_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both children are missing, only iv_check_mark is named, since its lookup runs first.
     */
    @NonNull
    public static ItemRewardsFilterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.iv_check_mark;
            ImageView ivCheckMark = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckMark == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast requires a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new ItemRewardsFilterBinding((ConstraintLayout) rootView, ivCheckMark, tvTitle);
        }
        // The message carries the id's package:id/entry name, taken from the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
