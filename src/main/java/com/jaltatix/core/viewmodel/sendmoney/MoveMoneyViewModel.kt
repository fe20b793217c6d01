/*
 * Backs the move-money screen. On construction it starts several independent loads that all write
 * into one shared state object, and it emits one-off events for hiding goals, errors and help
 * topics. Purses, banking info, balances and help screens are collected as flows on the IO
 * dispatcher within viewModelScope, and each one toggles showLoading at start and completion. The
 * two maintenance flags are read synchronously from stored Android configs.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.balancesFlow
import com.jaltatix.core.services.bankingInfoFlow
import com.jaltatix.core.services.pursesFlow
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.dashboard.GoalsClosureStatus
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import timber.log.Timber

/**
 * Starts with empty purses and with send-disabled, first-payout and purses-loading all set to
 * true, until the loads replace them.
 */
class MoveMoneyViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService
) : MviBaseViewModel<MoveMoneyViewModelState, MoveMoneyEvent>(MoveMoneyViewModelState(
    purses = PursesResponseData(emptyArray()),
    isSendMoneyDisabled = true,
    isFirstPayout = true,
    isPursesLoading = true
)) {

    init {
        // Runs once per instance. Any later call to fetchData starts new collections alongside
        // those still running, because the returned Jobs are never kept.
        fetchData()
    }

    private fun getPurses() = apiService.pursesFlow
        .onStart { // When the flow is started
            setState { copy(showLoading = true) }
        }
        .onCompletion { // When the flow is completed (success or failure)
            setState { copy(showLoading = false) }
        }
        .onEach { purses ->
            setState { copy(purses = purses, isPursesLoading = false) }
        }
        .catch { // Handles exceptions during the flow
            // isPursesLoading is also cleared on this failure path.
            setState { copy(isPursesLoading = false) }
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Only failure changes state here. Emitted banking info is ignored, so isFirstPayout keeps its
     * initial true unless the flow throws, which sets it to false.
     */
    private fun checkFirstPayout() = apiService.bankingInfoFlow
        .onStart { // When the flow is started
            setState { copy(showLoading = true) }
        }
        .onCompletion { // When the flow is completed (success or failure)
            setState { copy(showLoading = false) }
        }
        .catch { // Handles exceptions during the flow
            setState {
                copy(isFirstPayout = false)
            }
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    private fun checkIfSendMoneyDisabled() {
        try {
            updateState {
                // A null anywhere in the chain falls back to true, which leaves the feature
                // enabled. For example, ach = false gives disabled = true, and ach = null gives
                // disabled = false.
                copy(isSendMoneyDisabled = !(
                    preferenceService.androidConfigs.maintenance?.featuresEnabled?.get(2)?.moveMoney?.ach
                        ?: true
                    ))
            }
        } catch (e: IndexOutOfBoundsException) {
            // Reached when featuresEnabled has fewer than three entries, so get(2) throws; the
            // feature is then treated as disabled.
            Timber.e(e)
            updateState {
                copy(isSendMoneyDisabled = true)
            }
        }
    }

    private fun checkIfBillPaymentDisabled() {
        try {
            updateState {
                // Same lookup as checkIfSendMoneyDisabled but reads billPayment, with the same
                // null and out-of-range outcomes.
                copy(isPayBillDisabled = !(
                    preferenceService.androidConfigs.maintenance?.featuresEnabled?.get(2)?.moveMoney?.billPayment
                        ?: true
                    ))
            }
        } catch (e: IndexOutOfBoundsException) {
            Timber.e(e)
            updateState {
                copy(isPayBillDisabled = true)
            }
        }
    }

    private fun getBalanceDetails() = apiService.balancesFlow.onStart {
        setState { copy(showLoading = true) }
    }.onCompletion {
        setState { copy(showLoading = false) }
    }.take(1).mapNotNull {
        it.data?.balances
    }.onEach { balanceDetails ->
        val goalDepStatus = balanceDetails.goalDeprecationInfo?.status
        // True when savings is missing or the deprecation status matches either closed status. For
        // example, savings present with no deprecation info gives false.
        val isSavingHidden =
            balanceDetails.savings == null || goalDepStatus == GoalsClosureStatus.CLOSED_NO_BALANCE.status || goalDepStatus == GoalsClosureStatus.CLOSED_BALANCE_TRANSFERED.status

        if (featureFlagService.isFeatureFlagActive(FeatureFlag.GOALS_DEPRECATION) && isSavingHidden)
            sendEvent(MoveMoneyEvent.HideGoalsOptionForDeprecation)
    }.catch {
        // By the time this runs, onCompletion upstream has already reset showLoading.
        sendEvent(MoveMoneyEvent.MoveMoneyError(it))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * These run concurrently and share showLoading, so the flag reads false as soon as any one flow
     * completes.
     */
    fun fetchData() {
        getPurses()
        checkFirstPayout()
        checkIfSendMoneyDisabled()
        checkIfBillPaymentDisabled()
        getBalanceDetails()
    }

    fun addDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        // Registers on the adapter held in the current state snapshot, not on a field of this
        // class.
        state.value.sendMoneyOptionAdapter.delegatesManager.addDelegate(delegate)
    }

    fun setSendMoneyOptions(sendMoneyOptions: List<Any>) {
        // Replaces the list, building a RecyclerViewDiffUtilForAny from the old and new lists that
        // set passes in.
        state.value.sendMoneyOptionAdapter.set(sendMoneyOptions) { old, new ->
            RecyclerViewDiffUtilForAny(old, new)
        }
    }

    fun checkIfCardlessWithdrawlEnabled() =
        featureFlagService.isFeatureFlagActive(FeatureFlag.CARDLESS_WITHDRAWL)

    fun checkIfInstantTransferIsEnabled() =
        featureFlagService.isFeatureFlagActive(
            FeatureFlag.INSTANT_TRANSFER
        )

    fun checkIfGoalsDeprecationFlagIsEnabled() =
        featureFlagService.isFeatureFlagActive(
            FeatureFlag.GOALS_DEPRECATION
        )

    fun logout(): Job = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        // shouldLogoutUser is set only after apiService.logout() returns without throwing.
        setState { copy(shouldLogoutUser = true) }
    }

    fun getHelpScreen(contentfulId: String, isForMaintenanceMode: Boolean = false) =
        contentfulClient.getHelpScreenByIdFlow(contentfulId).onStart {
            setState { copy(showLoading = true) }
        }.onCompletion {
            setState { copy(showLoading = false) }
        }.onEach { helpScreen ->
            sendEvent(MoveMoneyEvent.OnHelpTopicLoaded(helpScreen, isForMaintenanceMode))
        }.catch {
            Timber.e(it)
        }.flowOn(dispatchers.io).launchIn(viewModelScope)
}
