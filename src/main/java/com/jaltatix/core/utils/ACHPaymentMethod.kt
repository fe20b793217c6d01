package com.jaltatix.core.utils

/**
 * How fast an ACH transfer is sent.
 */
enum class ACHPaymentMethod {
    INSTANT,
    NEXT_BUSINESS_DAY
}
