package com.jaltatix.core.viewmodel.settings

/**
 * Address form fields that can fail the required-field check.
 */
enum class AddressFields {
    STREET_ADDRESS,
    CITY,
    ZIP_CODE,
    STATE
}
