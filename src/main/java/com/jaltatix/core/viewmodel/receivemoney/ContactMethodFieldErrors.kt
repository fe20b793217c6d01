/*
 * Enumerates validation outcomes for a contact field, with NO_ERROR meaning it passed.
 */
package com.jaltatix.core.viewmodel.receivemoney

enum class ContactMethodFieldErrors {
    EMPTY_FIELD,
    NO_ERROR,
    INVALID_EMAIL,
    RESTRICTED_EMAIL_DOMAIN,
    INVALID_PHONE,
    NO_CANADIAN_AREA_CODE
}
