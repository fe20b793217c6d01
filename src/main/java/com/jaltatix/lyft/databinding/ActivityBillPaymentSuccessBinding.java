/*
 * Binds the views of the activity_bill_payment_success layout to typed final fields, so callers
 * reach them without doing their own lookups. Either inflate overload builds the view tree from
 * that layout and hands its root to bind. bind finds each required descendant by id in a fixed
 * order and passes them all to the private constructor. The first view that is absent ends bind
 * with a NullPointerException naming its id, so an instance exists only when every field is
 * filled. The included toolbar is kept as a nested LayoutToolBarCrossBinding rather than as a bare
 * view.
 */
package com.jaltatix.lyft.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Holds references only: nothing here reads or changes view state, so setting text, visibility or
 * click listeners is left to the caller.
 */
public final class ActivityBillPaymentSuccessBinding implements ViewBinding {
    /**
     * Root of the inflated tree, typed as ConstraintLayout because bind casts the root to that
     * type; it is private and reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included toolbar layout, so the toolbar's own child views are reached
     * through this object instead of from the root.
     */
    @NonNull
    public final LayoutToolBarCrossBinding billPaymentToolbar;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final ButtonSecondary viewBillCancelButton;

    @NonNull
    public final TextView viewBillPaymentAmount;

    @NonNull
    public final LinearLayout viewBillPaymentAmountContainer;

    @NonNull
    public final TextView viewBillPaymentConfirmationConfirmation;

    @NonNull
    public final LinearLayout viewBillPaymentConfirmationConfirmationContainer;

    @NonNull
    public final TextView viewBillPaymentConfirmationMessage;

    @NonNull
    public final LinearLayout viewBillPaymentConfirmationMessageContainer;

    @NonNull
    public final TextView viewBillPaymentDate;

    @NonNull
    public final LinearLayout viewBillPaymentDateContainer;

    @NonNull
    public final TextView viewBillPaymentDeliveryBy;

    @NonNull
    public final TextView viewBillPaymentName;

    @NonNull
    public final LinearLayout viewBillPaymentNameContainer;

    @NonNull
    public final TextView viewBillPaymentServiceFee;

    @NonNull
    public final LinearLayout viewBillPaymentServiceFeeContainer;

    /**
     * Private so that bind is the only way to create an instance; by the time it runs, each
     * argument has already passed a null check.
     */
    private ActivityBillPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolBarCrossBinding billPaymentToolbar,
            @NonNull LinearLayout buttonLayout,
            @NonNull ButtonSecondary viewBillCancelButton, @NonNull TextView viewBillPaymentAmount,
            @NonNull LinearLayout viewBillPaymentAmountContainer,
            @NonNull TextView viewBillPaymentConfirmationConfirmation,
            @NonNull LinearLayout viewBillPaymentConfirmationConfirmationContainer,
            @NonNull TextView viewBillPaymentConfirmationMessage,
            @NonNull LinearLayout viewBillPaymentConfirmationMessageContainer,
            @NonNull TextView viewBillPaymentDate,
            @NonNull LinearLayout viewBillPaymentDateContainer,
            @NonNull TextView viewBillPaymentDeliveryBy, @NonNull TextView viewBillPaymentName,
            @NonNull LinearLayout viewBillPaymentNameContainer,
            @NonNull TextView viewBillPaymentServiceFee,
            @NonNull LinearLayout viewBillPaymentServiceFeeContainer) {
        this.rootView = rootView;
        this.billPaymentToolbar = billPaymentToolbar;
        this.buttonLayout = buttonLayout;
        this.viewBillCancelButton = viewBillCancelButton;
        this.viewBillPaymentAmount = viewBillPaymentAmount;
        this.viewBillPaymentAmountContainer = viewBillPaymentAmountContainer;
        this.viewBillPaymentConfirmationConfirmation = viewBillPaymentConfirmationConfirmation;
        this.viewBillPaymentConfirmationConfirmationContainer = viewBillPaymentConfirmationConfirmationContainer;
        this.viewBillPaymentConfirmationMessage = viewBillPaymentConfirmationMessage;
        this.viewBillPaymentConfirmationMessageContainer = viewBillPaymentConfirmationMessageContainer;
        this.viewBillPaymentDate = viewBillPaymentDate;
        this.viewBillPaymentDateContainer = viewBillPaymentDateContainer;
        this.viewBillPaymentDeliveryBy = viewBillPaymentDeliveryBy;
        this.viewBillPaymentName = viewBillPaymentName;
        this.viewBillPaymentNameContainer = viewBillPaymentNameContainer;
        this.viewBillPaymentServiceFee = viewBillPaymentServiceFee;
        this.viewBillPaymentServiceFeeContainer = viewBillPaymentServiceFeeContainer;
    }

    /**
     * Returns the same root view that bind received, on every call.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Parent-less form: the root gets no layout params from a parent and is left detached, so the
     * caller must attach it itself.
     */
    @NonNull
    public static ActivityBillPaymentSuccessBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToParent fixed at false, so the inflater can still use parent to build
     * the root's layout params; the root is then added by hand only when asked, and is bound
     * either way.
     */
    @NonNull
    public static ActivityBillPaymentSuccessBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bill_payment_success, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Tries the lookups in the order written and returns on the first full success; rootView must
     * be a ConstraintLayout, or the cast in the return fails with ClassCastException.
     */
    @NonNull
    public static ActivityBillPaymentSuccessBinding bind(@NonNull View rootView) {
        // Set just before each lookup so that, after a break, it still holds the id of the view
        // that was not found.
        int id;
        // Each failing check breaks out of this labeled block to the one shared throw below,
        // instead of repeating the error code at every lookup.
        missingId: {
            id = R.id.bill_payment_toolbar;
            View billPaymentToolbar = ViewBindings.findChildViewById(rootView, id);
            // The toolbar is found as a plain View and then bound as a nested layout; if it is
            // absent, the if is skipped and control falls through to the throw with id still set
            // to the toolbar's id.
            if (billPaymentToolbar != null) {
                LayoutToolBarCrossBinding binding_billPaymentToolbar = LayoutToolBarCrossBinding.bind(billPaymentToolbar);
                id = R.id.buttonLayout;
                // Every lookup below follows the same pattern: record the id, search the
                // descendants of rootView, and leave the block on null.
                LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
                if (buttonLayout == null) {
                    break missingId;
                }

                id = R.id.viewBillCancelButton;
                ButtonSecondary viewBillCancelButton = ViewBindings.findChildViewById(rootView, id);
                if (viewBillCancelButton == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentAmount;
                TextView viewBillPaymentAmount = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentAmount == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentAmountContainer;
                LinearLayout viewBillPaymentAmountContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentAmountContainer == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentConfirmationConfirmation;
                TextView viewBillPaymentConfirmationConfirmation = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentConfirmationConfirmation == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentConfirmationConfirmationContainer;
                LinearLayout viewBillPaymentConfirmationConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentConfirmationConfirmationContainer == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentConfirmationMessage;
                TextView viewBillPaymentConfirmationMessage = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentConfirmationMessage == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentConfirmationMessageContainer;
                LinearLayout viewBillPaymentConfirmationMessageContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentConfirmationMessageContainer == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentDate;
                TextView viewBillPaymentDate = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentDate == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentDateContainer;
                LinearLayout viewBillPaymentDateContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentDateContainer == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentDeliveryBy;
                TextView viewBillPaymentDeliveryBy = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentDeliveryBy == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentName;
                TextView viewBillPaymentName = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentName == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentNameContainer;
                LinearLayout viewBillPaymentNameContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentNameContainer == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentServiceFee;
                TextView viewBillPaymentServiceFee = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentServiceFee == null) {
                    break missingId;
                }

                id = R.id.viewBillPaymentServiceFeeContainer;
                LinearLayout viewBillPaymentServiceFeeContainer = ViewBindings.findChildViewById(rootView, id);
                if (viewBillPaymentServiceFeeContainer == null) {
                    break missingId;
                }

                // Reached only when every lookup above found its view.
                return new ActivityBillPaymentSuccessBinding((ConstraintLayout) rootView,
                        binding_billPaymentToolbar, buttonLayout, viewBillCancelButton,
                        viewBillPaymentAmount, viewBillPaymentAmountContainer,
                        viewBillPaymentConfirmationConfirmation,
                        viewBillPaymentConfirmationConfirmationContainer,
                        viewBillPaymentConfirmationMessage,
                        viewBillPaymentConfirmationMessageContainer, viewBillPaymentDate,
                        viewBillPaymentDateContainer, viewBillPaymentDeliveryBy, viewBillPaymentName,
                        viewBillPaymentNameContainer, viewBillPaymentServiceFee,
                        viewBillPaymentServiceFeeContainer);
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name; if
        // viewBillPaymentDate were missing, for example, the exception message would end in
        // id/viewBillPaymentDate.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
