/*
 * Wraps the month bar item layout, whose FrameLayout root holds two CardViews and a month-name
 * TextView. inflate creates the view tree and delegates to bind, which resolves each child by ID.
 * It fails with the resource name of the first absent child, so a returned binding always has all
 * three views.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.jaltatix.lyft.R;

public final class ItemSpendInsightsBarsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView cvMonth;

    @NonNull
    public final CardView cvParent;

    @NonNull
    public final TextView tvMonthName;

    private ItemSpendInsightsBarsBinding(@NonNull FrameLayout rootView, @NonNull CardView cvMonth, @NonNull CardView cvParent, @NonNull TextView tvMonthName) {
        this.rootView = rootView;
        this.cvMonth = cvMonth;
        this.cvParent = cvParent;
        this.tvMonthName = tvMonthName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSpendInsightsBarsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSpendInsightsBarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that bind receives the inflated FrameLayout itself rather than
        // the parent; when attachToParent is true the view is added explicitly on the next lines.
        View root = inflater.inflate(R.layout.item_spend_insights_bars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSpendInsightsBarsBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            // The order of lookups is cvMonth, cvParent, tvMonthName. If both cards are missing,
            // only cvMonth is reported, because the first break stops all further searching.
            id = R.id.cvMonth;
            CardView cvMonth = ViewBindings.findChildViewById(rootView, id);
            if (cvMonth == null) {
                break missingId;
            }

            id = R.id.cvParent;
            CardView cvParent = ViewBindings.findChildViewById(rootView, id);
            if (cvParent == null) {
                break missingId;
            }

            id = R.id.tvMonthName;
            TextView tvMonthName = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthName == null) {
                break missingId;
            }

            // A root that is not a FrameLayout makes this cast throw ClassCastException, even
            // though every child lookup succeeded.
            return new ItemSpendInsightsBarsBinding((FrameLayout) rootView, cvMonth, cvParent,
                    tvMonthName);
        }
        // id is left at the value of the failed lookup, and getResourceName resolves it to a
        // readable name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
