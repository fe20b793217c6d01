package com.jaltatix.core.viewmodel.atm

/**
 * The kind of ATM the locator shows; NONE shows every ATM around the location.
 */
enum class ATMFilters {
    NONE,
    FREE,
    LOW_FEE,
    CARDLESS,
    CASH_DEPOSIT,
}
