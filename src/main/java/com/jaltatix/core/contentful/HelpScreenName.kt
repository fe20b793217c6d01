/*
 * Pairs each help screen constant with the literal string held in value; these strings are not
 * derived from the constant names and mix kebab case, camel case, underscores and spaces, so they
 * must be copied exactly.
 */
package com.jaltatix.core.contentful

/**
 * HelpScreenName
 *
 * Values of the "screen" field that identify a help screen.
 */
enum class HelpScreenName(val value: String) {

    // ── Dashboard ──────────────────────────────────────────────────────────
    DASHBOARD_REWARDS("rewards-dashboard"),
    /**
     * Shares the value moveMoneyLanding with MOVE_MONEY_LANDING, so that string alone cannot tell
     * the two apart, and a search of entries in declaration order meets this one first.
     */
    DASHBOARD_MOVE_MONEY("moveMoneyLanding"),

    /** Remote deposit screen. */
    DASHBOARD_DEPOSIT("remote-deposit"),
    REMOTE_DEPOSIT_PENDING("pending-remote-deposits"),

    // ── Transaction ────────────────────────────────────────────────────────
    TRANSACTION_DETAIL("showTransactionDetails"),
    REWARD_TRANSACTION("showRewardsTransaction"),

    // ── ATM ────────────────────────────────────────────────────────────────
    ATM_DETAIL("showATMDetail"),

    // ── Manage Card ────────────────────────────────────────────────────────
    MANAGE_CARD_PRE_ACTIVE("manage-card"),
    /**
     * Each card state here has its own value, so help for pre-active, active, reported-issue and
     * virtual cards is keyed separately.
     */
    MANAGE_CARD_ACTIVE("manage-card-active"),
    MANAGE_CARD_REPORT_ISSUE("manage-card-report-issue"),
    MANAGE_CARD_VIRTUAL_ACTIVE("manage-card-virtual-active"),

    // ── Onboarding ─────────────────────────────────────────────────────────
    ONBOARDING_CARD_ACTIVATION("enrollCard"),

    // ── Pay Bill ───────────────────────────────────────────────────────────
    BILL_PAYMENT("startPayBill"),

    // ── Move Money ─────────────────────────────────────────────────────────
    TRANSFER_MONEY("transfer-money"),

    // ── Pay Bill ───────────────────────────────────────────────────────────
    SCHEDULED_BILL_PAYMENTS("pay-bill-scheduled-payments"),

    // ── Transaction History ────────────────────────────────────────────────
    TRANSACTIONS_HISTORY_SCREEN("transaction-history"),
    TRANSACTIONS_HISTORY_STATEMENT_ACCOUNT_INFO("transaction-history-statements-accountinfo"),

    // ── Settings ───────────────────────────────────────────────────────────
    CHANGE_PIN("change-pin"),
    VIEW_VIRTUAL_CARD("view-virtual-card"),

    // ── Move Money ─────────────────────────────────────────────────────────
    MOVE_MONEY_LANDING("moveMoneyLanding"),

    // ── Virtual Card ───────────────────────────────────────────────────────
    VIRTUAL_CARD("VirtualCard"),

    // ── Login ──────────────────────────────────────────────────────────────
    LOGIN_NEED_HELP("login-need-help"),

    // ── Onboarding (2FA) ───────────────────────────────────────────────────
    ONBOARDING_NEED_HELP("onboarding-revamp-2fa-need-help"),

    // ── Move Money (extended) ──────────────────────────────────────────────
    MOVE_MONEY_OCT_ACH("move-money-oct-ach"),
    CASH_DEPOSIT("cash-deposit"),

    // ── Other ──────────────────────────────────────────────────────────────
    BACKUP_BALANCE("backup-balance"),
    SETUP_GOOGLE_PAY("setup-google-pay"),
    ACTIVATE_PHYSICAL_CARD("activate-physical-card"),
    CHANGE_PASSCODE("change-passcode"),
    STATEMENTS("statements"),
    /**
     * Written in camel case with a leading capital, as VirtualCard is.
     */
    ATM_LOCATOR("ATMLocator"),
    /**
     * This value contains a space and capital letters, unlike most of its neighbours.
     */
    SEND_MONEY("Send Money"),
    /**
     * The value savings_tax_form uses underscores and does not echo the constant name.
     */
    TAX_FORMS("savings_tax_form"),
    RECEIVE_MONEY("receive-money"),
    MANAGE_CARD_CLOSED_DUE_TO_INACTIVITY("manage-card-closed-due-to-inactivity"),
    /**
     * Kotlin allows the trailing comma, so constants can be appended without editing this line;
     * appending keeps existing ordinals, while inserting earlier shifts them.
     */
    GOALS_CONVERSION("goals-conversion"),
}
