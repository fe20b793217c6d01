/*
 * Runs a wallet dashboard screen. Most loaders collect a flow from the API or content client on
 * the io dispatcher inside viewModelScope, and turn each result into either a state copy through
 * setState or a one-off event through sendEvent. Most failures become Error events, while help
 * topics and quick services are only logged. onResume starts the key, reward balance, primary
 * card, banner and notification popup loads, and the primary card result decides whether balances
 * are fetched at all. The two list adapters live inside the state; they are filled through set
 * with a diff callback and extended by registering delegates.
 */
package com.jaltatix.core.viewmodel.dashboard

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.getCurrentTimezoneOffset
import com.jaltatix.api.client.model.MobileCard
import com.jaltatix.core.contentful.QuickService
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import timber.log.Timber

class MobileWalletFragmentViewModel constructor(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val clock: Clock,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<MobileWalletFragmentViewState, MobileWalletFragmentViewEvent>(MobileWalletFragmentViewState()) {
    /**
     * Each emission overwrites both the maps and the places key in preferences. onResume discards
     * the returned Job, so every resume starts a new collection.
     */
    private fun getApiKeys(): Job =
        apiService.getApiKeysFlow()
            .onEach {
                // Stores the first key when keys is present. A null data block, null keys or an
                // empty collection stores null.
                preferenceService.googleMapKey = it.googleMapsData?.keys?.firstOrNull()
                preferenceService.googlePlacesKey = it.googlePlacesData?.keys?.firstOrNull()
            }
            .catch {
                sendEvent(MobileWalletFragmentViewEvent.Error(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Only loadPrimaryCard calls this, and only when shouldFetchBalance is true. mapNotNull drops
     * emissions without data, so state changes only on a present body, which sets both balances
     * and marks paycheck fetching complete.
     */
    private fun getBalances(): Job =
        apiService.getBalancesFlow()
            .mapNotNull { it.data }
            .onEach { data ->
                setState { copy(rewardBalance = data.balances.card, savingBalance = data.balances.savings, isPaycheckFetchingComplete = true) }
            }
            .catch {
                sendEvent(MobileWalletFragmentViewEvent.Error(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The default offset is evaluated on each call, so every resume sends the device's current
     * timezone offset with the stored user id. Banners are delivered as a ShowBanner event, not
     * kept in state.
     */
    private fun getBanners(timeOffSet: String = getCurrentTimezoneOffset()): Job =
        apiService.getBannersFlow(timeOffSet, preferenceService.userId)
            .onEach { response ->
                sendEvent(MobileWalletFragmentViewEvent.ShowBanner(response.data.banners))
            }.catch {
                sendEvent(MobileWalletFragmentViewEvent.Error(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * isLoading is set on start and cleared in onCompletion, which runs on normal and exceptional
     * completion alike, so a failed request still clears it before catch sends Error.
     */
    private fun getNotificationPopups(): Job =
        apiService.getNotificationsPopups()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach { response ->
                val dataInString = Gson().toJson(response)
                preferenceService.getUserNotificationsPopUp = dataInString
                if (!response.notificationsPopUpsData?.popups.isNullOrEmpty()) {
                    sendEvent(MobileWalletFragmentViewEvent.ShowInterceptingScreen)
                }
            }.catch {
                sendEvent(MobileWalletFragmentViewEvent.Error(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The defaults span one month ending tomorrow, taken from the injected clock. For example, if
     * today is 10 March, endDate is 11 March and startDate is 11 February. startDate is derived
     * from endDate, so passing only endDate moves both.
     */
    private fun getRewardBalance(endDate: LocalDate = LocalDate.now(clock).plusDays(1), startDate: LocalDate = endDate.minusMonths(1)): Job =
        apiService.getRewardBalanceFlow(startDate, endDate, preferenceService.userId)
            .onEach { response ->
                setState { copy(rewardsBalance = response.balance) }
            }
            .catch {
                sendEvent(MobileWalletFragmentViewEvent.Error(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * A card with a null id is posted with id 0. OnMobileCardClicked is sent only after the post
     * flow emits, so a failed post produces Error instead.
     */
    fun acceptDashboardCard(mobileCard: MobileCard): Job =
        apiService.postClickActionDashBoardCardFlow(mobileCard.id ?: 0)
            .onEach {
                sendEvent(MobileWalletFragmentViewEvent.OnMobileCardClicked(mobileCard))
            }
            .catch {
                sendEvent(MobileWalletFragmentViewEvent.Error(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun addMobileCardsAdapter(mobileCards: List<MobileCard>) {
        // This reads state.value directly and changes the adapter held in state without a setState
        // copy. The callback builds a RecyclerViewDiffUtilForAny from the old and new item lists.
        state.value.mobileCardsListAdapter.set(
            mobileCards,
            { oldItems, newItems ->
                RecyclerViewDiffUtilForAny(oldItems, newItems)
            }
        )
    }

    fun addMobileCardsDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.mobileCardsListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun addQuickServiceAdapter(quickServicesList: List<QuickService>) {
        state.value.quickServiceListAdapter.set(
            quickServicesList,
            { oldItems, newItems ->
                RecyclerViewDiffUtilForAny(oldItems, newItems)
            }
        )
    }

    fun addQuickServiceDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.quickServiceListAdapter.delegatesManager.addDelegate(delegate)
    }

    fun getNotificationPopupData(): String? {
        return preferenceService.getUserNotificationsPopUp
    }

    /**
     * Unlike getRewardBalance, this reads system time rather than the injected clock. For example,
     * with vcOtpFailedTime at 1,000 and now at 900, the restriction popup is shown. With now at
     * 1,100, the timestamp and restriction flag are reset and the card is shown.
     */
    fun isUserRestrictedToViewVirtualCard() {
        if (preferenceService.isUserRestrictedToViewCard) {
            val now = System.currentTimeMillis()
            if (preferenceService.vcOtpFailedTime >= now) {
                sendEvent(MobileWalletFragmentViewEvent.ShowVirtualCardRestrictionPopup)
            } else {
                preferenceService.vcOtpFailedTime = 0L
                sendEvent(MobileWalletFragmentViewEvent.ShowVirtualCard)
                preferenceService.isUserRestrictedToViewCard = false
            }
        } else {
            sendEvent(MobileWalletFragmentViewEvent.ShowVirtualCard)
        }
    }

    /**
     * settled true always leads to StartTransactionsTab; false or null counts as not settled. An
     * unsettled response becomes a deposit alert carrying the response for quick-service entry, or
     * ShowTransactions with the response otherwise.
     */
    fun loadBankInformation(quickServiceAccess: Boolean = false): Job =
        apiService.getBankingInfoFlow()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach { response ->
                if (response.settled == true) {
                    sendEvent(MobileWalletFragmentViewEvent.StartTransactionsTab)
                } else if (quickServiceAccess) {
                    sendEvent(
                        MobileWalletFragmentViewEvent.DisplayDepositAlert(serverErrorResponse = response)
                    )
                } else {
                    sendEvent(MobileWalletFragmentViewEvent.ShowTransactions(response))
                }
            }.catch {
                // Failure follows the same entry split, passing the throwable or a null response,
                // and Error is sent after either event.
                if (quickServiceAccess) {
                    sendEvent(MobileWalletFragmentViewEvent.DisplayDepositAlert(it))
                } else {
                    sendEvent(MobileWalletFragmentViewEvent.ShowTransactions(null))
                }
                sendEvent(MobileWalletFragmentViewEvent.Error(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Failures are only logged, so the caller gets no event when the help screen cannot be loaded.
     */
    fun loadHelpTopic(contentfulId: String): Job =
        contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onEach { helpTopic ->
                sendEvent(MobileWalletFragmentViewEvent.StartHelpTopicActivity(helpTopic))
            }.catch { e ->
                Timber.e(e)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The response is only stored as mobileCardResponse; the adapter is filled separately through
     * addMobileCardsAdapter.
     */
    fun loadMobileCards(): Job =
        apiService.getDashBoardCardsFlow()
            .onStart {
                setState { copy(isLoading = true) }
            }
            .onCompletion {
                setState { copy(isLoading = false) }
            }
            .onEach { response ->
                setState { copy(mobileCardResponse = response) }
            }.catch {
                sendEvent(MobileWalletFragmentViewEvent.Error(it))
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    fun loadPrimaryCard(): Job =
        apiService.loadPrimaryCard(preferenceService.userId).onEach {
            // getBalances launches its own job, which this flow does not wait for. When no fetch
            // is needed, isPaycheckFetchingComplete is set to false instead.
            if (it.shouldFetchBalance()) {
                getBalances()
            } else {
                setState { copy(isPaycheckFetchingComplete = false) }
            }
        }.catch {
            sendEvent(MobileWalletFragmentViewEvent.Error(it))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * QuickServiceLoaded carries the content result, and failures are only logged.
     */
    fun loadQuickServices(): Job =
        contentfulClient.getDashboardQuickServicesFlow()
            .onEach {
                sendEvent(MobileWalletFragmentViewEvent.QuickServiceLoaded(it))
            }.catch {
                Timber.e(it)
            }.flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Both jobs run concurrently, so call order does not order their state updates.
     */
    fun loadViewData() {
        getRewardBalance()
        loadPrimaryCard()
    }

    /**
     * If apiService.logout throws, the coroutine ends before the Logout event is sent.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(MobileWalletFragmentViewEvent.Logout)
    }

    /**
     * All four loads start in parallel, and jobs from earlier resumes are not cancelled.
     */
    fun onResume() {
        getApiKeys()
        loadViewData()
        getBanners()
        getNotificationPopups()
    }
}
