/*
 * Binds the activity_card_activation_qr_code layout's included toolbar, a FrameLayout container
 * and a secondary button to final fields. inflate builds the tree and hands the root to bind,
 * which checks the three ids in order and fills the private constructor. The first missing id ends
 * bind with a NullPointerException that names it.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivityCardActivationQrCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutToolBarBinding toolbarQr;

    /**
     * Bound as a FrameLayout, so the layout must declare this id on a FrameLayout or a subclass,
     * or the assignment after the lookup throws ClassCastException.
     */
    @NonNull
    public final FrameLayout viewCardActivationQrCodeContainer;

    @NonNull
    public final ButtonSecondary viewCardActivationQrCodeEnterManuallyButton;

    private ActivityCardActivationQrCodeBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolBarBinding toolbarQr,
            @NonNull FrameLayout viewCardActivationQrCodeContainer,
            @NonNull ButtonSecondary viewCardActivationQrCodeEnterManuallyButton) {
        this.rootView = rootView;
        this.toolbarQr = toolbarQr;
        this.viewCardActivationQrCodeContainer = viewCardActivationQrCodeContainer;
        this.viewCardActivationQrCodeEnterManuallyButton = viewCardActivationQrCodeEnterManuallyButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardActivationQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so parent only provides layout params; when attachToParent is
     * true, parent must be non-null for the addView call.
     */
    @NonNull
    public static ActivityCardActivationQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_activation_qr_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The toolbar is checked first, then the container, then the button; the root must be a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityCardActivationQrCodeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.toolbar_qr;
            View toolbarQr = ViewBindings.findChildViewById(rootView, id);
            // When the toolbar is absent, the if body is skipped and the throw reports the
            // toolbar's id.
            if (toolbarQr != null) {
                LayoutToolBarBinding binding_toolbarQr = LayoutToolBarBinding.bind(toolbarQr);
                id = R.id.viewCardActivationQrCodeContainer;
                FrameLayout viewCardActivationQrCodeContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationQrCodeContainer == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationQrCodeEnterManuallyButton;
                ButtonSecondary viewCardActivationQrCodeEnterManuallyButton = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationQrCodeEnterManuallyButton == null) {
                    break missingId;
                }

                return new ActivityCardActivationQrCodeBinding((ConstraintLayout) rootView,
                        binding_toolbarQr, viewCardActivationQrCodeContainer,
                        viewCardActivationQrCodeEnterManuallyButton);
            }
        }
        // A missing container, for example, yields a message ending in
        // id/viewCardActivationQrCodeContainer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
