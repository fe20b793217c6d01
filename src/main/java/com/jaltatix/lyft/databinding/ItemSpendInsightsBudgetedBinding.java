/*
 * Gives typed access to the budgeted-spending item: a ConstraintLayout root holding a circular
 * progress widget, two plain Views, two images and three text views. Both inflate overloads end in
 * bind, which is also the entry point for an already inflated root. bind checks eight children one
 * after another and reports the first that cannot be found. Callers therefore either get a binding
 * with all eight fields set or a NullPointerException naming the missing ID.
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
import com.jaltatix.lyft.widgets.CustomCircularProgressBar;

public final class ItemSpendInsightsBudgetedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the app's CustomCircularProgressBar, so the layout must declare that exact widget
     * class (or a subclass) under this ID, or assignment from the generic lookup fails at runtime.
     */
    @NonNull
    public final CustomCircularProgressBar cbTotalSpending;

    @NonNull
    public final View divider;

    /**
     * Declared as a plain View, so any widget type in the layout satisfies it; callers get only
     * the View API through this field.
     */
    @NonNull
    public final View hiddenView;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivRightArrow;

    @NonNull
    public final TextView tvAmountLeft;

    @NonNull
    public final TextView tvSpendingAmount;

    @NonNull
    public final TextView tvSpendingTitle;

    /**
     * Private so that instances can only come from bind, which guarantees each argument was found
     * before construction.
     */
    private ItemSpendInsightsBudgetedBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomCircularProgressBar cbTotalSpending, @NonNull View divider,
            @NonNull View hiddenView, @NonNull ImageView ivCenter, @NonNull ImageView ivRightArrow,
            @NonNull TextView tvAmountLeft, @NonNull TextView tvSpendingAmount,
            @NonNull TextView tvSpendingTitle) {
        this.rootView = rootView;
        this.cbTotalSpending = cbTotalSpending;
        this.divider = divider;
        this.hiddenView = hiddenView;
        this.ivCenter = ivCenter;
        this.ivRightArrow = ivRightArrow;
        this.tvAmountLeft = tvAmountLeft;
        this.tvSpendingAmount = tvSpendingAmount;
        this.tvSpendingTitle = tvSpendingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsBudgetedBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload: no parent, so the view is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsBudgetedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and added to the parent only on request, so the value
        // handed to bind is always the layout's own ConstraintLayout root.
        View root = inflater.inflate(R.layout.item_spend_insights_budgeted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsBudgetedBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // The progress bar is checked first. For example, with it missing and everything else
            // present, the block exits at once with id set to this ID, and the seven later lookups
            // never run.
            id = R.id.cbTotalSpending;
            CustomCircularProgressBar cbTotalSpending = ViewBindings.findChildViewById(rootView, id);
            if (cbTotalSpending == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.hiddenView;
            View hiddenView = ViewBindings.findChildViewById(rootView, id);
            if (hiddenView == null) {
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

            // tvSpendingAmount and tvSpendingTitle are checked last; a layout missing both reports
            // only tvSpendingAmount.
            id = R.id.tvSpendingAmount;
            TextView tvSpendingAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendingAmount == null) {
                break missingId;
            }

            id = R.id.tvSpendingTitle;
            TextView tvSpendingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendingTitle == null) {
                break missingId;
            }

            // Runs only when all eight lookups returned non-null views. The cast requires a
            // ConstraintLayout root and otherwise throws ClassCastException.
            return new ItemSpendInsightsBudgetedBinding((ConstraintLayout) rootView, cbTotalSpending,
                    divider, hiddenView, ivCenter, ivRightArrow, tvAmountLeft, tvSpendingAmount,
                    tvSpendingTitle);
        }
        // The failing ID is turned into its resource name here, and the result is thrown as a
        // NullPointerException rather than a custom error type.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
