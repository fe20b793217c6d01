/*
 * Closed set of outcomes from a mobile card access check: a request to run the check, dialogs that
 * block the action, or navigation to the instant transfer or cardless withdrawal flows.
 */
package com.jaltatix.core.viewmodel.dashboard

/**
 * Because the class is sealed, a when over these cases can be exhaustive without an else branch.
 */
sealed class MobileCardAccessCheckEvent {

    data object PerformCardStatusCheck : MobileCardAccessCheckEvent()
    data object ShowInstantTransferNotAvailableDialog : MobileCardAccessCheckEvent()
    data object ShowCardlessWithdrawalNotAvailableDialog : MobileCardAccessCheckEvent()

    data object ShowYourCardIsLockedDialog : MobileCardAccessCheckEvent()
    data object ShowYourCardIsCurrentlySuspendedDialog : MobileCardAccessCheckEvent()
    data object GoToInstantTransferScreen : MobileCardAccessCheckEvent()
    data object GoToCardlessWithdrawalScreen : MobileCardAccessCheckEvent()
    data object GoToCardlessWithdrawalOutstandingTransfer : MobileCardAccessCheckEvent()

}
