/*
 * Gives typed access to a bottom sheet with a message, two buttons and an included toolbar under a
 * LinearLayout root. inflate builds the layout and hands its root to bind. bind finds the four
 * children by id in order and binds the toolbar through its own binding class. It returns an
 * instance only if all four are present and otherwise throws a NullPointerException naming the
 * first missing id.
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
 * View Binding class for the dialog bottom sheet layout
 */

public final class BottomSheetLyftBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ButtonSecondary dialogCloseButtonPrimary;

    @NonNull
    public final ButtonPrimary dialogOkButtonPrimary;

    @NonNull
    public final TextView dialogOkMessage;

    /**
     * Binding object of the included toolbar layout. Its binding class differs from the toolbar
     * binding classes used by the other bottom sheets.
     */
    @NonNull
    public final LayoutToolBarBottomSheetBinding toolbar;

    private BottomSheetLyftBinding(@NonNull LinearLayout rootView,
            @NonNull ButtonSecondary dialogCloseButtonPrimary,
            @NonNull ButtonPrimary dialogOkButtonPrimary, @NonNull TextView dialogOkMessage,
            @NonNull LayoutToolBarBottomSheetBinding toolbar) {
        this.rootView = rootView;
        this.dialogCloseButtonPrimary = dialogCloseButtonPrimary;
        this.dialogOkButtonPrimary = dialogOkButtonPrimary;
        this.dialogOkMessage = dialogOkMessage;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetLyftBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetLyftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that bind receives the layout root rather than the
        // parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bottom_sheet_lyft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetLyftBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // R.id.toolbar and the dialog button ids are also used by the delete recipient layout.
        // This causes no clash, because each lookup searches only below rootView and so finds this
        // layout's own view.
        missingId: {
            id = R.id.dialogCloseButtonPrimary;
            ButtonSecondary dialogCloseButtonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (dialogCloseButtonPrimary == null) {
                break missingId;
            }

            id = R.id.dialogOkButtonPrimary;
            ButtonPrimary dialogOkButtonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (dialogOkButtonPrimary == null) {
                break missingId;
            }

            id = R.id.dialogOkMessage;
            TextView dialogOkMessage = ViewBindings.findChildViewById(rootView, id);
            if (dialogOkMessage == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception thrown by the toolbar's own binding propagates unchanged.
            LayoutToolBarBottomSheetBinding binding_toolbar = LayoutToolBarBottomSheetBinding.bind(
                    toolbar);

            // Throws ClassCastException if the inflated root is not a LinearLayout.
            return new BottomSheetLyftBinding((LinearLayout) rootView, dialogCloseButtonPrimary,
                    dialogOkButtonPrimary, dialogOkMessage, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
