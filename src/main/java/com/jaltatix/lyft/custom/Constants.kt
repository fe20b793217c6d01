package com.jaltatix.lyft.custom

/**
 * Values live in the companion object, so callers read them as Constants.X without implementing
 * the interface.
 */
interface Constants {
    companion object {
        const val CLICK_ACTION = "click_action"
        const val DEFAULT_WITHDRAWAL_COUNT = 5
        const val SERVER_TIME = "yyyy-MM-dd'T'HH:mm:ssZ"
        /**
         * Like SERVER_TIME, this pattern includes seconds; Z writes a numeric offset such as
         * -0500.
         */
        const val CONTENTFUL_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ"
        /**
         * Zero is not among the numeric error or result codes defined below.
         */
        const val DEFAULT_ERROR_CODE = 0
        /**
         * Zero-padded ISO-8601 date, so strings in this format sort in calendar order.
         */
        const val DATE_FORMAT_MANAGE_CARD = "yyyy-MM-dd"
        const val CONTENTFUL_ID = "contentful_id";
        const val FULL_SCREEN_WEB_VIEW = "FullScreenWebView";
        const val EXTERNAL_WEBSITE_LINK = "exlink"
        const val FOREIGN_COUNTRY = "foreign_country";
        const val DISMISS = "dismiss";
        const val GOT_IT = "GotIt";
        const val WEB_VIEW = "webview"
        const val REDIRECTION = "redirectionback"
        const val NAVIGATION = "navigation";
        const val CLOSE_WEB_VIEW = "CloseWebView";
        const val TOKEN = "token";
        /**
         * Used as the URI scheme in IntentHelpers, giving package:<packageName> for the app
         * details settings screen.
         */
        const val PACKAGE = "package";
        const val CONFIG_STATE = "CONFIG_STATE"
        /**
         * Same text as true.toString(); comparisons with == are case-sensitive.
         */
        const val TRUE = "true"
        /**
         * Both Play Store prefixes end in id=, so a package name is appended directly.
         */
        const val PLAY_STORE_URI = "https://play.google.com/store/apps/details?id="
        const val PLAY_STORE_MARKET_URI = "market://details?id="
        /**
         * Category labels keep mixed capitalisation (Fast Food, Book store), so a case-sensitive
         * comparison needs the exact text.
         */
        const val APPAREL = "Apparel"
        const val ELECTRONICS = "Electronics"
        const val GAS = "Gas"
        const val GROCERY = "Grocery"
        const val DINING = "Dining"
        const val HARDWARE = "Hardware"
        const val THREAT = "threat"
        const val REWARDS_SECTION = "rwsct"
        const val ONBOARDING = "onboarding"
        const val RESTAURANT = "Restaurant"

        //Rewards Section
        const val REWARD = "reward"
        const val REDEMPTION = "redemption"
        /**
         * Shares the value dismiss with DISMISS, so the two cannot be told apart once sent as
         * text.
         */
        const val REVIEW_DISMISS = "dismiss"
        const val REWARDSECTION = "rs";
        const val EXPLORE_ALL_OFFERS = "ExploreAllOffers"
        const val BOOK_STORE = "Book store"
        const val CONVENIENCE_STORE = "Convenience store"
        const val BAKERY = "Bakery"
        const val DRUGSRORES_PHARMACIES = "Drugstores and pharmacy"
        const val COSMETICS = "Cosmetics"
        const val FAST_FOOD = "Fast Food"
        const val SPORTING_GOODS = "Sporting goods"
        const val AUTOMOTIVE = "Automotive"
        const val HOSPITAL = "Hospital"
        const val MONEY_TRANSFER = "Money Transfer"
        const val TAX_SERVICES = "Tax services"
        const val HOME_AUTO_INSURANCE = "Home and auto insurance"
        const val CAR_MAINTENANCE = "Car Maintenance"
        const val PLUMBING = "Plumbing"
        const val INTERNET_PHONE_CABLE = "Internet, phone & cable"
        /**
         * Fully qualified class name held as text; moving or renaming WelcomeScreenActivity does
         * not update it.
         */
        const val WELCOME_ACTIVITY_PATH = "com.jaltatix.lyft.ui.authentication.WelcomeScreenActivity"
        const val WIDGET_CARD_BALANCE = "widget_card_balance"
        const val EASY_SAVINGS = "easy-savings"

        const val PLATFORM = "lyft_android"
        const val ACCEPT = "accept"
        const val REMIND_ME_LATER = "remind_me_later"

        //Rewards Category
        const val REWARD_CATEGORY = "reward_category"
        const val UTILITIES ="Utilities"
        const val FEEDBACK_REVIEW_REQUEST = "feedback_review_request"

        const val REVIEW_COMPLETE = "complete"

        /**
         * Kept as a String so it can go into a query parameter unchanged; the Places API reads
         * radius in meters.
         */
        const val AUTOCOMPLETE_RADIUS = "500"

        //google maps api
        const val TYPE_AUTOCOMPLETE = "/autocomplete"
        /**
         * Both segments carry a leading slash, so joining them gives /autocomplete/json with no
         * separator added.
         */
        const val OUT_JSON = "/json"


        //Notification deep link: dashboard, transaction history, settings ,statements
        const val DASHBOARD = "dshbrd"
        const val TRANSACTION_HISTORY = "trnhis"
        const val SETTINGS = "settng"
        const val SETTINGS_PERSONAL_INFO = "settngci"
        const val STATEMENTS = "statment"
        const val MERCHANT_LOCATOR = "ml"
        const val MANAGE_CARD = "mngcrd"
        const val ACTIVATION = "a"
        const val LOSTCARD = "lc"
        const val ID = "id"
        const val WALLET = "wallet"
        const val TRACK_SHIPPING = "trckshipping"
        const val CONFIRM_SHIPPING_ADDRESS = "cnfadd"

        //Push notification request codes
        const val PUSH_RC = "PUSH_RC"


        //Action for HELP TOPIC
        const val HELP = "help"
        const val HELP_SCREEN = "hlp"
        const val HELP_TOPIC = "hlptopic"
        /**
         * TEL followed by COUNTRY_CODE and a number gives tel:+1 and then the digits, with no
         * slashes.
         */
        const val TEL = "tel:"
        const val LYFT_DIRECT_CUSTOMER_SUPPORT = "Lyft Direct Chat"
        /**
         * Result codes here sit between 64001 and 64052, below the 65536 limit FragmentActivity
         * places on request codes.
         */
        const val FORGOT_PASSWORD_RESULT_CODE=64001

        //Activity result code for change password
        const val CHANGE_PASSWORD_RESULT_CODE=64010

        //Activity result code for Forgot email
        const val FORGOT_EMAIL_ACTIVITY_RESULT_CODE = 64002

        //Activity result code for Card Activation
        const val CARD_ACTIVATION_QR_CODE_ACTIVITY_RESULT_CODE = 64003

        //Activity result code for Card Change Pin
        const val CARD_CHANGE_PIN_ACTIVITY_RESULT_CODE = 64026

        //Activity result code for Send Money recipient selection
        const val SEND_MONEY_RECIPIENT_SELECTION_ACTIVITY_RESULT_CODE=64004

        //Activity result code for Bill Payee Search
        const val BILL_PAYEE_SEARCH_RESULT_CODE=64005

        //Activity result code for Bill Payee Select
        const val BILL_PAYEE_SELECT_RESULT_CODE=64006

        //Activity result code for Bill Payee Edit
        const val BILL_PAYEE_EDIT_RESULT_CODE=64007

        //Activity result code for Bill Payee Add
        const val BILL_PAYEE_ADD_RESULT_CODE=64027

        //Activity result code for Bill Payee Delete
        const val BILL_PAYEE_DELETE_RESULT_CODE=64011

        //Activity result code for Bill Payment Edit
        const val BILL_PAYMENT_EDIT_RESULT_CODE=64009

        //Activity result code for Bill Payment Cancel
        const val BILL_PAYMENT_CANCEL_RESULT_CODE=64010

        //Activity result code for Bill Payment Success
        const val BILL_PAYMENT_SUCCESS_RESULT_CODE=64012

        //Activity result to update transaction list filter
        const val TRANSACTION_LIST_FILTER_ACTIVITY_RESULT_CODE=64029

        //Activity result to update account selection
        const val ACCOUNT_SELECTION_LIST_ACTIVITY_RESULT_CODE=64030

        //Activity result code for session expire in view virtual card
        const val VIEW_VIRTUAL_CARD_ACTIVITY_SESSION_EXPIRE_RESULT_CODE=64031

        //Activity result code for generic failure in view virtual card
        const val VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE=64032

        //Activity result code for invalid OTP in view virtual card
        const val VIEW_VIRTUAL_CARD_ACTIVITY_OTP_FAILED_RESULT_CODE=64033

        //Activity result code for OTP token expired in view virtual card
        const val VIEW_VIRTUAL_CARD_ACTIVITY_TOKEN_EXPIRED=64034

        //Activity result code for OTP validation exhausted in view virtual card
        const val VIEW_VIRTUAL_CARD_ACTIVITY_OTP_ENTER_TIME_EXPIRE=64035

        //Activity result code for feature disabled
        const val CARD_LESS_FEATURE_DISABLED=5001

        //Activity result code for direct deposit not available
        const val DIRECT_DEPOSIT_NOT_AVAILABLE=6500

        //Activity result code for Google Pay API result
        const val GOOGLE_PAY_RETRY_RESULT_CODE=64041

        //Single quote
        const val SEND_OTP="sendOtp(\u2018Y\u2019)"

        //Activity result code for Forgot Password Validation
        const val FORGOT_PASSWORD_VALIDATION_ACTIVITY_RESULT_CODE=64050

        //Activity result code for Spend Insights category selection
        const val SPEND_INSIGNTS_CATEGORY_SELECTION_RESULT_CODE=64052

        //Payout status for disabled feature
        const val PAYOUT_DISABLED="disabled_FF"

        //Google Play link to check if Google Pay app is available in device
        const val GOOGLE_PAY_PACKAGE_NAME="https://pay.app.goo.gl/gettheapp-en-ca"

        const val lyftAppPackageName = "com.lyft.android.driver"
        /**
         * Equals PLAY_STORE_URI followed by lyftAppPackageName, written out in full; changing the
         * package name means updating both.
         */
        const val lyft_google_play_store = "https://play.google.com/store/apps/details?id=com.lyft.android.driver"

        //Lyft deep-link
        const val lyftDeepLink = "lyftdriver://lyft_debit_instant_payout_enable"
        /**
         * The lyftdriver scheme resolves only when an installed app handles it; otherwise
         * startActivity throws ActivityNotFoundException.
         */
        const val LYFT_DRIVER_APP = "lyftdriver://home"

        //Session expiry card activation deep-link
        const val CARD_ACTIVATION_ACTIVITY = "cardactivationactivity"
        const val CARD_ACTIVATION_DEEPLINK = "actcard"

        //Account Lock Error Code
        const val ACCOUNT_LOCKED = 8204
        /**
         * SESSION_EXPIRED and PASSWORD_LIMIT_EXCEED_ERROR_CODE fall in the same 8000s range as
         * these codes.
         */
        const val MAINTENANACE_MODE_ERROR_CODE = 8305
        const val MAINTENANACE_MODE_ONBOARDING_ERROR_CODE = 8505
        const val MULTISTAGE_LOGIN_ERROR_CODE = 9001
        const val MULTISTAGE_LOGIN_NEW_DEVICE_ERROR_CODE = 9002
        const val MULTIPLE_WRONG_INFO_SEND_ERROR_CODE = 9003

        const val I2C_CALL_BACK = "i2cCallback"
        const val PASSWORD_LIMIT_EXCEED_ERROR_CODE = 8205
        const val CASH = "cshdepos"

        const val PAYOUT_STATUS_GOOD="good"
        const val PAYOUT_STATUS_PENDING_EXPIRY="pending_expiry"
        /**
         * Same value as EXPIRE_CARD_ISSUE; the text alone does not say which meaning applies.
         */
        const val PAYOUT_STATUS_EXPIRED="expired"

        //Update Email type from Base Url config
        const val UPDATE_EMAIL="update_email"

        //Base Url config type update phone
        const val UPDATE_PHONE="update_phone"
        /**
         * Includes the plus sign, so prefixing a ten-digit number gives twelve characters in E.164
         * form.
         */
        const val COUNTRY_CODE = "+1"
        const val SESSION_EXPIRED = 8405

        //Profile Update Success codes
        const val PROFILE_EMAIL_UPDATED = 4501
        /**
         * Values run 4501 to 4508 without gaps, though not in declaration order: residential and
         * shipping take 4507 and 4508.
         */
        const val PROFILE_PHONE_UPDATED = 4502
        const val PROFILE_ADDRESS_UPDATED = 4503
        const val PROFILE_RESIDENTIAL_ADDRESS_UPDATED = 4507
        const val PROFILE_SHIPPING_ADDRESS_UPDATED = 4508
        const val RECIPIENT_ADDED = 4504
        const val RECIPIENT_UPDATED = 4505
        const val RECIPIENT_DELETED = 4506

        //Config flag for primary color
        const val PRIMARY_COLOR="#523BE4"

        //Config flag for Text click following color
        const val BANNER_TEXT_CLICK_LINK_DEFAULT_COLOR="#191919"

        //Bill pay Send money
        const val BILL_PAY_SEND_MONEY ="bpsm"

        //Cardless withdrawal feature code
        const val CARDLESS_WITHDRAWAL="cardlswdr"

        //Send money
        const val SEND_MONEY_ACH="achsm"
        /**
         * The pipe is literal text; MMMM prints the full month name, and h gives a twelve-hour
         * hour without padding.
         */
        const val DISPLAY_TRANSACTIONS_DATE_FORMAT = "MMMM d yyyy | h:mm a"

        const val EXPIRE_CARD_ISSUE = "expired"

        const val DISPLAY_TRANSACTION_DETAILS_DATE_FORMAT = "MMMM d, yyyy \u2022 h:mm a"

        /**
         * MMM gives the short month name, unlike the full name in the two formats above.
         */
        const val DISPLAY_TRANSACTION_DETAILS_REWARDS_DATE_FORMAT = "MMM d, yyyy h:mm a"

        //Direct Deposit
        const val DIRECT_DEPOSIT="drdepos"
        const val LOCK_UNLOCK_CARD="lckcrd"

        //Report Missing Card
        const val REPORT_CARD="rprtcrd"

        //Instant Transfer
        const val INSTANT_TRANSFER="instanttransfer"

        //Savings tax forms
        const val SAVINGS_TAX_FORMS="savingstaxforms"

        //Bill Payments
        const val BILLPAY="bp"

        //Terms & Conditions
        const val TERMS_CONDITIONS="tclgl"

        //Cash Deposit
        const val CASH_DEPOSIT="LDCDintscrn"

        //High Savings Account
        const val HIGH_SAVINGS_ACCOUNT="hysa"

        //Goals Account
        const val GOALS_ACCOUNT="glacnt"

        //Overdraft Enrollment
        const val OVERDRAFT_ENROLLMENT="overdraftenrollment"

        //View Virtual Card
        const val VIEW_VIRTUAL_CARD_ACTIVITY="vrtlcrd"

        /**
         * Same value as HIGH_SAVINGS_ACCOUNT.
         */
        const val HYSA="hysa"

        //High-Yield Savings Account
        const val HYSA_ENROLLED="hysahist" //Enrolled and Received notice
        const val HYSA_UNENROLLED="hysaann" //Non-enrolled

        const val ATM_LOCATOR="atml"

        //Security Questions
        const val SECURITY_QUESTIONS="secques"

        /**
         * Capitalised; String equality is case-sensitive, so pending would not match.
         */
        const val PENDING="Pending"
        const val POSTED="Posted"
    }
}
