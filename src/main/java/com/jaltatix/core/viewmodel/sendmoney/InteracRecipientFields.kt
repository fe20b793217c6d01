package com.jaltatix.core.viewmodel.sendmoney

/**
 * The fields of the Interac e-Transfer recipient form, as keys of its errors.
 */
enum class InteracRecipientFields {
    FIRST_NAME,
    LAST_NAME,
    NICK_NAME,
    EMAIL,
    CONFIRM_EMAIL,
    SECURITY_QUESTION,
    SECURITY_ANSWER
}
