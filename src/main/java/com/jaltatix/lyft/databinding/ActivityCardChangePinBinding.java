/*
 * Exposes typed references to the six child views of the activity_card_change_pin layout: a
 * Pinview, three TextViews, a ButtonPrimary and a toolbar wrapped in LayoutToolBarBinding. Both
 * inflate overloads inflate the layout and hand its root to bind, which resolves the ids one after
 * another. The first id not found ends the lookups with a NullPointerException naming it;
 * otherwise the private constructor stores every view in a final field.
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

/**
 * getRoot hands back the ConstraintLayout passed to bind; the six view fields are public and
 * final.
 */
public final class ActivityCardChangePinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView pinError;

    /**
     * Pinview comes from the com.goodiebag.pinview library; bind's assignment casts to it, so a
     * view of another class under R.id.pin_view throws ClassCastException.
     */
    @NonNull
    public final Pinview pinView;

    /**
     * The toolbar is exposed as its own binding, so its inner views are reached through this
     * field.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarChangeYourPin;

    @NonNull
    public final TextView viewCardActivationPinFormSubtitle;

    @NonNull
    public final ButtonPrimary viewCardChangePinButtonSave;

    @NonNull
    public final TextView viewCardChangePinFormTitle;

    private ActivityCardChangePinBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView pinError, @NonNull Pinview pinView,
            @NonNull LayoutToolBarBinding toolbarChangeYourPin,
            @NonNull TextView viewCardActivationPinFormSubtitle,
            @NonNull ButtonPrimary viewCardChangePinButtonSave,
            @NonNull TextView viewCardChangePinFormTitle) {
        this.rootView = rootView;
        this.pinError = pinError;
        this.pinView = pinView;
        this.toolbarChangeYourPin = toolbarChangeYourPin;
        this.viewCardActivationPinFormSubtitle = viewCardActivationPinFormSubtitle;
        this.viewCardChangePinButtonSave = viewCardChangePinButtonSave;
        this.viewCardChangePinFormTitle = viewCardChangePinFormTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardChangePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardChangePinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root, which bind needs; parent,
        // if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_card_change_pin, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardChangePinBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by name.
        int id;
        // A failed lookup jumps past the return to the throw below. Example: if R.id.pin_view is
        // absent, pinError passes, id becomes R.id.pin_view and the exception names that id; the
        // toolbar and later ids are not looked up.
        missingId: {
            id = R.id.pinError;
            TextView pinError = ViewBindings.findChildViewById(rootView, id);
            if (pinError == null) {
                break missingId;
            }

            id = R.id.pin_view;
            Pinview pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.toolbar_change_your_pin;
            View toolbarChangeYourPin = ViewBindings.findChildViewById(rootView, id);
            if (toolbarChangeYourPin == null) {
                break missingId;
            }
            // The nested binding is created before the three remaining ids are checked.
            LayoutToolBarBinding binding_toolbarChangeYourPin = LayoutToolBarBinding.bind(toolbarChangeYourPin);

            id = R.id.viewCardActivationPin_FormSubtitle;
            TextView viewCardActivationPinFormSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCardActivationPinFormSubtitle == null) {
                break missingId;
            }

            id = R.id.viewCardChangePin_ButtonSave;
            ButtonPrimary viewCardChangePinButtonSave = ViewBindings.findChildViewById(rootView, id);
            if (viewCardChangePinButtonSave == null) {
                break missingId;
            }

            id = R.id.viewCardChangePin_FormTitle;
            TextView viewCardChangePinFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCardChangePinFormTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the root must be a ConstraintLayout or
            // this cast throws.
            return new ActivityCardChangePinBinding((ConstraintLayout) rootView, pinError, pinView,
                    binding_toolbarChangeYourPin, viewCardActivationPinFormSubtitle,
                    viewCardChangePinButtonSave, viewCardChangePinFormTitle);
        }
        // id still holds the id that broke out of the block, and getResourceName gives its full
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
