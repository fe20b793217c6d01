package com.jaltatix.core.utils

/**
 * BillPayeeValidator is an object that provides functions to validate various fields related to a bill payee.
 * It includes validation for the bill payee's name, account number, address, city, state, and ZIP code.
 *
 * Usage:
 * - Call the respective `isFieldValid` functions to check if a particular field is valid.
 * - The `validateAccountNumber` function throws exceptions if the account number is invalid.
 *
 */
object BillPayeeValidator {
    private const val ACCOUNT_NUMBER_MIN_LENGTH = 9
    /**
     * Blank input, such as whitespace only, is rejected here; any other content passes.
     */
    fun isNameValid(name: String): Boolean {
        return name.isNotBlank()
    }

    fun isAddressValid(address: String): Boolean {
        return address.isNotBlank()
    }

    fun isCityValid(city: String): Boolean {
        return city.isNotBlank()
    }

    fun isStateValid(state: String): Boolean {
        return state.isNotBlank()
    }

    fun isZipCodeValid(zipCode: String): Boolean {
        return zipCode.isNotBlank()
    }

    fun validateAccountNumber(accountNumber: String) {
        // The blank check comes first, so "   " throws the mandatory exception, not the invalid
        // one. Only a minimum length is enforced.
        if (accountNumber.isBlank()) {
            throw AccountNumberMandatoryException()
        } else if (accountNumber.length < ACCOUNT_NUMBER_MIN_LENGTH) {
            throw AccountNumberInvalidException()
        }
    }
}
