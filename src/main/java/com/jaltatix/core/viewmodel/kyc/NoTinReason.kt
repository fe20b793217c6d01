/*
 * Enumerates reasons for having no TIN, with OTHER_REASON as the catch-all case.
 */
package com.jaltatix.core.viewmodel.kyc

enum class NoTinReason {
    TIN_APPLICATION_SUBMITTED_AWAITING_RECEIPT,
    TAX_IDENTIFICATION_NUMBER_NOT_ISSUED_BY_COUNTRY_OF_RESIDENCE,
    OTHER_REASON
}
