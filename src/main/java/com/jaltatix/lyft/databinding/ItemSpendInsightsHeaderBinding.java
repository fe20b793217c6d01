/*
 * Binds the section header item, a ConstraintLayout root with an edit label and a title, both
 * TextViews. inflate builds the layout and calls bind on its root. bind looks up tvEdit and then
 * tvTitle, and throws naming the first one absent.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;

public final class ItemSpendInsightsHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvTitle;

    private ItemSpendInsightsHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvEdit, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvEdit = tvEdit;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the header with no parent, so attaching it is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The header is inflated detached so that bind receives its ConstraintLayout root; it is
        // added to the parent separately when requested.
        View root = inflater.inflate(R.layout.item_spend_insights_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // tvEdit is looked up before tvTitle, so a layout lacking both reports tvEdit.
            id = R.id.tvEdit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Both lookups succeeded at this point. The root must be a ConstraintLayout for the
            // cast to pass.
            return new ItemSpendInsightsHeaderBinding((ConstraintLayout) rootView, tvEdit, tvTitle);
        }
        // The ID left in id after the break is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
