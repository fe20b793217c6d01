package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * Clears showLoading even if another fetch is still running.
 */
internal object CardlessWithdrawalViewModelGetCardBalanceCompletion : Function1<CardlessWithdrawalViewModelState,
		CardlessWithdrawalViewModelState> {
	override operator fun invoke(`instance`: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState =
			`instance`.copy(
				showLoading = false
	)
}
