/*
 * Binds the high-savings transaction main layout, with its funds buttons, balance views, tab
 * strip, view pager and included toolbar, to typed fields. inflate inflates the layout and hands
 * its root to bind; bind can also be called on a root that is already inflated. bind looks up nine
 * child views in a fixed order, fails on the first one missing by throwing with its resource name,
 * and otherwise builds an instance whose fields never change. getRoot returns the root passed to
 * bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jaltatix.lyft.R;
import com.jaltatix.lyft.widgets.ButtonPrimary;
import com.jaltatix.lyft.widgets.ButtonSecondary;

public final class ActivityHighSavingsTransactionMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ButtonPrimary btnAddFunds;

    @NonNull
    public final ButtonSecondary btnWithdrawFunds;

    @NonNull
    public final TextView hysaBalance;

    @NonNull
    public final ViewPager2 hysaViewPager;

    @NonNull
    public final TextView selectEarnings;

    /**
     * A nested binding for the included toolbar rather than the toolbar view itself.
     */
    @NonNull
    public final LayoutToolBarBinding toolBarTransactionMain;

    @NonNull
    public final LinearLayout viewAccountBalance;

    @NonNull
    public final LinearLayout viewBalanceContainer;

    @NonNull
    public final TabLayout viewHighSavingsTabs;

    /**
     * Private, so only bind creates instances, after every lookup has succeeded.
     */
    private ActivityHighSavingsTransactionMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ButtonPrimary btnAddFunds,
            @NonNull ButtonSecondary btnWithdrawFunds,
            @NonNull TextView hysaBalance, @NonNull ViewPager2 hysaViewPager,
            @NonNull TextView selectEarnings,
            @NonNull LayoutToolBarBinding toolBarTransactionMain,
            @NonNull LinearLayout viewAccountBalance, @NonNull LinearLayout viewBalanceContainer,
            @NonNull TabLayout viewHighSavingsTabs) {
        this.rootView = rootView;
        this.btnAddFunds = btnAddFunds;
        this.btnWithdrawFunds = btnWithdrawFunds;
        this.hysaBalance = hysaBalance;
        this.hysaViewPager = hysaViewPager;
        this.selectEarnings = selectEarnings;
        this.toolBarTransactionMain = toolBarTransactionMain;
        this.viewAccountBalance = viewAccountBalance;
        this.viewBalanceContainer = viewBalanceContainer;
        this.viewHighSavingsTabs = viewHighSavingsTabs;
    }

    /**
     * Nested null checks make the lookups run in order and send the first missing id straight to
     * the throw at the end. Casts to ButtonPrimary, ButtonSecondary, ViewPager2, TabLayout and the
     * other field types throw ClassCastException if the view with that id has another class, and
     * the root must be a ConstraintLayout.
     */
    @NonNull
    public static ActivityHighSavingsTransactionMainBinding bind(@NonNull View view) {
        // Holds the id of the view currently looked up, for the error message
        int id = R.id.btn_add_funds;
        ButtonPrimary btnAddFunds = (ButtonPrimary) ViewBindings.findChildViewById(view, R.id.btn_add_funds);
        if (btnAddFunds != null) {
            id = R.id.btn_withdraw_funds;
            ButtonSecondary btnWithdrawFunds = (ButtonSecondary) ViewBindings.findChildViewById(view, R.id.btn_withdraw_funds);
            if (btnWithdrawFunds != null) {
                id = R.id.hysa_balance;
                TextView hysaBalance = (TextView) ViewBindings.findChildViewById(view, R.id.hysa_balance);
                if (hysaBalance != null) {
                    id = R.id.hysa_view_pager;
                    ViewPager2 hysaViewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.hysa_view_pager);
                    if (hysaViewPager != null) {
                        id = R.id.select_earnings;
                        TextView selectEarnings = (TextView) ViewBindings.findChildViewById(view, R.id.select_earnings);
                        if (selectEarnings != null) {
                            id = R.id.tool_bar_transaction_main;
                            // Looked up as a plain View, because only its binding is stored.
                            View toolBarTransactionMain = ViewBindings.findChildViewById(view, R.id.tool_bar_transaction_main);
                            if (toolBarTransactionMain != null) {
                                // The toolbar binding is built as soon as its view is found,
                                // before the last three lookups, so an exception from
                                // LayoutToolBarBinding.bind surfaces before those views are
                                // checked.
                                LayoutToolBarBinding toolBarTransactionMainBinding = LayoutToolBarBinding.bind(toolBarTransactionMain);
                                id = R.id.view_account_balance;
                                LinearLayout viewAccountBalance = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_account_balance);
                                if (viewAccountBalance != null) {
                                    id = R.id.view_balance_container;
                                    LinearLayout viewBalanceContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.view_balance_container);
                                    if (viewBalanceContainer != null) {
                                        id = R.id.view_high_savings_tabs;
                                        TabLayout viewHighSavingsTabs = (TabLayout) ViewBindings.findChildViewById(view, R.id.view_high_savings_tabs);
                                        if (viewHighSavingsTabs != null) {
                                            // Reached only when all nine lookups succeeded.
                                            return new ActivityHighSavingsTransactionMainBinding((ConstraintLayout) view, btnAddFunds,
                                                    btnWithdrawFunds, hysaBalance, hysaViewPager, selectEarnings, toolBarTransactionMainBinding,
                                                    viewAccountBalance, viewBalanceContainer, viewHighSavingsTabs);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first missing view's id. For example, if the buttons and hysa_balance are
        // found but hysa_view_pager is not, the message ends with the resource name for
        // R.id.hysa_view_pager.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attachment, so the root has no layout params from a
     * container.
     */
    @NonNull
    public static ActivityHighSavingsTransactionMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHighSavingsTransactionMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false gives the root the parent's layout params but keeps
        // the return value as the layout's own root, which bind needs. The view is then added by
        // hand when asked, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_high_savings_transaction_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same ConstraintLayout that bind received.
     */
    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
