/*
 * Exposes typed references to the six child views of the activity_card_confirm_pin layout: a
 * Pinview, three TextViews, a ButtonSecondary and a toolbar wrapped in LayoutToolBarBinding. The
 * inflate overloads inflate the layout and pass its root to bind, which resolves each id in
 * sequence under that root. An absent id stops bind and is reported by resource name in a
 * NullPointerException. If all are found, they go into final fields through the private
 * constructor.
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
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * Fields are public and final; getRoot gives the ConstraintLayout root.
 */
public final class ActivityCardConfirmPinBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * pinError and pinView use the same ids as in ActivityCardChangePinBinding; each bind searches
     * only under its own rootView, so the two layouts do not clash.
     */
    @NonNull
    public final TextView pinError;

    @NonNull
    public final Pinview pinView;

    @NonNull
    public final LayoutToolBarBinding toolbarActivateCardPin;

    /**
     * ButtonSecondary, unlike the ButtonPrimary on the change-PIN binding; the lookup's cast
     * requires that class under R.id.viewCardActivationPin_ButtonNew.
     */
    @NonNull
    public final ButtonSecondary viewCardActivationPinButtonNew;

    @NonNull
    public final TextView viewCardActivationPinFormSubtitle;

    @NonNull
    public final TextView viewCardActivationPinFormTitle;

    private ActivityCardConfirmPinBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView pinError, @NonNull Pinview pinView,
            @NonNull LayoutToolBarBinding toolbarActivateCardPin,
            @NonNull ButtonSecondary viewCardActivationPinButtonNew,
            @NonNull TextView viewCardActivationPinFormSubtitle,
            @NonNull TextView viewCardActivationPinFormTitle) {
        this.rootView = rootView;
        this.pinError = pinError;
        this.pinView = pinView;
        this.toolbarActivateCardPin = toolbarActivateCardPin;
        this.viewCardActivationPinButtonNew = viewCardActivationPinButtonNew;
        this.viewCardActivationPinFormSubtitle = viewCardActivationPinFormSubtitle;
        this.viewCardActivationPinFormTitle = viewCardActivationPinFormTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardConfirmPinBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller must add getRoot() to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardConfirmPinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than parent; attaching happens
        // below if asked.
        View root = inflater.inflate(R.layout.activity_card_confirm_pin, parent, false);
        // With attachToParent true, a null parent makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root is attached, so a missing view throws with parent already
        // holding it.
        return bind(root);
    }

    @NonNull
    public static ActivityCardConfirmPinBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by name.
        int id;
        // Lookup order decides which id is reported: if R.id.pinError and
        // R.id.viewCardActivationPin_FormTitle are both missing, the break happens at pinError and
        // the title id is never checked.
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

            id = R.id.toolbar_activate_card_pin;
            View toolbarActivateCardPin = ViewBindings.findChildViewById(rootView, id);
            if (toolbarActivateCardPin == null) {
                break missingId;
            }
            // The toolbar's own binding is built before the button, subtitle and title ids are
            // looked up.
            LayoutToolBarBinding binding_toolbarActivateCardPin = LayoutToolBarBinding.bind(toolbarActivateCardPin);

            id = R.id.viewCardActivationPin_ButtonNew;
            ButtonSecondary viewCardActivationPinButtonNew = ViewBindings.findChildViewById(rootView, id);
            if (viewCardActivationPinButtonNew == null) {
                break missingId;
            }

            id = R.id.viewCardActivationPin_FormSubtitle;
            TextView viewCardActivationPinFormSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCardActivationPinFormSubtitle == null) {
                break missingId;
            }

            id = R.id.viewCardActivationPin_FormTitle;
            TextView viewCardActivationPinFormTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCardActivationPinFormTitle == null) {
                break missingId;
            }

            // Reached only after all six lookups pass; the cast requires a ConstraintLayout root.
            return new ActivityCardConfirmPinBinding((ConstraintLayout) rootView, pinError, pinView,
                    binding_toolbarActivateCardPin, viewCardActivationPinButtonNew,
                    viewCardActivationPinFormSubtitle, viewCardActivationPinFormTitle);
        }
        // The message joins the fixed prefix with the full resource name of the id that broke out
        // of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
