/*
 * Binds a CardView item containing an image and two text views. The root is cast to CardView first
 * and then serves as both rootView and the public cardView field. bind next finds the image,
 * subtitle and title by ID and constructs the binding only when all three exist. The inflate
 * overloads inflate a fixed layout resource and pass it to bind.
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
import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemRewardBenefitsBinding implements ViewBinding {
    public final CardView cardView;
    public final ShapeableImageView itemEarnRewardImage;
    public final TextView itemEarnRewardSubtitle;
    public final TextView itemEarnRewardTitle;
    private final CardView rootView;

    /**
     * bind passes the same CardView as the first two arguments, so cardView and getRoot refer to
     * one view.
     */
    private ItemRewardBenefitsBinding(CardView cardView, CardView cardView2, ShapeableImageView shapeableImageView, TextView textView, TextView textView2) {
        this.rootView = cardView;
        this.cardView = cardView2;
        this.itemEarnRewardImage = shapeableImageView;
        this.itemEarnRewardSubtitle = textView;
        this.itemEarnRewardTitle = textView2;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemRewardBenefitsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemRewardBenefitsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558693, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemRewardBenefitsBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a CardView fails with
        // ClassCastException even if every child is missing.
        CardView cardView = (CardView) view;
        int i = 2131362597;
        // The image is looked up as a ShapeableImageView. i then advances to the subtitle and
        // title IDs, so the exception names the first one not found.
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(view, 2131362597);
        if (shapeableImageView != null) {
            i = 2131362598;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131362598);
            if (textView != null) {
                i = 2131362599;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362599);
                if (textView2 != null) {
                    return new ItemRewardBenefitsBinding(cardView, cardView, shapeableImageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
