/*
 * Copies the state with isDailyCountLimitReached turned on and every other field kept; this
 * reducer sets the flag but does not clear it.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

internal object CardlessWithdrawalViewModelAddIsDailyCountLimitReachedError :
		Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
		override operator fun invoke(
			`instance`: CardlessWithdrawalViewModelState
		): CardlessWithdrawalViewModelState = `instance`.copy(isDailyCountLimitReached = true)
	}
