/*
 * Returns a copy of the state with showAmountError and the four limit flags whose names end in
 * Error all set to false; every other field is kept as it was.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object CardlessWithdrawalViewModelClearErrors :
		Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
		override operator fun invoke(
			`instance`: CardlessWithdrawalViewModelState
		): CardlessWithdrawalViewModelState = `instance`.copy(showAmountError = false,
			isAmountExceedingMonthlyLimitError = false, isAmountExceedingDailyLimitError = false,
			isDailyCountLimitReachedError = false, isMonthlyCountLimitReachedError = false)
	}
