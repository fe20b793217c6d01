/*
 * Validates Canadian bank details field by field. Each method returns the first BankInfoErrors
 * value that applies, or null when the input passes.
 */
package com.jaltatix.core.utils

import com.jaltatix.api.client.model.BankInfoErrors

class BankInfoCAValidator {

    fun validateTransitNumber(value: String): BankInfoErrors? {
        return if (value.isEmpty()) {
            BankInfoErrors.EMPTY_TRANSIT_NUMBER
        } else if (value.length != 5) {
            BankInfoErrors.INVALID_TRANSIT_NUMBER
        } else {
            null
        }
    }

    fun validateInstitutionNameAndNumber(name: String, number: String): BankInfoErrors? = when {
        name.isEmpty() -> BankInfoErrors.EMPTY_BANK_NAME
        // An empty name is reported before the number is checked, and an empty number maps to
        // INVALID_BANK_NAME.
        number.isEmpty() -> BankInfoErrors.INVALID_BANK_NAME
        else -> null
    }

    fun validateAccountNumber(value: String): BankInfoErrors? {
        return if (value.isEmpty()) {
            BankInfoErrors.EMPTY_ACCOUNT_NUMBER
        } else if (value.length < 7 || value.length > 12) {
            BankInfoErrors.INVALID_ACCOUNT_NUMBER
        } else {
            null
        }
    }

    fun validateConfirmAccountNumber(
        accountNumber: String,
        confirmAccountNumber: String
    ): BankInfoErrors? {
        return if (accountNumber.isEmpty()) {
            BankInfoErrors.EMPTY_ACCOUNT_NUMBER
        } else if (confirmAccountNumber.isEmpty() || accountNumber != confirmAccountNumber) {
            BankInfoErrors.ACCOUNT_NUMBER_MISMATCH
        } else {
            null
        }
    }
}
