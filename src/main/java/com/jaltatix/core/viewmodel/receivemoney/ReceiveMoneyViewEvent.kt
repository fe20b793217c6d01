/*
 * Defines one-off events for the receive-money screen: managed email success or failure, contact
 * method failure, showing the managed email and a copy confirmation.
 */
package com.jaltatix.core.viewmodel.receivemoney

sealed class ReceiveMoneyViewEvent {
    data object JaltatixManagedEmailSuccess:ReceiveMoneyViewEvent()
    data class JaltatixManagedEmailError(val throwable: Throwable):ReceiveMoneyViewEvent()
    data class ContactMethodError(val throwable: Throwable):ReceiveMoneyViewEvent()
    data object DisplayManagedEmail:ReceiveMoneyViewEvent()
    data object EmailCopySuccess:ReceiveMoneyViewEvent()
}
