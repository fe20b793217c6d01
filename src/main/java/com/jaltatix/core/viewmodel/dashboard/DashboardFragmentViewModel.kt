/*
 * Loads dashboard data and turns the results into screen state and one-shot events. Each public
 * method starts a flow or coroutine in viewModelScope, with upstream work moved to the io
 * dispatcher. Results either update the shared DashboardFragmentViewState through setState or go
 * out as DashboardFragmentViewEvent values via sendEvent. Loading the primary card can start a
 * balance fetch, which writes the card and savings balances into state.
 */
package com.jaltatix.core.viewmodel.dashboard

import androidx.lifecycle.viewModelScope
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

class DashboardFragmentViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<DashboardFragmentViewState, DashboardFragmentViewEvent>(
    DashboardFragmentViewState()
) {

    /**
     * Emissions without data are dropped; when balances or a field is null, that balance falls
     * back to 0.00. Each call starts a new collection.
     */
    private fun getBalances() = apiService.getBalancesFlow()
        .mapNotNull {
            it.data
        }
        .onEach { balanceData ->
            setState {
                copy(
                    cardBalance = balanceData?.balances?.card ?: 0.00,
                    savingsBalance = balanceData?.balances?.savings ?: 0.00
                )
            }
        }.catch { exception ->
            sendEvent(DashboardFragmentViewEvent.Error(exception))
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The flag is stored as an int and counts as completed only when it equals exactly 1.
     */
    fun hasCompletedSecurityQuestions() =
        preferenceService.hasCompletedSecurityQuestions == 1

    /**
     * onCompletion sits before catch, so isLoading is cleared on failure as well; errors here are
     * only logged, with no event.
     */
    fun loadHelpTopic(contentfulId: String) =
        contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { topic ->
                sendEvent(DashboardFragmentViewEvent.StartHelpTopicActivity(topic))
            }
            .catch { e -> Timber.e(e) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadPrimaryCard() =
        apiService
            .loadPrimaryCard(preferenceService.userId)
            .onEach {
                // The balance fetch runs only when the card asks for it, but SetupKycBanner is
                // sent for every emission either way.
                if (it.shouldFetchBalance()) {
                    getBalances()
                }
                sendEvent(DashboardFragmentViewEvent.SetupKycBanner)
            }.catch { exception ->
                sendEvent(DashboardFragmentViewEvent.Error(exception))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)


    /**
     * Emissions without a payment method send no event but still end with isLoading set to false.
     */
    fun loadPrimaryPaymentMethod() =
        apiService.getPrimaryPaymentMethodFlow(preferenceService.userId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .mapNotNull { it.data?.paymentMethod }
            .onEach { paymentMethod ->
                sendEvent(
                    DashboardFragmentViewEvent.OnPrimaryPaymentMethodLoaded(paymentMethod)
                )
            }
            .catch { sendEvent(DashboardFragmentViewEvent.PrimaryPaymentError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The event is sent only after logout returns; if it throws, no LogoutUser event is sent.
     */
    fun logout(code: Int? = -1) = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(DashboardFragmentViewEvent.LogoutUser(code))
    }
}
