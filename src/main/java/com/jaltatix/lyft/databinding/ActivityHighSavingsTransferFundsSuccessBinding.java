/*
 * Binds the high-savings transfer success layout, with its add and withdraw description views,
 * info banner, close and details controls and included toolbar, to typed fields. inflate inflates
 * the layout and passes its root to bind, and bind also works on a root that is already inflated.
 * bind looks up nine child views in a fixed order and throws on the first one missing, naming its
 * resource. Otherwise it builds an instance whose fields never change. getRoot returns the root
 * that bind received.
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
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityHighSavingsTransferFundsSuccessBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addFundsDescription;

    @NonNull
    public final LinearLayout addFundsView;

    @NonNull
    public final ButtonPrimary btnClose;

    @NonNull
    public final TextView btnViewDetails;

    /**
     * A nested ConstraintLayout inside the screen, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout clInfoBanner;

    /**
     * Holds the included toolbar's own binding, not its view.
     */
    @NonNull
    public final LayoutToolBarBinding toolBarHysaTransferFundsSuccess;

    @NonNull
    public final TextView tvInfoText;

    @NonNull
    public final TextView withDrawFundsDescription;

    @NonNull
    public final LinearLayout withDrawFundsView;

    /**
     * Private, so instances come only from bind, once every lookup has succeeded.
     */
    private ActivityHighSavingsTransferFundsSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addFundsDescription, @NonNull LinearLayout addFundsView,
            @NonNull ButtonPrimary btnClose, @NonNull TextView btnViewDetails,
            @NonNull ConstraintLayout clInfoBanner,
            @NonNull LayoutToolBarBinding toolBarHysaTransferFundsSuccess,
            @NonNull TextView tvInfoText, @NonNull TextView withDrawFundsDescription,
            @NonNull LinearLayout withDrawFundsView) {
        this.rootView = rootView;
        this.addFundsDescription = addFundsDescription;
        this.addFundsView = addFundsView;
        this.btnClose = btnClose;
        this.btnViewDetails = btnViewDetails;
        this.clInfoBanner = clInfoBanner;
        this.toolBarHysaTransferFundsSuccess = toolBarHysaTransferFundsSuccess;
        this.tvInfoText = tvInfoText;
        this.withDrawFundsDescription = withDrawFundsDescription;
        this.withDrawFundsView = withDrawFundsView;
    }

    /**
     * Each lookup runs only if the previous one found its view, so the order is fixed and the
     * first null skips straight to the throw. Casts throw ClassCastException if a view with the
     * right id has another class, and the root must itself be a ConstraintLayout.
     */
    @NonNull
    public static ActivityHighSavingsTransferFundsSuccessBinding bind(@NonNull View view) {
        // Holds the id of the view currently looked up, for the error message
        int id = R.id.add_funds_description;
        TextView addFundsDescription = (TextView) ViewBindings.findChildViewById(view, R.id.add_funds_description);
        if (addFundsDescription != null) {
            id = R.id.add_funds_view;
            LinearLayout addFundsView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.add_funds_view);
            if (addFundsView != null) {
                id = R.id.btn_close;
                ButtonPrimary btnClose = (ButtonPrimary) ViewBindings.findChildViewById(view, R.id.btn_close);
                if (btnClose != null) {
                    id = R.id.btn_view_details;
                    TextView btnViewDetails = (TextView) ViewBindings.findChildViewById(view, R.id.btn_view_details);
                    if (btnViewDetails != null) {
                        id = R.id.cl_info_banner;
                        // A second ConstraintLayout found by id under the root, not the root
                        // itself.
                        ConstraintLayout clInfoBanner = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_info_banner);
                        if (clInfoBanner != null) {
                            id = R.id.tool_bar_hysa_transfer_funds_success;
                            View toolBarHysaTransferFundsSuccess = ViewBindings.findChildViewById(view, R.id.tool_bar_hysa_transfer_funds_success);
                            if (toolBarHysaTransferFundsSuccess != null) {
                                // The toolbar is bound as soon as its view is found, so an
                                // exception from LayoutToolBarBinding.bind comes before the last
                                // three lookups run.
                                LayoutToolBarBinding toolBarHysaTransferFundsSuccessBinding = LayoutToolBarBinding.bind(toolBarHysaTransferFundsSuccess);
                                id = R.id.tv_info_text;
                                TextView tvInfoText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_info_text);
                                if (tvInfoText != null) {
                                    id = R.id.with_draw_funds_description;
                                    TextView withDrawFundsDescription = (TextView) ViewBindings.findChildViewById(view, R.id.with_draw_funds_description);
                                    if (withDrawFundsDescription != null) {
                                        id = R.id.with_draw_funds_view;
                                        LinearLayout withDrawFundsView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.with_draw_funds_view);
                                        if (withDrawFundsView != null) {
                                            // Reached only when all nine views were found.
                                            return new ActivityHighSavingsTransferFundsSuccessBinding((ConstraintLayout) view, addFundsDescription,
                                                    addFundsView, btnClose, btnViewDetails, clInfoBanner, toolBarHysaTransferFundsSuccessBinding,
                                                    tvInfoText, withDrawFundsDescription, withDrawFundsView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id is the first missing view's id. For example, if everything up to the toolbar is found
        // but tv_info_text is missing, the message ends with the resource name for
        // R.id.tv_info_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ActivityHighSavingsTransferFundsSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, since addView is called on it
     * directly.
     */
    @NonNull
    public static ActivityHighSavingsTransferFundsSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root the parent's layout params but still
        // returns the layout's own root for bind. Attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_high_savings_transfer_funds_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout that bind was called with.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
