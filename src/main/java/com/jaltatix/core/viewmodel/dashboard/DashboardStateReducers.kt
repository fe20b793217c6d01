package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.spendinsights.SpendingInsightsResponseData
import org.threeten.bp.YearMonth

/** The month's spending and the monthly average from the spend-insights dashboard answer. */
internal fun DashboardState.spendInsightsLoaded(data: SpendingInsightsResponseData) =
    SpendPerMonthUpdate(YearMonth.now(), data.totalSpending ?: 0.0)(
        AvgSpendingUpdate(data.averageMonthlySpending ?: 0.0)(this)
    )

internal fun DashboardState.showSpendInsightsIntroUpdated(show: Boolean) =
    copy(showSpendInsightsIntroScreen = show)

/** The claimed id stays in claimedUpsideOffers; the state holds no in-progress flag to clear. */
internal fun DashboardState.claimUpsideOfferFinished() = this
