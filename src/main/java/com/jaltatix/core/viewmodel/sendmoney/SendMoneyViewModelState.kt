/*
 * Immutable state for the send-money screen; the update classes replace it with modified copies
 * rather than changing its fields.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.ACHRecipient
import com.jaltatix.core.utils.ACHPaymentMethod
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Defaults: button disabled, no recipient, zero amount and balance, and the next-business-day
 * method.
 */
data class SendMoneyViewModelState(
    val showLoading: Boolean = false,
    val currentAvailableBalance: Double = 0.0,
    val isButtonEnabled: Boolean = false,
    val recipient: ACHRecipient? = null,
    val method: ACHPaymentMethod = ACHPaymentMethod.NEXT_BUSINESS_DAY,
    val amount: Double = 0.0,
    val message: String = "",
    val shouldLogoutUser: Boolean = false,
    val error: Throwable? = null,
) : MviBaseViewState
