/*
 * Binds the high-savings enrollment screen layout to typed fields, so callers can reach each
 * widget without doing their own lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or from bind on a root that is already inflated. bind looks
 * up fifteen child views by id in a fixed order and stops at the first one that is missing,
 * throwing with that view's resource name. Only when every view is found does it build the
 * binding. The fields never change after construction, and getRoot returns the root that bind
 * received.
 */
package com.jaltatix.lyft.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;

public final class ActivityHighSavingsEnrollmentScreenBinding implements ViewBinding {
    /**
     * The root handed to bind, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView accountBalance;

    @NonNull
    public final TextView accountBalanceTitle;

    @NonNull
    public final ButtonPrimary btnCreateAccount;

    @NonNull
    public final CheckBox checkboxEnrollment;

    @NonNull
    public final TextView interestRate;

    @NonNull
    public final TextView interestRateTitle;

    @NonNull
    public final TextView paymentFrequency;

    @NonNull
    public final TextView paymentFrequencyTitle;

    @NonNull
    public final TextView statementDate;

    @NonNull
    public final TextView statementTitle;

    @NonNull
    public final TextView subtitleEnrollment;

    @NonNull
    public final ScrollView svEnrollment;

    @NonNull
    public final TextView termsHighSavings;

    @NonNull
    public final TextView titleEnrollment;

    /**
     * Holds a nested binding for the included toolbar layout, not the raw view; bind builds it by
     * passing the found toolbar view to LayoutToolBarBinding.bind.
     */
    @NonNull
    public final LayoutToolBarBinding toolBarEnrollment;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * a non-null view found under the root; the constructor only stores them.
     */
    private ActivityHighSavingsEnrollmentScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView accountBalance, @NonNull TextView accountBalanceTitle,
            @NonNull ButtonPrimary btnCreateAccount, @NonNull CheckBox checkboxEnrollment,
            @NonNull TextView interestRate, @NonNull TextView interestRateTitle,
            @NonNull TextView paymentFrequency, @NonNull TextView paymentFrequencyTitle,
            @NonNull TextView statementDate, @NonNull TextView statementTitle,
            @NonNull TextView subtitleEnrollment, @NonNull ScrollView svEnrollment,
            @NonNull TextView termsHighSavings, @NonNull TextView titleEnrollment,
            @NonNull LayoutToolBarBinding toolBarEnrollment) {
        this.rootView = rootView;
        this.accountBalance = accountBalance;
        this.accountBalanceTitle = accountBalanceTitle;
        this.btnCreateAccount = btnCreateAccount;
        this.checkboxEnrollment = checkboxEnrollment;
        this.interestRate = interestRate;
        this.interestRateTitle = interestRateTitle;
        this.paymentFrequency = paymentFrequency;
        this.paymentFrequencyTitle = paymentFrequencyTitle;
        this.statementDate = statementDate;
        this.statementTitle = statementTitle;
        this.subtitleEnrollment = subtitleEnrollment;
        this.svEnrollment = svEnrollment;
        this.termsHighSavings = termsHighSavings;
        this.titleEnrollment = titleEnrollment;
        this.toolBarEnrollment = toolBarEnrollment;
    }

    /**
     * Each lookup sits inside the previous lookup's null check, so the lookups run in a fixed
     * order and the first null skips every remaining block and falls through to the throw. Each
     * found view is cast to its field type, so a view with the right id but a different class
     * fails with ClassCastException instead. The root itself must be a ConstraintLayout for the
     * final cast to succeed.
     */
    @NonNull
    public static ActivityHighSavingsEnrollmentScreenBinding bind(@NonNull View view) {
        // Holds the id of the view currently looked up, for the error message
        int id = R.id.account_balance;
        // findChildViewById searches the descendants of view, not view itself, and yields null
        // when none of them has the id.
        TextView accountBalance = (TextView) ViewBindings.findChildViewById(view, R.id.account_balance);
        if (accountBalance != null) {
            id = R.id.account_balance_title;
            TextView accountBalanceTitle = (TextView) ViewBindings.findChildViewById(view, R.id.account_balance_title);
            if (accountBalanceTitle != null) {
                id = R.id.btn_create_account;
                ButtonPrimary btnCreateAccount = (ButtonPrimary) ViewBindings.findChildViewById(view, R.id.btn_create_account);
                if (btnCreateAccount != null) {
                    id = R.id.checkbox_enrollment;
                    CheckBox checkboxEnrollment = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkbox_enrollment);
                    if (checkboxEnrollment != null) {
                        id = R.id.interest_rate;
                        TextView interestRate = (TextView) ViewBindings.findChildViewById(view, R.id.interest_rate);
                        if (interestRate != null) {
                            id = R.id.interest_rate_title;
                            TextView interestRateTitle = (TextView) ViewBindings.findChildViewById(view, R.id.interest_rate_title);
                            if (interestRateTitle != null) {
                                id = R.id.payment_frequency;
                                TextView paymentFrequency = (TextView) ViewBindings.findChildViewById(view, R.id.payment_frequency);
                                if (paymentFrequency != null) {
                                    id = R.id.payment_frequency_title;
                                    TextView paymentFrequencyTitle = (TextView) ViewBindings.findChildViewById(view, R.id.payment_frequency_title);
                                    if (paymentFrequencyTitle != null) {
                                        id = R.id.statement_date;
                                        TextView statementDate = (TextView) ViewBindings.findChildViewById(view, R.id.statement_date);
                                        if (statementDate != null) {
                                            id = R.id.statement_title;
                                            TextView statementTitle = (TextView) ViewBindings.findChildViewById(view, R.id.statement_title);
                                            if (statementTitle != null) {
                                                id = R.id.subtitle_enrollment;
                                                TextView subtitleEnrollment = (TextView) ViewBindings.findChildViewById(view, R.id.subtitle_enrollment);
                                                if (subtitleEnrollment != null) {
                                                    id = R.id.sv_enrollment;
                                                    ScrollView svEnrollment = (ScrollView) ViewBindings.findChildViewById(view, R.id.sv_enrollment);
                                                    if (svEnrollment != null) {
                                                        id = R.id.terms_high_savings;
                                                        TextView termsHighSavings = (TextView) ViewBindings.findChildViewById(view, R.id.terms_high_savings);
                                                        if (termsHighSavings != null) {
                                                            id = R.id.title_enrollment;
                                                            TextView titleEnrollment = (TextView) ViewBindings.findChildViewById(view, R.id.title_enrollment);
                                                            if (titleEnrollment != null) {
                                                                id = R.id.tool_bar_enrollment;
                                                                // Kept as a plain View because the binding, not the
                                                                // view, is stored; it is converted only in the
                                                                // constructor call below.
                                                                View toolBarEnrollment = ViewBindings.findChildViewById(view, R.id.tool_bar_enrollment);
                                                                if (toolBarEnrollment != null) {
                                                                    // Reached only when all fifteen lookups returned
                                                                    // non-null. The toolbar is bound last, inside this
                                                                    // call, so a failure there can only happen after
                                                                    // every other view has been checked.
                                                                    return new ActivityHighSavingsEnrollmentScreenBinding(
                                                                            (ConstraintLayout) view, accountBalance, accountBalanceTitle, btnCreateAccount,
                                                                            checkboxEnrollment, interestRate, interestRateTitle, paymentFrequency, paymentFrequencyTitle, statementDate,
                                                                            statementTitle, subtitleEnrollment, svEnrollment, termsHighSavings, titleEnrollment,
                                                                            LayoutToolBarBinding.bind(toolBarEnrollment));
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null, with id naming the first view that is missing.
        // For example, if both account balance views are found but btn_create_account is not, id
        // was last set to R.id.btn_create_account, and the message ends with its full resource
        // name in the form package:id/btn_create_account.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityHighSavingsEnrollmentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true requires a non-null parent, because parent.addView is called
     * on it directly.
     */
    @NonNull
    public static ActivityHighSavingsEnrollmentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent without
        // adding the view. Attaching is then done by hand, so bind always receives the layout's
        // own root; if the inflater attached the view itself, it would return the parent instead.
        View root = inflater.inflate(R.layout.activity_high_savings_enrollment_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the ConstraintLayout that bind was given, which is the inflated layout's root when
     * the binding comes from inflate.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
