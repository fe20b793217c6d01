/*
 * Reducer that replaces the state's current limits with the result of
 * calculateDailyAndMonthlyLimits run on the limit list passed in.
 */
package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.api.client.model.Limit
import com.jaltatix.core.ext.calculateDailyAndMonthlyLimits

internal class UpdateLimitsUpdate(private val limits: List<Limit>) :
    (CardlessWithdrawalViewModelState) -> CardlessWithdrawalViewModelState {
    override fun invoke(state: CardlessWithdrawalViewModelState): CardlessWithdrawalViewModelState {
        // The limits are recomputed from the given list on each call, and nothing from the earlier
        // limits is merged in.
        return state.copy(
            currentLimits = calculateDailyAndMonthlyLimits(limits),
        )
    }
}
