/*
 * Backs the wallet dashboard: most methods start a flow from ApiService or ContentfulClient, run
 * the request on the io dispatcher, collect it in viewModelScope, and turn each result into a
 * WalletViewState change (setState or updateState) or a one-off WalletEvent through sendEvent.
 * Many loaders raise and clear one shared isAnimating flag, so whichever load starts or finishes
 * last decides its value. loadViewData fetches the reward balance, primary card and banners, and
 * the primary card load goes on to start the balance and high-yield savings loads when the card
 * asks for it. Balances also write home-screen widget values into PreferenceService. Overdraft
 * data can place one balance protection intercept screen in state. The remaining methods are
 * direct calls on PreferenceService, SessionManager and feature flags.
 */
package com.jaltatix.core.viewmodel.dashboard

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.ApiKeysResponseData
import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.api.client.model.DeprecationData
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.Integration
import com.jaltatix.api.client.model.MobileCardResponse
import com.jaltatix.api.client.model.OverdraftData
import com.jaltatix.api.client.model.PaidAppBalancesResponse
import com.jaltatix.api.client.model.PaidAppEarningsResponse
import com.jaltatix.api.client.model.ReviewData
import com.jaltatix.api.client.model.RewardBalanceResponseData
import com.jaltatix.api.client.model.RewardInfo
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatusResponse
import com.jaltatix.api.client.model.highsavings.HighSavingsUserInfoData
import com.jaltatix.api.client.model.upc.PayoutsHistoryResponse
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.api.client.model.upside.UpsidePerkTilesResponse
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.QuickService
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.getCurrentTimezoneOffset
import com.jaltatix.core.ext.getVCAccessRemainingTime
import com.jaltatix.core.ext.toOverdraftDashboardTagUI
import com.jaltatix.core.widgets.RecyclerViewDiffUtilForAny
import com.jaltatix.core.model.BalanceProtectionInterceptingScreen
import com.jaltatix.core.model.ShowLimitDecreaseInterceptScreen
import com.jaltatix.core.model.ShowLimitIncreaseInterceptScreen
import com.jaltatix.core.model.ShowNoLongerEligibleInterceptScreen
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.widgets.RecyclerViewAdapterDelegate
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.ZoneOffset

@Suppress("LongParameterList", "TooManyFunctions", "LargeClass")
class WalletViewModel constructor(
    private val apiService: ApiService,
    val preferenceService: PreferenceService,
    private val contentfulClient: ContentfulClient,
    private val sessionManager: SessionManager,
    private val clock: Clock,
    private val dispatchers: DispatcherProvider,
    private val featureFlagService: FeatureFlagService
) : MviBaseViewModel<WalletViewState, WalletEvent>(WalletViewState()) {

    /**
     * The adapter held in state compares the old and new category lists with
     * RecyclerViewDiffUtilForAny, so only changed rows are redrawn.
     */
    private fun addDataToUpsideOfferAdapter(upsideOffersPills: List<UpsideCategory>) {
        state.value.upsideRewardsAdapter.set(upsideOffersPills) { oldItems, newItems -> RecyclerViewDiffUtilForAny(oldItems, newItems) }
    }

    /**
     * Responses whose data is null are dropped by mapNotNull and change nothing. Every launch
     * starts a new, separate collection in viewModelScope.
     */
    private fun getBalances() = apiService.getBalancesFlow()
        .mapNotNull { it.data }
        .onEach { data ->
            // The goals tile shows the goal balance, the high-yield tile the account's balance.
            setState { copy(balanceData = data, goalBalance = data.balances.goalInfo?.goal_balance, savingsBalance = data.balances.highSavings) }

            // The goals tile counts as closed when there is no savings balance, or when the
            // deprecation status matches either closed status. A null deprecation record leaves
            // the status null, so only the savings check can close the tile.
            val deprecationInfo: DeprecationData? = data.balances.goalDeprecationInfo
            val deprecationStatus: String? = deprecationInfo?.status
            val isClosed: Boolean = data.balances.savings == null ||
                deprecationStatus == GoalsClosureStatus.CLOSED_NO_BALANCE.status ||
                deprecationStatus == GoalsClosureStatus.CLOSED_BALANCE_TRANSFERED.status
            // The availability flags are read back from state.value rather than from data, so they
            // reflect what setState has stored by this point.
            sendEvent(WalletEvent.ShowOrHideGoalsTile(
                isSavingsAvailable = state.value.savingsBalance != null,
                isGoalsAvailable = state.value.goalBalance != null,
                isGoalsClosed = isClosed
            ))

            // Each balance emission also refreshes the home-screen widget from the card balance
            // and its timestamp.
            setWidgetData(data.balances.cardV2?.balance, data.balances.cardV2?.balanceOn)
        }
        .catch { sendEvent(WalletEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The default timezone offset is computed on each call, not once, so a device timezone change
     * is picked up on the next banner load.
     */
    fun getBanners(timezone: String = getCurrentTimezoneOffset()) = apiService.getBannersFlow(timezone, preferenceService.userId)
        .onEach { response ->
            updateState { copy(banners = response.data.banners) }
            // The banners are kept in state and also sent as an event, so the screen gets them
            // whether it reads state or listens for events.
            sendEvent(WalletEvent.ShowBanner(response.data.banners))
        }
        .catch { sendEvent(WalletEvent.Error(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Responses with no overdraft record are skipped. Failures send no event, so the screen keeps
     * its last overdraft tag.
     */
    private fun getOverdraft() = apiService.getOverdraft()
        .mapNotNull { it.overdraft }
        .onEach { data ->
            val showMobileActivationModal = data.enrolled == false && data.eligible == true
            // The activation modal flag is true only when enrolled is exactly false and eligible
            // is exactly true. A null in either field gives false.
            setState { copy(overdraftInfo = data.toOverdraftDashboardTagUI(), showMobileActivationModal = showMobileActivationModal) }
            // Runs after the tag is stored. The handler launches its own coroutine and checks on
            // its own whether an intercept screen is already set.
            handleOverdraftInterceptScreen(data)
        }
        // errors are ignored here
        .catch { }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * onCompletion also runs when the request fails, so isAnimating is cleared on both success and
     * error.
     */
    private fun getUserSavingsInfo() = apiService.getHYSAUserInfoFlow(true)
        .onStart { setState { copy(isAnimating = true) } }
        .onCompletion { setState { copy(isAnimating = false) } }
        .onEach { data: HighSavingsUserInfoData ->
            // The set-up tile offers the account's rate, as the enrolment screen shows it ("4.25%").
            setState { copy(highSavingsUserInfo = data, heyFiInitializeAccountTitle = "%.2f%%".format(data.tierPercentage ?: 0.0)) }
        }
        .catch { e ->
            sendEvent(WalletEvent.Error(e))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Wraps the OVERDRAFT flag check in the same call isFeatureFlagEnabled makes.
     */
    private fun isOverdraftEnabled() = featureFlagService.isFeatureFlagActive(FeatureFlag.OVERDRAFT)

    /**
     * The default window ends tomorrow, using the injected clock, and starts one month before
     * that. For example, today the 10th gives the 11th back to the 11th of the previous month.
     * minusMonths clamps to the last valid day, so an end on the 31st gives a start on the 30th in
     * a 30-day month.
     */
    fun getRewardBalance(
        end: LocalDate = LocalDate.now(clock).plusDays(1),
        start: LocalDate = end.minusMonths(1)
    ) = apiService.getRewardBalanceFlow(
        start = start,
        end = end,
        userId = preferenceService.userId
    )
        .onEach { data: RewardBalanceResponseData -> setState { copy(rewardBalance = data.balance) } }
        .catch { e ->
            sendEvent(WalletEvent.Error(e))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Every loaded topic becomes a StartHelpTopicActivity event carrying the maintenance flag and
     * url unchanged. Failures are swallowed, so nothing opens.
     */
    fun loadHelpTopic(contentfulId: String, isForMaintenanceMode: Boolean = false, url: String? = null) =
        contentfulClient.getHelpScreenByIdFlow(contentfulId)
            .onEach { topic ->
                sendEvent(
                    WalletEvent.StartHelpTopicActivity(
                        topic = topic,
                        isForMaintenanceMode = isForMaintenanceMode,
                        url = url
                    )
                )
            }
            // errors are ignored here
            .catch { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The three onEach steps run in order for each card: first PrimaryCardLoaded, then the
     * activation check, then the optional balance fetch. The activation and fetch decisions come
     * from the card's own methods.
     */
    fun loadPrimaryCard(isFromLyft: Boolean = false) = apiService.loadPrimaryCard(preferenceService.userId)
        .onEach { sendEvent(WalletEvent.PrimaryCardLoaded) }
        .onEach { card ->
            if (card.shouldShowCardActivationPrompt() && preferenceService.isCardActivationRequired) {
                // Sent only when the card asks for activation and the stored preference still
                // marks activation as required.
                sendEvent(WalletEvent.CheckCardActivation)
            }
        }
        .onEach { card ->
            if (card.shouldFetchBalance()) {
                // fetch balances
                getBalances()
                // Both loads launch their own collections and are not awaited. Because this step
                // sits inside the card flow's onEach, every card emission starts another pair.
                getUserSavingsInfo()
            }
        }
        .onCompletion { updateState { copy(isFromLyft = isFromLyft) } }
        .catch { e: Throwable -> sendEvent(WalletEvent.Error(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    // WIDGETS
    private fun setLastUpdatedTimeInMillis() {
        // Stamps the widget time from the system clock, not from the injected clock.
        preferenceService.widgetLastUpdatedTime = System.currentTimeMillis()
    }

    /**
     * A null balance or timestamp leaves the stored widget value as it was, but the widget
     * broadcast is sent in every case.
     */
    private fun setWidgetData(balance: Double?, balanceOn: String?) {
        balance?.let { preferenceService.widgetWalletBalance = balance.toString() }
        balanceOn?.let {
            // The server timestamp is parsed by TimeUtils, and its millis replace the stored
            // last-updated time.
            val formattedTime = TimeUtils.parseTime(it)
            preferenceService.widgetLastUpdatedTime = formattedTime.millis
        }
        sendEvent(WalletEvent.StartWidgetBroadcast)
    }

    /**
     * Registers a row type with the same adapter that addDataToUpsideOfferAdapter fills.
     */
    fun addUpsideOfferDelegate(delegate: RecyclerViewAdapterDelegate<Any>) {
        state.value.upsideRewardsAdapter.delegatesManager.addDelegate(delegate)
    }

    /**
     * Each badge loaded from Contentful goes out as a RewardBadgeLoaded event. Errors become
     * WalletEvent.Error.
     */
    fun callGetRewardsBadge(rewardsBadge: String) =
        contentfulClient.getRewardsBadgeFlow(rewardsBadge)
            .onEach { badge ->
                sendEvent(WalletEvent.RewardBadgeLoaded(badge))
            }
            .catch { e -> sendEvent(WalletEvent.Error(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Suspends while SessionManager checks whether fingerprint login is available.
     */
    suspend fun canUseFingerprintLyft() = sessionManager.isCapableToLoginUsingLyftFingerprint()

    /**
     * The banking info response is used only as a success signal. DirectDepositClicked carries the
     * given quickService, and a failed request sends Error instead of the click.
     */
    fun checkFirstPayout(quickService: QuickService) =
        apiService.getBankingInfoFlow()
            .onStart { setState { copy(isAnimating = true) } }
            .onCompletion { setState { copy(isAnimating = false) } }
            .onEach { info: BankAccountInfo ->
                sendEvent(WalletEvent.DirectDepositClicked(quickService))
            }
            .catch { e ->
                sendEvent(WalletEvent.Error(e))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Resets the stored notification payload to null and the deep-link key to an empty string.
     */
    fun clearValue() {
        preferenceService.notificationData = null
        preferenceService.deepLinkKey = ""
    }

    /**
     * A missing earningsData or entries list gives an empty list. When filtering, a null
     * grossEarnings counts as 0 and is dropped. For example, grosses [12.5, 0, null] keep only the
     * first entry when the flag is true, and all three when it is false.
     */
    fun filterDaysWithEarnings(showOnlyDaysWithEarnings: Boolean) {
        updateState {
            val filteredEntries = state.value.earningsData?.entries?.filter { entry ->
                if (showOnlyDaysWithEarnings) {
                    (entry.grossEarnings ?: 0.0) > 0
                } else {
                    true
                }
            } ?: emptyList()

            copy(earningsByDay = filteredEntries)
        }
    }

    /**
     * Only the first key of each list is stored. A missing or empty list stores null over any
     * earlier key.
     */
    fun getApiKeys() = apiService.getApiKeysFlow()
        .onEach { data: ApiKeysResponseData ->
            preferenceService.googleMapKey = data.googleMapsData?.keys?.firstOrNull()
            preferenceService.googlePlacesKey = data.googlePlacesData?.keys?.firstOrNull()
        }
        .catch { e -> sendEvent(WalletEvent.Error(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The benefit status and url are stored together, and the status is also sent as an event to
     * show the matching icon.
     */
    fun getAvibraBenefitInfo() = apiService.getAvibraBenefitStatusFlow()
        .onStart { setState { copy(isAnimating = true) } }
        .onCompletion { setState { copy(isAnimating = false) } }
        .onEach { response: AvibraBenefitStatusResponse ->
            updateState { copy(avibraPerksState = response.data.benefitStatus, avibraUrl = response.data.url) }
            sendEvent(WalletEvent.ShowAvibraIcon(response.data.benefitStatus))
        }
        .catch { e -> sendEvent(WalletEvent.Error(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * The first flowOn moves the request and its catch to io. The second makes the filtering and
     * adapter update below run on the main dispatcher.
     */
    fun getDashboardBenefitPills() = apiService.getDashboardPerksPillsFlow()
        .onStart { updateState { copy(isAnimating = true) } }
        .onCompletion { updateState { copy(isAnimating = false) } }
        .catch { e -> sendEvent(WalletEvent.Error(e)) }
        .flowOn(dispatchers.io)
        .onEach { response: UpsidePerkTilesResponse ->
            val pillsList = response.data?.data
                ?.filter { item -> item.button.type == "ml" }
                ?: emptyList()
            // Only tiles whose button type is "ml" reach the adapter and state. A null response
            // body gives an empty list.
            addDataToUpsideOfferAdapter(pillsList)
            setState { copy(upsideCategories = pillsList) }
        }
        .flowOn(dispatchers.main)
        .launchIn(viewModelScope)

    /**
     * A failed request still sends SetUpCard, with a default MobileCardResponse, so the screen
     * always gets a card setup event.
     */
    fun getMobileCards() = apiService.getDashBoardCardsFlow()
        .onStart { setState { copy(isAnimating = true) } }
        .onCompletion { setState { copy(isAnimating = false) } }
        .onEach { response: MobileCardResponse -> sendEvent(WalletEvent.SetUpCard(response)) }
        .catch { sendEvent(WalletEvent.SetUpCard(MobileCardResponse())) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Returns the callback stored by setOnShowRewardsTab, or null if none has been set.
     */
    fun getOnShowRewardsTab(): ((Boolean) -> Unit)? = state.value.onShowRewardsTab

    /**
     * The catch sits before onEach, so it handles request failures only. On failure it sends Error
     * and clears fundsInfo to null.
     */
    fun getPaidAppBalances() {
        apiService.getPaidAppBalances()
            .onStart { updateState { copy(isAnimating = true) } }
            .onCompletion { updateState { copy(isAnimating = false) } }
            .catch { e ->
                sendEvent(WalletEvent.Error(e))
                updateState { copy(fundsInfo = null) }
            }
            .onEach { response: PaidAppBalancesResponse ->
                updateState { copy(fundsInfo = response.data) }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Follows the same pattern as getPaidAppBalances: success stores the earnings, and a request
     * failure sends Error and clears earningsData. filterDaysWithEarnings later reads the stored
     * data.
     */
    fun getPaidAppEarnings() {
        apiService.getPaidAppEarnings()
            .onStart { updateState { copy(isAnimating = true) } }
            .onCompletion { updateState { copy(isAnimating = false) } }
            .catch { e ->
                sendEvent(WalletEvent.Error(e))
                updateState { copy(earningsData = null) }
            }
            .onEach { response: PaidAppEarningsResponse ->
                updateState { copy(earningsData = response.data) }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * The window runs from one month before today to tomorrow, with both dates taken in UTC rather
     * than the device zone.
     */
    fun getPayouts() =
        apiService.getUserPayouts(
            OffsetDateTime.now(ZoneOffset.UTC).toLocalDate().minusMonths(1),
            OffsetDateTime.now(ZoneOffset.UTC).toLocalDate().plusDays(1)
        )
            .onStart { updateState { copy(isAnimating = true) } }
            .onCompletion { updateState { copy(isAnimating = false) } }
            .catch { e ->
                updateState { copy(userPayouts = null) }
                // Stored payouts are cleared before the error is reported, so the screen does not
                // show stale history next to the error.
                sendEvent(WalletEvent.Error(e))
            }
            .onEach { response: PayoutsHistoryResponse ->
                updateState {
                    copy(userPayouts = response.data?.payouts)
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Each review module response is passed straight to the screen as UpdateReviewTab.
     */
    fun getReview() = apiService.getReviewModuleFlow(preferenceService.userId)
        .onEach { data: ReviewData -> sendEvent(WalletEvent.UpdateReviewTab(data)) }
        .catch { e ->
            sendEvent(WalletEvent.Error(e))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * Passes null as the argument and keeps only the first reward mapping. An empty mapping list
     * leaves rewardInfoFetched unchanged.
     */
    fun getRewardsInfo() = apiService.getRewardInfoFlow(null)
        .mapNotNull { it.rewardMapping.firstOrNull() }
        .onEach { info: RewardInfo -> setState { copy(rewardInfoFetched = info) } }
        .catch { e -> sendEvent(WalletEvent.Error(e)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * A response with no user is skipped, while a user with no first name stores an empty string.
     * Errors are ignored.
     */
    fun getUserName() {
        apiService.loadUserFlow(preferenceService.userId)
            .mapNotNull { it.user }
            .map { it.firstName ?: "" }
            .onEach { userName -> updateState { copy(userName = userName) } }
            // errors are ignored here
            .catch { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Sets at most one intercept screen, and only while none is set and both the previous and
     * current eligible amounts are present. A previous amount of 0 or less never triggers a
     * screen.
     */
    internal fun handleOverdraftInterceptScreen(overdraft: OverdraftData): Job =
        viewModelScope.launch {
            if (state.value.balanceProtectionInterceptingScreen == null &&
                overdraft.previousEligibleAmount != null &&
                overdraft.eligibleAmount != null
            ) {
                // The amounts are compared as doubles, for example previous 100 against current
                // 150.
                val previousEligible = overdraft.previousEligibleAmount!!.toDouble()
                val currentEligibleAmount = overdraft.eligibleAmount!!.toDouble()

                // No longer eligible needs a positive previous amount, a current amount of exactly
                // 0, and eligible false. For example, 100 to 0 qualifies.
                if (
                    previousEligible > 0 &&
                    currentEligibleAmount == 0.toDouble() &&
                    overdraft.eligible == false
                ) {
                    updateBalanceProtectionInterceptingScreen(ShowNoLongerEligibleInterceptScreen)
                } else if (
                    previousEligible > 0 &&
                    previousEligible < currentEligibleAmount &&
                    overdraft.eligible == true
                ) {
                    // A limit increase needs the current amount above the previous one, with
                    // eligible true. For example, 100 to 150.75 shows "150", because toInt drops
                    // the fraction.
                    updateBalanceProtectionInterceptingScreen(
                        ShowLimitIncreaseInterceptScreen(
                            newOverdraftLimit = currentEligibleAmount.toInt().toString()
                        )
                    )
                } else if (
                    previousEligible > 0 &&
                    previousEligible > currentEligibleAmount &&
                    overdraft.eligible == true
                ) {
                    // A limit decrease mirrors the increase case, for example 100 to 50 shows
                    // "50". Equal amounts match no branch and set nothing.
                    updateBalanceProtectionInterceptingScreen(
                        ShowLimitDecreaseInterceptScreen(
                            newOverdraftLimit = currentEligibleAmount.toInt().toString()
                        )
                    )
                }
            }
        }

    /**
     * The attempt counter is held by SessionManager, not by this view model.
     */
    fun incrementNbAttemptFor2FactorAuthentication() {
        sessionManager.incrementNbAttemptFor2FactorAuthentication()
    }

    fun isFeatureFlagEnabled(flag: FeatureFlag) = featureFlagService.isFeatureFlagActive(flag)

    /**
     * Reads the flag stored by setForDepositScreen. It starts at the WalletViewState default.
     */
    fun isForDepositScreen() = state.value.isForDepositScreen

    fun isGoalsDeprecationEnabled(): Boolean =
        featureFlagService.isFeatureFlagActive(FeatureFlag.GOALS_DEPRECATION)

    fun isNbAttemptLimitFor2FactorAuthenticationExceeded() =
        sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceeded()

    /**
     * vcOtpFailedTime is treated as an end time in milliseconds. While it is now or later, the
     * restriction popup shows the time left.
     */
    fun isUserRestrictedToViewVirtualCard() {
        if (preferenceService.isUserRestrictedToViewCard) {
            if (preferenceService.vcOtpFailedTime >= System.currentTimeMillis()) {
                sendEvent(
                    WalletEvent.ShowVirtualCardRestrictionPopup(
                        timeLeft = preferenceService.vcOtpFailedTime.getVCAccessRemainingTime()
                    )
                )
            } else {
                // Once the end time has passed, the restriction is lifted: the time is zeroed, the
                // card is shown, and the flag is cleared, so later calls go straight to
                // ShowVirtualCard.
                preferenceService.vcOtpFailedTime = 0
                sendEvent(WalletEvent.ShowVirtualCard)
                preferenceService.isUserRestrictedToViewCard = false
            }
        } else {
            sendEvent(WalletEvent.ShowVirtualCard)
        }
    }

    fun loadCurrentIntegration() {
        // A null stored integration list becomes empty. The current integration is copied as
        // stored, which may be null.
        updateState {
            copy(
                integrations = preferenceService.integrations ?: emptyList(),
                currentIntegration = preferenceService.currentIntegration
            )
        }
    }

    /**
     * Each loaded list of quick services goes out as QuickServiceLoaded. Failures are swallowed.
     */
    fun loadQuickServices() =
        contentfulClient.getDashboardQuickServicesFlow()
            .onEach { services ->
                sendEvent(WalletEvent.QuickServiceLoaded(quickService = services))
            }
            // errors are ignored here
            .catch { }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * The three loads are launched one after another but run at the same time, with no order
     * between their results.
     */
    fun loadViewData() {
        getRewardBalance()
        loadPrimaryCard()
        getBanners()
    }

    /**
     * Logout is sent only after apiService.logout returns, on the io dispatcher.
     */
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        sendEvent(WalletEvent.Logout)
    }

    fun resetNbAttemptFor2FactorAuthentication() {
        sessionManager.resetNbAttemptFor2FactorAuthentication()
    }

    /** A passed biometric check resets the 2FA attempt count; a failed one counts an attempt. */
    fun testBiometricFail(success: Boolean) {
        if (success) resetNbAttemptFor2FactorAuthentication() else incrementNbAttemptFor2FactorAuthentication()
    }

    /**
     * The module display flags are only persisted here. Nothing in this class reads them back.
     */
    fun setAppReviewModule(isAppReviewDisplay: Boolean) {
        preferenceService.isAppReviewModuleDisplay = isAppReviewDisplay
    }

    /**
     * Saves the integration to preferences first, so loadCurrentIntegration restores the same
     * value later.
     */
    fun setCurrentIntegration(integration: Integration) {
        preferenceService.currentIntegration = integration
        updateState { copy(currentIntegration = integration) }
    }

    fun setFeedbackModule(isFeedbackModuleDisplay: Boolean) {
        preferenceService.isFeedbackModuleDisplay = isFeedbackModuleDisplay
    }

    fun setForDepositScreen(value: Boolean) {
        updateState { copy(isForDepositScreen = value) }
    }

    fun setOnShowRewardsTab(value: (Boolean) -> Unit) {
        updateState { copy(onShowRewardsTab = value) }
    }

    /**
     * Stores the balance as text and stamps the widget time with the current system time.
     */
    fun setWalletBalance(balance: Double) {
        preferenceService.widgetWalletBalance = balance.toString()
        setLastUpdatedTimeInMillis()
    }

    /**
     * Replaces any intercept screen already in state. handleOverdraftInterceptScreen calls this
     * only while none is set.
     */
    internal fun updateBalanceProtectionInterceptingScreen(
        value: BalanceProtectionInterceptingScreen
    ) {
        updateState { copy(balanceProtectionInterceptingScreen = value) }
    }

    /**
     * Any successful response dismisses the module, whatever the response contains. Failures send
     * Error.
     */
    fun updateReviewModule(action: String) =
        apiService.updateReviewModuleFlow(action)
            .onStart { setState { copy(isAnimating = true) } }
            .onCompletion { setState { copy(isAnimating = false) } }
            .onEach { response: GenericResponse -> sendEvent(WalletEvent.DismissModule) }
            .catch { e -> sendEvent(WalletEvent.Error(e)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
}
