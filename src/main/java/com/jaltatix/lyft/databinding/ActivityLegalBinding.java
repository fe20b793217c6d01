/*
 * Binds the legal screen layout to a PDFView field and a nested binding for its included toolbar.
 * inflate inflates the layout and passes its root to bind, which throws if either view is missing
 * and otherwise builds an instance whose fields never change.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.pdfview.PDFView;

public final class ActivityLegalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PDFView pdfView;

    @NonNull
    public final LayoutToolBarBinding toolbarLegal;

    private ActivityLegalBinding(@NonNull ConstraintLayout rootView,
            @NonNull PDFView pdfView,
            @NonNull LayoutToolBarBinding toolbarLegal) {
        this.rootView = rootView;
        this.pdfView = pdfView;
        this.toolbarLegal = toolbarLegal;
    }

    /**
     * Looks up the PDF view first and the toolbar second, and throws on the first one missing. The
     * root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    @NonNull
    public static ActivityLegalBinding bind(@NonNull View view) {
        // Holds the id of the view currently looked up, for the error message
        int id = R.id.pdf_view;
        PDFView pdfView = (PDFView) ViewBindings.findChildViewById(view, R.id.pdf_view);
        if (pdfView != null) {
            id = R.id.toolbar_legal;
            View toolbarLegal = ViewBindings.findChildViewById(view, R.id.toolbar_legal);
            if (toolbarLegal != null) {
                // The toolbar view is converted to its own binding here, so the field stores that
                // binding rather than the raw view.
                return new ActivityLegalBinding((ConstraintLayout) view, pdfView, LayoutToolBarBinding.bind(toolbarLegal));
            }
        }
        // For example, if pdf_view is found but toolbar_legal is not, id was last set to
        // R.id.toolbar_legal, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false applies its layout params while still returning the
        // layout's root. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_legal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
