/*
 * Suspend hook taking a FlowCollector that applies
 * CardlessWithdrawalViewModelGetCardlessOutstandingTransferStart via setState; the collector
 * itself is unused.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
internal suspend fun CardlessWithdrawalViewModel.onGetCardlessOutstandingTransferStart(
	collector: FlowCollector<*>
) {
	this.setState(CardlessWithdrawalViewModelGetCardlessOutstandingTransferStart)
}
