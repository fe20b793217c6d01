/*
 * Binds the views of the activity_card_activation_manual_input layout to typed final fields,
 * including two editable input fields and an error text. inflate builds the tree and passes its
 * root to bind, which checks each id in a fixed order and fills the private constructor. Unlike
 * the bill payment and card activation screens, two lookups run before the toolbar check, and the
 * toolbar is bound as a LayoutToolBarBinding. A missing view ends bind with a NullPointerException
 * naming the first absent id.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Keeps references only; reading, checking or clearing what is typed into the fields happens in
 * the code that uses this binding.
 */
public final class ActivityCardActivationManualInputBinding implements ViewBinding {
    /**
     * Root view, cast to ConstraintLayout in bind and returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from the view with id ExpiryDate.
     */
    @NonNull
    public final TextView expiryDate;

    /**
     * Filled from the view with id last_4_digits.
     */
    @NonNull
    public final TextView last4Digits;

    /**
     * Nested binding of type LayoutToolBarBinding, a different toolbar binding from the
     * LayoutToolBarCrossBinding used by the other activation screen.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarCardActivationManualInput;

    @NonNull
    public final LinearLayout viewCardActivationManualInputBottomContainer;

    @NonNull
    public final ButtonPrimary viewCardActivationManualInputButtonNext;

    @NonNull
    public final ButtonSecondary viewCardActivationManualInputButtonScanQr;

    @NonNull
    public final TextView viewCardActivationManualInputFormError;

    /**
     * Bound as an EditText, so the layout must declare this id on an EditText or a subclass, or
     * the assignment after the lookup fails with ClassCastException.
     */
    @NonNull
    public final EditText viewCardActivationManualInputFormFieldExpiration;

    @NonNull
    public final EditText viewCardActivationManualInputFormFieldLastDigits;

    @NonNull
    public final TextView viewCardActivationManualInputFormSubtitle;

    @NonNull
    public final TextView viewCardActivationManualInputFormTitle;

    /**
     * Private: only bind calls it, after confirming every argument is non-null.
     */
    private ActivityCardActivationManualInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView expiryDate, @NonNull TextView last4Digits,
            @NonNull LayoutToolBarBinding toolbarCardActivationManualInput,
            @NonNull LinearLayout viewCardActivationManualInputBottomContainer,
            @NonNull ButtonPrimary viewCardActivationManualInputButtonNext,
            @NonNull ButtonSecondary viewCardActivationManualInputButtonScanQr,
            @NonNull TextView viewCardActivationManualInputFormError,
            @NonNull EditText viewCardActivationManualInputFormFieldExpiration,
            @NonNull EditText viewCardActivationManualInputFormFieldLastDigits,
            @NonNull TextView viewCardActivationManualInputFormSubtitle,
            @NonNull TextView viewCardActivationManualInputFormTitle) {
        this.rootView = rootView;
        this.expiryDate = expiryDate;
        this.last4Digits = last4Digits;
        this.toolbarCardActivationManualInput = toolbarCardActivationManualInput;
        this.viewCardActivationManualInputBottomContainer = viewCardActivationManualInputBottomContainer;
        this.viewCardActivationManualInputButtonNext = viewCardActivationManualInputButtonNext;
        this.viewCardActivationManualInputButtonScanQr = viewCardActivationManualInputButtonScanQr;
        this.viewCardActivationManualInputFormError = viewCardActivationManualInputFormError;
        this.viewCardActivationManualInputFormFieldExpiration = viewCardActivationManualInputFormFieldExpiration;
        this.viewCardActivationManualInputFormFieldLastDigits = viewCardActivationManualInputFormFieldLastDigits;
        this.viewCardActivationManualInputFormSubtitle = viewCardActivationManualInputFormSubtitle;
        this.viewCardActivationManualInputFormTitle = viewCardActivationManualInputFormTitle;
    }

    /**
     * Returns the root handed to bind.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No-parent form; the returned root is not attached to anything.
     */
    @NonNull
    public static ActivityCardActivationManualInputBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so parent only supplies layout params, then attaches manually
     * when attachToParent is set.
     */
    @NonNull
    public static ActivityCardActivationManualInputBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_activation_manual_input, parent, false);
        // parent must be non-null here, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs the lookups top to bottom and returns only if all succeed; the root must be a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityCardActivationManualInputBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that it identifies the view that was missing when the
        // block is left.
        int id;
        // Each null result breaks to the single throw after this block.
        missingId: {
            // These two lookups sit outside the toolbar check, so a missing ExpiryDate or
            // last_4_digits is reported before the toolbar is even searched.
            id = R.id.ExpiryDate;
            TextView ExpiryDate = ViewBindings.findChildViewById(rootView, id);
            if (ExpiryDate == null) {
                break missingId;
            }

            id = R.id.last_4_digits;
            TextView last_4_digits = ViewBindings.findChildViewById(rootView, id);
            if (last_4_digits == null) {
                break missingId;
            }

            id = R.id.toolbar_card_activation_manual_input;
            View toolbarCardActivationManualInput = ViewBindings.findChildViewById(rootView, id);
            // If the toolbar is absent, this if is skipped and the throw reports the toolbar's id,
            // since id was set just before the lookup.
            if (toolbarCardActivationManualInput != null) {
                LayoutToolBarBinding binding_toolbarCardActivationManualInput = LayoutToolBarBinding.bind(toolbarCardActivationManualInput);
                id = R.id.viewCardActivationManualInputBottomContainer;
                LinearLayout viewCardActivationManualInputBottomContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationManualInputBottomContainer == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationManualInputButtonNext;
                ButtonPrimary viewCardActivationManualInputButtonNext = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationManualInputButtonNext == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationManualInputButtonScanQr;
                ButtonSecondary viewCardActivationManualInputButtonScanQr = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationManualInputButtonScanQr == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationManualInputFormError;
                TextView viewCardActivationManualInputFormError = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationManualInputFormError == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationManualInputFormFieldExpiration;
                EditText viewCardActivationManualInputFormFieldExpiration = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationManualInputFormFieldExpiration == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationManualInputFormFieldLastDigits;
                EditText viewCardActivationManualInputFormFieldLastDigits = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationManualInputFormFieldLastDigits == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationManualInputFormSubtitle;
                TextView viewCardActivationManualInputFormSubtitle = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationManualInputFormSubtitle == null) {
                    break missingId;
                }

                id = R.id.viewCardActivationManualInputFormTitle;
                TextView viewCardActivationManualInputFormTitle = ViewBindings.findChildViewById(rootView, id);
                if (viewCardActivationManualInputFormTitle == null) {
                    break missingId;
                }

                // Reached only once all eleven views have been found.
                return new ActivityCardActivationManualInputBinding((ConstraintLayout) rootView,
                        ExpiryDate, last_4_digits, binding_toolbarCardActivationManualInput,
                        viewCardActivationManualInputBottomContainer,
                        viewCardActivationManualInputButtonNext,
                        viewCardActivationManualInputButtonScanQr, viewCardActivationManualInputFormError,
                        viewCardActivationManualInputFormFieldExpiration,
                        viewCardActivationManualInputFormFieldLastDigits,
                        viewCardActivationManualInputFormSubtitle,
                        viewCardActivationManualInputFormTitle);
            }
        }
        // Builds the message from the resource name; with viewCardActivationManualInputFormError
        // missing, for example, it ends in id/viewCardActivationManualInputFormError.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
