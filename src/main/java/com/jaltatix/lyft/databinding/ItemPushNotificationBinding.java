/*
 * Binds a LinearLayout row with a divider view, a SwitchCompat toggle and a name text view. bind
 * resolves the three children in that order, each by ID, and builds the binding only after all are
 * found. Both inflate overloads inflate a fixed layout resource and end in bind.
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
import androidx.appcompat.widget.SwitchCompat;

public final class ItemPushNotificationBinding implements ViewBinding {
    public final View divider;
    public final SwitchCompat itemPushNotificationCheckbox;
    public final TextView notificationName;
    private final LinearLayout rootView;

    private ItemPushNotificationBinding(LinearLayout linearLayout, View view, SwitchCompat switchCompat, TextView textView) {
        this.rootView = linearLayout;
        this.divider = view;
        this.itemPushNotificationCheckbox = switchCompat;
        this.notificationName = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemPushNotificationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemPushNotificationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Supplying the parent with attachToRoot false gives the root layout params generated by
        // that parent. Attaching is left to addView when z is true.
        View inflate = layoutInflater.inflate(2131558692, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemPushNotificationBinding bind(@NonNull View view) {
        // i is reset before each of the three lookups. For example, if the divider and switch are
        // found but the name is missing, i is left at the name ID, which the exception message
        // reports.
        int i = 2131362339;
        // The divider is kept as a plain View, so no cast can fail on it.
        View divider = ViewBindings.findChildViewById(view, 2131362339);
        if (divider != null) {
            i = 2131362612;
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, 2131362612);
            if (switchCompat != null) {
                i = 2131362912;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362912);
                if (textView != null) {
                    return new ItemPushNotificationBinding((LinearLayout) view, divider, switchCompat, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
