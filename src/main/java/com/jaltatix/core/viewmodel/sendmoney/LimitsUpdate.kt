package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.api.client.model.TransferLimitDetail

private class LimitsUpdate(
    private val limit24h: TransferLimitDetail?,
    private val limit30d: TransferLimitDetail?
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * A missing 24h or 30d detail reads as a zero limit, zero available and count not reached, so
     * null cannot be told apart from real zeros.
     */
    override fun invoke(it: SendMoneyLyftInstantTransferViewModelState) =
        it.copy(
    limitDetails = LimitDetails(
        limitAmount24h = limit24h?.limitAmount ?: 0.0,
        available24h = limit24h?.available ?: 0.0,
        limitAmount30d = limit30d?.limitAmount ?: 0.0,
        available30d = limit30d?.available ?: 0.0,
        countPerPeriodReached24h = limit24h?.countPerPeriodReached ?: false,
        countPerPeriodReached30d = limit30d?.countPerPeriodReached ?: false,
        limitCount24h = limit24h?.limitCount ?: 0L,
        limitCount30d = limit30d?.limitCount ?: 0L
    )
)
}
