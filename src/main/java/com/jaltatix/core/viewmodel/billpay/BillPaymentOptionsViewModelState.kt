/*
 * Immutable bill payment options screen state; both flags start false.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Updated through copy, so each change yields a new instance.
 */
data class BillPaymentOptionsViewModelState(
    val showLoading: Boolean = false,
    val isPayBillDisabled: Boolean = false
) : MviBaseViewState
