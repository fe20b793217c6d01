/*
 * Binds the item_savings layout to its root ConstraintLayout, three AppCompatTextViews and one
 * AppCompatImageView. The inflate overloads inflate the layout and pass it on to bind. bind looks
 * up amount, description, icon and time in that order and throws a NullPointerException naming the
 * first id not found. A returned binding always holds the root and all four children, fixed for
 * its lifetime.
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

public final class ItemSavingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final AppCompatTextView listItemTransactionAmount;
    @NonNull
    public final AppCompatTextView listItemTransactionDescription;
    @NonNull
    public final AppCompatImageView listItemTransactionIcon;
    @NonNull
    public final AppCompatTextView listItemTransactionTime;

    /**
     * Private and called only from bind once all four lookups have returned views.
     */
    private ItemSavingsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView listItemTransactionAmount,
            @NonNull AppCompatTextView listItemTransactionDescription,
            @NonNull AppCompatImageView listItemTransactionIcon,
            @NonNull AppCompatTextView listItemTransactionTime) {
        this.rootView = rootView;
        this.listItemTransactionAmount = listItemTransactionAmount;
        this.listItemTransactionDescription = listItemTransactionDescription;
        this.listItemTransactionIcon = listItemTransactionIcon;
        this.listItemTransactionTime = listItemTransactionTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSavingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the layout parameters fit it, then adds the view only when
     * attachToParent is true; in that case parent must not be null.
     */
    @NonNull
    public static ItemSavingsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_savings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSavingsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // For example, if amount and description are found but the icon is absent, id is left at
        // list_item_transaction_icon and time is never searched for.
        missingId: {
            id = R.id.list_item_transaction_amount;
            // Each lookup's result is cast to the variable type, so a child with this id that is
            // not an AppCompatTextView throws ClassCastException instead of reaching the
            // missing-view path.
            AppCompatTextView listItemTransactionAmount = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransactionAmount == null) {
                break missingId;
            }

            id = R.id.list_item_transaction_description;
            AppCompatTextView listItemTransactionDescription = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransactionDescription == null) {
                break missingId;
            }

            id = R.id.list_item_transaction_icon;
            AppCompatImageView listItemTransactionIcon = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransactionIcon == null) {
                break missingId;
            }

            id = R.id.list_item_transaction_time;
            AppCompatTextView listItemTransactionTime = ViewBindings.findChildViewById(rootView, id);
            if (listItemTransactionTime == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast with ClassCastException after
            // all children were found.
            return new ItemSavingsBinding((ConstraintLayout) rootView, listItemTransactionAmount,
                    listItemTransactionDescription, listItemTransactionIcon,
                    listItemTransactionTime);
        }
        // Turns the int id into its package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
