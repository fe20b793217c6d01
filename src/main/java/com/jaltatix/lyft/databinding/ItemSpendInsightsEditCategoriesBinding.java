/*
 * Binds the editable budget-category row: a ConstraintLayout root with a divider, an EditText for
 * the budget amount, an image and three text views. inflate creates the layout and delegates to
 * bind; bind also accepts a root inflated by other means. Six IDs are checked one by one, and the
 * first absent one ends the search with a NullPointerException naming it. As a result, a returned
 * binding never holds a null view.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemSpendInsightsEditCategoriesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    /**
     * Typed as EditText, so the layout must declare an EditText (or a subclass) under
     * etBudgetAmount; the field gives callers direct access to the user's typed budget value.
     */
    @NonNull
    public final EditText etBudgetAmount;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final TextView tvAmountLeft;

    @NonNull
    public final TextView tvBudgetAmount;

    @NonNull
    public final TextView tvSpendingTitle;

    /**
     * Private, with bind as the only caller, so each field is known to be non-null when stored.
     */
    private ItemSpendInsightsEditCategoriesBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull EditText etBudgetAmount, @NonNull ImageView ivCenter,
            @NonNull TextView tvAmountLeft, @NonNull TextView tvBudgetAmount,
            @NonNull TextView tvSpendingTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.etBudgetAmount = etBudgetAmount;
        this.ivCenter = ivCenter;
        this.tvAmountLeft = tvAmountLeft;
        this.tvBudgetAmount = tvBudgetAmount;
        this.tvSpendingTitle = tvSpendingTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsEditCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is supplied, so the row is neither attached nor sized by a parent's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsEditCategoriesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the return value is this row's root, not the parent;
        // attaching happens afterward by hand.
        View root = inflater.inflate(R.layout.item_spend_insights_edit_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsEditCategoriesBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The EditText is checked right after the divider. If both it and tvBudgetAmount were
            // missing, only etBudgetAmount would be reported, because the break exits before later
            // lookups.
            id = R.id.etBudgetAmount;
            EditText etBudgetAmount = ViewBindings.findChildViewById(rootView, id);
            if (etBudgetAmount == null) {
                break missingId;
            }

            id = R.id.ivCenter;
            ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
            if (ivCenter == null) {
                break missingId;
            }

            id = R.id.tvAmountLeft;
            TextView tvAmountLeft = ViewBindings.findChildViewById(rootView, id);
            if (tvAmountLeft == null) {
                break missingId;
            }

            id = R.id.tvBudgetAmount;
            TextView tvBudgetAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvBudgetAmount == null) {
                break missingId;
            }

            id = R.id.tvSpendingTitle;
            TextView tvSpendingTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSpendingTitle == null) {
                break missingId;
            }

            // Executed only when all six lookups succeeded; the root must be a ConstraintLayout or
            // the cast throws ClassCastException.
            return new ItemSpendInsightsEditCategoriesBinding((ConstraintLayout) rootView, divider,
                    etBudgetAmount, ivCenter, tvAmountLeft, tvBudgetAmount, tvSpendingTitle);
        }
        // id still holds the ID whose lookup returned null, and it is converted to a resource name
        // for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
