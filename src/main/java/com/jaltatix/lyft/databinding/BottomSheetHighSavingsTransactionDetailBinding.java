/*
 * Gives typed access to the views of the high savings transaction detail bottom sheet: an included
 * toolbar, three ConstraintLayout containers, a LinearLayout, one secondary button and seven
 * TextViews under a ConstraintLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves each child by id, binding the toolbar through its own binding class first, and
 * only then hands all thirteen references to the private constructor. Any missing id ends binding
 * with a NullPointerException that names it, so no instance is ever half-built.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonSecondary;

/**
 * View Binding class for the high savings transaction detail bottom sheet layout
 */

public final class BottomSheetHighSavingsTransactionDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as the included toolbar's binding object, unlike the other fields, which are plain
     * views.
     */
    @NonNull
    public final LayoutToolBarCrossBinding llToolbar;

    /**
     * Exposed with their concrete ConstraintLayout type, so callers can use container methods on
     * these three fields without casting.
     */
    @NonNull
    public final ConstraintLayout llTransactionTotal;

    @NonNull
    public final ConstraintLayout llViewTransactionDepositedDate;

    @NonNull
    public final ConstraintLayout llViewTransactionDetailCategory;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView tvTransactionTotal;

    @NonNull
    public final LinearLayout viewRewardTransactionInfoDescription;

    /**
     * The only button among the fields, typed as the app's ButtonSecondary widget.
     */
    @NonNull
    public final ButtonSecondary viewTransactionCancelTransfer;

    @NonNull
    public final TextView viewTransactionDepositedDate;

    @NonNull
    public final TextView viewTransactionDetailCategory;

    @NonNull
    public final TextView viewTransactionDetailStatus;

    @NonNull
    public final TextView viewTransactionDetailType;

    @NonNull
    public final TextView viewTransactionLabel;

    /**
     * Parameter order must match the call at the end of bind. Seven parameters are TextViews and
     * three are ConstraintLayouts, so swapping two of the same type would still compile but wire a
     * view to the wrong field.
     */
    private BottomSheetHighSavingsTransactionDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutToolBarCrossBinding llToolbar,
            @NonNull ConstraintLayout llTransactionTotal,
            @NonNull ConstraintLayout llViewTransactionDepositedDate,
            @NonNull ConstraintLayout llViewTransactionDetailCategory, @NonNull TextView summary,
            @NonNull TextView tvTransactionTotal,
            @NonNull LinearLayout viewRewardTransactionInfoDescription,
            @NonNull ButtonSecondary viewTransactionCancelTransfer,
            @NonNull TextView viewTransactionDepositedDate,
            @NonNull TextView viewTransactionDetailCategory,
            @NonNull TextView viewTransactionDetailStatus,
            @NonNull TextView viewTransactionDetailType,
            @NonNull TextView viewTransactionLabel) {
        this.rootView = rootView;
        this.llToolbar = llToolbar;
        this.llTransactionTotal = llTransactionTotal;
        this.llViewTransactionDepositedDate = llViewTransactionDepositedDate;
        this.llViewTransactionDetailCategory = llViewTransactionDetailCategory;
        this.summary = summary;
        this.tvTransactionTotal = tvTransactionTotal;
        this.viewRewardTransactionInfoDescription = viewRewardTransactionInfoDescription;
        this.viewTransactionCancelTransfer = viewTransactionCancelTransfer;
        this.viewTransactionDepositedDate = viewTransactionDepositedDate;
        this.viewTransactionDetailCategory = viewTransactionDetailCategory;
        this.viewTransactionDetailStatus = viewTransactionDetailStatus;
        this.viewTransactionDetailType = viewTransactionDetailType;
        this.viewTransactionLabel = viewTransactionLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetHighSavingsTransactionDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container supplies layout params for the root. Use the
        // three-argument form to have them derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetHighSavingsTransactionDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and attached by hand, so the returned view is the layout
        // root that bind expects, not the parent. A true attachToParent needs a non-null parent,
        // because addView is called on it directly.
        View root = inflater.inflate(R.layout.bottom_sheet_high_savings_transaction_detail, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetHighSavingsTransactionDetailBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each lookup either stores a typed view or breaks out of this block, so falling through
        // to the return means all thirteen children exist. The first missing id in this order is
        // the one reported: if summary and viewTransactionLabel were both absent, the message
        // would name summary only.
        missingId: {
            id = R.id.llToolbar;
            View llToolbar = ViewBindings.findChildViewById(rootView, id);
            if (llToolbar == null) {
                break missingId;
            }
            // The toolbar is bound before any other child is looked up. An exception from its own
            // binding therefore surfaces ahead of a missing id later in the list, and that
            // exception is not caught here.
            LayoutToolBarCrossBinding binding_llToolbar = LayoutToolBarCrossBinding.bind(llToolbar);

            id = R.id.llTransactionTotal;
            // The generic findChildViewById takes its return type from this declaration, so a view
            // of another class under this id fails with ClassCastException at the assignment.
            ConstraintLayout llTransactionTotal = ViewBindings.findChildViewById(rootView, id);
            if (llTransactionTotal == null) {
                break missingId;
            }

            id = R.id.llViewTransactionDepositedDate;
            ConstraintLayout llViewTransactionDepositedDate = ViewBindings.findChildViewById(rootView, id);
            if (llViewTransactionDepositedDate == null) {
                break missingId;
            }

            id = R.id.llViewTransactionDetailCategory;
            ConstraintLayout llViewTransactionDetailCategory = ViewBindings.findChildViewById(rootView, id);
            if (llViewTransactionDetailCategory == null) {
                break missingId;
            }

            id = R.id.summary;
            TextView summary = ViewBindings.findChildViewById(rootView, id);
            if (summary == null) {
                break missingId;
            }

            id = R.id.tvTransactionTotal;
            TextView tvTransactionTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTransactionTotal == null) {
                break missingId;
            }

            id = R.id.viewRewardTransactionInfoDescription;
            LinearLayout viewRewardTransactionInfoDescription = ViewBindings.findChildViewById(rootView, id);
            if (viewRewardTransactionInfoDescription == null) {
                break missingId;
            }

            id = R.id.viewTransactionCancelTransfer;
            ButtonSecondary viewTransactionCancelTransfer = ViewBindings.findChildViewById(rootView, id);
            if (viewTransactionCancelTransfer == null) {
                break missingId;
            }

            id = R.id.viewTransactionDepositedDate;
            TextView viewTransactionDepositedDate = ViewBindings.findChildViewById(rootView, id);
            if (viewTransactionDepositedDate == null) {
                break missingId;
            }

            id = R.id.viewTransactionDetailCategory;
            TextView viewTransactionDetailCategory = ViewBindings.findChildViewById(rootView, id);
            if (viewTransactionDetailCategory == null) {
                break missingId;
            }

            id = R.id.viewTransactionDetailStatus;
            TextView viewTransactionDetailStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewTransactionDetailStatus == null) {
                break missingId;
            }

            id = R.id.viewTransactionDetailType;
            TextView viewTransactionDetailType = ViewBindings.findChildViewById(rootView, id);
            if (viewTransactionDetailType == null) {
                break missingId;
            }

            id = R.id.viewTransactionLabel;
            TextView viewTransactionLabel = ViewBindings.findChildViewById(rootView, id);
            if (viewTransactionLabel == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the inflated layout root is not a
            // ConstraintLayout.
            return new BottomSheetHighSavingsTransactionDetailBinding((ConstraintLayout) rootView,
                    binding_llToolbar, llTransactionTotal, llViewTransactionDepositedDate,
                    llViewTransactionDetailCategory, summary, tvTransactionTotal,
                    viewRewardTransactionInfoDescription, viewTransactionCancelTransfer,
                    viewTransactionDepositedDate, viewTransactionDetailCategory,
                    viewTransactionDetailStatus, viewTransactionDetailType, viewTransactionLabel);
        }
        // The full resource name, of the form package:id/summary, is resolved only on this failure
        // path and becomes part of the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
