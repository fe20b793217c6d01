/*
 * Binds a ConstraintLayout row showing an icon and a message text. The inflate overloads delegate
 * to bind after inflating a fixed layout resource. bind returns a binding only after finding both
 * children and throws otherwise.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemNoDataBinding implements ViewBinding {
    public final ImageView itemNoDataIcon;
    public final TextView itemNoDataMsg;
    private final ConstraintLayout rootView;

    private ItemNoDataBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.itemNoDataIcon = imageView;
        this.itemNoDataMsg = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // The one-argument form inflates with no parent and no attaching, the same as passing null
        // and false to the overload below.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemNoDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558686, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemNoDataBinding bind(@NonNull View view) {
        // Lookups run in field order, icon then message, and i is updated just before each one.
        // For example, a present icon and a missing message leave i at the message ID for the
        // exception.
        int i = 2131362609;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362609);
        if (imageView != null) {
            i = 2131362610;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362610);
            if (textView != null) {
                // findChildViewById searches only below the root, so the root itself is never
                // looked up and is cast to ConstraintLayout directly.
                return new ItemNoDataBinding((ConstraintLayout) view, imageView, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
