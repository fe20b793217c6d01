/*
 * Gives typed access to the children of one inflated ConstraintLayout row: five text views and one
 * icon image. Both inflate overloads build the view tree from a fixed layout resource and pass it
 * to bind. bind looks up each child by ID before it calls the private constructor, so a returned
 * binding never has a null field.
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

public final class ItemMerchantLocationBinding implements ViewBinding {
    public final TextView itemAtmLocationAddr;
    public final TextView itemAtmLocationDistance;
    public final ImageView itemAtmLocationIcon;
    public final TextView itemAtmLocationName;
    public final TextView itemAtmLocationSub;
    public final TextView itemAtmLocationTime;
    private final ConstraintLayout rootView;

    private ItemMerchantLocationBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.itemAtmLocationAddr = textView;
        this.itemAtmLocationDistance = textView2;
        this.itemAtmLocationIcon = imageView;
        this.itemAtmLocationName = textView3;
        this.itemAtmLocationSub = textView4;
        this.itemAtmLocationTime = textView5;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMerchantLocationBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemMerchantLocationBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. A non-null parent only supplies layout params, and
        // attaching happens separately through addView when z is true.
        View inflate = layoutInflater.inflate(2131558684, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemMerchantLocationBinding bind(@NonNull View view) {
        // i holds the ID being looked up at each step, so the exception names the first missing
        // child. For example, if the first two text views are found and the image is missing, i
        // equals the image's ID when the throw is reached.
        int i = 2131362575;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362575);
        if (textView != null) {
            i = 2131362576;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362576);
            if (textView2 != null) {
                i = 2131362577;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362577);
                if (imageView != null) {
                    i = 2131362578;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362578);
                    if (textView3 != null) {
                        i = 2131362579;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362579);
                        if (textView4 != null) {
                            i = 2131362580;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362580);
                            if (textView5 != null) {
                                // The root is cast rather than looked up, so a root that is not a
                                // ConstraintLayout fails with ClassCastException even when all
                                // children exist.
                                return new ItemMerchantLocationBinding((ConstraintLayout) view, textView, textView2, imageView, textView3, textView4, textView5);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns ID i into its resource entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
