/*
 * Holds app-wide constants: formats, length limits, regex patterns, deep link keys, province codes
 * with their capitals, reward category labels and a few amounts. Every member is a compile-time
 * const except REFERENCE_NUMBER_REGEX, which is a compiled Regex used together with
 * REFERENCE_NUMBER_ORDER. Several names and values also appear in CoreUIConstants as separate
 * copies.
 */
package com.jaltatix.core.custom

object Constants {

    //Common
    const val SERVER_TIME = "yyyy-MM-dd'T'HH:mm:ssZ"
    const val VGS_BASE_PATH = "https://VAULT_ID_PLACEHOLDER.sandbox.verygoodproxy.com"
    /**
     * Matches a single non-digit character, the same set as REGEX_NUMERICAL_DIGITS below.
     */
    const val NON_DIGITS_REGEX = "[^\\d]"
    const val SIN_LENGTH = 9
    const val ROUTING_NUMBER_REQUIRED_LENGTH = 9
    const val ACCOUNT_NUMBER_MIN_LENGTH = 4
    /**
     * Together with ACCOUNT_NUMBER_MIN_LENGTH this gives an inclusive range of 4 to 17.
     */
    const val ACCOUNT_NUMBER_MAX_LENGTH = 17
    const val CARD_MAX_LENGTH = 16
    const val VALIDATION_USER_ID = "VALIDATION_USER_ID_PLACEHOLDER"
    const val VALIDATION_PASSWORD = ""
    const val VALIDATION_REVISION = "1"

    const val PREMISE= "premise"

    //Canadian provinces and their capitals
    const val PE_DESC = "Charlottetown"
    const val QC_DESC = "Quebec City"
    const val SK_DESC = "Regina"
    const val AB_DESC = "Edmonton"
    const val BC_DESC = "Victoria"
    const val MB_DESC = "Winnipeg"
    const val NL_DESC = "St. Johns"
    const val NB_DESC = "Fredericton"
    const val NS_DESC = "Halifax"
    const val NT_DESC = "Yellowknife"
    const val ON_DESC = "Toronto"
    const val NU_DESC = "Iqaluit"
    const val YT_DESC = "Whitehorse"

    /**
     * Two-letter province and territory codes; each one pairs by prefix with a *_DESC capital
     * above, for example ON with Toronto.
     */
    const val PE = "PE"
    const val QC = "QC"
    const val SK = "SK"
    const val AB = "AB"
    const val BC = "BC"
    const val MB = "MB"
    const val NL = "NL"
    const val NB = "NB"
    const val NS = "NS"
    const val NT = "NT"
    const val ON = "ON"
    const val NU = "NU"
    const val YT = "YT"
    const val TIN_MAX_LENGTH = 50

    /**
     * A negated class, so replacing its matches with an empty string keeps only the digits: "(555)
     * 123" becomes "555123".
     */
    const val REGEX_NUMERICAL_DIGITS = "[^0-9]"

    // Default fee percentage
    const val FEE_PERCENTAGE = 100

    //Bill Payment
    const val BILL_PAYMENT = "isBillPaymentEnabled"
    const val AUTOMOTIVE = "Automotive"
    const val HOME_AUTO_INSURANCE = "Home and auto insurance"
    const val UTILITIES = "Utilities"
    const val INTERNET_PHONE_CABLE = "Internet, phone & cable"
    const val VERIFICATION_CODE_LENGTH = 6
    const val NAME_MIN_LENGTH = 2
    const val DOB_VALUE_LENGTH = 10
    const val REWARD_REDEEMED = "REWARD_REDEEMED"
    const val OPT_IN = "opt-in"
    const val NONE = "none"
    const val REDEMPTION = "redemption"
    const val REDEMPTION_REVERSAL = "redemption-reversal"
    const val FILTER_DATE_FORMAT = "MMM yyyy"

    const val UPDATE_EMAIL = "update_email"
    const val UPDATE_PHONE = "update_phone"

    /**
     * $1 to $3 refer to the three groups of REFERENCE_NUMBER_REGEX, so replacing "5551234567"
     * gives "555 123 4567".
     */
    const val REFERENCE_NUMBER_ORDER = "$1 $2 $3"
    /**
     * The pattern has no anchors, so in "55512345678" the first ten digits are regrouped and the
     * trailing 8 stays as it is.
     */
    val REFERENCE_NUMBER_REGEX = Regex("(\\d{3})(\\d{3})(\\d{4})")
    /**
     * Optional "+d" prefix, then a three-digit area code that must be opened by "-", "(" or a
     * space and closed by "-", ")" or a space, then 3 digits, a hyphen and 4 digits; " (555)
     * 123-4567" fits.
     */
    const val REG = "(\\+\\d( )?)?([-\\( ]\\d{3}[-\\) ])( )?\\d{3}-\\d{4}"

    //Deep Linking
    const val BILLPAY = "bp"
    const val LOSTCARD = "lc"
    const val REWARDSECTION = "rs"
    const val ACTIVATION = "a"
    const val DELIVERY_POINT = "deliverypoint"
    const val TREATMENT = "treatment"
    const val ZIP_CODE_MAX_LENGTH = 10
    const val BALLOON_UTILS_ARROW_POS = 0.9f
    const val BALLOON_UTILS_HEIGHT = 110
    const val BALLOON_UTILS_WIDTH = 247
    const val BALLOON_UTILS_DISMISS_DUR = -1L
    const val BALLOON_UTILS_TEXT_SIZE = 14f

    const val REWARD_CATEGORY = "reward_category"
    const val status_verified = "verified"
    const val status_ambiguous = "ambiguous"
    /**
     * A single character class in which the trailing hyphen is literal; ^ . , ; : ' " / \ and `
     * are not in it, so "a.b" has no match.
     */
    const val REGEX_SPECIAL_CHARACTERS = "[!@#$%&*()_+=|<>?{}\\[\\]~-]"
    const val REGEX_NUMBERS = "[0-9]"
    /**
     * Matches ASCII letters only, so accented letters such as é do not match.
     */
    const val REGEX_LETTERS = "[a-zA-Z]+"
    /**
     * Anchored to the whole string and allows ASCII and accented French letters, digits, both
     * apostrophes and . , * % ( ) : - and space; the * lets an empty string match.
     */
    const val REGEX_EXTENDED_ALPHANUMERIC = "^[a-zA-Z0-9áàâäèéêëîïôœùûüúÿçÁÀÂÄÈÉÊËÎÏÔŒÙÛÜÚŸÇ'’.,*%():\\-, ]*$"
    const val REGEX_ROMAN = "\\b[I|V|X|L|C|D|M]\\b"
    /**
     * Anchored; allows only ASCII letters, digits and . - / # &, so a space fails and an empty
     * string matches.
     */
    const val REGEX_ALPHANUMERIC_WITH_SPECIAL_CHARACTERS = "^[A-Z0-9a-z.\\-/#&]*$"

    //Rewards Categories
    const val DRUGSRORES_PHARMACIES = "Drugstores and pharmacy"
    const val ELECTRONICS = "Electronics"
    const val RESTAURANT = "Restaurant"
    const val FAST_FOOD = "Fast Food"
    const val GROCERY = "Grocery"
    const val CAR_MAINTENANCE = "Car Maintenance"
    const val TAX_SERVICES = "Tax services"
    const val BOOK_STORE = "Book store"
    const val BAKERY = "Bakery"
    const val GAS = "Gas"
    const val DINING = "Dining"
    const val COSMETICS = "Cosmetics"
    const val APPAREL = "Apparel"
    const val SPORTING_GOODS = "Sporting goods"
    const val CONVENIENCE_STORE = "Convenience store"
    const val HOSPITAL = "Hospital"
    const val HARDWARE = "Hardware"
    const val PLUMBING = "Plumbing"

    const val ID = "id"
    const val EN = "en"

    //Locales
    const val EN_US = "en-US"
    /**
     * Locale tags use a hyphen between language and region.
     */
    const val EN_CA = "en-CA"
    const val FR = "fr"
    const val FR_CA = "fr-CA"
    const val DATE_YEAR_MONTH_FORMAT = "yyyy-MM"

    const val BACKUP_BALANCE_COMPLETED_STATUS = "completed"
    const val CARD_ALIAS_MAX_CHARACTERS_ALLOWED= 20
    const val BACKUP_BALANCE_REPAYMENT_TYPE = 2

    /**
     * Number of leading card digits that form the BIN.
     */
    const val DEBIT_CARD_BIN_SIZE = 6

    //Credit & Debit cards, Banks and Bank Accounts
    const val CVV_MIN_LENGTH = 3
    /**
     * With CVV_MIN_LENGTH this allows a CVV of 3 or 4 digits.
     */
    const val CVV_MAX_LENGTH = 4
    const val DEBIT_CARD_NUMBER = 16
    const val DEBIT_CARD_NAME_LIMIT = 50
    /**
     * Accepts five digits or ZIP+4: "12345" and "12345-6789" match, "123456789" does not.
     */
    const val LYFT_OCT_US_ZIP_CODE_REGEX = "^\\d{5}(-\\d{4})?$"

    /**
     * A Double, like the other amounts below, so arithmetic with it is floating point.
     */
    const val BACKUP_BALANCE_DEFAULT_ELIGIBLE_AMOUNT = 50.00


    //Others
    const val MESSAGE_LIMIT = 256

    const val ET_TIMEZONE = "ET"
    const val MAX_OCT_CARDS_ALLOWED = 5
    const val MINIMUN_OCT_TRANSFER_AMOUNT = 1.0

    const val ZERO_AMOUNT = 0.0

    /**
     * Display strings that include the percent sign, not numbers.
     */
    const val ONE_PERCENT = "1%"
    const val TWO_PERCENT = "2%"

}
