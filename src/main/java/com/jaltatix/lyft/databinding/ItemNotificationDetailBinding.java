/*
 * Binds a ConstraintLayout row pairing a title text view with a SwitchCompat toggle. bind looks up
 * the title and then the switch by ID, casting each to its widget type, and returns a binding only
 * when both exist. Both inflate overloads inflate a fixed layout resource and end in bind.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemNotificationDetailBinding implements ViewBinding {
    public final TextView notificationTitle;
    private final ConstraintLayout rootView;
    public final SwitchCompat scNotification;

    private ItemNotificationDetailBinding(ConstraintLayout constraintLayout, TextView textView, SwitchCompat switchCompat) {
        this.rootView = constraintLayout;
        this.notificationTitle = textView;
        this.scNotification = switchCompat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNotificationDetailBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is used only for layout params. With z true the view is attached by addView
        // afterwards; with z false the caller is left to attach it.
        View inflate = layoutInflater.inflate(2131558689, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNotificationDetailBinding bind(@NonNull View view) {
        int i = 2131362908;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362908);
        if (textView != null) {
            i = 2131363075;
            // The found view is cast to SwitchCompat. A child with this ID of another type
            // therefore fails with ClassCastException rather than the missing-view exception.
            SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(view, 2131363075);
            if (switchCompat != null) {
                return new ItemNotificationDetailBinding((ConstraintLayout) view, textView, switchCompat);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
