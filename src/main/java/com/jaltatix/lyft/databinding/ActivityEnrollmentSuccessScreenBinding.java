/*
 * Gives the enrollment success screen typed access to its close button, the pending and success
 * containers, the success text and its toolbar. The inflate methods load
 * R.layout.activity_enrollment_success_screen and pass the result to bind. bind looks up the five
 * ids in turn and builds the binding only when all of them are present. The toolbar is held as a
 * nested LayoutToolBarBinding, and getRoot returns the root as a ConstraintLayout.
 */
package com.jaltatix.lyft.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityEnrollmentSuccessScreenBinding implements ViewBinding {
    @NonNull
    public final ButtonPrimary btnClose;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout pendingView;
    @NonNull
    public final TextView successText;
    @NonNull
    public final LinearLayout successView;
    /**
     * A nested binding made from the view with id toolBarEnrollmentSuccess, not that view itself.
     */
    @NonNull
    public final LayoutToolBarBinding toolBarEnrollmentSuccess;

    private ActivityEnrollmentSuccessScreenBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPrimary btnClose, @NonNull LinearLayout pendingView, @NonNull TextView successText, @NonNull LinearLayout successView, @NonNull LayoutToolBarBinding toolBarEnrollmentSuccess) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.pendingView = pendingView;
        this.successText = successText;
        this.successView = successView;
        this.toolBarEnrollmentSuccess = toolBarEnrollmentSuccess;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnrollmentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnrollmentSuccessScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_enrollment_success_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnrollmentSuccessScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookup order is btnClose, pendingView, successText, successView, then the toolbar.
        // Whichever is missing first is the one named in the error, even when several are absent.
        missingId: {
            id = R.id.btnClose;
            ButtonPrimary btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.pendingView;
            LinearLayout pendingView = ViewBindings.findChildViewById(rootView, id);
            if (pendingView == null) {
                break missingId;
            }

            id = R.id.successText;
            TextView successText = ViewBindings.findChildViewById(rootView, id);
            if (successText == null) {
                break missingId;
            }

            id = R.id.successView;
            LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
            if (successView == null) {
                break missingId;
            }

            id = R.id.toolBarEnrollmentSuccess;
            View toolBarEnrollmentSuccess = ViewBindings.findChildViewById(rootView, id);
            if (toolBarEnrollmentSuccess == null) {
                break missingId;
            }
            LayoutToolBarBinding binding_toolBarEnrollmentSuccess = LayoutToolBarBinding.bind(toolBarEnrollmentSuccess);

            // Reached only after all lookups pass. A root that is not a ConstraintLayout fails
            // here with a ClassCastException instead of the missing-view error.
            return new ActivityEnrollmentSuccessScreenBinding((ConstraintLayout) rootView, btnClose,
                    pendingView, successText, successView, binding_toolBarEnrollmentSuccess);
        }
        // Turns the failed id into its full resource name; for example,
        // com.jaltatix.lyft:id/pendingView when pendingView is the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
