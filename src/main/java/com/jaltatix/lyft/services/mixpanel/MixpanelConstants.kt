/*
 * Holds the app's fixed string labels as compile-time constants in one object, grouped under block
 * comments by screen or feature. Each const val is inlined into every caller at compile time, so
 * an edited value only takes effect in code recompiled with it. Every value here is distinct, so
 * an equality check against one constant never matches another. Matching is case-sensitive, so
 * "Claim success" would not equal "Claim Success".
 */
package com.jaltatix.lyft.services.mixpanel

/**
 * Class used to hold all mixpanel static constants
 */

object MixpanelConstants {
    /**
     * Navigation Bar constants
     */
    const val NAV_BAR = "Nav Bar"
    const val DASHBOARD_CARD = "Dashboard card"
    const val REWARDS = "Rewards"
    const val SPEND_INSIGHTS = "Spend Insights"
    /**
     * The Manage Card labels share the "Manage Card " prefix, which keeps
     * MANAGE_CARD_ACTIVATE_CARD apart from ACTIVATE_CARD ("Activate Card") further down.
     */
    const val MANAGE_CARD_DIGITAL_WALLET = "Manage Card Digital Wallet"
    const val MANAGE_CARD_VIEW_VIRTUAL_CARD = "Manage Card View Virtual Card"
    const val MANAGE_CARD_ACTIVATE_CARD = "Manage Card Activate Card"

    /**Welcome Screen
     / /QuickService Update
     **/
    const val GOOGLE = "Google"

    /**
     * Quick Service tiles bar constants
     */
    const val ADD_MONEY_RETAIL_CASH_DEPOSIT = "Add Money Retail Cash Deposit"
    /**
     * The three Add Money labels share the "Add Money " prefix and differ only in the deposit
     * method that follows it.
     */
    const val ADD_MONEY_ATM_CASH_DEPOSIT = "Add Money ATM Cash Deposit"
    const val ADD_MONEY_DIRECT_DEPOSIT = "Add Money Direct Deposit"
    const val BILL_PAY = "Bill Pay"
    const val SEND_MONEY = "Send Money"
    const val ACTIVATE_CARD = "Activate Card"
    const val TRANSACTION_DETAILS = "Transaction Details"

    /**
     * Dashboard Service tiles bar constants
     */
    const val DASHBOARD_MOBILE_CARD = "Dashboard Mobile Card"
    const val CARD_NEW_ORDER = "Card New Order"
    const val EV = "EV"
    /**
     * The name splits CARD_LESS, but the value is the single word "Cardless". The next two repeat
     * that text and add a suffix in parentheses.
     */
    const val CARD_LESS_WITHDRAWAL = "Cardless Withdrawal"
    const val CARD_LESS_WITHDRAWAL_MOBILE_CARD = "Cardless Withdrawal (Mobile Card)"
    const val CARD_LESS_WITHDRAWAL_POP_UP = "Cardless Withdrawal (Popup)"
    const val CHANGE_PIN = "Change PIN"
    /**
     * The value spells "Enrolment" with one l, and any string comparison must use that spelling.
     */
    const val BALANCE_PROTECTION_ENROLL = "Balance Protection Enrolment"
    const val ATM_FINDER = "ATM Finder"
    const val EVERYDAY_SAVINGS = "Everyday Savings"
    const val MOBILE_CARD = "Mobile Card"
    const val SSN_CONFIRMATION_SCREEN = "SSN Confirmation Screen"
    /**
     * Differs from SPEND_INSIGHTS ("Spend Insights") only by the "Dashboard " prefix, so the two
     * stay distinct; the same holds for DASHBOARD_MOBILE_CARD and MOBILE_CARD.
     */
    const val DASHBOARD_SPEND_INSIGHTS = "Dashboard Spend Insights"
    const val DASHBOARD_UPSIDE = "Dashboard Upside"


    /**
     * Account balance widget Service tiles bar constants
     */
    const val WIDGET_BALANCE = "Balance Widget"

    /**
     * Mixpanel screen track id
     */
    const val BALANCE_PROTECTION_UNLOCKED = "Balance Protection Unlocked"
    const val BILL_PAY_SUCCESS = "Bill Pay Success"
    const val SEND_MONEY_CANCEL = "Send Money Cancel"
    const val SEND_MONEY_SUCCESS = "Send Money Success"
    const val DEEPLINK = "Deeplink"
    const val HYSA_SETUP_ACCOUNT = "HYSA Setup Account"
    const val REWARDS_LOBBY = "Rewards Lobby"
    const val REWARDS_AVIBRA_CORE = "Rewards Avibra Core"
    const val REWARDS_AVIBRA_ESSENTIALS = "Rewards Avibra Essentials"
    /**
     * The value reads "Wellness Perks Essentials", which does not follow the constant's name;
     * callers receive the value, not the name.
     */
    const val WELLNESS_AVIBRA_ESSENTIALS = "Wellness Perks Essentials"
    const val CLAIMS = "Claims"
    /**
     * Uses a lower-case "success", unlike "Bill Pay Success" and "Send Money Success", so
     * comparisons must use this exact casing.
     */
    const val CLAIM_SUCCESS = "Claim success"
    const val ACCOUNT_BALANCE_ACCOUNT_INFO = "Account Balance Account Info"
    const val ACCOUNT_TRANSACTION_INFO = "Account Transaction Info"
    const val ACCOUNT_BALANCE = "Account Balance"
    const val ACTIVATE_CARD_PIN = "Activate Card Pin"
    const val ACTIVATE_CARD_ACTIVATED = "Activate Card Activated"
    const val CONTACT_SUPPORT = "Contact Support"
    const val CARD_TRACKER_ACTIVATE_CARD = "Card Tracker Activate Card"
    const val CARD_TRACKER_DIGITAL_WALLET = "Card Tracker Digital Wallet"
    const val INITIATE_INSTANT_TRANSFER = "Initiate Instant Transfer"
    const val CHANGE_PIN_UPDATED = "Change PIN Updated"
    const val BANNER = "Banner"
    const val GOAL_BALANCE = "Goal Balance"

    /** Loyalty **/
    const val UPSIDE_CLAIM = "Upside Claim"
    const val UPSIDE_UN_CLAIM = "Upside Unclaim"
    const val UPSIDE_DIRECTION = "Upside Direction"
    const val UPSIDE_LOCATIONS = "Upside Locations"
    const val UPSIDE_DETAILED_OFFER = "Upside Detailed Offer"
    /**
     * These two values have no spaces ("ActiveOffers", "InStoreOffer"), unlike most labels in the
     * object.
     */
    const val ACTIVE_OFFERS = "ActiveOffers"
    const val IN_STORE_OFFER = "InStoreOffer"
    const val COMPLETED = "Completed"
    const val CASHBACK_LOCATIONS = "Cashback Locations"
    const val CONVENIENCE_OFFER_LOCATIONS = "Convenience Offer Locations"
    const val GAS_OFFER_DETAILS = "Gas Offer Details"
    const val QUICK_SERVICES = "Quick Services"
    const val SPEND_INSIGHTS_CREATE_BUDGET = "Spend Insights Create A Budget"
    const val SPEND_INSIGHTS_EDIT_CATEGORIES = "Spend Insights Edit Categories"
    const val TRANSACTION_SPEND_INSIGHTS = "Transaction Spend Insights"

    /**
     * The value is singular ("Access tax form") although the name says FORMS.
     */
    const val ACCESS_TAX_FORMS = "Access tax form"

    /** Card Locked**/
    const val CARD_LOCKED = "Card Locked"
    const val CARD_UNLOCKED = "Card Unlocked"

    /** Balance Widget **/
    const val WIDGET_BALANCE_ACTION_TAP = "Tap"
    /**
     * The balance widget actions are bare verbs ("Tap", "Add", "Remove"), so the value alone does
     * not say which widget it came from.
     */
    const val WIDGET_BALANCE_ACTION_ADD = "Add"
    const val WIDGET_BALANCE_ACTION_REMOVE = "Remove"

    const val CARD_NEW_ORDER_ADDRESS_VALIDATED = "Card New Order Address Validated"
    const val CARD_NEW_ORDER_SUCCESS = "Card New Order Success"

    const val DETAIL_OFFER_SCREEN = "Detailed offer screen"
    /**
     * Both banner labels share the "Device push turned off banner " stem and differ only in the
     * last word, "view" or "click".
     */
    const val DEVICE_PUSH_TURNED_OFF = "Device push turned off banner view"
    const val DEVICE_PUSH_TURNED_OFF_CLICK = "Device push turned off banner click"
    const val UPSIDE_BOTTOM_SHEET = "Upside bottom sheet"

    /** Login **/
    const val LOGIN = "Login"
    /**
     * The Login lockout labels follow the same pattern as the Account Activation and SIN ones
     * below, each ending in "Dismiss" or "Contact Support".
     */
    const val LOGIN_OTP_LOCKOUT_DISMISS = "Login OTP Lockout Dismiss"
    const val LOGIN_OTP_LOCKOUT_CONTACT_SUPPORT = "Login OTP Lockout Contact Support"

    /** Account Activation **/
    const val ACCOUNT_ACTIVATION_START = "Account Activation Start"
    const val ACCOUNT_ACTIVATION_SECURITY_QUESTIONS = "Account Activations Security Questions"
    const val ACCOUNT_ACTIVATION_PASSWORD = "Account Activation Password"
    const val ACCOUNT_ACTIVATION_EMAIL = "Account Activation Email"
    const val ACCOUNT_ACTIVATION_OTP = "Account Activation OTP"
    const val ACCOUNT_ACTIVATION_SIN = "Account Activation SIN"
    const val ACCOUNT_ACTIVATION_OTP_CONTACT_SUPPORT = "Account Activation OTP Contact Support"
    const val ACCOUNT_ACTIVATION_OTP_LOCKOUT_DISMISS = "Account Activation OTP Lockout Dismiss"
    const val SIN_OTP_LOCKOUT_DISMISS = "SIN OTP Lockout Dismiss"
    const val ACCOUNT_ACTIVATION_SIN_EXIT = "Account Activation SIN Exit"
    /**
     * Although named SIN_CONTACT_SUPPORT, the value includes "OTP", which matches
     * SIN_OTP_LOCKOUT_DISMISS above it.
     */
    const val SIN_CONTACT_SUPPORT = "SIN OTP Contact Support"
    const val ACCOUNT_ACTIVATION_BIOMETRICS = "Account Activation Biometrics"
    const val ACCOUNT_ACTIVATION_DIGITAL_WALLET = "Account Activation Digital Wallet"
    const val ACCOUNT_ACTIVATION_DIGITAL_WALLET_SKIP = "Account Activation Digital Wallet Skip"

    /** Forgot Password **/
    const val FORGOT_PASSWORD_EMAIL = "Forgot Password Email"
    const val FORGOT_PASSWORD_OTP = "Forgot Password OTP"
    const val FORGOT_PASSWORD_UPDATED = "Forgot Password Updated"
    /**
     * This constant and ACCOUNT_ACTIVATION_PASSWORD_EXIT carry the Account Activation prefix,
     * although they sit under the Forgot Password heading.
     */
    const val ACCOUNT_ACTIVATION_OTP_RESEND = "Account Activation OTP Resend"
    const val ACCOUNT_ACTIVATION_PASSWORD_EXIT = "Account Activation Password Exit"
    const val FORGOT_PASSWORD_OTP_DISMISS = "Forgot Password OTP Dismiss"

    /**Activate Card **/
    const val EMAIL_OTP = "Email OTP"
    const val EMAIL_LINK = "Email Link"

    /** HYSA Savings WithDrawal Warning Popup **/
    const val HYSA_SAVINGS_WITHDRAWAL_WARNING_POPUP = "Savings withdrawal don't ask again"

    /** HYSA Engagement event **/
    const val HYSA_ENGAGEMENT = "HYSA Engagement"

    /** Gas Finder Events**/
    const val GAS_FINDER = "Gas Finder"
    /**
     * Each finder has a matching filter label: "Gas", "Restaurant" and "Grocery" each appear once
     * with " Finder" and once with " Filter".
     */
    const val GAS_FILTER = "Gas Filter"
    const val RESTAURANT_FINDER = "Restaurant Finder"
    const val RESTAURANT_FILTER = "Restaurant Filter"
    const val GROCERY_FINDER = "Grocery Finder"
    const val GROCERY_FILTER = "Grocery Filter"

    /** Activate Card New Method Events **/
    const val CARD_ACTIVATION_QR = "QR"
    /**
     * The values are the single words "QR" and "Manual", so the activation context comes only from
     * the constant name.
     */
    const val CARD_ACTIVATION_MANUAL = "Manual"

    /** Card Activated Bottom Sheet Events **/
    const val BACK_LYFT_DRIVER = "Back to Lyft Driver"

    /** ATM Finder Events **/
    const val ATM_FILTER_FREE = "ATM Filter Free"
    const val ATM_FILTER_CASH_DEPOSIT = "ATM Filter Cash Deposit"
    const val ATM_DIRECTIONS = "ATM Directions"
    const val FILTERS = "Filters"
    /**
     * The remaining constants are not ATM-specific despite the heading. "Gas finder screen" also
     * differs in wording and case from GAS_FINDER ("Gas Finder"), so the two never compare equal.
     */
    const val GAS_FINDER_SCREEN = "Gas finder screen"
    const val HYSA_SETUP_ONBOARDING = "HYSA during onboarding"
    const val LIST_VIEW = "List view"
}
