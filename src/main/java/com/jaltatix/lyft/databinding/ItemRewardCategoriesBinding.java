/*
 * Binds a ConstraintLayout row holding an image view, ivColor, and two text views, tvAmount and
 * tvCategory. bind looks them up in that order by ID and calls the private constructor only when
 * all three are found. The inflate overloads inflate a fixed layout resource and forward to bind.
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

public final class ItemRewardCategoriesBinding implements ViewBinding {
    public final ImageView ivColor;
    private final ConstraintLayout rootView;
    public final TextView tvAmount;
    public final TextView tvCategory;

    private ItemRewardCategoriesBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivColor = imageView;
        this.tvAmount = textView;
        this.tvCategory = textView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRewardCategoriesBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRewardCategoriesBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout params because attachToRoot is false. The view is
        // attached by addView below when z is true.
        View inflate = layoutInflater.inflate(2131558694, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRewardCategoriesBinding bind(@NonNull View view) {
        // i follows the lookup in progress. For example, if ivColor and tvAmount are found but
        // tvCategory is missing, i is left at tvCategory's ID when the throw is reached.
        int i = 2131362628;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362628);
        if (imageView != null) {
            i = 2131363495;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363495);
            if (textView != null) {
                i = 2131363518;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363518);
                if (textView2 != null) {
                    return new ItemRewardCategoriesBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        // getResourceName converts ID i to its resource entry name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
