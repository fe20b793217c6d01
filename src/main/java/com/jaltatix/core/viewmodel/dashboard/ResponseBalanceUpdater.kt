package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.GetBalanceResponse

/**
 * Internal class for updating balance state based on API response.
 */
internal class ResponseBalanceUpdater(
    private val model: DashboardViewModel,
) {
    suspend operator fun invoke(response: GetBalanceResponse) {
        model.setState {
            // Null data is stored as well, replacing what the state held.
            copy(balanceResponseData = response.data)
        }
    }
}
