/*
 * Gives typed access to the views of the delete recipient bottom sheet, whose root is a
 * LinearLayout. inflate builds the layout and hands its root to bind. bind looks up the two
 * buttons, the message text and the included toolbar by id, then builds the holder through the
 * private constructor. A missing child stops the lookup and becomes a NullPointerException naming
 * that id.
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

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * View Binding class for delete recipient bottomSheet
 */

public final class BottomSheetDeleteRecipientBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonSecondary dialogCloseButtonPrimary;

    @NonNull
    public final TextView dialogMessage;

    @NonNull
    public final ButtonPrimary dialogOkButtonPrimary;

    /**
     * Held as the included toolbar layout's binding object rather than as a View.
     */
    @NonNull
    public final LayoutToolBarBinding toolbar;

    private BottomSheetDeleteRecipientBinding(@NonNull LinearLayout rootView,
            @NonNull ButtonSecondary dialogCloseButtonPrimary, @NonNull TextView dialogMessage,
            @NonNull ButtonPrimary dialogOkButtonPrimary,
            @NonNull LayoutToolBarBinding toolbar) {
        this.rootView = rootView;
        this.dialogCloseButtonPrimary = dialogCloseButtonPrimary;
        this.dialogMessage = dialogMessage;
        this.dialogOkButtonPrimary = dialogOkButtonPrimary;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDeleteRecipientBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from, so the root's
        // own layout attributes are not applied. Use the three-argument form when they matter.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDeleteRecipientBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and attached by hand afterwards, so the view passed to
        // bind is the layout root. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_delete_recipient, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDeleteRecipientBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Views are checked in field order. The first one not found is the one reported, and the
        // views after it are never looked up.
        missingId: {
            id = R.id.dialogCloseButtonPrimary;
            ButtonSecondary dialogCloseButtonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (dialogCloseButtonPrimary == null) {
                break missingId;
            }

            id = R.id.dialogMessage;
            TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogMessage == null) {
                break missingId;
            }

            id = R.id.dialogOkButtonPrimary;
            ButtonPrimary dialogOkButtonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (dialogOkButtonPrimary == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Exceptions thrown while binding the included toolbar leave this method unchanged.
            LayoutToolBarBinding binding_toolbar = LayoutToolBarBinding.bind(toolbar);

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new BottomSheetDeleteRecipientBinding((LinearLayout) rootView,
                    dialogCloseButtonPrimary, dialogMessage, dialogOkButtonPrimary,
                    binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
