/*
 * Identifies the two input fields, used as keys for per-field error text.
 */
package com.jaltatix.core.viewmodel.receivemoney

enum class ContactMethodFields {
    EMAIL,
    PHONE
}
