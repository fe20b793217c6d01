/*
 * Gives the environment setting screen typed access to a Spinner, a TextInputLayout with its
 * TextInputEditText, a ButtonPrimary and a toolbar binding. inflate loads
 * R.layout.activity_environment_setting and passes it to bind, or a caller passes an existing root
 * to bind directly. bind resolves the five ids in order and wraps the toolbar view in
 * LayoutToolBarBinding. It returns the binding only when every view is found; otherwise it throws
 * a NullPointerException naming the first missing id. Unlike the screens rooted in a
 * ConstraintLayout, this layout's root is a LinearLayout.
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
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityEnvironmentSettingBinding implements ViewBinding {
    @NonNull
    public final ButtonPrimary btnChangeEnvironment;
    @NonNull
    public final LayoutToolBarBinding environmentConfigToolbar;
    @NonNull
    public final Spinner environmentList;
    /**
     * inputLayoutUrlField and viewUrlField are found by separate ids and bind requires both, so a
     * layout that has only one of them fails.
     */
    @NonNull
    public final TextInputLayout inputLayoutUrlField;
    /**
     * getRoot returns this field typed as LinearLayout, and bind casts its argument to that type.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextInputEditText viewUrlField;

    private ActivityEnvironmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ButtonPrimary btnChangeEnvironment, @NonNull LayoutToolBarBinding environmentConfigToolbar, @NonNull Spinner environmentList, @NonNull TextInputLayout inputLayoutUrlField, @NonNull TextInputEditText viewUrlField) {
        this.rootView = rootView;
        this.btnChangeEnvironment = btnChangeEnvironment;
        this.environmentConfigToolbar = environmentConfigToolbar;
        this.environmentList = environmentList;
        this.inputLayoutUrlField = inputLayoutUrlField;
        this.viewUrlField = viewUrlField;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEnvironmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEnvironmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_environment_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEnvironmentSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btnChangeEnvironment;
            ButtonPrimary btnChangeEnvironment = ViewBindings.findChildViewById(rootView, id);
            if (btnChangeEnvironment == null) {
                break missingId;
            }

            id = R.id.environmentConfigToolbar;
            View environmentConfigToolbar = ViewBindings.findChildViewById(rootView, id);
            if (environmentConfigToolbar == null) {
                break missingId;
            }
            // The toolbar is found as a plain View and then wrapped. This nested binding exists
            // before environmentList is looked up, so a missing id after this point discards it.
            LayoutToolBarBinding binding_environmentConfigToolbar = LayoutToolBarBinding.bind(environmentConfigToolbar);

            id = R.id.environmentList;
            Spinner environmentList = ViewBindings.findChildViewById(rootView, id);
            if (environmentList == null) {
                break missingId;
            }

            id = R.id.inputLayoutUrlField;
            TextInputLayout inputLayoutUrlField = ViewBindings.findChildViewById(rootView, id);
            if (inputLayoutUrlField == null) {
                break missingId;
            }

            id = R.id.viewUrlField;
            TextInputEditText viewUrlField = ViewBindings.findChildViewById(rootView, id);
            if (viewUrlField == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. A root that is not a LinearLayout then
            // fails with a ClassCastException.
            return new ActivityEnvironmentSettingBinding((LinearLayout) rootView, btnChangeEnvironment,
                    binding_environmentConfigToolbar, environmentList, inputLayoutUrlField,
                    viewUrlField);
        }
        // For a missing Spinner this gives a name such as com.jaltatix.lyft:id/environmentList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
