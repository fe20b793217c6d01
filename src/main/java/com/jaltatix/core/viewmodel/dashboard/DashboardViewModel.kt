/*
 * Drives the dashboard screen as an MVI view model: it keeps one DashboardState, changes it
 * through setState and updateState, and sends one-off DashboardEvent values for navigation and
 * errors. Most data loads hang off private MutableSharedFlow triggers that init subscribes to. The
 * public refresh and click methods only emit into those triggers or send events. Location,
 * category and permission changes are watched through collectStateProperty and chain into merchant
 * and claimed-offer requests. A self-re-arming ticker keeps the time left on claimed offers
 * current.
 */
package com.jaltatix.core.viewmodel.dashboard

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.BannerClick
import com.jaltatix.api.client.model.TextClick
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatus
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.contentful.QuickService
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.ColorWrapper
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.custom.PicassoWrapper
import com.jaltatix.core.ext.TimeUtils
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.ext.getCurrentTimeZoneId
import com.jaltatix.core.ext.getCurrentTimezoneOffset
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
import com.jaltatix.core.services.LocationService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.avibraBenefitStatusFlow
import com.jaltatix.core.services.bankingInfoFlow
import com.jaltatix.core.services.dashBoardCardsFlow
import com.jaltatix.core.spendinsights.SpendPerMonth
import com.jaltatix.core.viewmodel.MviBaseViewModel
import com.jaltatix.core.viewmodel.upside.UpsideOfferStatus
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import org.threeten.bp.YearMonth
import timber.log.Timber

/**
 * Takes every dependency through the constructor, so tests can swap dispatchers, clock and
 * services. The default initial state is built from positional arguments. It seeds
 * MAX_CASH_BACK_CARDS skeleton cards for both offer lists, so placeholders show before data
 * arrives. It uses LatLng(0.0, 0.0) as the current location, which fetchUpsideClaimedOffers and
 * onSeeMoreCashBackClaimedOffersHeader treat as "no location yet". It copies the stored
 * location-permission-requested flag from preferences.
 */
@OptIn(ExperimentalCoroutinesApi::class)
open class DashboardViewModel(
    internal val preferences: PreferenceService,
    internal val apiService: ApiService,
    internal val clock: Clock,
    private val locationService: LocationService,
    internal val dispatchers: DispatcherProvider,
    internal val contentfulClient: ContentfulClient,
    internal val picasso: PicassoWrapper,
    internal val colorWrapper: ColorWrapper,
    private val featureFlagService: FeatureFlagService,
    initialState: DashboardState = DashboardState(
        "",
        AvibraBenefitStatus.NOT_ELIGIBLE,
        AVIBRA_HELP_URL,
        null, null, null,
        UsdFormattedMoneyAmount(Double.NaN),
        UsdFormattedMoneyAmount(0.0),
        UsdFormattedMoneyAmount(0.0),
        UsdFormattedMoneyAmount(Double.NaN),
        Percent.unknown(),
        List(MAX_CASH_BACK_CARDS) { CashBackOfferType.Skeleton },
        List(MAX_CASH_BACK_CARDS) { CashBackOfferType.Skeleton },
        false,
        false,
        UpsideMerchantCategory.GAS,
        LatLng(0.0, 0.0),
        null, preferences.isLocationPermissionsRequested,
        null,
        emptyList(),
        emptyList(),
        false,
        null, false,
        "Are you enjoying ExampleCard?",
        1, 1,
        null,
        null, UsdFormattedMoneyAmount(0.0),
        SpendPerMonth(YearMonth.now(), UsdFormattedMoneyAmount(0.0)),
        null,
        true,
        emptyList()
    )
) :
    MviBaseViewModel<DashboardState, DashboardEvent>(initialState) {

    // Computed once, on first read. It uses the dashboard entry of the maintenance feature list
    // and falls back to false when the chain is null.
    val isUpsideOffersEnabled: Boolean by lazy {
        try {
            val configs = preferences.androidConfigs
            configs.maintenance?.featuresEnabled
                ?.first {
                    it.dashboard != null
                }
                ?.dashboard?.dashboardRewards_v2 ?: false
        } catch (t: Throwable) {
            sendEvent(DashboardEvent.Error(t))
            false
        }
    }

    // Read lazily once, so a flag change after the first access does not reach this instance.
    val isSpendInsightsFeatureEnabled: Boolean by lazy {
        featureFlagService.isFeatureFlagActive(FeatureFlag.SPEND_INSIGHTS)
    }

    private var doshErrorsObserverJob: Job? = null

    // Every trigger flow below has one extra buffer slot and drops new emissions while it is full.
    // As a result, tryEmit never suspends, and bursts of refresh requests collapse into at most
    // one pending trigger.
    private val refreshPersonalizedBarFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    private val refreshInAppNotificationsFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    private val refreshBalanceTilesFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    private val refreshSpendInsightsFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    private val refreshFeedbackFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    private val refreshWhatsNewFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    private val refreshQuickServicesFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    // Emitted after claimed offers are loaded and again by its own collector. Together with sample
    // in init, this forms a periodic ticker.
    private val updateClaimedOffersTimeLeftFlow =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_LATEST,
        )

    // The whole setup sits in a try, so a synchronous failure while wiring the flows becomes an
    // Error event instead of crashing construction.
    init {
        try {
            // Each trigger launches new one-shot collectors in viewModelScope. Errors inside a
            // launched collector are caught there and do not end the outer trigger subscription.
            refreshPersonalizedBarFlow
                .onEach {
                    try {
                        // Requests that need a user are skipped while the stored user id is zero
                        // or negative.
                        if (preferences.userId > 0) {
                            // Only users with a non-null first name produce a GreetingUpdate, so
                            // the greeting keeps its previous value otherwise.
                            apiService
                                .loadUserFlow(preferences.userId)
                                .mapNotNull { it.user }
                                .mapNotNull { it.firstName }
                                .onEach { setState(GreetingUpdate(it)) }
                                .catch { sendEvent(DashboardEvent.Error(it)) }
                                .flowOn(dispatchers.io)
                                .launchIn(viewModelScope)

                            // Only the first status emission is used for each refresh.
                            apiService
                                .avibraBenefitStatusFlow
                                .take(1)
                                .onEach { setState(AvibraPerksStateUpdate(it)) }
                                .catch { sendEvent(DashboardEvent.Error(it)) }
                                .flowOn(dispatchers.io)
                                .launchIn(viewModelScope)
                        }
                    } catch (t: Throwable) {
                        sendEvent(DashboardEvent.Error(t))
                    }
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            refreshInAppNotificationsFlow
                .onEach {
                    try {
                        if (preferences.userId > 0) {
                            // Banners are requested with the device's current timezone offset.
                            // They are converted to UI items with picasso and colorWrapper before
                            // BannerStateUpdater applies them.
                            apiService
                                .getBannersFlow(getCurrentTimezoneOffset(), preferences.userId)
                                .mapNotNull { it.data }
                                .mapNotNull { banners -> banners.toBannerItems(picasso, colorWrapper) }
                                .onEach { BannerStateUpdater(this)(it) }
                                .catch { sendEvent(DashboardEvent.Error(it)) }
                                .flowOn(dispatchers.io)
                                .launchIn(viewModelScope)
                        }
                    } catch (t: Throwable) {
                        sendEvent(DashboardEvent.Error(t))
                    }
                }
                .catch { sendEvent(DashboardEvent.Error(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            // InitialDashboardLoad is the action run for each balance-tile refresh.
            refreshBalanceTilesFlow
                .onEach(InitialDashboardLoad(this))
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            refreshSpendInsightsFlow
                .onEach {
                    try {
                        if (preferences.userId > 0) {
                            // Asks for the insights of the current month, taken from the system
                            // clock rather than the injected clock. State changes only when the
                            // response carries data.
                            apiService
                                .getSpendingInsightsDashboardDD(YearMonth.now(), preferences.userId)
                                .mapNotNull { response ->
                                    response.data?.let { data -> setState { spendInsightsLoaded(data) } }
                                }
                                .catch { sendEvent(DashboardEvent.Error(it)) }
                                .flowOn(dispatchers.io)
                                .launchIn(viewModelScope)
                        }
                    } catch (t: Throwable) {
                        sendEvent(DashboardEvent.Error(t))
                    }
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            refreshFeedbackFlow
                .onEach {
                    try {
                        if (preferences.userId > 0) {
                            // Reads the review module once per trigger and passes it to
                            // ReviewDataEventHandler first and then to ReviewCollector.
                            apiService
                                .getReviewModuleFlow(preferences.userId)
                                .take(1)
                                .onEach {
                                    ReviewDataEventHandler(this)(it)
                                    ReviewCollector(this).emit(it)
                                }
                                .catch { sendEvent(DashboardEvent.Error(it)) }
                                .flowOn(dispatchers.io)
                                .launchIn(viewModelScope)
                        }
                    } catch (t: Throwable) {
                        sendEvent(DashboardEvent.Error(t))
                    }
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            // Reacts to the permission result stored by updateLocationPermissionGrantedState. The
            // null value means no result has been reported yet.
            collectStateProperty(DashboardState::isLocationPermissionGranted) {
                when (it) {
                    // A denial shows the permission bottom sheet only the first time. Setting
                    // isLocationPermissionsRequested to true first means later denials take the
                    // do-nothing branch, and the collector below stores that flag.
                    false -> when (state.value.isLocationPermissionsRequested) {
                        false -> {
                            updateState { copy(isLocationPermissionsRequested = true) }
                            sendEvent(DashboardEvent.ShowRequestLocationPermissionsBottomSheet)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                    true -> {
                        // A grant starts a fresh location fix through refreshLocation.
                        onRefreshLocation()
                    }
                    null -> Unit
                }
            }

            // Consumes every non-null location fix. The location is written to state first, so
            // that updateMerchantLocations and fetchUpsideClaimedOffers read the new value.
            locationService
                .locationFlow
                .filterNotNull()
                .distinctUntilChanged()
                .filter { it != state.value.currentLocation }
                .onEach { setState(CurrentLocationUpdate(it)) }
                .onEach {
                    // Location changes reload merchants with DEFAULT_RADIUS (4), not the
                    // category-specific radius that refineRadius gives when the category changes.
                    updateMerchantLocations(
                        it,
                        state.value.category,
                        DEFAULT_RADIUS
                    )
                    fetchUpsideClaimedOffers()
                }
                .catch { sendEvent(DashboardEvent.Error(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            // Keeps the stored flag in step with state, so the bottom sheet is not shown again in
            // a later session.
            collectStateProperty(DashboardState::isLocationPermissionsRequested) {
                preferences.isLocationPermissionsRequested = it
            }

            if (preferences.userId > 0) {
                // The goal target is loaded once at construction, not on resume. NaN targets are
                // dropped so they cannot enter the progress calculation.
                apiService.getUserGoalTargetFlow(preferences.userId)
                    .mapNotNull { it.data?.goalTargetResponseData?.targetAmount }
                    .filterNot { it.isNaN() }
                    .onEach { setState(GoalBalanceUpdate(it)) }
                    .catch { sendEvent(DashboardEvent.Error(it)) }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }

            // Recomputes progress whenever either amount changes, but only when both are real USD
            // amounts. NaN marks an amount that is not known yet. For example, a balance of 50.0
            // and a goal of NaN leave the percent untouched until the goal arrives.
            collectStateProperties(DashboardState::yourBalance, DashboardState::goalBalance) { (yourBalance, goalBalance) ->
                if (yourBalance is UsdFormattedMoneyAmount &&
                    goalBalance is UsdFormattedMoneyAmount &&
                    !yourBalance.amount.isNaN() &&
                    !goalBalance.amount.isNaN()
                ) {
                    setState(ProgressPercentUpdate(yourBalance, goalBalance))
                }
            }

            refreshWhatsNewFlow
                .flatMapLatest {
                    when {
                        preferences.userId > 0 -> {
                            apiService.dashBoardCardsFlow
                        }
                        else -> {
                            emptyFlow()
                        }
                    }
                }
                .map { it.data }
                .onEach {
                    try {
                        // WhatsNewCardsUpdate receives this view model along with the data. A
                        // failure while building it becomes an Error event without ending the
                        // flow.
                        setState(WhatsNewCardsUpdate(it, this@DashboardViewModel))
                    } catch (t: Throwable) {
                        sendEvent(DashboardEvent.Error(t))
                    }
                }
                .catch { sendEvent(DashboardEvent.Error(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            refreshQuickServicesFlow
                .onEach {
                    try {
                        // Quick services come from the content client on every trigger, with no
                        // user-id check. QuickServicesCollector applies each result.
                        contentfulClient
                            .getDashboardQuickServicesFlow()
                            .onEach(QuickServicesCollector(this))
                            .flowOn(dispatchers.io)
                            .launchIn(viewModelScope)
                    } catch (t: Throwable) {
                        sendEvent(DashboardEvent.Error(t))
                    }
                }
                .catch { sendEvent(DashboardEvent.Error(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            // Only non-null values are persisted, so the unset initial state does not overwrite
            // the stored choice.
            collectStateProperty(DashboardState::isFeedbackModuleDisplay) { displayFeedbackModule ->
                if (displayFeedbackModule != null) {
                    preferences.isFeedbackModuleDisplay = displayFeedbackModule
                }
            }

            collectStateProperty(DashboardState::isAppReviewModuleDisplay) { displayReviewModule ->
                if (displayReviewModule != null) {
                    preferences.isAppReviewModuleDisplay = displayReviewModule
                }
            }

            // A category change reloads merchants around the current location with that category's
            // radius. For example, FOOD uses 11 and GAS uses 14.
            collectStateProperty(DashboardState::category) { category ->
                updateMerchantLocations(
                    state.value.currentLocation, category,
                    refineRadius(category)
                )
            }

            // Recomputes the time left on claimed offers at most once a minute, then schedules the next pass
            updateClaimedOffersTimeLeftFlow
                .sample(1 * 60 * 1000)
                .onEach {
                    // Only Gas and Food cards are recomputed from their stored expiry. Cards
                    // without an expiry get a null timeLeft, and other card types pass through
                    // unchanged.
                    val updatedCashbackOffers = state.value.claimedCashbackOffers.map {
                        when(it){
                            is CashBackOfferType.Gas -> {
                                it.copy(
                                    timeLeft = it.offerGeneratedExpiry?.let { expiry ->
                                        TimeUtils.timeLeft(TimeUtils.parseTime(expiry))
                                    }
                                )
                            }

                            is CashBackOfferType.Food -> {
                                it.copy(
                                    timeLeft = it.offerGeneratedExpiry?.let { expiry ->
                                        TimeUtils.timeLeft(TimeUtils.parseTime(expiry))
                                    }
                                )
                            }
                            else -> it
                        }
                    }
                    setState(FetchUpsideClaimedOffersState(updatedCashbackOffers))
                    // Re-arms the ticker, so the recomputation continues for as long as the view
                    // model's scope is active.
                    updateClaimedOffersTimeLeftFlow.tryEmit(Unit)
                }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            // Mirrors the stored intro-screen preference into state, so onSpendInsights can pass
            // it along.
            preferences.showSpendInsightsIntroScreenFlow
                .onEach { show -> setState { showSpendInsightsIntroUpdated(show) } }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)

            // Queues one feedback-module load when the view model is created, since the feedback
            // trigger is not emitted on resume.
            viewModelScope.launch(dispatchers.io) {
                refreshFeedbackFlow()
            }
        } catch (t: Throwable) {
            sendEvent(DashboardEvent.Error(t))
        }
    }

    // Loads claimed offers only once a real location is in state and the user id is positive. The
    // location is copied into each card.
    private fun fetchUpsideClaimedOffers() {
        if (state.value.currentLocation != LatLng(0.0, 0.0)) {
            if (preferences.userId > 0) {
                apiService
                    .getUpsideOffersListFlow(UpsideOfferStatus.CLAIMED.status)
                    .onEach { offers ->
                        val onCardClick: (AtmLocation) -> Unit = {
                            sendEvent(DashboardEvent.ShowUpsideMerchantLocator)
                        }
                        // Builds a fresh list on each response, so the state holds only the latest
                        // server result.
                        val offersList = mutableListOf<CashBackOfferType>()

                        // Offers without a generated expiry are dropped. The category is matched
                        // by exact enum name, and no match gives null.
                        offers.data.offers.forEach { offerDto ->
                            offerDto.offerGeneratedExpiry?.let { expiry ->
                                val category = UpsideMerchantCategory.values().firstOrNull { it.name == offerDto.offerCategory }
                                // GAS becomes a Gas card. RESTAURANT, GROCERY and FOOD become Food
                                // cards. Each card gets its click handler, which opens the
                                // merchant locator, plus the raw expiry and the time left computed
                                // from it now.
                                val item = when (category) {
                                    UpsideMerchantCategory.GAS ->
                                        CashBackOfferType.Gas(
                                            state.value.currentLocation,
                                            offerDto.map(),
                                            onCardClick,
                                            expiry,
                                            TimeUtils.timeLeft(TimeUtils.parseTime(expiry))
                                        )

                                    UpsideMerchantCategory.RESTAURANT,
                                    UpsideMerchantCategory.GROCERY,
                                    UpsideMerchantCategory.FOOD ->
                                        CashBackOfferType.Food(
                                            state.value.currentLocation,
                                            offerDto.map(),
                                            onCardClick,
                                            expiry,
                                            TimeUtils.timeLeft(TimeUtils.parseTime(expiry))
                                        )
                                    else -> {
                                        // Offers with a missing or unhandled category are logged
                                        // and left out of the list.
                                        Timber.tag(TAG).w("Unexpected category")
                                        null
                                    }
                                }

                                item?.let { offersList.add(it) }
                            }
                        }

                        // Replaces the claimed offers, then emits the ticker trigger so time-left
                        // values start refreshing.
                        setState(FetchUpsideClaimedOffersState(offersList))
                        updateClaimedOffersTimeLeftFlow.tryEmit(Unit)
                    }
                    .catch {
                        sendEvent(DashboardEvent.Error(it))
                        // On failure the claimed offers are cleared, so stale cards are not shown
                        // next to the error.
                        setState(ClearClaimedOffersState)
                    }
                    .flowOn(dispatchers.io)
                    .launchIn(viewModelScope)
            }
        }
    }

    // Tells the server the review prompt was dismissed.
    private fun onDislikeApplication() =
        updateReviewModule(REVIEW_DISMISS)

    // Tells the server the review prompt was completed.
    private fun onLikeApplication() =
        updateReviewModule(REVIEW_COMPLETE)


    // A direct-deposit action waits for banking info and sends DirectDepositClicked once per
    // emission. Every other action is handed to deep-link handling as its raw click action.
    internal fun onQuickServiceClick(quickService: QuickService) {
        when {
            quickService.clickAction == DIRECT_DEPOSIT -> apiService
                .bankingInfoFlow
                .onEach {
                    sendEvent(DashboardEvent.DirectDepositClicked(quickService))
                }
                .catch { sendEvent(DashboardEvent.Error(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
            else -> sendEvent(DashboardEvent.HandleDeepLinkInLoggedOutState(quickService.clickAction))
        }
    }

    // Picks the search radius for a merchant category. FOOD gives 11, and every other category
    // gives 14.
    internal fun refineRadius(category: UpsideMerchantCategory): Int {
        return when (category) {
            UpsideMerchantCategory.FOOD -> DEFAULT_UPSIDE_RADIUS_FOR_FOOD
            else -> DEFAULT_UPSIDE_RADIUS
        }
    }

    // Each refresh helper returns the tryEmit result. It is false when a trigger is already
    // pending, in which case this request merges with that one.
    private fun refreshBalanceTiles() = refreshBalanceTilesFlow.tryEmit(Unit)

    private fun refreshFeedbackFlow() = refreshFeedbackFlow.tryEmit(Unit)

    private fun refreshInAppNotifications() = refreshInAppNotificationsFlow.tryEmit(Unit)

    // Flags location updating, then suspends until the location service's fetch job finishes,
    // whether it finishes normally or is cancelled. Only then does it clear the flag.
    private suspend fun refreshLocation() {
        setState(StartUpdatingLocation)
        locationService
            .fetchLocation()
            .join()
        setState(StopUpdatingLocation)
    }

    private fun refreshPersonalizedBar() = refreshPersonalizedBarFlow.tryEmit(Unit)

    private fun refreshQuickServices() = refreshQuickServicesFlow.tryEmit(Unit)

    private fun refreshSpendInsights() = refreshSpendInsightsFlow.tryEmit(Unit)

    private fun refreshWhatsNewFlow() = refreshWhatsNewFlow.tryEmit(Unit)

    // Fire-and-forget update. The response is ignored, and only a failure produces an Error event.
    private fun updateReviewModule(action: String) =
        apiService
            .updateReviewModuleFlow(action)
            .catch { sendEvent(DashboardEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    // Despite the name, this returns nothing and only sends an event. A restricted user sees the
    // restriction popup while vcOtpFailedTime, compared as epoch millis, is still at or after now.
    fun isUserRestrictedToViewVirtualCard() {
        when{
            preferences.isUserRestrictedToViewCard -> {
                if(preferences.vcOtpFailedTime >= System.currentTimeMillis()){
                    sendEvent(DashboardEvent.ShowVirtualCardRestrictionPopup)
                }else {
                    // Once the restriction time has passed, the stored time is reset to 0 and the
                    // card is shown. The restriction flag is then cleared, so later calls take the
                    // else branch directly.
                    preferences.vcOtpFailedTime = 0
                    sendEvent(DashboardEvent.ShowVirtualCard)
                    preferences.isUserRestrictedToViewCard = false
                }
            }
            else -> {
                sendEvent(DashboardEvent.ShowVirtualCard)
            }
        }
    }

    fun onAllowLocationAccess() {
        sendEvent(DashboardEvent.ShowRequestLocationPermissions)
    }

    fun onAvibraIcon() {
        // Maps each benefit status to its screen. The when must list every enum constant; if a new
        // status is added, this needs a new branch.
        when (state.value.avibraPerksState) {
            AvibraBenefitStatus.NOT_ELIGIBLE -> sendEvent(DashboardEvent.ShowAvibraHelp)
            AvibraBenefitStatus.ELIGIBLE -> sendEvent(DashboardEvent.ShowAvibraCoreSignUp)
            AvibraBenefitStatus.CORE -> sendEvent(DashboardEvent.ShowAvibraEssentialsSelectionScreen)
            AvibraBenefitStatus.ESSENTIALS -> sendEvent(DashboardEvent.ShowAvibraEditEssentialsSelectionScreen)
        }
    }

    fun onBannerClick(bannerClick: BannerClick) {
        sendEvent(DashboardEvent.BannerArrowClick(bannerClick))
    }

    fun onBannerTextClick(textClick: TextClick) {
        sendEvent(DashboardEvent.BannerTextClick(textClick))
    }

    // The offer id is added to claimedUpsideOffers before the request starts, so the UI can mark
    // it at once. A repeated claim of the same id adds it again.
    fun onClaimUpsideOffer(locationId: String, offerId: String) =
        apiService
            .claimUpsideOfferFlow(
                offerId,
                locationId,
                getCurrentTimeZoneId()
            )
            .onStart {
                val newList = state.value.claimedUpsideOffers.toMutableList()
                newList.add(offerId)
                setState(ClaimUpsideOfferState(newList))
            }
            .onEach {
                // After each successful response, merchants and claimed offers are reloaded.
                updateUpsideOffers()
            }
            .onCompletion {
                // onCompletion runs after success, failure or cancellation, so
                // claimUpsideOfferFinished always ends the claim state.
                setState { claimUpsideOfferFinished() }
            }
            .catch { sendEvent(DashboardEvent.Error(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    // Only updates state; nothing is sent to the server.
    fun onCloseShowFeedback() = updateState(CloseShowFeedbackState)

    // Category state changes first, and the category collector in init then reloads merchants with
    // the food radius.
    fun onFoodCashBackOffersSelected() {
        updateState(FoodCashBackOffersState)
        sendEvent(DashboardEvent.OnCategoryChanged(UpsideMerchantCategory.FOOD))
    }

    fun onGasCashBackOffersSelected() {
        updateState(GasCashBackOffersState)
        sendEvent(DashboardEvent.OnCategoryChanged(UpsideMerchantCategory.GAS))
    }

    fun onGoalBalanceTileClick() {
        sendEvent(DashboardEvent.ShowSavingsList)
    }

    fun onGotoLegal() {
        sendEvent(DashboardEvent.ShowSplashLegalActivity)
    }

    // Refreshes every resume-driven section at once. The goal target and the feedback module are
    // not included here.
    fun onLifecycleResumed() {
        viewModelScope.launch {
            refreshPersonalizedBar()
            refreshInAppNotifications()
            refreshBalanceTiles()
            refreshWhatsNewFlow()
            refreshQuickServices()
            refreshSpendInsights()
        }
    }

    // Loads the help screen once and opens it, passing along the maintenance flag and optional
    // url. A failure to build the flow is caught the same way as a failure while collecting it.
    fun onLoadHelpTopic(contentfulId: String, isForMaintenanceMode: Boolean = false, url: String? = null) {
        try {
            contentfulClient
                .getHelpScreenByIdFlow(contentfulId)
                .take(1)
                .onEach {
                    sendEvent(DashboardEvent.ShowHelpTopicActivity(it, isForMaintenanceMode, url))
                }
                .catch { sendEvent(DashboardEvent.Error(it)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        } catch (t: Throwable) {
            sendEvent(DashboardEvent.Error(t))
        }
    }

    fun onRefreshLocation() {
        viewModelScope.launch {
            refreshLocation()
        }
    }

    fun onRewardBalanceTileClick() {
        sendEvent(DashboardEvent.ShowRewardsTile)
    }

    // Without a real location, the user is asked for permission instead of seeing the offers list.
    fun onSeeMoreCashBackClaimedOffersHeader() {
        when {
            state.value.currentLocation == LatLng(0.0, 0.0) ->
                sendEvent(DashboardEvent.ShowRequestLocationPermissions)
            else ->
                sendEvent(DashboardEvent.OnSeeMoreYourClaimedOffersHeader)
        }
    }

    fun onSeeMoreCashBackOffers() {
        sendEvent(DashboardEvent.SeeMoreCashBackOffers)
    }

    fun onShowCardShippingDetailsActivity() {
        sendEvent(DashboardEvent.ShowCardShippingDetailsActivity)
    }

    fun onShowEditProfile() {
        sendEvent(DashboardEvent.ShowEditProfile)
    }

    fun onShowGooglePlaySetupActivity() {
        sendEvent(DashboardEvent.ShowGooglePlaySetup)
    }

    fun onShowUpsideMerchantLocator() {
        sendEvent(DashboardEvent.ShowUpsideMerchantLocator)
    }

    fun onShowVisaSavingsEdge() {
        sendEvent(DashboardEvent.ShowVisaSavingsEdge)
    }

    // Passes the stored intro flag, so the target screen can decide whether to show its intro.
    fun onSpendInsights() {
        sendEvent(DashboardEvent.ShowSpendInsights(state.value.showSpendInsightsIntroScreen))
    }

    // The dislike path is two steps. Level 1 only advances state. Level 2 also reports the prompt
    // as dismissed. Any other level does nothing.
    fun onThumbDown() {
        val dislikeFeedbackLevel = state.value.dislikeFeedbackLevel
        when (dislikeFeedbackLevel) {
            1 -> updateState(DashboardViewModelOnThumbDown1)
            2 -> {
                updateState(DashboardViewModelOnThumbDown2)
                onDislikeApplication()
            }
        }
    }

    // Level 2 records completion and opens the store listing. Level 3 opens the feedback form
    // without a server update. Other levels do nothing.
    fun onThumbUp() {
        val likeFeedbackLevel = state.value.likeFeedbackLevel
        when (likeFeedbackLevel) {
            1 -> updateState(DashboardViewModelOnThumbUp1)
            2 -> {
                updateState(DashboardViewModelOnThumbUp2)
                onLikeApplication()
                sendEvent(DashboardEvent.LaunchMarket)
            }
            3 -> {
                updateState(DashboardViewModelOnThumbUp3)
                sendEvent(DashboardEvent.ShowFeedbackFormActivity)
            }
        }
    }

    fun onYourBalanceTileClick() {
        sendEvent(DashboardEvent.ShowTransactionsHistory)
    }

    fun stopShowingSpendInsightsInfoScreen() {
        preferences.showSpendInsightsIntroScreen(false)
    }

    // Feeds the isLocationPermissionGranted collector in init, which may show the bottom sheet or
    // start a location fix.
    fun updateLocationPermissionGrantedState(isGranted: Boolean) {
        updateState(LocationPermissionGrantedUpdate(isGranted))
    }

    // Runs on the io dispatcher and marks merchants as updating before the request. With a
    // positive user id it collects the whole response flow inside this coroutine. Responses and
    // errors go to handleMerchantLocationResponse and handleMerchantLocationsError, along with the
    // radius, location and category used.
    fun updateMerchantLocations(
        latLng: LatLng,
        category: UpsideMerchantCategory,
        radius: Int
    ) {
        viewModelScope.launch(dispatchers.io) {
            setState(StartUpdatingMerchants)
            val userId = preferences.userId
            when {
                userId > 0 -> apiService
                    .getMerchantLocationsFlow(
                        userId,
                        latLng,
                        category.categoryName,
                        radius,
                        MERCHANT_LOCATION_ORIGIN
                    )
                    .onEach { handleMerchantLocationResponse(this@DashboardViewModel, it, radius, latLng, category) }
                    .catch { handleMerchantLocationsError(this@DashboardViewModel, this, it) }
                    .collect()
            }

        }

    }

    // Reloads merchants with DEFAULT_RADIUS for the current location and category, then reloads
    // claimed offers. It is called after every successful claim.
    fun updateUpsideOffers() {
        updateMerchantLocations(
            state.value.currentLocation,
            state.value.category,
            DEFAULT_RADIUS
        )
        fetchUpsideClaimedOffers()
    }

    internal companion object {
        /**
         * Size of the skeleton lists in the default initial state.
         */
        internal const val MAX_CASH_BACK_CARDS = 5

        /**
         * Radius used after a location change and after a claim. Category changes use refineRadius
         * instead.
         */
        internal const val DEFAULT_RADIUS = 4
        internal const val DEFAULT_UPSIDE_RADIUS = 14
        internal const val DEFAULT_UPSIDE_RADIUS_FOR_FOOD = 11
        internal const val TAG = "DashboardViewModel"
        internal const val GREETING = "Hey"
        internal const val AVIBRA_HELP_URL =
            "https://help.example/en-us/avibra/introduction/"

        /**
         * Action strings sent by updateReviewModule.
         */
        internal const val REVIEW_COMPLETE = "complete"
        internal const val REVIEW_DISMISS = "dismiss"
        /**
         * Compared with QuickService.clickAction in onQuickServiceClick.
         */
        internal const val DIRECT_DEPOSIT = "drdepos"
        /**
         * Sent with every merchant-location request from this screen.
         */
        internal const val MERCHANT_LOCATION_ORIGIN = "dashboard"
    }
}
