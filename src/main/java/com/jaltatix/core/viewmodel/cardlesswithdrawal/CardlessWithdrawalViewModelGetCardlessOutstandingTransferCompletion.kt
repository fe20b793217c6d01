/*
 * Reducer applied by onGetCardlessOutstandingTransferCompletion; returns a copy of the state with
 * showLoading set to false.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object CardlessWithdrawalViewModelGetCardlessOutstandingTransferCompletion :
		Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
		override operator fun invoke(
			`instance`: CardlessWithdrawalViewModelState
		): CardlessWithdrawalViewModelState = `instance`.copy(showLoading = false)
	}
