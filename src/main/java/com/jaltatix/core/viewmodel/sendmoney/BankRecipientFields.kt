/*
 * Bank recipient form fields, used as the keys of fieldsErrorMap.
 */
package com.jaltatix.core.viewmodel.sendmoney

enum class BankRecipientFields {
    FIRST_NAME,
    LAST_NAME,
    NICK_NAME,
    PHONE,
    TRANSIT_NUMBER,
    INSTITUTION_NUMBER,
    ACCOUNT_NUMBER
}
