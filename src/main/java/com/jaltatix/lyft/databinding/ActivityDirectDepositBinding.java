/*
 * Binds the direct deposit screen's layout to typed fields, so callers reach its button, texts,
 * containers and toolbar without doing their own id lookups. A caller either inflates through one
 * of the two inflate methods, which both end in bind, or passes an already inflated root straight
 * to bind. bind resolves every view in a fixed order and builds the instance only once all of them
 * are found. The first absent id stops it with a NullPointerException that names that id. All
 * fields are final and set once in the private constructor, so bind is the only way to get an
 * instance.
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

public final class ActivityDirectDepositBinding implements ViewBinding {
    @NonNull
    public final ButtonPrimary btnDirectDepositForm;
    @NonNull
    public final ConstraintLayout content;
    /**
     * Kept private and returned by getRoot. It is the same object bind received, cast to
     * ConstraintLayout, so it is the view to pass to setContentView or to add to a container.
     */
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Holds a nested binding, not the toolbar view itself. bind finds the view by
     * R.id.toolbarDirectDeposit and hands it to LayoutToolBarBinding.bind, so the toolbar's own
     * children are reached through this object.
     */
    @NonNull
    public final LayoutToolBarBinding toolbarDirectDeposit;
    @NonNull
    public final TextView tvAlert;
    @NonNull
    public final TextView tvBankInfoAccountNumberTitle;
    @NonNull
    public final TextView tvBankInfoBankAccountType;
    @NonNull
    public final TextView tvBankInfoBankAccountTypeValue;
    @NonNull
    public final TextView tvBankInfoBankNameTitle;
    @NonNull
    public final TextView tvBankInfoName;
    @NonNull
    public final TextView tvBankInfoNameTitle;
    @NonNull
    public final TextView tvBankInfoRoutingNumberTitle;
    @NonNull
    public final TextView tvDirectDepositTitle;
    @NonNull
    public final LinearLayout viewDirectDepositUnavailable;
    @NonNull
    public final TextView viewUserBankInfoAccount;
    @NonNull
    public final TextView viewUserBankInfoPrompt;
    @NonNull
    public final TextView viewUserBankName;
    @NonNull
    public final TextView viewUserBankRoutingAccount;

    /**
     * Private, so every instance comes from bind, which has already found each argument under the
     * same root. The arguments are stored as given, with no checks of their own.
     */
    private ActivityDirectDepositBinding(@NonNull ConstraintLayout rootView, @NonNull ButtonPrimary btnDirectDepositForm, @NonNull ConstraintLayout content, @NonNull LayoutToolBarBinding toolbarDirectDeposit, @NonNull TextView tvAlert, @NonNull TextView tvBankInfoAccountNumberTitle, @NonNull TextView tvBankInfoBankAccountType, @NonNull TextView tvBankInfoBankAccountTypeValue, @NonNull TextView tvBankInfoBankNameTitle, @NonNull TextView tvBankInfoName, @NonNull TextView tvBankInfoNameTitle, @NonNull TextView tvBankInfoRoutingNumberTitle, @NonNull TextView tvDirectDepositTitle, @NonNull LinearLayout viewDirectDepositUnavailable, @NonNull TextView viewUserBankInfoAccount, @NonNull TextView viewUserBankInfoPrompt, @NonNull TextView viewUserBankName, @NonNull TextView viewUserBankRoutingAccount) {
        this.rootView = rootView;
        this.btnDirectDepositForm = btnDirectDepositForm;
        this.content = content;
        this.toolbarDirectDeposit = toolbarDirectDeposit;
        this.tvAlert = tvAlert;
        this.tvBankInfoAccountNumberTitle = tvBankInfoAccountNumberTitle;
        this.tvBankInfoBankAccountType = tvBankInfoBankAccountType;
        this.tvBankInfoBankAccountTypeValue = tvBankInfoBankAccountTypeValue;
        this.tvBankInfoBankNameTitle = tvBankInfoBankNameTitle;
        this.tvBankInfoName = tvBankInfoName;
        this.tvBankInfoNameTitle = tvBankInfoNameTitle;
        this.tvBankInfoRoutingNumberTitle = tvBankInfoRoutingNumberTitle;
        this.tvDirectDepositTitle = tvDirectDepositTitle;
        this.viewDirectDepositUnavailable = viewDirectDepositUnavailable;
        this.viewUserBankInfoAccount = viewUserBankInfoAccount;
        this.viewUserBankInfoPrompt = viewUserBankInfoPrompt;
        this.viewUserBankName = viewUserBankName;
        this.viewUserBankRoutingAccount = viewUserBankRoutingAccount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDirectDepositBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDirectDepositBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_direct_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDirectDepositBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Leaving this block by break skips the constructor call and falls through to the error
        // path. The only other way out is the return at its end.
        missingId: {
            id = R.id.btnDirectDepositForm;
            ButtonPrimary btnDirectDepositForm = ViewBindings.findChildViewById(rootView, id);
            if (btnDirectDepositForm == null) {
                break missingId;
            }

            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.toolbarDirectDeposit;
            View toolbarDirectDeposit = ViewBindings.findChildViewById(rootView, id);
            if (toolbarDirectDeposit == null) {
                break missingId;
            }
            // Built as soon as the toolbar view is found, before the remaining lookups. If a later
            // id is missing, this nested binding is thrown away along with everything else.
            LayoutToolBarBinding binding_toolbarDirectDeposit = LayoutToolBarBinding.bind(toolbarDirectDeposit);

            id = R.id.tvAlert;
            TextView tvAlert = ViewBindings.findChildViewById(rootView, id);
            if (tvAlert == null) {
                break missingId;
            }

            id = R.id.tvBankInfoAccountNumberTitle;
            TextView tvBankInfoAccountNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankInfoAccountNumberTitle == null) {
                break missingId;
            }

            id = R.id.tvBankInfoBankAccountType;
            TextView tvBankInfoBankAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvBankInfoBankAccountType == null) {
                break missingId;
            }

            id = R.id.tvBankInfoBankAccountTypeValue;
            TextView tvBankInfoBankAccountTypeValue = ViewBindings.findChildViewById(rootView, id);
            if (tvBankInfoBankAccountTypeValue == null) {
                break missingId;
            }

            id = R.id.tvBankInfoBankNameTitle;
            TextView tvBankInfoBankNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankInfoBankNameTitle == null) {
                break missingId;
            }

            id = R.id.tvBankInfoName;
            TextView tvBankInfoName = ViewBindings.findChildViewById(rootView, id);
            if (tvBankInfoName == null) {
                break missingId;
            }

            id = R.id.tvBankInfoNameTitle;
            TextView tvBankInfoNameTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankInfoNameTitle == null) {
                break missingId;
            }

            id = R.id.tvBankInfoRoutingNumberTitle;
            TextView tvBankInfoRoutingNumberTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBankInfoRoutingNumberTitle == null) {
                break missingId;
            }

            id = R.id.tvDirectDepositTitle;
            TextView tvDirectDepositTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDirectDepositTitle == null) {
                break missingId;
            }

            id = R.id.viewDirectDepositUnavailable;
            LinearLayout viewDirectDepositUnavailable = ViewBindings.findChildViewById(rootView, id);
            if (viewDirectDepositUnavailable == null) {
                break missingId;
            }

            id = R.id.viewUserBankInfoAccount;
            TextView viewUserBankInfoAccount = ViewBindings.findChildViewById(rootView, id);
            if (viewUserBankInfoAccount == null) {
                break missingId;
            }

            id = R.id.viewUserBankInfoPrompt;
            TextView viewUserBankInfoPrompt = ViewBindings.findChildViewById(rootView, id);
            if (viewUserBankInfoPrompt == null) {
                break missingId;
            }

            id = R.id.viewUserBankName;
            TextView viewUserBankName = ViewBindings.findChildViewById(rootView, id);
            if (viewUserBankName == null) {
                break missingId;
            }

            id = R.id.viewUserBankRoutingAccount;
            TextView viewUserBankRoutingAccount = ViewBindings.findChildViewById(rootView, id);
            if (viewUserBankRoutingAccount == null) {
                break missingId;
            }

            // The cast to ConstraintLayout comes only after every lookup has succeeded. A root of
            // another type that still holds all the ids therefore fails here with a
            // ClassCastException, not with the missing-view message.
            return new ActivityDirectDepositBinding((ConstraintLayout) rootView, btnDirectDepositForm,
                    content, binding_toolbarDirectDeposit, tvAlert, tvBankInfoAccountNumberTitle,
                    tvBankInfoBankAccountType, tvBankInfoBankAccountTypeValue,
                    tvBankInfoBankNameTitle, tvBankInfoName, tvBankInfoNameTitle,
                    tvBankInfoRoutingNumberTitle, tvDirectDepositTitle,
                    viewDirectDepositUnavailable, viewUserBankInfoAccount,
                    viewUserBankInfoPrompt, viewUserBankName, viewUserBankRoutingAccount);
        }
        // id still holds the lookup that failed. For example, a missing R.id.tvAlert is reported
        // by its full resource name, in the form "com.jaltatix.lyft:id/tvAlert".
        String missingId = rootView.getResources().getResourceName(id);
        // A layout that lacks a required view fails at bind time with this exception, rather than
        // later when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
