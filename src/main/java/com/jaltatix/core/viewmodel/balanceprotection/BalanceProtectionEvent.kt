/*
 * Defines the one-time events the balance protection view model sends: going to the unlock or
 * about screens, and errors.
 */
package com.jaltatix.core.viewmodel.balanceprotection

sealed class BalanceProtectionEvent {
    object GoToUnlockBalanceProtectionScreen : BalanceProtectionEvent()

    data class GoToBalanceProtectionAboutScreen(
        val isUserEligible: Boolean,
    ) : BalanceProtectionEvent()

    data class BalanceProtectionError(
        val exception: Throwable,
    ) : BalanceProtectionEvent()
}
