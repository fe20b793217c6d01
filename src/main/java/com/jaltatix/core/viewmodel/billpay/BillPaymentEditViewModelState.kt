package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.viewmodel.MviBaseViewState
import org.threeten.bp.LocalDate

/**
 * The scheduled payment being edited: its payee, amount, memo and date, with the payee's fee.
 */
data class BillPaymentEditViewModelState(
    val showLoading: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val ting: String = "",
    val paymentTing: String = "",
    val amount: Double = 0.0,
    val memo: String = "",
    val sendOnDate: LocalDate? = null,
    val billPayee: BillPayee = BillPayee(),
    val limitFee: Double = 0.0
) : MviBaseViewState
