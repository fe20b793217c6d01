/*
 * Binds the views of the activity_card_activation_pin layout, a Pinview entry widget, an error
 * text, a save button, title texts and an included toolbar, to final fields. inflate builds the
 * tree and hands the root to bind, which resolves each id in a fixed order and then calls the
 * private constructor. Any id not found ends bind with a NullPointerException naming it, so
 * instances are always complete.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.goodiebag.pinview.Pinview;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityCardActivationPinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView pinError;

    /**
     * A Pinview from the com.goodiebag.pinview library, found like any other view, so the layout
     * must declare it with id pinView.
     */
    @NonNull
    public final Pinview pinView;

    /**
     * Nested toolbar binding giving access to the included toolbar's views.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarActivateCardPin;

    @NonNull
    public final ButtonPrimary viewCardActivationPinButtonSave;

    @NonNull
    public final TextView viewCardActivationPinFormSubtitle;

    @NonNull
    public final TextView viewCardActivationPinFormTitle;

    /**
     * Private, so bind's null checks always run before an instance exists.
     */
    private ActivityCardActivationPinBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView pinError, @NonNull Pinview pinView,
            @NonNull LayoutToolBarBinding toolbarActivateCardPin,
            @NonNull ButtonPrimary viewCardActivationPinButtonSave,
            @NonNull TextView viewCardActivationPinFormSubtitle,
            @NonNull TextView viewCardActivationPinFormTitle) {
        this.rootView = rootView;
        this.pinError = pinError;
        this.pinView = pinView;
        this.toolbarActivateCardPin = toolbarActivateCardPin;
        this.viewCardActivationPinButtonSave = viewCardActivationPinButtonSave;
        this.viewCardActivationPinFormSubtitle = viewCardActivationPinFormSubtitle;
        this.viewCardActivationPinFormTitle = viewCardActivationPinFormTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardActivationPinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; parent only supplies layout params, and the root is added
     * afterwards when attachToParent is true.
     */
    @NonNull
    public static ActivityCardActivationPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_activation_pin, parent, false);
        // Requires a non-null parent in this branch, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks pinError and pinView before the toolbar, and the rest after it; the root must be a
     * ConstraintLayout for the cast at the return.
     */
    @NonNull
    public static ActivityCardActivationPinBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.pin_error;
            TextView pinError = ViewBindings.findChildViewById(rootView, id);
            if (pinError == null) {
                break missingId;
            }

            id = R.id.pinView;
            Pinview pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            // A missing toolbar skips the if body, so the throw reports
            // R.id.toolbar_activate_card_pin, which is still held in id.
            id = R.id.toolbar_activate_card_pin;
            View toolbarActivateCardPin = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActivateCardPin != null) {
                LayoutToolBarBinding binding_toolbarActivateCardPin = LayoutToolBarBinding.bind(toolbarActivateCardPin);
                id = R.id.viewCardActivationPinButtonSave;
                ButtonPrimary viewCardActivationPinButtonSave = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationPinButtonSave == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationPinFormSubtitle;
                TextView viewCardActivationPinFormSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationPinFormSubtitle == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationPinFormTitle;
                TextView viewCardActivationPinFormTitle = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationPinFormTitle == null) {
                    break missingId;
                }

                return new ActivityCardActivationPinBinding((ConstraintLayout) rootView, pinError,
                        pinView, binding_toolbarActivateCardPin, viewCardActivationPinButtonSave,
                        viewCardActivationPinFormSubtitle, viewCardActivationPinFormTitle);
            }
        }
        // If viewCardActivationPinButtonSave were missing, for example, the message would end in
        // id/viewCardActivationPinButtonSave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
