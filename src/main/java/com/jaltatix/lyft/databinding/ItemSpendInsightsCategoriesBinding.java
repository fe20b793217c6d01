/*
 * Binds the spending-category row: a ConstraintLayout root with a divider, two images and two text
 * views. inflate builds the tree from the layout resource and passes its root to bind, or callers
 * use bind on a root they already have. bind walks the five IDs in a fixed sequence and stops at
 * the first absent one, throwing with that ID's resource name. Any binding it returns has all
 * fields filled.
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

public final class ItemSpendInsightsCategoriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final TextView tvAmountLeft;

    @NonNull
    public final TextView tvSpendingTitle;

    /**
     * Called from bind only, after all five views were resolved; the fields are then final and
     * never reassigned.
     */
    private ItemSpendInsightsCategoriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull ImageView ivCenter, @NonNull ImageView ivRightArrow,
            @NonNull TextView tvAmountLeft, @NonNull TextView tvSpendingTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivCenter = ivCenter;
        this.ivRightArrow = ivRightArrow;
        this.tvAmountLeft = tvAmountLeft;
        this.tvSpendingTitle = tvSpendingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating without a container: the view is left unattached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; passing true would make
        // inflate return the parent, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.item_spend_insights_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsCategoriesBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // For example, a layout holding every view but ivRightArrow passes the divider and
            // ivCenter checks, then breaks with id equal to R.id.ivRightArrow.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.ivRightArrow;
            ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivRightArrow == null) {
                break missingId;
            }

            id = R.id.tvAmountLeft;
            TextView tvAmountLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountLeft == null) {
                break missingId;
            }

            id = R.id.tvSpendingTitle;
            TextView tvSpendingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendingTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a different root type throws
            // ClassCastException at this point.
            return new ItemSpendInsightsCategoriesBinding((ConstraintLayout) rootView, divider,
                    ivCenter, ivRightArrow, tvAmountLeft, tvSpendingTitle);
        }
        // id names the lookup that broke out of the block; its resource name is used in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
