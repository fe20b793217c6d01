/*
 * Binds the transaction row: a ConstraintLayout root with a divider, an image and three text views
 * for amount, time and title. inflate builds the layout and passes its root to bind, which can
 * also be called on an existing root. bind resolves the five IDs in a set order and throws on the
 * first absent one, so a returned binding has all five views.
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

public final class ItemSpendInsightsTransactionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final TextView tvSpendingAmount;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private ItemSpendInsightsTransactionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull ImageView ivCenter,
            @NonNull TextView tvSpendingAmount, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.ivCenter = ivCenter;
        this.tvSpendingAmount = tvSpendingAmount;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates the row with no parent: the result is unattached and gets no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsTransactionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means inflate returns the row root rather than the parent, which is the
        // view bind has to search; attaching is done afterward.
        View root = inflater.inflate(R.layout.item_spend_insights_transactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsTransactionsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // Lookups go divider, ivCenter, tvSpendingAmount, tvTime, tvTitle. For example, if
            // only tvTime and tvTitle are missing, the break happens at tvTime and tvTitle is
            // never checked.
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

            id = R.id.tvSpendingAmount;
            TextView tvSpendingAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendingAmount == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only with all five views found; a root that is not a ConstraintLayout makes
            // the cast throw ClassCastException.
            return new ItemSpendInsightsTransactionsBinding((ConstraintLayout) rootView, divider,
                    ivCenter, tvSpendingAmount, tvTime, tvTitle);
        }
        // Uses the ID that caused the break and resolves it to its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
