package com.jaltatix.core.viewmodel.cashout

import com.jaltatix.api.client.model.PaymentMethod
import com.jaltatix.api.client.model.PaymentMethodType
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * maskedAccountNumber holds the last three characters of the selected method's account or card.
 */
data class CashOutViewModelState(
    val isLoading: Boolean = false,
    val amount: Double = 0.0,
    val currentAvailableBalance: Double = 0.0,
    val paymentMethod: PaymentMethod? = null,
    val paymentMethodType: PaymentMethodType? = null,
    val paymentMethodMissing: Boolean = false,
    val isPrimaryPaymentMethodSet: Boolean = false,
    val maskedAccountNumber: String = "",
    val paymentMethodFee: Double = 0.0,
) : MviBaseViewState
