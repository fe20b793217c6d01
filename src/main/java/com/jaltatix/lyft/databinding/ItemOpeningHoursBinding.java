/*
 * Binds a LinearLayout holding a label and a value text view for one line of opening hours. The
 * inflate overloads inflate a fixed layout resource and pass the result to bind. bind finds the
 * label and then the value by ID and constructs the binding only if both are present.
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

public final class ItemOpeningHoursBinding implements ViewBinding {
    public final TextView dialogRewardLocationHoursLabel;
    public final TextView dialogRewardLocationHoursValue;
    private final LinearLayout rootView;

    private ItemOpeningHoursBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.dialogRewardLocationHoursLabel = textView;
        this.dialogRewardLocationHoursValue = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemOpeningHoursBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemOpeningHoursBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false even when z is true, so attaching happens exactly once, through
        // the addView call below.
        View inflate = layoutInflater.inflate(2131558690, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemOpeningHoursBinding bind(@NonNull View view) {
        // If the label is missing, the value is not searched. i keeps the label's ID, and the
        // exception names it.
        int i = 2131362311;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362311);
        if (textView != null) {
            i = 2131362312;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362312);
            if (textView2 != null) {
                return new ItemOpeningHoursBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
