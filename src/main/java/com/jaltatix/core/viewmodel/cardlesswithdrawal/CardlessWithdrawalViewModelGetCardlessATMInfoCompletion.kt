package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Sets showLoading false without checking other fetches that share it.
 */
internal object CardlessWithdrawalViewModelGetCardlessATMInfoCompletion : Function1<CardlessWithdrawalViewModelState,
		CardlessWithdrawalViewModelState> {
	override operator fun invoke(`instance`: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
			`instance`.copy(showLoading = false)
}
