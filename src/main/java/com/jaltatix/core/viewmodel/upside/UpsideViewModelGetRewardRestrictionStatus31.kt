/*
 * Maps a reward restriction status response onto lastPayoutData and daysToRestrictedCount; every
 * other state field carries over.
 */
package com.jaltatix.core.viewmodel.upside

import com.jaltatix.api.client.model.LastPayoutData
import com.jaltatix.api.client.model.RewardRestrictionStatusResponse

internal class UpsideViewModelGetRewardRestrictionStatus31(private val response: RewardRestrictionStatusResponse) :
    (UpsideViewState) -> UpsideViewState {
    /**
     * A null data still replaces lastPayoutData, with both fields null, and a missing
     * daysToRestricted becomes the string "null".
     */
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            lastPayoutData = LastPayoutData(
                cashbackStatus = response.data?.cashbackStatus,
                dueDate = response.data?.dueDate
            ), daysToRestrictedCount = response.data?.daysToRestricted.toString()
        )
}
