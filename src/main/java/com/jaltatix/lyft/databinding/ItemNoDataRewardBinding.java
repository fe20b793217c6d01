/*
 * Binds a LinearLayout whose children include a message text view and a second text view held as
 * learnMore. inflate creates the view tree from a fixed layout resource and passes it to bind.
 * bind requires both children and throws NullPointerException naming the first one that is
 * missing.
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

public final class ItemNoDataRewardBinding implements ViewBinding {
    public final TextView itemNoDataRewardMsg;
    public final TextView learnMore;
    private final LinearLayout rootView;

    private ItemNoDataRewardBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.itemNoDataRewardMsg = textView;
        this.learnMore = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNoDataRewardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNoDataRewardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating against viewGroup with attachToRoot false gives the root layout params from
        // that parent. Attaching is left to the addView call, which runs only when z is true.
        View inflate = layoutInflater.inflate(2131558687, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNoDataRewardBinding bind(@NonNull View view) {
        int i = 2131362611;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362611);
        if (textView != null) {
            i = 2131362710;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362710);
            if (textView2 != null) {
                // Both lookups have succeeded at this point, so the only remaining failure is a
                // ClassCastException if the root is not a LinearLayout.
                return new ItemNoDataRewardBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
