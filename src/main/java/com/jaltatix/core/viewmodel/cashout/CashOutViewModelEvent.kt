/*
 * Outcomes of the cash-out screen: request and validation errors, an amount rejection, navigation
 * steps, a payment method update and logout.
 */
package com.jaltatix.core.viewmodel.cashout

sealed class CashOutViewModelEvent {
    data class CashOutError(val throwable: Throwable) : CashOutViewModelEvent()
    data class ValidateCashOutError(val throwable: Throwable) : CashOutViewModelEvent()
    /**
     * amountError is either exceeding the balance or a server rule carrying its message.
     */
    data class OnAmountError(val amountError: AmountError) : CashOutViewModelEvent()
    object GoToConfirmation : CashOutViewModelEvent()
    object GoToSuccess : CashOutViewModelEvent()
    object OnPaymentMethodUpdated : CashOutViewModelEvent()
    object ShouldLogoutUser : CashOutViewModelEvent()
}
