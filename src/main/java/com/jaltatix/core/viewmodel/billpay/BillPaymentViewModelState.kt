package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayee
import com.jaltatix.core.viewmodel.MviBaseViewState
import org.threeten.bp.LocalDate

/**
 * The bill payment form: payee, amount, memo and date, with the balance and the payee's fee.
 */
data class BillPaymentViewModelState(
    val showLoading: Boolean = false,
    val recipient: BillPayee? = null,
    val isNewPayeeAdded: Boolean = false,
    val amount: Double = 0.0,
    val memo: String = "",
    val sendOnDate: LocalDate? = null,
    val currentAvailableBalance: Double = 0.0,
    val fee: Double = 0.0,
    val isSaveEnabled: Boolean = false
) : MviBaseViewState
