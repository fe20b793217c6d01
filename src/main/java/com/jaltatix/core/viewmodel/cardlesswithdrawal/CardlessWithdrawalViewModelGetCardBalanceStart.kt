package com.jaltatix.core.viewmodel.cardlesswithdrawal

/**
 * showLoading is one flag shared by all three fetches here.
 */
internal object CardlessWithdrawalViewModelGetCardBalanceStart :
		Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
		override operator fun invoke(
			`instance`: CardlessWithdrawalViewModelState
		): CardlessWithdrawalViewModelState = `instance`.copy(showLoading = true)
	}
