package com.jaltatix.core.model

/**
 * The balance protection screen to show over the wallet when the overdraft limit changed.
 */
sealed class BalanceProtectionInterceptingScreen

data class ShowLimitIncreaseInterceptScreen(val newOverdraftLimit: String) : BalanceProtectionInterceptingScreen() {
    val newAmount: String get() = newOverdraftLimit
}

data class ShowLimitDecreaseInterceptScreen(val newOverdraftLimit: String) : BalanceProtectionInterceptingScreen() {
    val newAmount: String get() = newOverdraftLimit
}

object ShowNoLongerEligibleInterceptScreen : BalanceProtectionInterceptingScreen()
