/*
 * Copies the state with isAmountExceedingMonthlyLimit set to true and nothing else changed, so
 * applying it twice gives the same state.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object CardlessWithdrawalViewModelAddIsAmountExceedingMonthlyLimitError :
		Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
		override operator fun invoke(
			`instance`: CardlessWithdrawalViewModelState
		): CardlessWithdrawalViewModelState = `instance`.copy(isAmountExceedingMonthlyLimit = true)
	}
