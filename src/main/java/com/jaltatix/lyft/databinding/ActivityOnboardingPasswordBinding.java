/*
 * Holds typed references to the views of the activity_onboarding_password layout, so callers reach
 * them without their own findViewById calls. Either inflate method builds the layout and hands its
 * root to bind. Bind looks up each required child by id in a fixed order and stops at the first
 * one absent, throwing an exception that names it. Only when all 27 lookups have returned a view
 * does bind call the private constructor, so a returned instance never holds a missing view. The
 * toolbar entry is wrapped in its own LayoutToolBarBinding instead of being kept as a single view.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityOnboardingPasswordBinding implements ViewBinding {
    /**
     * The layout root exactly as passed to bind, already cast to ConstraintLayout. It stays
     * private and is exposed only through getRoot, while the child views below are public final
     * fields that are set once and never reassigned.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final TextView confirmPasswordError;

    @NonNull
    public final ImageView confirmPasswordToggle;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final LinearLayout icon1Layout;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final LinearLayout icon2Layout;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final LinearLayout icon3Layout;

    @NonNull
    public final ImageView imgProgressBar;

    @NonNull
    public final TextView info;

    @NonNull
    public final TextInputLayout layoutConfirmPassword;

    @NonNull
    public final TextInputLayout layoutPassword;

    @NonNull
    public final LinearLayout llConfirmPassword;

    @NonNull
    public final LinearLayout llPassword;

    @NonNull
    public final TextView passwordError;

    @NonNull
    public final ImageView passwordToggle;

    /**
     * A nested binding rather than a view: bind finds the toolbar's root by id and wraps it with
     * LayoutToolBarBinding.bind, so callers reach the toolbar's inner views through this object.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarOnboardingPassword;

    @NonNull
    public final TextView view2facValidationSubtitle;

    /**
     * Typed as the app's own ButtonPrimary widget. The assignment in bind casts whatever view
     * carries this id, so the layout must declare a ButtonPrimary or a subclass of it, or binding
     * fails with a ClassCastException instead of the missing-view message.
     */
    @NonNull
    public final ButtonPrimary viewCreatePasswordBtnNext;

    @NonNull
    public final TextInputEditText viewCreatePasswordConfirmationField;

    @NonNull
    public final TextInputEditText viewCreatePasswordField;

    @NonNull
    public final ConstraintLayout viewCreatePasswordHintContainer;

    @NonNull
    public final TextView viewCreatePasswordHintDigits;

    @NonNull
    public final TextView viewCreatePasswordHintLength;

    @NonNull
    public final TextView viewCreatePasswordHintUpperLower;

    @NonNull
    public final TextView viewCreatePasswordTitle;

    private ActivityOnboardingPasswordBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonLayout, @NonNull TextView confirmPasswordError,
            @NonNull ImageView confirmPasswordToggle, @NonNull ImageView icon1,
            @NonNull LinearLayout icon1Layout, @NonNull ImageView icon2,
            @NonNull LinearLayout icon2Layout, @NonNull ImageView icon3,
            @NonNull LinearLayout icon3Layout, @NonNull ImageView imgProgressBar,
            @NonNull TextView info, @NonNull TextInputLayout layoutConfirmPassword,
            @NonNull TextInputLayout layoutPassword, @NonNull LinearLayout llConfirmPassword,
            @NonNull LinearLayout llPassword, @NonNull TextView passwordError,
            @NonNull ImageView passwordToggle, @NonNull LayoutToolBarBinding toolbarOnboardingPassword,
            @NonNull TextView view2facValidationSubtitle, @NonNull ButtonPrimary viewCreatePasswordBtnNext,
            @NonNull TextInputEditText viewCreatePasswordConfirmationField,
            @NonNull TextInputEditText viewCreatePasswordField,
            @NonNull ConstraintLayout viewCreatePasswordHintContainer,
            @NonNull TextView viewCreatePasswordHintDigits,
            @NonNull TextView viewCreatePasswordHintLength,
            @NonNull TextView viewCreatePasswordHintUpperLower,
            @NonNull TextView viewCreatePasswordTitle) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.confirmPasswordError = confirmPasswordError;
        this.confirmPasswordToggle = confirmPasswordToggle;
        this.icon1 = icon1;
        this.icon1Layout = icon1Layout;
        this.icon2 = icon2;
        this.icon2Layout = icon2Layout;
        this.icon3 = icon3;
        this.icon3Layout = icon3Layout;
        this.imgProgressBar = imgProgressBar;
        this.info = info;
        this.layoutConfirmPassword = layoutConfirmPassword;
        this.layoutPassword = layoutPassword;
        this.llConfirmPassword = llConfirmPassword;
        this.llPassword = llPassword;
        this.passwordError = passwordError;
        this.passwordToggle = passwordToggle;
        this.toolbarOnboardingPassword = toolbarOnboardingPassword;
        this.view2facValidationSubtitle = view2facValidationSubtitle;
        this.viewCreatePasswordBtnNext = viewCreatePasswordBtnNext;
        this.viewCreatePasswordConfirmationField = viewCreatePasswordConfirmationField;
        this.viewCreatePasswordField = viewCreatePasswordField;
        this.viewCreatePasswordHintContainer = viewCreatePasswordHintContainer;
        this.viewCreatePasswordHintDigits = viewCreatePasswordHintDigits;
        this.viewCreatePasswordHintLength = viewCreatePasswordHintLength;
        this.viewCreatePasswordHintUpperLower = viewCreatePasswordHintUpperLower;
        this.viewCreatePasswordTitle = viewCreatePasswordTitle;
    }

    /**
     * Narrows the ViewBinding return type from View to ConstraintLayout, so callers can use
     * layout-specific methods without a cast. The value is the same object bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a screen that sets the returned root as its content itself. Passing a
     * null parent is only allowed here because attachToParent is false, so addView is never
     * reached.
     */
    @NonNull
    public static ActivityOnboardingPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because it is dereferenced
     * directly. When it is false the parent may still be given, so the root gets layout parameters
     * suited to that parent without being added to it.
     */
    @NonNull
    public static ActivityOnboardingPasswordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always uses attachToRoot false. With true, LayoutInflater would return the
        // parent instead of the inflated root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.activity_onboarding_password, parent, false);
        // Attaching is done by hand after inflation so that the view handed to bind is the
        // layout's own root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a rootView that is the root of this layout. Its children are searched by id, and the
     * root itself is cast to ConstraintLayout at the end, so passing a different kind of root view
     * throws a ClassCastException once every child has been found.
     */
    @NonNull
    public static ActivityOnboardingPasswordBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception below.
        int id;
        // Every failed lookup breaks out of this labelled block and skips the return inside it.
        // Control reaches the code after the block only on a miss, and id still holds the id that
        // was being searched for.
        missingId: {
            id = R.id.buttonLayout;
            // findChildViewById has a generic return type, so the cast to LinearLayout happens at
            // this assignment. A view with this id but of another class throws ClassCastException
            // here rather than taking the break path.
            LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                // Example: if buttonLayout and icon2 are both absent, the first miss breaks here
                // with id equal to R.id.buttonLayout, so only buttonLayout is reported. The later
                // lookups are never tried.
                break missingId;
            }

            id = R.id.confirmPasswordError;
            TextView confirmPasswordError = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordError == null) {
                break missingId;
            }

            id = R.id.confirmPasswordToggle;
            ImageView confirmPasswordToggle = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordToggle == null) {
                break missingId;
            }

            id = R.id.icon1;
            ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
            if (icon1 == null) {
                break missingId;
            }

            id = R.id.icon1Layout;
            LinearLayout icon1Layout = ViewBindings.findChildViewById(rootView, id);
            if (icon1Layout == null) {
                break missingId;
            }

            id = R.id.icon2;
            ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
            if (icon2 == null) {
                break missingId;
            }

            id = R.id.icon2Layout;
            LinearLayout icon2Layout = ViewBindings.findChildViewById(rootView, id);
            if (icon2Layout == null) {
                break missingId;
            }

            id = R.id.icon3;
            ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
            if (icon3 == null) {
                break missingId;
            }

            id = R.id.icon3Layout;
            LinearLayout icon3Layout = ViewBindings.findChildViewById(rootView, id);
            if (icon3Layout == null) {
                break missingId;
            }

            id = R.id.imgProgressBar;
            ImageView imgProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (imgProgressBar == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.layoutConfirmPassword;
            TextInputLayout layoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutConfirmPassword == null) {
                break missingId;
            }

            id = R.id.layoutPassword;
            TextInputLayout layoutPassword = ViewBindings.findChildViewById(rootView, id);
            if (layoutPassword == null) {
                break missingId;
            }

            id = R.id.llConfirmPassword;
            LinearLayout llConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (llConfirmPassword == null) {
                break missingId;
            }

            id = R.id.llPassword;
            LinearLayout llPassword = ViewBindings.findChildViewById(rootView, id);
            if (llPassword == null) {
                break missingId;
            }

            id = R.id.passwordError;
            TextView passwordError = ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.passwordToggle;
            ImageView passwordToggle = ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }

            id = R.id.toolbarOnboardingPassword;
            // Looked up as a plain View because only its presence is checked here. The typed
            // access to its contents comes from the nested binding built on the next line.
            View toolbarOnboardingPassword = ViewBindings.findChildViewById(rootView, id);
            if (toolbarOnboardingPassword == null) {
                break missingId;
            }
            // Runs only after the null check above, so LayoutToolBarBinding.bind always receives
            // the found toolbar root, never null.
            LayoutToolBarBinding binding_toolbarOnboardingPassword = LayoutToolBarBinding.bind(toolbarOnboardingPassword);

            // Field names are camelCase forms of the ids. The snake_case id
            // view_2fac_validation_subtitle becomes the field view2facValidationSubtitle, so
            // search the layout by the id, not by the field name.
            id = R.id.view_2fac_validation_subtitle;
            TextView view2facValidationSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (view2facValidationSubtitle == null) {
                break missingId;
            }

            id = R.id.view_create_password_btn_next;
            ButtonPrimary viewCreatePasswordBtnNext = ViewBindings.findChildViewById(rootView, id);
            if (viewCreatePasswordBtnNext == null) {
                break missingId;
            }

            id = R.id.view_create_password_confirmation_field;
            TextInputEditText viewCreatePasswordConfirmationField = ViewBindings.findChildViewById(rootView, id);
            if (viewCreatePasswordConfirmationField == null) {
                break missingId;
            }

            id = R.id.view_create_password_field;
            TextInputEditText viewCreatePasswordField = ViewBindings.findChildViewById(rootView, id);
            if (viewCreatePasswordField == null) {
                break missingId;
            }

            id = R.id.view_create_password_hint_container;
            ConstraintLayout viewCreatePasswordHintContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewCreatePasswordHintContainer == null) {
                break missingId;
            }

            id = R.id.view_create_password_hint_digits;
            TextView viewCreatePasswordHintDigits = ViewBindings.findChildViewById(rootView, id);
            if (viewCreatePasswordHintDigits == null) {
                break missingId;
            }

            id = R.id.view_create_password_hint_length;
            TextView viewCreatePasswordHintLength = ViewBindings.findChildViewById(rootView, id);
            if (viewCreatePasswordHintLength == null) {
                break missingId;
            }

            id = R.id.view_create_password_hint_upper_lower;
            TextView viewCreatePasswordHintUpperLower = ViewBindings.findChildViewById(rootView, id);
            if (viewCreatePasswordHintUpperLower == null) {
                break missingId;
            }

            id = R.id.view_create_password_title;
            TextView viewCreatePasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewCreatePasswordTitle == null) {
                break missingId;
            }

            // The root is cast only after every child has been found. Because of that, a wrong
            // root type surfaces as a ClassCastException only when no child id is missing.
            return new ActivityOnboardingPasswordBinding((ConstraintLayout) rootView, buttonLayout,
                    confirmPasswordError, confirmPasswordToggle, icon1, icon1Layout, icon2,
                    icon2Layout, icon3, icon3Layout, imgProgressBar, info, layoutConfirmPassword,
                    layoutPassword, llConfirmPassword, llPassword, passwordError, passwordToggle,
                    binding_toolbarOnboardingPassword, view2facValidationSubtitle,
                    viewCreatePasswordBtnNext, viewCreatePasswordConfirmationField,
                    viewCreatePasswordField, viewCreatePasswordHintContainer,
                    viewCreatePasswordHintDigits, viewCreatePasswordHintLength,
                    viewCreatePasswordHintUpperLower, viewCreatePasswordTitle);
        }
        // getResourceName gives the full "package:type/entry" form, for example
        // "com.jaltatix.lyft:id/buttonLayout".
        String missingId = rootView.getResources().getResourceName(id);
        // Raised as a NullPointerException carrying the resource name, so the failure shows up at
        // bind time with the missing id named. Otherwise it would appear later as an unexplained
        // null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
