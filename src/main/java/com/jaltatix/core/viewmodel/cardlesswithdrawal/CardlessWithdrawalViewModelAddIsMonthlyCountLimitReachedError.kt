/*
 * Stateless singleton reducer that returns a copy of the state with isMonthlyCountLimitReached set
 * to true and every other field unchanged.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object CardlessWithdrawalViewModelAddIsMonthlyCountLimitReachedError :
		Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
		override operator fun invoke(
			`instance`: CardlessWithdrawalViewModelState
		): CardlessWithdrawalViewModelState = `instance`.copy(isMonthlyCountLimitReached = true)
	}
