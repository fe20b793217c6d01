package com.jaltatix.core.viewmodel.cardlesswithdrawal

import kotlinx.coroutines.flow.FlowCollector

/**
 * cause is ignored: showLoading clears on both success and failure.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun CardlessWithdrawalViewModel.onGetCardlessOutstandingTransferCompletion(
	collector: FlowCollector<*>, cause: Throwable?
) {
	this.setState(CardlessWithdrawalViewModelGetCardlessOutstandingTransferCompletion)
}
