package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.GetBalanceResponse
import com.jaltatix.core.ext.UsdFormattedMoneyAmount

// The steps InitialDashboardLoad chains onto the reward and card balance requests.

internal fun rewardBalanceHandler(model: DashboardViewModel): suspend (Double) -> Unit =
    { amount -> model.setState { copy(rewardsBalance = UsdFormattedMoneyAmount(amount)) } }

internal fun rewardBalanceErrorHandler(model: DashboardViewModel) = ErrorEventHandler(model)

/** Each new card balance is handed on to the home-screen widget. */
internal val resetState = DashboardState::yourBalance

internal fun rewardStateCollector(model: DashboardViewModel) = WidgetBalanceCollector(model)::emit

internal fun balancesHandler(model: DashboardViewModel) = ResponseBalanceUpdater(model)::invoke

internal fun cardBalanceUpdate(model: DashboardViewModel): suspend (Any) -> Unit =
    { response -> (response as GetBalanceResponse).data?.balances?.card?.let { BalanceUpdater(model)(it) } }

internal fun cardBalanceError(model: DashboardViewModel) = BalancesErrorHandler(model)::invoke
