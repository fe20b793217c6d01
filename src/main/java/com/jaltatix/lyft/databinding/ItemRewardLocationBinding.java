/*
 * Binds the item_reward_location layout to its root ConstraintLayout, one ImageView and six
 * TextViews. The one-argument inflate delegates to the three-argument one, which inflates and then
 * calls bind; bind also accepts a view that is already inflated. Each of the seven children is
 * looked up by id. The first one not found stops the search and produces a NullPointerException
 * naming its id, so a returned binding always holds seven non-null child references that stay
 * fixed.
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

import com.jaltatix.lyft.R;

public final class ItemRewardLocationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView itemRewardLocationAddr;
    @NonNull
    public final TextView itemRewardLocationDistance;
    @NonNull
    public final ImageView itemRewardLocationIcon;
    @NonNull
    public final TextView itemRewardLocationName;
    @NonNull
    public final TextView itemRewardLocationPhone;
    @NonNull
    public final TextView itemRewardLocationSub;
    @NonNull
    public final TextView itemRewardLocationTime;

    private ItemRewardLocationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView itemRewardLocationAddr,
            @NonNull TextView itemRewardLocationDistance,
            @NonNull ImageView itemRewardLocationIcon,
            @NonNull TextView itemRewardLocationName,
            @NonNull TextView itemRewardLocationPhone,
            @NonNull TextView itemRewardLocationSub,
            @NonNull TextView itemRewardLocationTime) {
        this.rootView = rootView;
        this.itemRewardLocationAddr = itemRewardLocationAddr;
        this.itemRewardLocationDistance = itemRewardLocationDistance;
        this.itemRewardLocationIcon = itemRewardLocationIcon;
        this.itemRewardLocationName = itemRewardLocationName;
        this.itemRewardLocationPhone = itemRewardLocationPhone;
        this.itemRewardLocationSub = itemRewardLocationSub;
        this.itemRewardLocationTime = itemRewardLocationTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout attributes have no container to become layout parameters
     * for, and the view is returned detached.
     */
    @NonNull
    public static ItemRewardLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRewardLocationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives parent only to build layout parameters; attachment stays false
        // here so the conditional addView below adds the view at most once.
        View root = inflater.inflate(R.layout.item_reward_location, parent, false);
        // attachToParent true with a null parent fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order addr, distance, icon, name, phone, sub, time. For example, if addr
     * and distance exist but the icon does not, id still holds item_reward_location_icon when the
     * block is left, and the later four are never searched.
     */
    @NonNull
    public static ItemRewardLocationBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.item_reward_location_addr;
            // findChildViewById searches below rootView and returns null when no child carries the
            // id; a view with the id but of another type fails the assignment with
            // ClassCastException instead.
            TextView itemRewardLocationAddr = ViewBindings.findChildViewById(rootView, id);
            if (itemRewardLocationAddr == null) {
                break missingId;
            }

            id = R.id.item_reward_location_distance;
            TextView itemRewardLocationDistance = ViewBindings.findChildViewById(rootView, id);
            if (itemRewardLocationDistance == null) {
                break missingId;
            }

            id = R.id.item_reward_location_icon;
            ImageView itemRewardLocationIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemRewardLocationIcon == null) {
                break missingId;
            }

            id = R.id.item_reward_location_name;
            TextView itemRewardLocationName = ViewBindings.findChildViewById(rootView, id);
            if (itemRewardLocationName == null) {
                break missingId;
            }

            id = R.id.item_reward_location_phone;
            TextView itemRewardLocationPhone = ViewBindings.findChildViewById(rootView, id);
            if (itemRewardLocationPhone == null) {
                break missingId;
            }

            id = R.id.item_reward_location_sub;
            TextView itemRewardLocationSub = ViewBindings.findChildViewById(rootView, id);
            if (itemRewardLocationSub == null) {
                break missingId;
            }

            id = R.id.item_reward_location_time;
            TextView itemRewardLocationTime = ViewBindings.findChildViewById(rootView, id);
            if (itemRewardLocationTime == null) {
                break missingId;
            }

            return new ItemRewardLocationBinding((ConstraintLayout) rootView,
                    itemRewardLocationAddr, itemRewardLocationDistance, itemRewardLocationIcon,
                    itemRewardLocationName, itemRewardLocationPhone, itemRewardLocationSub,
                    itemRewardLocationTime);
        }
        // The name comes from the resources of rootView in package:id/entry form, so the message
        // identifies the missing view by its id name rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
