/*
 * Returns a copy of the view-model state with isAmountExceedingDailyLimit set to true; all other
 * fields keep their values.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object CardlessWithdrawalViewModelAddIsAmountExceedingDailyLimitError :
		Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
		override operator fun invoke(
			`instance`: CardlessWithdrawalViewModelState
		): CardlessWithdrawalViewModelState = `instance`.copy(isAmountExceedingDailyLimit = true)
	}
