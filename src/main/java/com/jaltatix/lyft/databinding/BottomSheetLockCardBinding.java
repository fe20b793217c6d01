/*
 * Gives typed access to the lock card bottom sheet: cancel and lock buttons, a description, an
 * info card and an included toolbar, all under a ConstraintLayout root. inflate creates the tree
 * and passes its root to bind. bind looks up the five children by id, binds the toolbar through
 * its own binding class and builds the holder. A missing child instead raises a
 * NullPointerException carrying its resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * View Binding class for the lock card bottom sheet layout
 */

public final class BottomSheetLockCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonSecondary btnCancel;

    @NonNull
    public final ButtonPrimary btnLockCard;

    @NonNull
    public final TextView desc;

    /**
     * Exposed as an AndroidX CardView, so card methods need no cast.
     */
    @NonNull
    public final CardView infoCard;

    /**
     * Binding of the included toolbar layout. It uses the same binding class as the delete
     * recipient sheet's toolbar, not the cross variant used by the contact and info sheets.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarLockCard;

    /**
     * Only bind calls this, and only after every argument has been found, so none of the fields is
     * null.
     */
    private BottomSheetLockCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonSecondary btnCancel, @NonNull ButtonPrimary btnLockCard,
            @NonNull TextView desc, @NonNull CardView infoCard,
            @NonNull LayoutToolBarBinding toolbarLockCard) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnLockCard = btnLockCard;
        this.desc = desc;
        this.infoCard = infoCard;
        this.toolbarLockCard = toolbarLockCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetLockCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetLockCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching by hand after a detached inflate keeps the returned view as the layout root,
        // which bind requires. A true attachToParent needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.bottom_sheet_lock_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLockCardBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The first id not found, in the order written, is the one reported. For example, if desc
        // were missing, infoCard and toolbarLockCard would not be looked up at all.
        missingId: {
            id = R.id.btnCancel;
            ButtonSecondary btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnLockCard;
            ButtonPrimary btnLockCard = ViewBindings.findChildViewById(rootView, id);
            if (btnLockCard == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.infoCard;
            CardView infoCard = ViewBindings.findChildViewById(rootView, id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.toolbarLockCard;
            View toolbarLockCard = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLockCard == null) {
                break missingId;
            }
            LayoutToolBarBinding binding_toolbarLockCard = LayoutToolBarBinding.bind(toolbarLockCard);

            // Throws ClassCastException here if the layout root is not a ConstraintLayout.
            return new BottomSheetLockCardBinding((ConstraintLayout) rootView, btnCancel,
                    btnLockCard, desc, infoCard, binding_toolbarLockCard);
        }
        // The resource name is looked up only on failure and yields a message whose name ends in
        // id/ followed by the missing view's id, e.g. id/desc.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
