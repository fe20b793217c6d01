/*
 * Binds the activity_onboarding_ssn_verification layout, giving typed access to its pin entry,
 * error text, help text and next button. The inflate methods create the layout and pass its root
 * to bind. Bind checks 12 ids in a fixed order and throws, naming the first one absent. Otherwise
 * it builds the instance through the private constructor, wrapping the toolbar in a nested
 * LayoutToolBarBinding.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.goodiebag.pinview.Pinview;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityOnboardingSsnVerificationBinding implements ViewBinding {
    /**
     * The root given to bind, cast to ConstraintLayout and returned unchanged by getRoot. The
     * public fields are set once in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final ImageView imgProgressBar;

    @NonNull
    public final TextView needHelp;

    @NonNull
    public final TextView otpError;

    @NonNull
    public final LinearLayout pinLayout;

    /**
     * Typed as the third-party Pinview widget, so the view with id pinView in the layout must be a
     * Pinview. Otherwise the cast in bind throws ClassCastException.
     */
    @NonNull
    public final Pinview pinView;

    @NonNull
    public final ImageView ssnMasked;

    @NonNull
    public final LinearLayout ssnNote;

    /**
     * A nested binding for the toolbar's own views, built by LayoutToolBarBinding.bind from the
     * view found under id toolbarOnboardingSsnVerification.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarOnboardingSsnVerification;

    @NonNull
    public final ButtonPrimary view2facValidationBtnNext;

    @NonNull
    public final TextView view2facValidationSubtitle;

    @NonNull
    public final TextView view2facValidationTitle;

    /**
     * Only bind calls this constructor, and only after all 12 lookups are non-null. The argument
     * order mirrors the field declarations.
     */
    private ActivityOnboardingSsnVerificationBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull ImageView imgProgressBar,
            @NonNull TextView needHelp, @NonNull TextView otpError,
            @NonNull LinearLayout pinLayout, @NonNull Pinview pinView, @NonNull ImageView ssnMasked,
            @NonNull LinearLayout ssnNote,
            @NonNull LayoutToolBarBinding toolbarOnboardingSsnVerification,
            @NonNull ButtonPrimary view2facValidationBtnNext,
            @NonNull TextView view2facValidationSubtitle,
            @NonNull TextView view2facValidationTitle) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.imgProgressBar = imgProgressBar;
        this.needHelp = needHelp;
        this.otpError = otpError;
        this.pinLayout = pinLayout;
        this.pinView = pinView;
        this.ssnMasked = ssnMasked;
        this.ssnNote = ssnNote;
        this.toolbarOnboardingSsnVerification = toolbarOnboardingSsnVerification;
        this.view2facValidationBtnNext = view2facValidationBtnNext;
        this.view2facValidationSubtitle = view2facValidationSubtitle;
        this.view2facValidationTitle = view2facValidationTitle;
    }

    /**
     * Returns the ConstraintLayout root, narrowing the View type declared by ViewBinding.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent and no attaching, so the caller is responsible for placing the returned root.
     */
    @NonNull
    public static ActivityOnboardingSsnVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOnboardingSsnVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so LayoutInflater returns the layout root itself, which is what
        // bind expects. A given parent is used only for layout parameters here.
        View root = inflater.inflate(R.layout.activity_onboarding_ssn_verification, parent, false);
        // A true flag needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects the root of this layout. Children are matched by id beneath it, then the root is
     * cast to ConstraintLayout when every child has been found.
     */
    @NonNull
    public static ActivityOnboardingSsnVerificationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception below.
        int id;
        missingId: {
            id = R.id.buttonLayout;
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.imgProgressBar;
            ImageView imgProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (imgProgressBar == null) {
                break missingId;
            }

            id = R.id.needHelp;
            TextView needHelp = ViewBindings.findChildViewById(rootView, id);
            if (needHelp == null) {
                break missingId;
            }

            id = R.id.otpError;
            TextView otpError = ViewBindings.findChildViewById(rootView, id);
            if (otpError == null) {
                break missingId;
            }

            id = R.id.pinLayout;
            LinearLayout pinLayout = ViewBindings.findChildViewById(rootView, id);
            if (pinLayout == null) {
                break missingId;
            }

            id = R.id.pinView;
            // The generic result is cast at this assignment, so an id match of the wrong class
            // fails here with ClassCastException, not with the missing-view message.
            Pinview pinView = ViewBindings.findChildViewById(rootView, id);
            if (pinView == null) {
                break missingId;
            }

            id = R.id.ssnMasked;
            ImageView ssnMasked = ViewBindings.findChildViewById(rootView, id);
            if (ssnMasked == null) {
                break missingId;
            }

            id = R.id.ssnNote;
            LinearLayout ssnNote = ViewBindings.findChildViewById(rootView, id);
            if (ssnNote == null) {
                break missingId;
            }

            id = R.id.toolbarOnboardingSsnVerification;
            View toolbarOnboardingSsnVerification = ViewBindings.findChildViewById(rootView, id);
            if (toolbarOnboardingSsnVerification == null) {
                break missingId;
            }
            // Reached only after a non-null toolbar root is found, so the nested bind always gets
            // a real view.
            LayoutToolBarBinding binding_toolbarOnboardingSsnVerification = LayoutToolBarBinding.bind(toolbarOnboardingSsnVerification);

            // These view_2fac_validation ids are the same R.id constants the password binding uses
            // for its subtitle. The layouts share the names, while each binding searches only its
            // own root.
            id = R.id.view_2fac_validation_btn_next;
            ButtonPrimary view2facValidationBtnNext = ViewBindings.findChildViewById(rootView, id);
            if (view2facValidationBtnNext == null) {
                break missingId;
            }

            id = R.id.view_2fac_validation_subtitle;
            TextView view2facValidationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (view2facValidationSubtitle == null) {
                break missingId;
            }

            id = R.id.view_2fac_validation_title;
            TextView view2facValidationTitle = ViewBindings.findChildViewById(rootView, id);
            if (view2facValidationTitle == null) {
                break missingId;
            }

            // The cast of the root happens last. If every child is found but the root is not a
            // ConstraintLayout, this line throws ClassCastException.
            return new ActivityOnboardingSsnVerificationBinding((ConstraintLayout) rootView,
                    buttonLayout, imgProgressBar, needHelp, otpError, pinLayout, pinView, ssnMasked,
                    ssnNote, binding_toolbarOnboardingSsnVerification, view2facValidationBtnNext,
                    view2facValidationSubtitle, view2facValidationTitle);
        }
        // Reached only through a break. The name comes out as "package:type/entry", for example
        // "com.jaltatix.lyft:id/pinView".
        String missingId = rootView.getResources().getResourceName(id);
        // The id left in place by the last break is turned into its resource name. If that id has
        // no resource entry, getResourceName throws Resources.NotFoundException before this
        // message is built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
