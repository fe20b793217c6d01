package com.jaltatix.core.model

/**
 * The input fields of the forms that are validated one by one.
 */
enum class FieldType {
    FIRST_NAME,
    LAST_NAME,
    ADDRESS,
    ADDRESS_LINE2,
    CITY,
    STATE,
    ZIP_CODE,
    CARD_NUMBER,
    EXPIRY_DATE,
    CVV,
    ACCOUNT_NUMBER,
    CONFIRM_ACCOUNT_NUMBER,
    ROUTING_NUMBER,
    EMAIL,
    PHONE,
    PASSWORD,
    CONFIRM_PASSWORD,
    USERNAME,
    SECURITY_ANSWER_FIRST,
    SECURITY_ANSWER_SECOND,
    SECURITY_ANSWER_THIRD
}
