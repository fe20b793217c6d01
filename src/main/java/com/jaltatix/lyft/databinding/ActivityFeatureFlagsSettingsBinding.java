/*
 * Gives the feature flags settings screen typed access to its toolbar, as a nested
 * LayoutToolBarBinding, and to the RecyclerView featuresRv. inflate loads
 * R.layout.activity_feature_flags_settings and hands the root to bind. bind requires both ids and
 * returns a binding rooted in a LinearLayout, or throws a NullPointerException naming the first id
 * it could not find.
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

import androidx.recyclerview.widget.RecyclerView;

import com.jaltatix.lyft.R;

public final class ActivityFeatureFlagsSettingsBinding implements ViewBinding {
    @NonNull
    public final LayoutToolBarBinding featureFlagsConfigToolbar;
    @NonNull
    public final RecyclerView featuresRv;
    @NonNull
    private final LinearLayout rootView;

    private ActivityFeatureFlagsSettingsBinding(@NonNull LinearLayout rootView, @NonNull LayoutToolBarBinding featureFlagsConfigToolbar, @NonNull RecyclerView featuresRv) {
        this.rootView = rootView;
        this.featureFlagsConfigToolbar = featureFlagsConfigToolbar;
        this.featuresRv = featuresRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFeatureFlagsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFeatureFlagsSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_feature_flags_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFeatureFlagsSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // There are only two lookups, the toolbar first and then featuresRv. If both views are
        // missing, the error names the toolbar id.
        missingId: {
            id = R.id.featureFlagsConfigToolbar;
            View featureFlagsConfigToolbar = ViewBindings.findChildViewById(rootView, id);
            if (featureFlagsConfigToolbar == null) {
                break missingId;
            }
            LayoutToolBarBinding binding_featureFlagsConfigToolbar = LayoutToolBarBinding.bind(featureFlagsConfigToolbar);

            id = R.id.featuresRv;
            RecyclerView featuresRv = ViewBindings.findChildViewById(rootView, id);
            if (featuresRv == null) {
                break missingId;
            }

            // The cast to LinearLayout comes after the lookups, so a wrong root type shows up as a
            // ClassCastException, not as a missing view.
            return new ActivityFeatureFlagsSettingsBinding((LinearLayout) rootView,
                    binding_featureFlagsConfigToolbar, featuresRv);
        }
        // Builds the message from the full resource name of the first id not found, for example
        // com.jaltatix.lyft:id/featuresRv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
