/*
 * When a merchant lookup fails, clears nearby offers and the updating flag, then sends the error
 * as a DashboardEvent.
 */
package com.jaltatix.core.viewmodel.dashboard

import kotlinx.coroutines.flow.FlowCollector

internal suspend fun handleMerchantLocationsError(
    model: DashboardViewModel,
    collector: FlowCollector<*>,
    error: Throwable,
) {
    model.setState(ClearMerchantLocationError)
    model.sendEvent(DashboardEvent.Error(error))
}
