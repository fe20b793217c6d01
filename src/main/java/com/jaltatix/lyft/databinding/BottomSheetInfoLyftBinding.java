/*
 * Gives typed access to the info bottom sheet's primary button, included toolbar and subtitle
 * text. inflate builds the layout and passes its root to bind. bind finds the three children by id
 * in order, binding the toolbar through its own class. It returns an instance only when all three
 * exist and otherwise throws a NullPointerException naming the first missing id.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

/**
 * View Binding class for the info bottom sheet layout
 */

public final class BottomSheetInfoLyftBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonPrimary btnPrimary;

    /**
     * Binding object of the included toolbar layout, not a View.
     */
    @NonNull
    public final LayoutToolBarCrossBinding llToolbar;

    @NonNull
    public final TextView tvSubTitle;

    private BottomSheetInfoLyftBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPrimary btnPrimary, @NonNull LayoutToolBarCrossBinding llToolbar,
            @NonNull TextView tvSubTitle) {
        this.rootView = rootView;
        this.btnPrimary = btnPrimary;
        this.llToolbar = llToolbar;
        this.tvSubTitle = tvSubTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetInfoLyftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetInfoLyftBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached so that the result is the layout root bind expects, and
        // the parent only supplies layout params. parent must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.bottom_sheet_info_lyft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetInfoLyftBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Order matters here: the toolbar is bound between btnPrimary and tvSubTitle, so if the
        // toolbar's own binding throws, tvSubTitle is never checked.
        missingId: {
            id = R.id.btnPrimary;
            ButtonPrimary btnPrimary = ViewBindings.findChildViewById(rootView, id);
            if (btnPrimary == null) {
                break missingId;
            }

            id = R.id.llToolbar;
            View llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }
            LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new BottomSheetInfoLyftBinding((ConstraintLayout) rootView, btnPrimary,
                    binding_llToolbar, tvSubTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
