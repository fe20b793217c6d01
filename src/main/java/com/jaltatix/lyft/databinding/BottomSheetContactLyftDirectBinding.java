/*
 * Gives typed access to the views of the contact bottom sheet layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind finds each required child by id in a fixed order,
 * wraps the included toolbar in its own binding and calls the private constructor. bind either
 * returns a fully populated instance or throws, so no public field is left unset.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * View Binding class for the contact bottom sheet layout
 */

public final class BottomSheetContactLyftDirectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ButtonSecondary buttonBack;
    @NonNull
    public final ButtonPrimary buttonCall;
    @NonNull
    public final TextView content;
    /**
     * The toolbar comes from an included layout, so it is held as that layout's own binding object
     * rather than as a plain View.
     */
    @NonNull
    public final LayoutToolBarCrossBinding toolbar;

    private BottomSheetContactLyftDirectBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonSecondary buttonBack, @NonNull ButtonPrimary buttonCall,
            @NonNull TextView content, @NonNull LayoutToolBarCrossBinding toolbar) {
        this.rootView = rootView;
        this.buttonBack = buttonBack;
        this.buttonCall = buttonCall;
        this.content = content;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetContactLyftDirectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetContactLyftDirectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params for the root.
        // Attachment stays off so that inflate returns the layout's own root, which bind needs,
        // rather than the parent. When attachToParent is true, parent must be non-null, because
        // addView is called on it directly.
        View root = inflater.inflate(R.layout.bottom_sheet_contact_lyft_direct, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetContactLyftDirectBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Any failed lookup breaks to the error path after this block, so reaching the return
        // means all four children were found. Lookups run in the order written: if buttonCall and
        // content were both absent, only buttonCall would be named.
        missingId: {
            id = R.id.buttonBack;
            ButtonSecondary buttonBack = ViewBindings.findChildViewById(rootView, id);
            if (buttonBack == null) {
                break missingId;
            }

            id = R.id.buttonCall;
            ButtonPrimary buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }

            id = R.id.content;
            TextView content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // An exception thrown while binding the included toolbar is not caught here and passes
            // straight to the caller.
            LayoutToolBarCrossBinding binding_toolbar = LayoutToolBarCrossBinding.bind(toolbar);

            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new BottomSheetContactLyftDirectBinding((ConstraintLayout) rootView, buttonBack,
                    buttonCall, content, binding_toolbar);
        }
        // getResourceName gives a full name of the form package:id/buttonCall, which becomes part
        // of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
