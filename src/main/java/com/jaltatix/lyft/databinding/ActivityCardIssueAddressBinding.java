/*
 * Gives typed access to the twenty-one child views of the activity_card_issue_address layout: four
 * EditText inputs, a Spinner and its LinearLayout, five error TextViews, other TextViews, a
 * ButtonPrimary, a ScrollView and a toolbar held as LayoutToolBarBinding. The two inflate
 * overloads inflate the layout and pass the root to bind, which looks up each id in a fixed
 * sequence and stops at the first one that is absent. A missing id is turned into its resource
 * name and thrown as a NullPointerException. When all are present, they are handed to the private
 * constructor, which stores them in final fields.
 */
package com.jaltatix.lyft.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * Callers read the public final fields directly; getRoot returns the ConstraintLayout that bind
 * received.
 */
public final class ActivityCardIssueAddressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * cityError, last4DigitsError, stateError, streetAddressError and zipError are plain TextViews
     * separate from the EditText fields; nothing here links an error view to an input.
     */
    @NonNull
    public final TextView cityError;

    @NonNull
    public final TextView last4DigitsError;

    /**
     * Views inside the ScrollView are still resolved from rootView in bind, so this field is not
     * needed to reach them.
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
     * The street, apartment, city and zip inputs are EditText, so their current text comes from
     * getText; the state has no EditText and is held as a Spinner.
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
     * Nested binding for the toolbar; its children belong to LayoutToolBarBinding, not to this
     * class.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarConfirmAddress;

    @NonNull
    public final EditText viewProfileAddrCity;

    @NonNull
    public final TextView viewProfileAddrMessage;

    @NonNull
    public final ButtonPrimary viewProfileAddrSaveButton;

    /**
     * The state LinearLayout and the Spinner are looked up separately, and both must be present
     * for bind to succeed.
     */
    @NonNull
    public final LinearLayout viewProfileAddrStateLayout;

    /**
     * Selection is read through the Spinner API, such as getSelectedItem; this class installs no
     * adapter.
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
     * Parameters follow the lookup order in bind; since many share a type, swapping two in a call
     * would compile and mis-assign fields.
     */
    private ActivityCardIssueAddressBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView cityError, @NonNull TextView last4DigitsError,
            @NonNull ScrollView scrollView, @NonNull TextView stateError,
            @NonNull TextView streetAddressError, @NonNull TextView textApartmentAddress,
            @NonNull TextView textCityAddress, @NonNull EditText textInputEtLayoutApartment,
            @NonNull EditText textInputEtLayoutStreetAddress, @NonNull TextView textStateAddress,
            @NonNull TextView textStreetAddress, @NonNull TextView textZipAddress,
            @NonNull LayoutToolBarBinding toolbarConfirmAddress,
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
        this.toolbarConfirmAddress = toolbarConfirmAddress;
        this.viewProfileAddrCity = viewProfileAddrCity;
        this.viewProfileAddrMessage = viewProfileAddrMessage;
        this.viewProfileAddrSaveButton = viewProfileAddrSaveButton;
        this.viewProfileAddrStateLayout = viewProfileAddrStateLayout;
        this.viewProfileAddrStateSpinner = viewProfileAddrStateSpinner;
        this.viewProfileAddrZip = viewProfileAddrZip;
        this.viewProfileAddressTitle = viewProfileAddressTitle;
        this.zipError = zipError;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCardIssueAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, no attachment, so the caller places getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardIssueAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here; attaching is left to
        // the next step so that the inflated root, not parent, is what bind gets.
        View root = inflater.inflate(R.layout.activity_card_issue_address, parent, false);
        // A true attachToParent with a null parent fails at addView, so callers passing true must
        // pass a container.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardIssueAddressBinding bind(@NonNull View rootView) {
        // Each lookup sets id first, so a missing view can be reported by name.
        int id;
        // Lookups run in this order and the first absent id wins. Example: if both R.id.stateError
        // and R.id.zipError are missing, cityError, last4DigitsError and scrollView pass, id
        // becomes R.id.stateError, the break fires, and only stateError is named; zipError is
        // never checked.
        missingId: {
            id = R.id.cityError;
            TextView cityError = ViewBindings.findChildViewById(rootView, id);
            if (cityError == null) {
                break missingId;
            }

            id = R.id.last4DigitsError;
            TextView last4DigitsError = ViewBindings.findChildViewById(rootView, id);
            if (last4DigitsError == null) {
                break missingId;
            }

            id = R.id.scroll_view;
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

            id = R.id.text_apartment_address;
            TextView textApartmentAddress = ViewBindings.findChildViewById(rootView, id);
            if (textApartmentAddress == null) {
                break missingId;
            }

            id = R.id.text_city_address;
            TextView textCityAddress = ViewBindings.findChildViewById(rootView, id);
            if (textCityAddress == null) {
                break missingId;
            }

            id = R.id.text_input_et_layout_apartment;
            EditText textInputEtLayoutApartment = ViewBindings.findChildViewById(rootView, id);
            if (textInputEtLayoutApartment == null) {
                break missingId;
            }

            id = R.id.text_input_et_layout_street_address;
            EditText textInputEtLayoutStreetAddress = ViewBindings.findChildViewById(rootView, id);
            if (textInputEtLayoutStreetAddress == null) {
                break missingId;
            }

            id = R.id.text_state_address;
            TextView textStateAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStateAddress == null) {
                break missingId;
            }

            id = R.id.text_street_address;
            TextView textStreetAddress = ViewBindings.findChildViewById(rootView, id);
            if (textStreetAddress == null) {
                break missingId;
            }

            id = R.id.text_zip_address;
            TextView textZipAddress = ViewBindings.findChildViewById(rootView, id);
            if (textZipAddress == null) {
                break missingId;
            }

            id = R.id.toolbar_confirm_address;
            View toolbarConfirmAddress = ViewBindings.findChildViewById(rootView, id);
            if (toolbarConfirmAddress == null) {
                break missingId;
            }
            // The toolbar view is wrapped immediately, so LayoutToolBarBinding.bind runs before
            // viewProfileAddr_city and the later ids are looked up.
            LayoutToolBarBinding binding_toolbarConfirmAddress = LayoutToolBarBinding.bind(toolbarConfirmAddress);

            id = R.id.viewProfileAddr_city;
            EditText viewProfileAddrCity = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrCity == null) {
                break missingId;
            }

            id = R.id.viewProfileAddr_message;
            TextView viewProfileAddrMessage = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrMessage == null) {
                break missingId;
            }

            // Like every lookup here, this assignment casts the found view to the declared type; a
            // view of another class under this id throws ClassCastException before the null check.
            id = R.id.viewProfileAddr_saveButton;
            ButtonPrimary viewProfileAddrSaveButton = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrSaveButton == null) {
                break missingId;
            }

            id = R.id.viewProfileAddr_stateLayout;
            LinearLayout viewProfileAddrStateLayout = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrStateLayout == null) {
                break missingId;
            }

            id = R.id.viewProfileAddr_stateSpinner;
            Spinner viewProfileAddrStateSpinner = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrStateSpinner == null) {
                break missingId;
            }

            id = R.id.viewProfileAddr_zip;
            EditText viewProfileAddrZip = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddrZip == null) {
                break missingId;
            }

            id = R.id.viewProfileAddress_title;
            TextView viewProfileAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileAddressTitle == null) {
                break missingId;
            }

            id = R.id.zipError;
            TextView zipError = ViewBindings.findChildViewById(rootView, id);
            if (zipError == null) {
                break missingId;
            }

            // All twenty-one lookups have passed here; the root cast then needs the layout root to
            // be a ConstraintLayout, or it throws ClassCastException.
            return new ActivityCardIssueAddressBinding((ConstraintLayout) rootView, cityError,
                    last4DigitsError, scrollView, stateError, streetAddressError,
                    textApartmentAddress, textCityAddress, textInputEtLayoutApartment,
                    textInputEtLayoutStreetAddress, textStateAddress, textStreetAddress,
                    textZipAddress, binding_toolbarConfirmAddress, viewProfileAddrCity,
                    viewProfileAddrMessage, viewProfileAddrSaveButton, viewProfileAddrStateLayout,
                    viewProfileAddrStateSpinner, viewProfileAddrZip, viewProfileAddressTitle,
                    zipError);
        }
        // Only reachable by a break, so id holds the failing id; the thrown message is the fixed
        // prefix followed by that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
