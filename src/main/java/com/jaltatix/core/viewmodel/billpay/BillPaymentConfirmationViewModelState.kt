/*
 * Bill payment confirmation screen state; confirmation is null until a BillPaymentConfirmation is
 * set.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.utils.BillPaymentConfirmation
import com.jaltatix.core.viewmodel.MviBaseViewState

data class BillPaymentConfirmationViewModelState(
    val showLoading: Boolean = false,
    val confirmation: BillPaymentConfirmation? = null
) : MviBaseViewState
