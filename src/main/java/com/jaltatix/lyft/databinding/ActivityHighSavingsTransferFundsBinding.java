/*
 * Binds the high-savings transfer funds layout, including the amount entry field, its error text,
 * the transfer button and the included toolbar, to typed fields. inflate inflates the layout and
 * passes its root to bind; bind also accepts a root that is already inflated. bind looks up nine
 * child views in a fixed order and throws on the first one missing, naming its resource. Otherwise
 * it builds an instance whose fields never change. getRoot returns the root given to bind.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityHighSavingsTransferFundsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountBalanceText;

    @NonNull
    public final EditText dialogEnterAmountField;

    @NonNull
    public final TextView dialogTransferFundsTitle;

    @NonNull
    public final TextView subtitleTransferFunds;

    @NonNull
    public final TextView titleTransferFunds;

    /**
     * A nested toolbar binding built from the included toolbar view, not the view itself.
     */
    @NonNull
    public final LayoutToolBarBinding toolBarHysaTransferFunds;

    @NonNull
    public final TextView transferFundsPromptError;

    @NonNull
    public final LinearLayout viewTransferFunds;

    @NonNull
    public final ButtonPrimary viewTransferFundsButton;

    /**
     * Private, so the only way to build one is through bind, after every view has been found.
     */
    private ActivityHighSavingsTransferFundsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountBalanceText, @NonNull EditText dialogEnterAmountField,
            @NonNull TextView dialogTransferFundsTitle, @NonNull TextView subtitleTransferFunds,
            @NonNull TextView titleTransferFunds,
            @NonNull LayoutToolBarBinding toolBarHysaTransferFunds,
            @NonNull TextView transferFundsPromptError, @NonNull LinearLayout viewTransferFunds,
            @NonNull ButtonPrimary viewTransferFundsButton) {
        this.rootView = rootView;
        this.accountBalanceText = accountBalanceText;
        this.dialogEnterAmountField = dialogEnterAmountField;
        this.dialogTransferFundsTitle = dialogTransferFundsTitle;
        this.subtitleTransferFunds = subtitleTransferFunds;
        this.titleTransferFunds = titleTransferFunds;
        this.toolBarHysaTransferFunds = toolBarHysaTransferFunds;
        this.transferFundsPromptError = transferFundsPromptError;
        this.viewTransferFunds = viewTransferFunds;
        this.viewTransferFundsButton = viewTransferFundsButton;
    }

    /**
     * The lookups are nested so that they run in a fixed order and the first null drops through to
     * the throw at the end. Each result is cast to its field type, which throws ClassCastException
     * on a class mismatch, and the root must be a ConstraintLayout.
     */
    @NonNull
    public static ActivityHighSavingsTransferFundsBinding bind(@NonNull View view) {
        // Holds the id of the view currently looked up, for the error message
        int id = R.id.account_balance_text;
        TextView accountBalanceText = (TextView) ViewBindings.findChildViewById(view, R.id.account_balance_text);
        if (accountBalanceText != null) {
            id = R.id.dialog_enter_amount_field;
            // Cast to EditText, so the view with this id has to be an editable text widget, not
            // just a TextView.
            EditText dialogEnterAmountField = (EditText) ViewBindings.findChildViewById(view, R.id.dialog_enter_amount_field);
            if (dialogEnterAmountField != null) {
                id = R.id.dialog_transfer_funds_title;
                TextView dialogTransferFundsTitle = (TextView) ViewBindings.findChildViewById(view, R.id.dialog_transfer_funds_title);
                if (dialogTransferFundsTitle != null) {
                    id = R.id.subtitle_transfer_funds;
                    TextView subtitleTransferFunds = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_transfer_funds);
                    if (subtitleTransferFunds != null) {
                        id = R.id.title_transfer_funds;
                        TextView titleTransferFunds = (TextView) ViewBindings.findChildViewById(view, R.id.title_transfer_funds);
                        if (titleTransferFunds != null) {
                            id = R.id.tool_bar_hysa_transfer_funds;
                            View toolBarHysaTransferFunds = ViewBindings.findChildViewById(view, R.id.tool_bar_hysa_transfer_funds);
                            if (toolBarHysaTransferFunds != null) {
                                // Bound immediately after the toolbar view is found, before the
                                // remaining three lookups, so an exception from
                                // LayoutToolBarBinding.bind is raised before those views are
                                // checked.
                                LayoutToolBarBinding toolBarHysaTransferFundsBinding = LayoutToolBarBinding.bind(toolBarHysaTransferFunds);
                                id = R.id.transfer_funds_prompt_error;
                                TextView transferFundsPromptError = (TextView) ViewBindings.findChildViewById(view, R.id.transfer_funds_prompt_error);
                                if (transferFundsPromptError != null) {
                                    id = R.id.view_transfer_funds;
                                    LinearLayout viewTransferFunds = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_transfer_funds);
                                    if (viewTransferFunds != null) {
                                        id = R.id.view_transfer_funds_button;
                                        ButtonPrimary viewTransferFundsButton = (ButtonPrimary) ViewBindings.findChildViewById(view, R.id.view_transfer_funds_button);
                                        if (viewTransferFundsButton != null) {
                                            // Only reached when all nine views were found.
                                            return new ActivityHighSavingsTransferFundsBinding((ConstraintLayout) view, accountBalanceText,
                                                    dialogEnterAmountField, dialogTransferFundsTitle, subtitleTransferFunds, titleTransferFunds, toolBarHysaTransferFundsBinding, transferFundsPromptError,
                                                    viewTransferFunds, viewTransferFundsButton);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view that was missing. For example, if the first five text views and
        // the toolbar are found but transfer_funds_prompt_error is not, id was last set to
        // R.id.transfer_funds_prompt_error, and its resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with a null parent and no attachment, so no container layout params are applied.
     */
    @NonNull
    public static ActivityHighSavingsTransferFundsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent as true needs a non-null parent, because addView is called on it without a
     * check.
     */
    @NonNull
    public static ActivityHighSavingsTransferFundsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false applies the parent's layout params while keeping the return
        // value as the layout's own root for bind. Attaching then happens by hand below.
        View root = inflater.inflate(R.layout.activity_high_savings_transfer_funds, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the root ConstraintLayout that was passed to bind.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
