package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Sets isLoading false without checking other fetches that share it.
 */
internal object CardlessWithdrawalViewModelGetCardlessATMInfoCompletion : Function1<CardlessWithdrawalViewModelState,
		CardlessWithdrawalViewModelState> {
	override operator fun invoke(`instance`: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
			`instance`.copy(isLoading = false)
}
