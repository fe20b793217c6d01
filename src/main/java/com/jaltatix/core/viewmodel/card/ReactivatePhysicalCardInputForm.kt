/*
 * Names the form field that a value passed to updateInputFormField belongs to.
 */
package com.jaltatix.core.viewmodel.card

enum class ReactivatePhysicalCardInputForm {
    LAST_4_DIGITS,
    EXPIRY_DATE
}
