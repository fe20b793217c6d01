/*
 * Binds the activity_profile_address layout, exposing its address fields, state spinner, per-field
 * error texts, save button and nested toolbar as typed final fields. The inflate methods produce
 * the layout root and pass it to bind. Bind looks up 21 required ids in a fixed order, and the
 * first one not found ends the search with an exception naming it. A complete set of lookups goes
 * through the private constructor, and getRoot then returns the root that was bound.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityProfileAddressBinding implements ViewBinding {
    /**
     * Private root reference, cast to ConstraintLayout in bind and returned by getRoot. The public
     * fields beside it are assigned once and never changed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cityError;

    @NonNull
    public final TextView last4DigitsError;

    /**
     * The ScrollView is a child found by id, not the binding's root, which remains the
     * ConstraintLayout.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView stateError;

    @NonNull
    public final TextView streetAddressError;

    @NonNull
    public final TextView textApartmentAddress;

    @NonNull
    public final TextView textCityAddress;

    /**
     * Declared as plain EditText, so any EditText subclass in the layout under this id passes the
     * cast in bind.
     */
    @NonNull
    public final EditText textInputEtLayoutApartment;

    @NonNull
    public final EditText textInputEtLayoutStreetAddress;

    @NonNull
    public final TextView textStateAddress;

    @NonNull
    public final TextView textStreetAddress;

    @NonNull
    public final TextView textZipAddress;

    /**
     * A nested binding built from the view under id toolbarProfileAddress, so the toolbar's inner
     * views are reached through it.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarProfileAddress;

    @NonNull
    public final EditText viewProfileAddrCity;

    @NonNull
    public final TextView viewProfileAddrMessage;

    @NonNull
    public final ButtonPrimary viewProfileAddrSaveButton;

    @NonNull
    public final LinearLayout viewProfileAddrStateLayout;

    /**
     * The Spinner is only located here. Its adapter and selection are left entirely to the caller.
     */
    @NonNull
    public final Spinner viewProfileAddrStateSpinner;

    @NonNull
    public final EditText viewProfileAddrZip;

    @NonNull
    public final TextView viewProfileAddressTitle;

    @NonNull
    public final TextView zipError;

    /**
     * Called only from bind, once all 21 children are non-null. The parameters are in declaration
     * order of the fields, and the toolbar argument is already a LayoutToolBarBinding.
     */
    private ActivityProfileAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cityError, @NonNull TextView last4DigitsError,
            @NonNull ScrollView scrollView, @NonNull TextView stateError,
            @NonNull TextView streetAddressError, @NonNull TextView textApartmentAddress,
            @NonNull TextView textCityAddress, @NonNull EditText textInputEtLayoutApartment,
            @NonNull EditText textInputEtLayoutStreetAddress, @NonNull TextView textStateAddress,
            @NonNull TextView textStreetAddress, @NonNull TextView textZipAddress,
            @NonNull LayoutToolBarBinding toolbarProfileAddress,
            @NonNull EditText viewProfileAddrCity, @NonNull TextView viewProfileAddrMessage,
            @NonNull ButtonPrimary viewProfileAddrSaveButton,
            @NonNull LinearLayout viewProfileAddrStateLayout,
            @NonNull Spinner viewProfileAddrStateSpinner, @NonNull EditText viewProfileAddrZip,
            @NonNull TextView viewProfileAddressTitle, @NonNull TextView zipError) {
        this.rootView = rootView;
        this.cityError = cityError;
        this.last4DigitsError = last4DigitsError;
        this.scrollView = scrollView;
        this.stateError = stateError;
        this.streetAddressError = streetAddressError;
        this.textApartmentAddress = textApartmentAddress;
        this.textCityAddress = textCityAddress;
        this.textInputEtLayoutApartment = textInputEtLayoutApartment;
        this.textInputEtLayoutStreetAddress = textInputEtLayoutStreetAddress;
        this.textStateAddress = textStateAddress;
        this.textStreetAddress = textStreetAddress;
        this.textZipAddress = textZipAddress;
        this.toolbarProfileAddress = toolbarProfileAddress;
        this.viewProfileAddrCity = viewProfileAddrCity;
        this.viewProfileAddrMessage = viewProfileAddrMessage;
        this.viewProfileAddrSaveButton = viewProfileAddrSaveButton;
        this.viewProfileAddrStateLayout = viewProfileAddrStateLayout;
        this.viewProfileAddrStateSpinner = viewProfileAddrStateSpinner;
        this.viewProfileAddrZip = viewProfileAddrZip;
        this.viewProfileAddressTitle = viewProfileAddressTitle;
        this.zipError = zipError;
    }

    /**
     * Same object bind received, typed as ConstraintLayout rather than View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with a null parent and attachToParent false, so the root comes back unattached.
     */
    @NonNull
    public static ActivityProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false so the inflater returns the layout root rather than the
        // parent, and bind always searches this layout. The parent, if any, only supplies layout
        // parameters.
        View root = inflater.inflate(R.layout.activity_profile_address, parent, false);
        // Adding happens here instead of inside inflate. A true flag with a null parent throws
        // NullPointerException at this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Takes the root of this layout and checks the 21 child ids in the order they appear below.
     * The root's own class is checked only by the cast before the constructor call.
     */
    @NonNull
    public static ActivityProfileAddressBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception below.
        int id;
        // A break from any null check jumps past the return to the error code after this block,
        // with id still holding the lookup that failed.
        missingId: {
            id = R.id.cityError;
            // The generic lookup result is cast on assignment, so a view with this id but not a
            // TextView throws ClassCastException here.
            TextView cityError = ViewBindings.findChildViewById(rootView, id);
            if (cityError == null) {
                break missingId;
            }

            id = R.id.last4DigitsError;
            TextView last4DigitsError = ViewBindings.findChildViewById(rootView, id);
            if (last4DigitsError == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stateError;
            TextView stateError = ViewBindings.findChildViewById(rootView, id);
            if (stateError == null) {
                break missingId;
            }

            id = R.id.streetAddressError;
            TextView streetAddressError = ViewBindings.findChildViewById(rootView, id);
            if (streetAddressError == null) {
                break missingId;
            }

            id = R.id.textApartmentAddress;
            TextView textApartmentAddress = ViewBindings.findChildViewById(rootView, id);
            if (textApartmentAddress == null) {
                break missingId;
            }

            id = R.id.textCityAddress;
            TextView textCityAddress = ViewBindings.findChildViewById(rootView, id);
            if (textCityAddress == null) {
                break missingId;
            }

            id = R.id.textInputEtLayoutApartment;
            EditText textInputEtLayoutApartment = ViewBindings.findChildViewById(rootView, id);
            if (textInputEtLayoutApartment == null) {
                break missingId;
            }

            id = R.id.textInputEtLayoutStreetAddress;
            EditText textInputEtLayoutStreetAddress = ViewBindings.findChildViewById(rootView, id);
            if (textInputEtLayoutStreetAddress == null) {
                break missingId;
            }

            id = R.id.textStateAddress;
            TextView textStateAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStateAddress == null) {
                break missingId;
            }

            id = R.id.textStreetAddress;
            TextView textStreetAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStreetAddress == null) {
                break missingId;
            }

            id = R.id.textZipAddress;
            TextView textZipAddress = ViewBindings.findChildViewById(rootView, id);
            if (textZipAddress == null) {
                break missingId;
            }

            id = R.id.toolbarProfileAddress;
            // Only checked for presence here. The typed view of its contents comes from the nested
            // binding on the following line.
            View toolbarProfileAddress = ViewBindings.findChildViewById(rootView, id);
            if (toolbarProfileAddress == null) {
                break missingId;
            }
            LayoutToolBarBinding binding_toolbarProfileAddress = LayoutToolBarBinding.bind(toolbarProfileAddress);

            // In this layout the ids are already camelCase, so each field name equals its id name
            // exactly, unlike layouts whose snake_case ids get converted.
            id = R.id.viewProfileAddrCity;
            EditText viewProfileAddrCity = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrCity == null) {
                break missingId;
            }

            id = R.id.viewProfileAddrMessage;
            TextView viewProfileAddrMessage = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrMessage == null) {
                break missingId;
            }

            id = R.id.viewProfileAddrSaveButton;
            ButtonPrimary viewProfileAddrSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrSaveButton == null) {
                break missingId;
            }

            id = R.id.viewProfileAddrStateLayout;
            LinearLayout viewProfileAddrStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrStateLayout == null) {
                break missingId;
            }

            id = R.id.viewProfileAddrStateSpinner;
            Spinner viewProfileAddrStateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrStateSpinner == null) {
                break missingId;
            }

            id = R.id.viewProfileAddrZip;
            EditText viewProfileAddrZip = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrZip == null) {
                break missingId;
            }

            id = R.id.viewProfileAddressTitle;
            TextView viewProfileAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddressTitle == null) {
                break missingId;
            }

            id = R.id.zipError;
            TextView zipError = ViewBindings.findChildViewById(rootView, id);
            if (zipError == null) {
                break missingId;
            }

            // Runs only when all 21 lookups succeeded. The root is cast last, so a
            // non-ConstraintLayout root fails here with ClassCastException.
            return new ActivityProfileAddressBinding((ConstraintLayout) rootView, cityError,
                    last4DigitsError, scrollView, stateError, streetAddressError,
                    textApartmentAddress, textCityAddress, textInputEtLayoutApartment,
                    textInputEtLayoutStreetAddress, textStateAddress, textStreetAddress,
                    textZipAddress, binding_toolbarProfileAddress, viewProfileAddrCity,
                    viewProfileAddrMessage, viewProfileAddrSaveButton, viewProfileAddrStateLayout,
                    viewProfileAddrStateSpinner, viewProfileAddrZip, viewProfileAddressTitle,
                    zipError);
        }
        // Only the first missing id is reported, in "package:type/entry" form, for example
        // "com.jaltatix.lyft:id/zipError".
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException at bind time. The earlier break
        // fixes which id is named: for example, when zipError alone is absent, every other lookup
        // passes and the message names the entry zipError.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
