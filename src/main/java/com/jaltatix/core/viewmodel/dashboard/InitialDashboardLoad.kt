/*
 * Starts the dashboard's first loads when preferences hold a positive userId: a one-shot reward
 * balance fetch, state collection through rewardStateCollector, and a one-shot primary card load
 * that may prompt card activation and start a one-shot balances fetch. Each flow runs in
 * viewModelScope with upstream work on the io dispatcher, so invoke returns without waiting for
 * any result.
 */
package com.jaltatix.core.viewmodel.dashboard

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import org.threeten.bp.LocalDate

internal class InitialDashboardLoad(
    private val viewModel: DashboardViewModel
) : suspend (Unit) -> Unit {

        override suspend operator fun invoke(unit: Unit) {
            try {
                // A userId of zero or below skips every load and sends no event.
                if (viewModel.preferences.userId > 0) {
                    // The window runs from one month before tomorrow up to tomorrow, by the view
                    // model's clock; on the 15th it spans the 16th of last month to the 16th of
                    // this month.
                    val toDate = LocalDate.now(viewModel.clock).plusDays(1L)
                    val fromDate = toDate.minusMonths(1)
                    viewModel.apiService.getRewardBalanceFlow(
                        fromDate, toDate, viewModel.preferences.userId
                    )
                        .take(1)
                        .let(::BalanceFlow)
                        .onEach(rewardBalanceHandler(viewModel))
                        .catch(rewardBalanceErrorHandler(viewModel))
                        .flowOn(viewModel.dispatchers.io)
                        .launchIn(viewModel.viewModelScope)

                    viewModel.collectStateProperty(
                        resetState, rewardStateCollector(viewModel)
                    )

                    viewModel.apiService.loadPrimaryCard(viewModel.preferences.userId)
                        .take(1)
                        .onEach {
                            if (it.shouldShowCardActivationPrompt() &&
                                viewModel.preferences.isCardActivationRequired)
                                viewModel.sendEvent(DashboardEvent.ShowCardActivationActivity)
                            // Only the first balances response is handled, and catch comes after
                            // both handlers, so their failures also reach cardBalanceError.
                            if (it.shouldFetchBalance()) viewModel.apiService.getBalancesFlow()
                                .take(1)
                                .onEach(balancesHandler(viewModel))
                                .let(::NotNullFlow)
                                .onEach(cardBalanceUpdate(viewModel))
                                .catch(cardBalanceError(viewModel))
                                .flowOn(viewModel.dispatchers.io)
                                .launchIn(viewModel.viewModelScope)
                        }
                        .catch { viewModel.sendEvent(DashboardEvent.Error(it)) }
                        .flowOn(viewModel.dispatchers.io)
                        .launchIn(viewModel.viewModelScope)
                }
            } catch (ex: Throwable) {
                // Only exceptions thrown while the flows are set up land here; failures inside
                // launched flows go to their own catch operators.
                viewModel.sendEvent(DashboardEvent.Error(ex))
            }
        }
    }
