package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Turns on the same showLoading flag as the balance fetch.
 */
internal object CardlessWithdrawalViewModelGetCardlessATMInfoStart : Function1<CardlessWithdrawalViewModelState,
		CardlessWithdrawalViewModelState> {
	override operator fun invoke(`instance`: CardlessWithdrawalViewModelState):
			CardlessWithdrawalViewModelState = `instance`.copy(showLoading = true)
}
