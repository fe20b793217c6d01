package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Applied by onGetCardlessOutstandingTransferStart; sets the shared showLoading flag to true.
 */
internal object CardlessWithdrawalViewModelGetCardlessOutstandingTransferStart :
		Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
		override operator fun invoke(
			`instance`: CardlessWithdrawalViewModelState
		): CardlessWithdrawalViewModelState = `instance`.copy(showLoading = true)
	}
