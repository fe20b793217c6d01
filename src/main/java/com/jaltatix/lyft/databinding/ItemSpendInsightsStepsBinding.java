/*
 * Binds the step item, a LinearLayout root holding one TextView. inflate creates the layout and
 * passes the root to bind. bind returns a binding when tvStep is present and throws with its
 * resource name when it is not.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltatix.lyft.R;

public final class ItemSpendInsightsStepsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvStep;

    private ItemSpendInsightsStepsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvStep) {
        this.rootView = rootView;
        this.tvStep = tvStep;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsStepsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the step view is not attached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsStepsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Kept detached during inflation so bind gets the step's own root; attaching happens on
        // the next lines only if requested.
        View root = inflater.inflate(R.layout.item_spend_insights_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsStepsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the missing child view.
        int id;
        missingId: {
            // This is the only lookup, so any failure names tvStep.
            id = R.id.tvStep;
            TextView tvStep = ViewBindings.findChildViewById(rootView, id);
            if (tvStep == null) {
                break missingId;
            }

            // The root must be a LinearLayout, unlike the ConstraintLayout roots of the other
            // spend-insights items, or this cast throws ClassCastException.
            return new ItemSpendInsightsStepsBinding((LinearLayout) rootView, tvStep);
        }
        // Turns the failed ID into a readable resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
