/*
 * Binds a LinearLayout settings row with a divider view, an icon, a title and a value text. bind
 * finds the divider and the icon, reuses the root as both rootView and layoutItem, then finds the
 * title and the value. The inflate overloads inflate a fixed layout resource and hand it to bind.
 * A returned binding has no null field.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemProfileSettingsBinding implements ViewBinding {
    public final View divider;
    public final ImageView icon;
    public final LinearLayout layoutItem;
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView value;

    /**
     * rootView and layoutItem receive the same object from bind, so changes made through either
     * field affect the same view.
     */
    private ItemProfileSettingsBinding(LinearLayout linearLayout, View view, ImageView imageView, LinearLayout linearLayout2, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.divider = view;
        this.icon = imageView;
        this.layoutItem = linearLayout2;
        this.title = textView;
        this.value = textView2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemProfileSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ItemProfileSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(2131558691, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemProfileSettingsBinding bind(@NonNull View view) {
        int i = 2131362339;
        // The divider is kept as a plain View with no cast, so a view of any type with this ID is
        // accepted.
        View divider = ViewBindings.findChildViewById(view, 2131362339);
        if (divider != null) {
            i = 2131362508;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362508);
            if (imageView != null) {
                // The root layout doubles as the layoutItem view.
                LinearLayout linearLayout = (LinearLayout) view;
                // The title and value lookups track their IDs in i2, and i = i2 below copies it
                // back before throwing. For example, a missing value leaves i at the value ID. A
                // missing divider or icon skips that copy and keeps i at its own ID.
                int i2 = 2131363261;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131363261);
                if (textView != null) {
                    i2 = 2131363614;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131363614);
                    if (textView2 != null) {
                        return new ItemProfileSettingsBinding(linearLayout, divider, imageView, linearLayout, textView, textView2);
                    }
                }
                i = i2;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
