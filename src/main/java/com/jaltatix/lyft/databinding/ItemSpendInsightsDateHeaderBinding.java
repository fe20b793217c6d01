/*
 * Binds the date header item, a ConstraintLayout root with one TextView. inflate creates the
 * layout and hands its root to bind. bind finds the single child by ID and either returns a
 * complete binding or throws with that ID's name.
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

public final class ItemSpendInsightsDateHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView dateHeaderText;

    private ItemSpendInsightsDateHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateHeaderText) {
        this.rootView = rootView;
        this.dateHeaderText = dateHeaderText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsDateHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the header is created unattached and without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsDateHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached so that bind gets the header's own root; it is attached
        // afterward only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_spend_insights_date_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsDateHeaderBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the missing child view.
        int id;
        missingId: {
            // Only one child is required, so a failure here always reports dateHeaderText.
            id = R.id.dateHeaderText;
            TextView dateHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (dateHeaderText == null) {
                break missingId;
            }

            // Needs the root to be a ConstraintLayout, or this cast throws ClassCastException.
            return new ItemSpendInsightsDateHeaderBinding((ConstraintLayout) rootView,
                    dateHeaderText);
        }
        // Reached only when the lookup above found nothing; the ID's resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
