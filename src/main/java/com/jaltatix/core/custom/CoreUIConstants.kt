/*
 * Constants for UI code: lengths, timers, date patterns, deep link keys, status strings and
 * activity result codes. SERVER_TIME, the VALIDATION_* values, UPDATE_EMAIL, UPDATE_PHONE,
 * VERIFICATION_CODE_LENGTH and DOB_VALUE_LENGTH repeat those in Constants with the same values.
 * The two objects are separate, so changing one copy leaves the other as it was.
 */
package com.jaltatix.core.custom

object CoreUIConstants {

    const val TIMER_START_TIME_SECONDS = 30
    const val LAST_DIGITS_VALIDATION_LENGTH = 4

    const val PENDING = "pending"
    const val POSTED = "posted"
    const val DATE_FORMAT_MANAGE_CARD = "yyyy-MM-dd"

    const val STOLEN = "Stolen"
    const val DAMAGED = "Damaged"
    const val LOST = "Lost"
    const val RECIPIENT_FIELD_LIMIT = 40

    // SSN related constants
    const val SSN_LENGTH = 4

    /**
     * h is the 1–12 clock hour and the pattern has no a field; MERIDIEM below holds "a" as a
     * separate value.
     */
    const val SHORT_MONTH_FULL_DATE_FORMAT = "MMM d, yyyy h:mm"

    const val AUTO_DISBURSEMENTS_ENABLED_REQUIREMENT = 1003
    const val EARNED_STATUS_ACTIVE_REQUIREMENT = 1005
    const val EARNED_700_REQUIREMENT = 1000

    // View virtual card activity result codes
    const val  VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE = 64032
    const val VIEW_VIRTUAL_CARD_ACTIVITY_TOKEN_EXPIRED = 64034
    const val  VIEW_VIRTUAL_CARD_ACTIVITY_OTP_FAILED_RESULT_CODE =
        64033
    const val VIEW_VIRTUAL_CARD_ACTIVITY_OTP_ENTER_TIME_EXPIRE = 64035



    const val DATE_FORMATTER_RDC_TRANSACTION =
        "MMMM d, yyyy"

    /**
     * In a Kotlin string \$ is a literal $, so the pattern ends with the end anchor; + requires at
     * least one character, so an empty answer fails.
     */
    const val SECURITY_QUES_ACCEPTED_CHARACTERS = "^[a-zA-Z0-9_.\\-/#& ]+\$"

    const val MERCHANT_LOCATOR = "ml"
    const val ONBOARDING = "onboarding"
    const val LOGIN = "login"
    const val DASHBOARD = "dshbrd"
    const val FORGOT_PASSWORD = "forgot_password"
    const val HELP_TOPIC = "hlptopic"
    const val SECURITY_QUESTIONS = "secques"

    //Update Email Phone

    const val OTP_LENGTH = 6

    const val DATE_FORMAT_CARD_SHIPPING = "MMM dd, yyyy"
    const val DAYS_UNTIL_CARD_SHIPPED = 45L

    // Update email and phone number text
    const val UPDATE_EMAIL = "update_email"
    const val UPDATE_PHONE = "update_phone"

    // Validation constants
    const val VALIDATION_USER_ID = "VALIDATION_USER_ID_PLACEHOLDER"
    const val VALIDATION_PASSWORD = ""
    const val VALIDATION_REVISION = "1"
    /**
     * Uses a four-digit year, the form CardValidator.validateExpiration handles when
     * isFourDigitYear is true.
     */
    const val CARD_EXPIRY_DATE_FORMAT = "MM/yyyy"

    const val UBER_PASSCODE_LENGTH = 6
    const val SEND_UBER_PASSCODE = "addpassword"
    const val RESEND_FORGET_PASSCODE = 30
    const val RESEND_FORGET_PASSCODE_DURATION = 30000L
    const val UBER_PRO_CODE_DURATION = 30000L

    const val OTP_NOT_VALIDATED = "ORC"

    // Verification sin length
    const val VERIFICATION_SIN_LENGTH = 3

    // Server time format
    const val SERVER_TIME = "yyyy-MM-dd'T'HH:mm:ssZ"

    const val MERIDIEM = "a"

    const val VERIFICATION_CODE_LENGTH = 6

    const val FEEDBACK_REVIEW_REQUEST = "feedback_review_request"
    const val CARD_PIN_LENGTH = 4

    const val MAX_BUDGET_INSIGHTS_VALUE = 25000
    const val MAX_ACCOUNT_VALUE = 25000
    const val CASHOUT_MIN_AMOUNT_ALLOWED = 10

    const val CONST_GOAL = "Goal"

    const val DISPLAY_TRANSACTION_DETAILS_TIME_FORMAT = "h:mm a"
    const val DISPLAY_TRANSACTION_DETAILS_DATE_FORMAT = "MMMM d, yyyy \u2022 h:mm a"
    const val DOB_VALUE_LENGTH = 10
    const val I2C_TOKEN_EXPIRED = "VE"
    const val OTP_ENTER_TIME_EXPIRE = "TE"
    const val ALL = "all"

    //Bank details relation
    const val BANK_DETAIL_PAYMENT_ITEM = 4
    const val CONST_ACCOUNT = "Account"

    /**
     * Account numbers run from 7 to 12 characters, and transit numbers are at most 5.
     */
    const val PAC_ACCOUNT_NUMBER_MIN_LENGTH = 7
    const val PAC_ACCOUNT_NUMBER_MAX_LENGTH = 12
    const val PAC_TRANSIT_NUMBER_MAX_LENGTH = 5

    // Virtual Card
    const val SESSION_EXPIRED = 8405

    const val CARD_ACTIVATION_CODE_LENGTH = 6

    // Virtual card lock time
    const val VIRTUAL_CARD_LOCK_TIME_IN_MINS = 10

    const val LYFT_DISPLAY_TRANSACTION_DETAILS_DATE_FORMAT = "MMM d, yyyy h:mm a"
    /**
     * Wider than Constants.REGEX_SPECIAL_CHARACTERS: it also covers ^ : ; " ' , . / ` and
     * backslash, and \$ puts a literal $ in the class.
     */
    const val SPECIAL_CHARACTERS = "[!@#\$%^&*()\\-_+=\\[\\]{}|:;\"\'<>,.?/~`\\\\]"
}
