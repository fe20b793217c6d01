/*
 * Replaces the state's limits with a single LimitDetails built from the optional 24-hour and
 * 30-day transfer limit details.
 */
package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.TransferLimitDetail

internal class LimitsUpdate(
    private val limit24h: TransferLimitDetail?,
    private val limit30d: TransferLimitDetail?
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * Either detail may be null, and each field falls back on its own: amounts and availability
     * become 0.0, counts 0L and reached flags false. So a null limit30d with a present limit24h
     * gives real 24-hour values and all-zero 30-day values.
     */
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(
    limits = LimitDetails(
        limit24hAmount = limit24h?.limitAmount ?: 0.0,
        limit24hAvailable = limit24h?.available ?: 0.0,
        limit30dAmount = limit30d?.limitAmount ?: 0.0,
        limit30dAvailable = limit30d?.available ?: 0.0,
        limitCountReachedFor24h = limit24h?.countPerPeriodReached ?: false,
        limitCountReachedFor30d = limit30d?.countPerPeriodReached ?: false,
        limit24hCount = limit24h?.limitCount ?: 0L,
        limit30dCount = limit30d?.limitCount ?: 0L
    )
)
}
