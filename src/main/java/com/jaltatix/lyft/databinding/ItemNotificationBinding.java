/*
 * Holds the two text views of a LinearLayout row, notificationName and tvNotifications, alongside
 * the root. bind resolves both by ID in that order and constructs the binding only when both are
 * found. The inflate overloads inflate a fixed layout resource and funnel into bind.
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

public final class ItemNotificationBinding implements ViewBinding {
    public final TextView notificationName;
    private final LinearLayout rootView;
    public final TextView tvNotifications;

    private ItemNotificationBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.notificationName = textView;
        this.tvNotifications = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the inflated root receives no layout params from a container and stays
        // detached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558688, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View view) {
        // i starts at the first child's ID and is advanced before the second lookup. As a result,
        // the thrown message always names the child whose lookup returned null.
        int i = 2131362912;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362912);
        if (textView != null) {
            i = 2131363434;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363434);
            if (textView2 != null) {
                return new ItemNotificationBinding((LinearLayout) view, textView, textView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
