/*
 * Binds the divider item layout, a ConstraintLayout root containing a single View with the divider
 * ID. inflate builds the layout and passes its root to bind. bind finds that one child and throws
 * if it is missing.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemSpendInsightsDividerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider;

    private ItemSpendInsightsDividerBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider) {
        this.rootView = rootView;
        this.divider = divider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsDividerBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the divider with no container, leaving attachment and layout params to the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsDividerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that bind sees the divider layout's own root; the parent only adds
        // it afterward when asked.
        View root = inflater.inflate(R.layout.item_spend_insights_divider, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsDividerBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the missing child view.
        int id;
        missingId: {
            // The divider is searched among the root's children. A failure here can only report
            // R.id.divider.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout.
            return new ItemSpendInsightsDividerBinding((ConstraintLayout) rootView, divider);
        }
        // Resolves the missing ID into a resource name so the exception message identifies the
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
