/*
 * Immutable snapshot of the confirmation screen. Every field defaults to null until supplied, and
 * the view model replaces it only through copy.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.viewmodel.MviBaseViewState

data class SendMoneyConfirmationViewModelState(
        val amount: String? = null,
        val balance: Double? = null,
        val name: String? = null,
        val date: String? = null,
        val message: String? = null,
        val confirmationNumber: String? = null,
        val bankAccount: String? = null,
        val routingNumber: String? = null,
        val cardNumber: String? = null,
) : MviBaseViewState
