/*
 * Shipping confirmation outcomes: an error, a replaced card with a backup-balance flag, or auto
 * payouts enabled.
 */
package com.jaltatix.core.viewmodel.confirmshipping

sealed class ConfirmShippingEvent {
    data class ConfirmationError(val exception: Throwable) : ConfirmShippingEvent()
    data class CardReplacedWithBackupBalance(val hasNoBackupBalance: Boolean) : ConfirmShippingEvent()
    object AutoPayoutsEnabled : ConfirmShippingEvent()
}
