/*
 * Lists the validation outcomes for the fields of an Interac recipient form.
 */
package com.jaltatix.core.viewmodel.sendmoney

enum class InteracRecipientFieldErrors {
    /**
     * A successful check is reported as a value here rather than as null.
     */
    NO_ERROR,
    EMAIL_NOT_VALID,
    EMAILS_DO_NOT_MATCH,
    LIMIT_EXCEEDED,
    INVALID_FIELD,
    SECURITY_QUESTION_INVALID_CHARACTER,
    SECURITY_ANSWER_INVALID_CHARACTER,
    INVALID_LANGUAGE,
    INVALID_SPECIAL_CHARACTER,
    NUMBERS_NOT_ALLOWED
}
