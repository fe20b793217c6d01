/*
 * Holds typed references to the views of the send-money recipient row: a LinearLayout root with a
 * divider, an image and two text views. An instance comes either from inflate, which builds the
 * layout and passes its root to bind, or from bind called directly on a view inflated elsewhere.
 * bind looks up each child by ID in a fixed order and throws as soon as one is absent, so any
 * instance it returns has every field set.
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

import com.jaltatix.lyft.R;

public final class ItemSendMoneyRecipientBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView itemAchRecipientImg;

    @NonNull
    public final TextView itemAchRecipientName;

    @NonNull
    public final TextView itemAchRecipientNickname;

    /**
     * Only bind calls this, and only after all four lookups have succeeded, so none of the stored
     * views is null.
     */
    private ItemSendMoneyRecipientBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView itemAchRecipientImg, @NonNull TextView itemAchRecipientName, @NonNull TextView itemAchRecipientNickname) {
        this.rootView = rootView;
        this.divider = divider;
        this.itemAchRecipientImg = itemAchRecipientImg;
        this.itemAchRecipientName = itemAchRecipientName;
        this.itemAchRecipientNickname = itemAchRecipientNickname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSendMoneyRecipientBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere; the caller must add it to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSendMoneyRecipientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout's own root
        // rather than the parent, which is what bind needs. Attaching is then done by hand below.
        // The parent, when given, still supplies layout params.
        View root = inflater.inflate(R.layout.item_send_money_recipient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSendMoneyRecipientBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing child view.
        int id;
        missingId: {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // Lookups run in declaration order. For example, if the divider is found but this
            // image is not, id still holds this ID when the break fires, so the message names the
            // image.
            id = R.id.item_ach_recipient_img;
            ImageView itemAchRecipientImg = ViewBindings.findChildViewById(rootView, id);
            if (itemAchRecipientImg == null) {
                break missingId;
            }

            id = R.id.item_ach_recipient_name;
            TextView itemAchRecipientName = ViewBindings.findChildViewById(rootView, id);
            if (itemAchRecipientName == null) {
                break missingId;
            }

            id = R.id.item_ach_recipient_nickname;
            TextView itemAchRecipientNickname = ViewBindings.findChildViewById(rootView, id);
            if (itemAchRecipientNickname == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; a root of any other type
            // throws ClassCastException here.
            return new ItemSendMoneyRecipientBinding((LinearLayout) rootView, divider,
                    itemAchRecipientImg, itemAchRecipientName, itemAchRecipientNickname);
        }
        // Reached only through a break, with id still holding the ID that failed; getResourceName
        // turns that integer into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
