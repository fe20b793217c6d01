/*
 * Checks one ACH recipient form field at a time and reports failure only by throwing, so a normal
 * return means the value passed. The field enum selects the rules, and the optional second
 * argument is read only for account-number fields, where it holds the other of the two entries.
 */
package com.jaltatix.core.utils

import com.jaltatix.core.coroutines.DispatcherProvider
import java.util.regex.Pattern

class ACHRecipientValidator(private val dispatchers: DispatcherProvider) {

    @Throws(
        AccountNumberConfirmInvalidException::class,
        AccountNumberMismatchException::class,
        EmptyAccountNumberConfirmException::class,
        EmptyFieldException::class,
        InvalidFieldFormatException::class,
    )
    fun validateACHRecipientField(
        field: ACHRecipientField,
        value: String,
        value2: String = "",
    ) {
        // Fields not listed here fall through to the empty else branch and always pass.
        when (field) {
            ACHRecipientField.FIRST_NAME, ACHRecipientField.LAST_NAME, ACHRecipientField.BANK_NAME -> {
                if (value.isEmpty()) {
                    throw EmptyFieldException()
                } else if (!value.matches(NAME_REGEX.toRegex())) {
                    throw InvalidFieldFormatException()
                }
            }

            ACHRecipientField.MOBILE -> {
                val pattern: Pattern = Pattern.compile(PHONE_REGEX)
                // An empty mobile raises InvalidFieldFormatException, not EmptyFieldException. A
                // value such as "(555) 123-4567" matches, and an optional + country code of one or
                // two digits may come first.
                if (value.isEmpty() || !pattern.matcher(value).matches()) {
                    throw InvalidFieldFormatException()
                }

            }

            ACHRecipientField.BANK_ROUTING_NUMBER -> {
                if (value.isEmpty()) {
                    throw EmptyFieldException()
                } else if (value.length < ROUTING_NUMBER_MIN_LENGTH) {
                    throw InvalidFieldFormatException()
                }
            }

            ACHRecipientField.BANK_ACCOUNT_NUMBER,
            ACHRecipientField.BANK_ACCOUNT_NUMBER_CONFIRM,
            -> {
                if (value.isEmpty()) {
                    throw EmptyFieldException()
                } else if (value.length < ACCOUNT_NUMBER_MIN_VALUE || value.length > ACCOUNT_NUMBER_MAX_VALUE) {
                    throw InvalidFieldFormatException()
                }
                if (value2.isEmpty()) {
                    throw EmptyAccountNumberConfirmException()
                } else if (value2.length < ACCOUNT_NUMBER_MIN_VALUE || value2.length > ACCOUNT_NUMBER_MAX_VALUE) {
                    throw AccountNumberConfirmInvalidException()
                }

                if (value != value2) {
                    throw AccountNumberMismatchException()
                }
            }

            ACHRecipientField.BANK_ACCOUNT_TYPE-> {
                if (value.isEmpty()) {
                    throw EmptyFieldException()
                }
            }

            else -> {
            }
        }
    }

    companion object {
        const val NAME_REGEX: String = "^[a-zA-Z0-9 ]*$"
        const val ROUTING_NUMBER_MIN_LENGTH = 9
        const val ACCOUNT_NUMBER_MIN_VALUE: Int = 3
        const val ACCOUNT_NUMBER_MAX_VALUE: Int = 17
        const val PHONE_REGEX: String = "^(\\+\\d{1,2}\\s?)?1?\\-?\\.?\\s?\\(?\\d{3}\\)?[\\s.-]?\\d{3}[\\s.-]?\\d{4}$"
    }
}
