/*
 * Holds the string tags that Compose UI tests use to find nodes, shared by the screens that set
 * them and the tests that query them. Each name maps to one fixed string, so changing a value
 * breaks any test that looks it up by that string.
 */
package com.jaltatix.lyft.ui.compose.semantics

object TestTags {
    /**
     * These two values are upper-case, unlike the camelCase values in the rest of the object.
     */
    const val ERROR_MESSAGE = "ERROR_MESSAGE"
    const val LOADER = "LOADER"

    const val CARD_ITEM = "cardItem"
    const val EDIT_BTN = "editBtn"
    const val LEARN_MORE_LINK = "learnMoreLink"

    // Screen tags
    const val CARD_LESS_WITHDRAWAL_DETAIL_SCREEN = "cardLessWithdrawalDetailScreen"
    /**
     * The spelling of "cardless" varies between values ("cardLess" against "cardless"), and tags
     * match case-sensitively, so the exact string must be used.
     */
    const val CARDLESS_RECEIPT_SCREEN = "cardlessReceiptScreen"
    const val CARDLESS_WITHDRAWAL_SCREEN = "cardlessWithdrawalScreen"

    const val FIND_CARD_LESS_ATM_BTN = "findCardLessAtmsBtn"
    const val GET_CASH_CODE_BTN = "getCashCodeBtn"

    /**
     * Tags for the name, address and card entry inputs.
     */
    const val FIRST_NAME_FIELD = "firstNameField"
    const val LAST_NAME_FIELD = "lastNameField"
    const val CITY_FIELD = "cityField"
    const val STREET_ADDRESS_LINE2_FIELD = "streetAddressLine2Field"
    const val STATE_FIELD = "stateField"
    const val STREET_ADDRESS_FIELD = "streetAddressField"
    const val ZIP_CODE_FIELD = "zipCodeField"
    const val CARD_NUMBER_FIELD = "cardNumberField"
    const val EXPIRY_DATE_FIELD = "expiryDateField"
    const val NICKNAME_FIELD = "nicknameField"
    const val CONFIRMATION_NUMBER_FIELD = "confirmationNumberField"
    const val DELETE_BTN = "deleteBtn"
    const val GOT_IT_BTN = "gotItBtn"
    const val CONTINUE_BTN = "continueBtn"
    const val ADD_CARD_BTN = "addCardBtn"
    const val AMOUNT_BTN = "amountBtn"

    /**
     * Tags for the fields that show the amount, fee, total, recipient and date.
     */
    const val AMOUNT_FIELD = "amountField"
    const val FEE_FIELD = "feeField"
    const val TOTAL_FIELD = "totalField"
    const val RECIPIENT_FIELD = "recipientField"
    const val DATE_FIELD = "dateField"
    const val CONFIRM_WITHDRAWAL = "confirmWithdrawal"
    const val CARD_LESS_WITHDRAWAL_DETAIL = "cardLessWithdrawalDetail"
    const val CANCEL_BTN = "cancelBtn"
    const val LYFT_DIRECT_CARD_NUMBER = "lyftDirectCardNumber"

    const val LIMITS_TITLE_TEXT = "limitsTitleText"
    const val VIEW_LIMITS_BTN = "viewLimitsBtn"
    const val CLOSE_BTN = "closeBtn"

    const val CARD_LESS_CANCEL_TRANSACTION_BTN = "cardlessCancelTransactionBtn"
    const val HELP_BTN = "helpBtn"
    const val CONTACT_LYFT_BTN = "contactLyftBtn"
}
