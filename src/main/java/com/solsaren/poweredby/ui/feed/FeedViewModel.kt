/*
 * Turns feed state held in a redux store into row wrappers and LiveData for one feed screen, and
 * sends user actions back to the store as FeedAction, BoostAction and analytics dispatches. The
 * store calls newState, which finds this screen's FeedEntry through the navigation action set in
 * onStart and pushes an AppStateInput into a subject. That subject is combined with the latest
 * view bounds, so nothing is mapped until updateFeedViewBounds has been called at least once.
 * Mapping runs on the computation scheduler through mapSectionToItemWrappers and its add helpers,
 * and results are posted on the main scheduler to the feed, header, loading, empty-state and
 * boost-modal LiveData. Methods that go through withFeedNavigationAction do nothing until onStart
 * has set offerFeedAction.
 */
package com.solsaren.poweredby.ui.feed

import android.app.Application

import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.solsaren.poweredby.ui.common.brandmap.BrandClusterItem
import com.solsaren.poweredby.ui.common.brandmap.BrandMapUtils
import com.solsaren.poweredby.ui.common.brandmap.BrandStoreItem
import com.solsaren.poweredby.ui.common.extensions.dp
import com.solsaren.poweredby.ui.feed.viewholders.featured.FeaturedItemWrapper
import com.solsaren.poweredby.ui.feed.viewholders.welcomeoffer.WelcomeOfferUiModel
import com.solsaren.poweredby.ui.utils.SingleLiveEvent
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import dosh.core.Location
import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.BoostTranslator
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.utils.IGlobalPreferences
import dosh.core.arch.utils.LocationUtils
import dosh.core.deeplink.DeepLinkAction
import dosh.core.deeplink.DeepLinkManager
import dosh.core.exceptions.FeedLoadException
import dosh.core.exceptions.NotAuthorizedException
import dosh.core.extensions.followingOrNull
import dosh.core.extensions.isSDK
import dosh.core.extensions.update
import dosh.core.model.DynamicColor
import dosh.core.model.Image
import dosh.core.model.OfferItemActivationDetails
import dosh.core.model.OfferMoreInfo
import dosh.core.model.Section
import dosh.core.model.feed.Analytic
import dosh.core.model.feed.ContentFeedItemBonusState
import dosh.core.model.feed.ContentFeedItemDismissableType
import dosh.core.model.feed.FeedContext
import dosh.core.model.feed.InlineHeaderItem
import dosh.core.model.feed.InlineHeaderScrollEffect
import dosh.core.model.feed.Layout
import dosh.core.redux.DoshAction
import dosh.core.redux.action.BoostAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.CashBackCalculatorAppState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.utils.noOp

import rx.Observable
import rx.Scheduler
import rx.Subscription

import kotlin.jvm.internal.Ref

import lf.OffersAnalyticsService

import rx.subjects.BehaviorSubject
import dosh.core.model.feed.FloatingActionCard
import com.google.maps.android.clustering.Cluster

import s7.q_2

import org.rekotlin.StoreSubscriber
import org.rekotlin.StoreType
import dosh.core.redux.appstate.PoweredByAppState

/**
 * ViewModel for the content feed. This translates state updates from the store into a simplified set of
 * models used by various different display components.
 */
class FeedViewModel(
    application: Application,
    private val computationScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val store: StoreType<PoweredByAppState>,
    private val locationUtils: LocationUtils,
    private val feedTranslator: FeedTranslator,
    private val featureTranslator: FeatureTranslator,
    private val rootStateTranslator: RootStateTranslator,
    private val offersAnalyticsService: OffersAnalyticsService,
    private val feedAnalyticsService: lf.FeedAnalyticsService,
    private val deepLinkManager: DeepLinkManager,
    private val globalPreferences: IGlobalPreferences,
    private val boostTranslator: BoostTranslator,
    private val feedPushPermissionHelper: FeedPushPermissionHelper? = null
) : AndroidViewModel(application), StoreSubscriber<BaseAppState> {

    /**
     * Sizes used while building wrappers: the shadow heights that mapInlineHeaderData picks for
     * each inline header scroll effect, the top padding for card images in a section that starts
     * with a card, the two map heights chosen by addMapItem, and the large and small section
     * margins. INLINE_HEADER_HEIGHT_NONE is a plain zero; the others come from the imported dp
     * extension.
     */
    companion object {
        const val INLINE_HEADER_HEIGHT_NONE = 0
        val INLINE_HEADER_HEIGHT_SHADOW = 12.dp
        val INLINE_HEADER_HEIGHT_FADE = 20.dp

        val CARD_IMAGE_VERTICAL_PADDING_WITH_ITEMS = 25.dp
        val EXPANDED_MAP_HEIGHT = 300.dp
        val COLLAPSED_MAP_HEIGHT = 105.dp
        val VERTICAL_SPACE = 32.dp
        val VERTICAL_SPACE_SMALL = 16.dp
    }

    /**
     * Result of one mapping pass, carried from the computation scheduler to the main-thread
     * subscriber. feedWrappers is null while an empty feed is still loading, and feedError is the
     * error of the input that produced this pass.
     */
    internal data class WrappersFormerOut(
        val inlineHeaderData: InlineHeaderData,
        val feedWrappers: List<FeedItemWrapper>?,
        val loadingMode: LoadingMode,
        val feedError: Throwable?
    )

    /**
     * Snapshot of everything newState reads from the store for one emission. As a data class it
     * compares by value, which lets distinctUntilChanged in observerSectionsSubject drop a pass
     * whose input and view bounds both equal the previous pair.
     */
    private data class AppStateInput(
        val sections: List<Section>?,
        val inlineHeaderItems: List<InlineHeaderItem>?,
        val userLocation: Location?,
        val loading: Boolean,
        val authenticated: Boolean,
        val isLocked: Boolean,
        val feedError: Throwable?,
        val cashBackCalculatorAppState: CashBackCalculatorAppState?,
        val feedContext: FeedContext,
        // The offers activated meanwhile, which the rows show activated (or no more, once one fails).
        val activatedOffers: Map<String, Boolean>?
    )

    /**
     * Header rows and their styling as chosen by mapInlineHeaderData. When no header item asks for
     * a scroll effect, hasScrollEffect is false, the background is transparent and both shadow
     * values are zero.
     */
    data class InlineHeaderData(
        val items: List<FeedItemWrapper>,
        val hasScrollEffect: Boolean,
        @ColorRes val backgroundColorRes: Int,
        @Dimension val shadowHeight: Int,
        @DrawableRes val shadowBackgroundRes: Int
    )

    /**
     * Once-only guards. hasAnnouncedScreen is set only when an analytics screen name is found,
     * while hasTrackedScreen is set on the first trackScreen call whatever the entry holds.
     */
    private var hasAnnouncedScreen = false
    private var hasTrackedScreen = false
    /**
     * Selects which FeedEntry in the store this screen shows. It is null until onStart, and every
     * withFeedNavigationAction call is skipped while it is null.
     */
    private var offerFeedAction: DeepLinkAction.FeedNavigation.ContentFeed? = null
    /**
     * When false, newState posts null to actionCardLiveData instead of the entry's floating card.
     */
    private var showActionCard = true
    /**
     * Kept so onCleared can stop the mapping pipeline built in observerSectionsSubject.
     */
    private var sectionsSubjectSubscription: Subscription? = null
    // The activations of the input being mapped (on the computation scheduler), which its rows show.
    private var mappedActivatedOffers: Map<String, Boolean>? = null

    /**
     * Rows for the list, posted on the main scheduler after each mapping pass. Null or empty means
     * nothing was mapped.
     */
    val feedLiveData = MutableLiveData<List<FeedItemWrapper>?>()
    /**
     * One-shot signal set to true whenever a mapping pass produces no rows.
     */
    val resetScrollPositionLiveData = SingleLiveEvent<Boolean>()
    /**
     * Gets a FeedLoadException from handleError on every newState and on pipeline errors,
     * including one with a null cause when the entry has no error.
     */
    val feedErrorLiveData = MutableLiveData<FeedLoadException>()
    val inlineHeaderLiveData = MutableLiveData<InlineHeaderData>()
    val inlineLoadingLiveData = MutableLiveData<LoadingMode>()
    val errorLiveData = MutableLiveData<Throwable?>()
    /**
     * Non-null only when the last pass ended in LoadingMode.NotLoading with isEmpty true; it then
     * holds the title and subtitle for the empty screen.
     */
    val emptyFeedStatusLiveData = MutableLiveData<EmptyFeedStatusInfo?>(null)
    val actionCardLiveData = MutableLiveData<FloatingActionCard?>()
    /**
     * Set by checkBoostEducationModal after every mapping pass, false included.
     */
    val showBoostModalLiveData = SingleLiveEvent<Boolean>()

    /**
     * BehaviorSubject keeps the latest input, so a later view-bounds emission can still combine
     * with it and remap.
     */
    private val appStateInputSubject = BehaviorSubject.create<AppStateInput>()
    /**
     * combineLatest waits for both subjects, so no mapping happens until updateFeedViewBounds
     * pushes a first value.
     */
    private val feedViewBoundsSubject = BehaviorSubject.create<FeedViewBounds>()

    /**
     * String-keyed store of untyped values for scroll positions, internal so code in the same
     * module can read and write it.
     */
    internal var scrollingPositionMap = mutableMapOf<String, Any>()

    /**
     * newState does nothing until onStart sets offerFeedAction, and appStateInputSubject is
     * initialised above this block, so subscribing to the store before the pipeline is built
     * pushes nothing into it.
     */
    init {
        store.subscribe(this)
        observerSectionsSubject()
    }

    /**
     * Close is dispatched while offerFeedAction is still known, before the store subscription and
     * the mapping subscription are dropped. The push permission helper is cleared only if one was
     * injected.
     */
    override fun onCleared() {
        super.onCleared()
        withFeedNavigationAction { action -> store.dispatch(FeedAction.Close(action)) }
        store.unsubscribe(this)
        sectionsSubjectSubscription?.unsubscribe()
        feedPushPermissionHelper?.clear()
    }

    /**
     * Refresh and reload the feed
     */
    fun reset() {
        // Dispatches Refresh for this feed; a call before onStart does nothing.
        withFeedNavigationAction { feedAction ->
            store.dispatch(FeedAction.Refresh(feedAction))
        }
    }

    /**
     * Send an action to the store
     */
    fun onActionEmitted(action: DoshAction) {
        // Dispatches straight to the store and, unlike most actions here, does not need onStart to
        // have run.
        store.dispatch(action)
    }
    /**
     * Runs [func] with the current `ContentFeed` navigation action, if one is set.
     *
     * @param func The function to run with the navigation action.
     */
    private fun <T> withFeedNavigationAction(
        func: (DeepLinkAction.FeedNavigation.ContentFeed) -> T
    ): T? {
        // The field is read into a local so Kotlin can smart-cast it after the null check. When it
        // is unset, func is not called and the result is null, which callers treat as no value.
        val action = offerFeedAction
        return if (action != null) {
            func(action)
        } else {
            null
        }
    }

    /**
     * Stores the navigation action and card flag, then decides whether to load. For the main feed,
     * when the translator says it should refresh on show, Start is dispatched only if
     * authentication status is already known. In every other case cached items are replayed
     * through newState, or Start is dispatched when the entry has none. Example: a sub-feed opened
     * again with items already in its entry is mapped at once, without a Start dispatch.
     */
    fun onStart(
        parentFeedAction: DeepLinkAction.FeedNavigation.ContentFeed?,
        offerFeedAction: DeepLinkAction.FeedNavigation.ContentFeed,
        showActionCard: Boolean = true
    ) {
        this.offerFeedAction = offerFeedAction
        this.showActionCard = showActionCard
        if (offerFeedAction == DeepLinkAction.FeedNavigation.MAIN_FEED && feedTranslator.shouldRefreshOnFeedShow(store.state)) {
            // While authentication is undetermined nothing is dispatched here; the screen still
            // updates through newState when the store changes.
            if (hasAuthenticationBeenDetermined()) {
                withFeedNavigationAction {
                    store.dispatch(FeedAction.Start(parentFeedAction, it))
                }
            }
        } else {
            // hasItems is false for a missing entry, so a feed the store does not know yet goes to
            // the Start branch.
            if (hasItems()) {
                // just pass the cached state to newState()
                newState(store.state)
            } else {
                // no cached items, start loading the feed
                withFeedNavigationAction {
                    store.dispatch(FeedAction.Start(parentFeedAction, it))
                }
            }
        }
    }

    /**
     * Reads store.state rather than the passed state, and does nothing if this screen's entry is
     * missing. The entry's error is reported first. Sections drop to null when there is an error,
     * so the pipeline maps no section rows. The boost activations are copied to a new map with
     * toMap. The input is only pushed to the subject here; mapping happens later on the
     * computation scheduler. Action errors and the floating card are posted directly on the
     * calling thread.
     */
    override fun newState(state: BaseAppState) {
        withFeedNavigationAction { action ->
            feedTranslator.getFeedEntryByAction(store.state, action)?.let { feedEntry ->
                handleError(feedEntry.pagedData.error)
                val sections = if (feedEntry.pagedData.error == null) {
                    feedEntry.pagedData.items
                } else {
                    null
                }
                val inlineHeaderItems = feedEntry.inlineHeader?.headerItems
                val userLocation = feedTranslator.getUsersLastKnowLocation(store.state)
                val authenticated =
                    feedTranslator.getAuthenticationStatus(store.state)
                // An unknown lock state counts as locked.
                val isLocked = feedTranslator.getOffersLocked(store.state) ?: true

                // Push to a subject so that we observe on a background thread, and then query any necessary state from the store on that background thread too.
                appStateInputSubject.onNext(
                    AppStateInput(
                        sections = sections,
                        inlineHeaderItems = inlineHeaderItems,
                        userLocation = userLocation,
                        loading = feedEntry.pagedData.loading,
                        authenticated = authenticated,
                        isLocked = isLocked,
                        feedError = feedEntry.pagedData.error,
                        cashBackCalculatorAppState = feedEntry.cashBackCalculatorAppState,
                        feedContext = feedEntry.feedContext,
                        activatedOffers = boostTranslator.getBoostAppState(store.state)?.activatedOffers?.toMap()
                    )
                )

                // Action errors bypass the mapping pipeline; onErrorHandled tells the store when
                // one has been consumed.
                errorLiveData.update(feedEntry.actionError)
                if (showActionCard) {
                    actionCardLiveData.update(feedEntry.floatingActionCard)
                } else {
                    actionCardLiveData.update(null)
                }
            }
        }
    }

    /**
     * Builds the only path from store input to the list. combineLatest pairs the latest input with
     * the latest bounds and copies sections and calculator state, and distinctUntilChanged skips a
     * pair equal to the previous one. The map stage runs on the computation scheduler,
     * onBackpressureLatest keeps only the newest result if the main thread falls behind, and
     * results are posted on the main scheduler. An error reaching the subscriber goes to
     * handleError and, in RxJava 1, ends this subscription.
     */
    private fun observerSectionsSubject() {
        sectionsSubjectSubscription = Observable.combineLatest(
            appStateInputSubject,
            feedViewBoundsSubject
        ) { appStateInput, feedViewBounds ->
            // Deep copy the sections so the mapping below works on its own snapshot.
            val sectionsDeepCopy = sectionsDeepCopy(appStateInput.sections)
            val calculatorAppStateDeepCopy = appStateInput.cashBackCalculatorAppState?.copy()
            Pair(
                appStateInput.copy(
                    sections = sectionsDeepCopy,
                    cashBackCalculatorAppState = calculatorAppStateDeepCopy
                ),
                feedViewBounds
            )
        }.distinctUntilChanged()
            .observeOn(computationScheduler)
            // Map sections to wrappers on the computation scheduler.
            .map { (appStateInput, feedViewBounds) ->
                mappedActivatedOffers = appStateInput.activatedOffers
                // Feature flags are read from the store at mapping time on the computation thread,
                // not captured in newState, so they reflect the store when the pass runs. A
                // missing feature state counts as disabled.
                val instantOffersIconEnabled =
                    featureTranslator.getFeatureAppState(store.state)?.instantOffersIcon?.enabled ?: false
                // Search counts as enabled only for authenticated users.
                val searchEnabled = appStateInput.authenticated &&
                        featureTranslator.isSearchFeatureEnabled(store.state)

                // Each section is mapped knowing the section after it, which decides its bottom
                // margin. The per-section lists are then flattened into one row list in feed
                // order. Null sections give null here.
                val mappedSections =
                    appStateInput.sections?.mapIndexed { index, section ->
                        val nextSection = appStateInput.sections.followingOrNull(index)
                        val mapUserLocation = appStateInput.userLocation
                        val headers = appStateInput.inlineHeaderItems
                        // hasInlineHeaders together with index 0 lets sectionRequiresMargin drop
                        // the top margin of the first section.
                        val traversalData = TraversalData(
                            index = index,
                            nextSection = nextSection,
                            hasInlineHeaders = headers != null && headers.isNotEmpty()
                        )
                        return@mapIndexed mapSectionToItemWrappers(
                            section,
                            mapUserLocation,
                            feedViewBounds,
                            instantOffersIconEnabled,
                            appStateInput.isLocked,
                            appStateInput.authenticated,
                            searchEnabled,
                            traversalData
                        )
                    }?.flatten()

                // Header data is built on every pass, even when sections are null, so headers can
                // show while the feed loads.
                val inlineHeaderData = mapInlineHeaderData(appStateInput)

                // The alert card is put first, and only when at least one row was mapped.
                // addAlertBanner returns null off the main feed.
                val mappedSectionsWithAlerts = if (!mappedSections.isNullOrEmpty()) {
                    addAlertBanner()?.let {
                        val list = mappedSections.toMutableList()
                        list.add(0, it)
                        list
                    } ?: mappedSections
                } else {
                    mappedSections
                }

                // With no rows: when not loading the feed is empty; when loading, plain dots show
                // on any feed but the main one, and on the main feed dots with a message show for
                // authenticated users. With rows, the mode is always NotLoading(isEmpty = false),
                // and a Loading row is appended while a page loads. Example: main feed, loading,
                // authenticated, no rows → LoadingDotsMessage and a null list.
                val (loadingMode, feedMappedSections) = if (mappedSectionsWithAlerts.isNullOrEmpty()) {
                    val mode = when {
                        !appStateInput.loading -> {
                            LoadingMode.NotLoading(isEmpty = true)
                        }
                        !isMainFeed() -> {
                            LoadingMode.LoadingDots
                        }
                        appStateInput.authenticated -> {
                            LoadingMode.LoadingDotsMessage
                        }
                        else -> {
                            LoadingMode.LoadingDots
                        }
                    }
                    // While an empty feed is loading the list is null rather than empty.
                    mode to if (appStateInput.loading) null else mappedSectionsWithAlerts
                } else {
                    val mutableList: MutableList<FeedItemWrapper>? = mappedSectionsWithAlerts.toMutableList()
                    val loadingMode = if (appStateInput.loading) {
                        mutableList?.add(FeedItemWrapper.Loading)
                        LoadingMode.NotLoading(isEmpty = false)
                    } else {
                        LoadingMode.NotLoading(isEmpty = false)
                    }
                    // Ensure we return the list with a loading row if needed.
                    loadingMode to mutableList
                }

                return@map WrappersFormerOut(inlineHeaderData, feedMappedSections, loadingMode, appStateInput.feedError)
            }.onBackpressureLatest()
            .subscribeOn(computationScheduler)
            .observeOn(mainScheduler)
            .subscribe(
                { wrappersFormerOut ->
                    updateEmptyFeedStatus(wrappersFormerOut)
                    feedLiveData.update(wrappersFormerOut.feedWrappers)
                    inlineHeaderLiveData.update(wrappersFormerOut.inlineHeaderData)
                    inlineLoadingLiveData.update(wrappersFormerOut.loadingMode)
                    // A null or empty list also fires the scroll reset event.
                    if (wrappersFormerOut.feedWrappers.isNullOrEmpty()) {
                        resetScrollPositionLiveData.value = true
                    }
                    // Evaluated after every pass, so the modal flag is posted as false while the
                    // feed is loading.
                    checkBoostEducationModal(wrappersFormerOut.loadingMode)
                },
                { err -> handleError(err) }
            )
    }

    /**
     * Dispatches ActionErrorHandled for this feed; nothing happens before onStart.
     */
    fun onErrorHandled() {
        withFeedNavigationAction {
            store.dispatch(FeedAction.ActionErrorHandled(it))
        }
    }

    /**
     * The store receives the section id, the map item id and the new expanded state for this feed;
     * addMapItem reads the expanded state back from mapItem.expanded on a later pass.
     */
    fun onSwitchMapState(sectionId: String, mapItemId: String, expandedState: Boolean) {
        withFeedNavigationAction { deepLinkAction ->
            store.dispatch(FeedAction.ChangeMapStateAction(sectionId, mapItemId, expandedState, deepLinkAction))
        }
    }

    fun onSegmentControlClicked(segmentId: String) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.RefreshForSegment(segmentId, it))
        }
    }

    fun onHeaderActionClicked(analytics: List<Analytic>?) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.TrackContentFeedSectionHeaderActionTapped(it, analytics))
        }
    }

    /**
     * A missing entry does not block the dispatch, because only loading == true returns early.
     */
    fun loadNextPage() {
        withFeedNavigationAction {
            // The list asks again as the loading row joins it: a page still loading is not asked for twice.
            if (feedTranslator.getFeedEntryByAction(store.state, it)?.pagedData?.loading == true) return@withFeedNavigationAction
            store.dispatch(FeedAction.LoadMore(it))
        }
    }

    /**
     * The screen is marked tracked after the first call even when the entry or its analytics
     * screen is missing, so later calls never retry.
     */
    fun trackScreen() {
        if (!hasTrackedScreen) {
            retrieveFeedEntry()?.analyticsScreen?.let {
                feedAnalyticsService.trackContentFeedScreenViewed(it)
            }
            hasTrackedScreen = true
        }
    }

    /**
     * A null section id is passed to the store unchanged.
     */
    fun removeSection(sectionId: String?) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.RemoveSectionAction(sectionId, it))
        }
    }

    fun onUnlockClicked() {
        withFeedNavigationAction { action ->
            store.dispatch(FeedAction.TrackContentFeedUnlockTapped(action))
        }
    }

    fun onFeedItemClicked(analytics: List<Analytic>?) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.TrackContentFeedItemTapped(it, analytics))
        }
    }

    /**
     * All four values go into a single ActivateOfferRevealed action for this feed; nothing is
     * dispatched before onStart.
     */
    fun onFeedItemRevealed(offerId: String, timeLeftToRedeem: Long, analytic: List<Analytic>?) {
        withFeedNavigationAction {
            store.dispatch(
                FeedAction.ActivateOfferRevealed(
                    offerId = offerId,
                    timeLeftToRedeem = timeLeftToRedeem,
                    analytic = analytic,
                    feedNavigationAction = it
                )
            )
        }
    }

    fun convertURLToDeepLinkAction(url: String): DeepLinkAction? {
        return deepLinkManager.parse(url)
    }

    fun onDeepLinkActionTriggered(deepLink: DeepLinkAction) {
        withFeedNavigationAction {
            store.dispatch(
                FeedAction.DeepLinkActionTrigger(
                    it,
                    deepLink
                )
            )
        }
    }

    /**
     * Only more-info data that carries an analytic event leads to a dispatch; null input does
     * nothing.
     */
    fun onDisplayOfferMoreInfo(moreInfo: OfferMoreInfo?) {
        moreInfo?.analyticEvent?.let { analyticEvent ->
            store.dispatch(UrlAnalyticsAction.Track(analyticEvent))
        }
    }

    /**
     * Reports an offer view for each cluster holding exactly one item, and only when that item is
     * a store; larger clusters report nothing. The work runs on the computation scheduler and
     * errors are dropped. Missing cash back gives an amount of 0 and an empty offer type.
     */
    fun sendMapOfferViewedAnalytics(clusters: Set<Cluster<BrandClusterItem>>) {
        Observable.just(clusters)
            .subscribeOn(computationScheduler)
            .subscribe({
                clusters.forEach { cluster ->
                    if (cluster.items.size == 1) {
                        cluster.items.forEach { clusterItem ->
                            if (clusterItem is BrandClusterItem.Store) {
                                val venue = clusterItem.item.venue
                                offersAnalyticsService.trackOfferViewed(
                                    brandName = venue.brand.name,
                                    offerAmount = venue.offer.cashBack?.analyticAmount ?: 0.0f,
                                    offerID = venue.offer.id,
                                    offerType = venue.offer.cashBack?.analyticType ?: ""
                                )
                            }
                        }
                    }
                }
            }, {
                // Errors are ignored.
            })
    }

    /**
     * Once onStart has run, every call dispatches RemoveOfferAction for the item. The second
     * dispatch, ContentFeedItemDismissed, happens only for a non-null item id with type
     * DONT_SHOW_AGAIN, so other dismiss types remove the item without it.
     */
    fun contentFeedItemDismissed(
        sectionId: String?,
        itemId: String?,
        dismissibleType: ContentFeedItemDismissableType
    ) {
        withFeedNavigationAction { deepLinkAction ->
            store.dispatch(
                FeedAction.RemoveOfferAction(
                    sectionId = sectionId,
                    itemId = itemId,
                    feedNavigationAction = deepLinkAction
                )
            )
            if (itemId != null) {
                if (dismissibleType == ContentFeedItemDismissableType.DONT_SHOW_AGAIN) {
                    store.dispatch(
                        FeedAction.ContentFeedItemDismissed(
                            itemId = itemId,
                            feedNavigationAction = deepLinkAction
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns early when the bonus, its metadata or its state is null, and for any state other
     * than COMPLETED; only a completed bonus leads to RedeemBonus.
     */
    fun onRewardBonusClicked(sectionId: String, contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        contentFeedItemBonus.bonus?.metadata?.state ?: return
        if (contentFeedItemBonus.bonus?.metadata?.state != ContentFeedItemBonusState.COMPLETED) return
        withFeedNavigationAction { feedNavigation ->
            store.dispatch(
                FeedAction.RedeemBonus(
                    sectionId = sectionId,
                    bonusId = contentFeedItemBonus.id,
                    feedNavigationAction = feedNavigation
                )
            )
        }
    }

    /**
     * Mirrors onRewardBonusClicked: only a bonus in state UNLOCKED leads to ActivateBonus, and
     * null or other states return early.
     */
    fun onStartBonusClicked(sectionId: String, contentFeedItemBonus: SectionContentItem.ContentFeedItemBonus) {
        contentFeedItemBonus.bonus?.metadata?.state ?: return
        if (contentFeedItemBonus.bonus?.metadata?.state != ContentFeedItemBonusState.UNLOCKED) return
        withFeedNavigationAction { feedNavigation ->
            store.dispatch(
                FeedAction.ActivateBonus(
                    sectionId = sectionId,
                    bonusId = contentFeedItemBonus.id,
                    feedNavigationAction = feedNavigation
                )
            )
        }
    }

    fun onCashBackCalculatorSliderProgressChanged(progress: Int) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.CashBackCalculatorSliderProgressChanged(progress, it))
        }
    }

    fun onCashBackCalculatorChooseOfferClicked(
        title: String,
        selectedOffer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
        allOffers: List<SectionContentItem.ContentFeedItemCashBackCalculator.Offer>
    ) {
        withFeedNavigationAction {
            store.dispatch(FeedAction.CashBackCalculatorChooseOffer(title, selectedOffer, allOffers, it))
        }
    }

    /**
     * Analytics only, with no store dispatch. The spend and cash back integers go to the
     * parameters named in US cents, along with their display strings.
     */
    fun onCashBackCalculatorSliderProgressStopped(
        offer: SectionContentItem.ContentFeedItemCashBackCalculator.Offer,
        totalSpend: Int,
        totalSpendDisplay: String,
        cashBack: Int,
        cashBackDisplay: String
    ) {
        feedAnalyticsService.trackCashBackCalculatorUsed(
            offer = offer,
            totalInUSCents = totalSpend,
            totalDisplay = totalSpendDisplay,
            cashBackInUSCents = cashBack,
            cashBackDisplay = cashBackDisplay
        )
    }

    fun onFilterBarButtonClicked() {
        withFeedNavigationAction {
            feedAnalyticsService.trackFilterBarTapped(it.feedId)
        }
    }

    fun clearSearch() {
        withFeedNavigationAction {
            store.dispatch(FeedAction.ClearSearch(it))
        }
    }

    /**
     * Tracks the removal before dispatching RemoveFilter; only the option id reaches the store
     * action.
     */
    fun onFilterBarRemoveButtonClicked(selectorId: String, optionId: String) {
        withFeedNavigationAction {
            feedAnalyticsService.trackFilterRemoved(it.feedId, selectorId, optionId)
            store.dispatch(FeedAction.RemoveFilter(optionId, it))
        }
    }

    /**
     * Tracks the activation's analytic event, if it has one, before dispatching. No navigation
     * action is needed, so this works before onStart.
     */
    fun onBoost(offerItemActivationDetails: OfferItemActivationDetails) {
        trackofferItemActivationDetails(offerItemActivationDetails)
        store.dispatch(BoostAction.Activation(offerItemActivationDetails))
    }

    /**
     * Same order as onBoost: tracking first, then the product-offer activation dispatch.
     */
    fun activateProductOffer(offerItemActivationDetails: OfferItemActivationDetails) {
        trackofferItemActivationDetails(offerItemActivationDetails)
        store.dispatch(BoostAction.ProductOfferActivation(offerItemActivationDetails))
    }

    /**
     * Wraps each featured item, using the responsive-background wrapper only for
     * RESPONSIVE_BACKGROUND layout at DEFAULT size. The first wrapper's display size picks one row
     * type for the whole section: DEFAULT gives FeaturedItem, SHORT gives FeaturedItemShort, and
     * items of mixed sizes all go into that row. No row is added when there are no featured items
     * or the first has no display size.
     */
    private fun addFeaturedItem(
        section: Section,
        items: MutableList<FeedItemWrapper>,
        isLocked: Boolean
    ) {
        val wrappers = section.content.items
            ?.filterIsInstance<SectionContentItem.ContentFeedItemFeatured>()
            ?.map {
                if (it.layoutType == SectionContentItem.ContentFeedItemFeatured.LayoutType.RESPONSIVE_BACKGROUND && it.displaySize == SectionContentItem.ContentFeedItemFeatured.DisplaySize.DEFAULT) {
                    FeaturedItemWrapper.ItemResponsiveBackground(it, isLocked)
                } else {
                    FeaturedItemWrapper.Item(it, isLocked)
                }
            }

        wrappers?.firstOrNull()?.item?.displaySize?.let { displaySize ->
            when (displaySize) {
                SectionContentItem.ContentFeedItemFeatured.DisplaySize.DEFAULT -> {
                    items.add(
                        FeedItemWrapper.FeaturedItem(
                            sectionId = section.id,
                            shouldAutoScroll = section.shouldAutoScroll,
                            items = wrappers,
                            backgroundColor = section.backgroundColor
                        )
                    )
                }
                SectionContentItem.ContentFeedItemFeatured.DisplaySize.SHORT -> {
                    items.add(
                        FeedItemWrapper.FeaturedItemShort(
                            sectionId = section.id,
                            shouldAutoScroll = section.shouldAutoScroll,
                            items = wrappers,
                            backgroundColor = section.backgroundColor
                        )
                    )
                }
            }
        }
    }

    /**
     * Adds one row holding all the bonus items of the section.
     */
    private fun addBonusItems(
        section: Section,
        items: MutableList<FeedItemWrapper>
    ) {
        val bonusItems = section.content.items
            ?.filterIsInstance<SectionContentItem.ContentFeedItemBonus>()

        // Only a null item list stops the row; a list with no bonus items still adds a row with an
        // empty list.
        if (bonusItems == null) return

        items.add(
            FeedItemWrapper.BonusItem(
                sectionId = section.id,
                bonusItems = bonusItems
            )
        )
    }

    /**
     * Expiration is present only for a Section.Timed; any other section type gives null.
     */
    private fun addWelcomeOffer(
        section: Section,
        welcomeOfferItem: SectionContentItem.ContentFeedItemWelcomeOffer,
        items: MutableList<FeedItemWrapper>
    ) {
        val expiration = (section as? Section.Timed)?.expiration
        val welcomeOfferModel = WelcomeOfferUiModel(
            id = section.id,
            expiration = expiration,
            offers = welcomeOfferItem.offers,
            buttonText = welcomeOfferItem.button,
            buttonAction = welcomeOfferItem.buttonAction,
            selectedOffer = welcomeOfferItem.selectedOffer,
            subText = welcomeOfferItem.subText
        )

        items.add(FeedItemWrapper.WelcomeOffer(welcomeOfferModel))
    }

    /**
     * Every insert goes to index 0, so they run in reverse order. The finished top of a titled
     * section reads: spacing margin, title, a small margin when there is a description, then the
     * content. Untitled sections get one VERTICAL_SPACE margin only when sectionRequiresMargin
     * allows it. title!! throws if hasTitle returns true while title is null.
     */
    private fun addTitleIfNeeded(section: Section, items: MutableList<FeedItemWrapper>, traversalData: TraversalData) {
        if (section.hasTitle()) {
            if (section.description != null) {
                items.add(0, FeedItemWrapper.SectionMargin(VERTICAL_SPACE_SMALL, section.backgroundColor))
            }

            items.add(
                0,
                FeedItemWrapper.Title(
                    section.id,
                    section.pill,
                    section.title!!,
                    section.actionButton,
                    section.description,
                    section.analytics,
                    section.titleIconBase64,
                    section.titleAction,
                    section.backgroundColor,
                    (section as? Section.Standard)?.leftTitleIconBase64
                )
            )

            // A pill above the title gets the larger top spacing; otherwise the small one is used.
            val titleSpacingSize = if (section.pill != null) VERTICAL_SPACE else VERTICAL_SPACE_SMALL
            items.add(0, FeedItemWrapper.SectionMargin(titleSpacingSize, section.backgroundColor))
        } else if (sectionRequiresMargin(section, traversalData)) {
            items.add(0, FeedItemWrapper.SectionMargin(VERTICAL_SPACE, section.backgroundColor))
        }
    }

    /**
     * No top margin for maps, for sections with a video header, for sections whose first item is
     * one of the listed types, or for the first section when inline headers exist or the feed is
     * the main feed. For an empty section firstOrNull gives null and no type check matches, so it
     * gets the margin unless the index rule applies.
     */
    private fun sectionRequiresMargin(section: Section, traversalData: TraversalData) =
        !section.isMap && section.requiresVideoHeader.not() && section.content.items?.firstOrNull().let { item ->
            !(
                item is SectionContentItem.ContentFeedItemBrandInfo ||
                    item is SectionContentItem.ContentFeedItemInlineOffer ||
                    item is SectionContentItem.ContentFeedItemActivation ||
                    item is SectionContentItem.ContentFeedItemCashBackCalculator ||
                    item is SectionContentItem.ContentFeedItemCardTypeInfo ||
                    item is SectionContentItem.ContentFeedItemEducationCard ||
                    ((traversalData.hasInlineHeaders || traversalData.isOnMainFeed) && traversalData.index == 0)
                )
        }

    /**
     * Uses the entry's own empty title and subtitle when set and falls back to string resources
     * otherwise. Any other loading mode, or a non-empty one, clears the status to null. Nothing is
     * posted before onStart.
     */
    private fun updateEmptyFeedStatus(wrappersFormerOut: WrappersFormerOut) {
        withFeedNavigationAction { action ->

            val feedEntry = feedTranslator.getFeedEntryByAction(store.state, action)

            wrappersFormerOut.apply {
                if (loadingMode is LoadingMode.NotLoading && loadingMode.isEmpty) {
                    val title = feedEntry?.emptyTitle
                        ?: getApplication<Application>().getString(q_2.offers_itsquiet_header)
                    val subtitle = feedEntry?.emptySubtitle
                        ?: getApplication<Application>().getString(q_2.offers_itsquiet_subheader)
                    emptyFeedStatusLiveData.update(EmptyFeedStatusInfo(title, subtitle))
                } else {
                    emptyFeedStatusLiveData.update(null)
                }
            }
        }
    }

    /**
     * Always posts a FeedLoadException, even for null input, so observers get a value on every
     * newState. NotAuthorizedException and null carry no message; any other error gets a message
     * built with the application context.
     */
    private fun handleError(e: Throwable?) {
        val errorMsg = if (e is NotAuthorizedException) {
            FeedLoadException(errorMsg = null, cause = e)
        } else if (e != null) {
            FeedLoadException(errorMsg = j8.ErrorMapper.message(getApplication<Application>(), e), cause = e)
        } else {
            FeedLoadException(errorMsg = null, cause = e)
        }
        feedErrorLiveData.update(errorMsg)
    }

    /**
     * Null from the translator means authentication is not known yet.
     */
    private fun hasAuthenticationBeenDetermined(): Boolean {
        val result = feedTranslator.getNullableAuthenticationStatus(store.state)
        return result != null
    }

    private fun addVerticalProgramEducation(
        sectionId: String,
        item: SectionContentItem.ContentFeedItemEducationCard,
        items: MutableList<FeedItemWrapper>,
        backgroundColor: DynamicColor?
    ) {
        items.add(FeedItemWrapper.EducationCard(sectionId, item, backgroundColor))
    }

    private fun addSettingsRow(item: SectionContentItem.ContentFeedItemSettingsRow, wrappers: MutableList<FeedItemWrapper>) {
        wrappers.add(FeedItemWrapper.SettingRow(item))
    }

    /**
     * Builds the supported card names as a readable list: the first name bare, the last after " &
     * ", the others after ", ". Example: A, B, C → "A, B & C"; two give "A & B"; one gives just
     * its name, because index 0 is checked before the last-index branch.
     */
    private fun addCardTypeInfo(item: SectionContentItem.ContentFeedItemCardTypeInfo, wrappers: MutableList<FeedItemWrapper>) {
        var pageText = ""
        item.supportedCardTypes.forEachIndexed { index, cardTypeRepresentable ->
            pageText += when (index) {
                0 -> cardTypeRepresentable.name
                item.supportedCardTypes.size - 1 -> " & ${cardTypeRepresentable.name}"
                else -> ", ${cardTypeRepresentable.name}"
            }
        }

        // Unsupported icons are the types in allPossibleCardTypes whose name is not among the
        // supported ones; types are compared by name only.
        val supportedImages = arrayListOf<Image>()
        val processedImages = hashMapOf<String, Boolean>()
        item.supportedCardTypes.forEach { cardTypeRepresentable ->
            supportedImages.add(cardTypeRepresentable.icon)
            processedImages[cardTypeRepresentable.name] = true
        }

        val unsupportedImages = arrayListOf<Image>()
        item.allPossibleCardTypes.forEach {
            if (!processedImages.containsKey(it.name)) {
                unsupportedImages.add(it.icon)
            }
        }

        wrappers.add(FeedItemWrapper.CardTypeInfo(item.id, item.analytics, item.title, pageText, supportedImages, unsupportedImages, item.actionButton))
    }

    private fun addSearchItem(item: SectionContentItem.ContentFeedItemSearch, wrappers: MutableList<FeedItemWrapper>) {
        val wrapper = FeedItemWrapper.HeaderItem.SearchBarItem(
            InlineHeaderItem.SearchBar(item),
            getSearchCriteria()
        )
        wrappers.add(wrapper)
    }

    /**
     * Chooses the search bar text. The user's last known address is used only when location
     * permission can be requested, has been granted and location settings are on. Order: searched
     * term with searched location; term with the user's city and state; term alone; searched
     * location alone; otherwise null. Empty strings count as absent, and the result is null before
     * onStart.
     */
    private fun getSearchCriteria(): String? {
        val usersLastKnowAddress = if (locationUtils.canRequestLocationPermissions() &&
            locationUtils.locationPermissionGranted() &&
            locationUtils.locationSettingsAreEnabled()
        ) {
            feedTranslator.getUsersLastKnownAddress(store.state)
        } else {
            null
        }
        // The same format resource is used for a searched location and for the user's city and
        // state, so both read alike next to the term.
        return withFeedNavigationAction {
            val feedEntry = feedTranslator.getFeedEntryByAction(store.state, it)
            val location = feedEntry?.searchLocationToDisplay
            val term = feedEntry?.searchTermToDisplay
            when {
                !term.isNullOrEmpty() && !location.isNullOrEmpty() -> {
                    // Prioritize the keyword and location that were searched for
                    getApplication<Application>()
                        .getString(q_2.h0, term, location)
                }
                !term.isNullOrEmpty() && usersLastKnowAddress != null -> {
                    // Prioritize the term, subprioritize the user's current location
                    getApplication<Application>()
                        .getString(
                            q_2.h0, term,
                            getApplication<Application>().getString(
                                q_2.m0,
                                usersLastKnowAddress.city,
                                usersLastKnowAddress.state
                            )
                        )
                }
                !term.isNullOrEmpty() -> {
                    term
                }
                !location.isNullOrEmpty() -> {
                    // Showing the location that was searched for
                    location
                }
                else -> {
                    null
                }
            }
        }
    }

    private fun addVerticalBankOfferActivation(item: SectionContentItem.ContentFeedItemActivation, wrappers: MutableList<FeedItemWrapper>, isLocked: Boolean) {
        // An activation recorded in the boost state counts as activated, as in the grid's rows.
        val details = item.offerItemActivationDetails
        // True only when the item is not activated itself but the boost state records its
        // activation id as true. Only then is a copy marked activated; otherwise the item passes
        // through unchanged.
        val activated = !details.activated && mappedActivatedOffers?.get(details.activationId) == true
        wrappers.add(FeedItemWrapper.BankOffer(if (activated) item.copy(offerItemActivationDetails = details.copy(activated = true)) else item, isLocked))
    }

    private fun addOfferShare(item: SectionContentItem.ContentFeedItemOfferShare, wrappers: MutableList<FeedItemWrapper>) {
        wrappers.add(FeedItemWrapper.OfferShare(item))
    }

    private fun addHTMLText(item: SectionContentItem.ContentFeedItemHTMLText, wrappers: MutableList<FeedItemWrapper>) {
        wrappers.add(FeedItemWrapper.HTMLText(item))
    }

    /**
     * Writes the account name and profile image from the store onto the item itself before
     * wrapping it; a missing account state writes nulls.
     */
    private fun addAccountSummary(item: SectionContentItem.ContentFeedItemAccountSummary, wrappers: MutableList<FeedItemWrapper>) {
        val appState = feedTranslator.getAccountSummaryAppState(store.state)
        item.name = appState?.name
        item.profileImageUrl = appState?.profileImageUrl
        wrappers.add(FeedItemWrapper.AccountSummaryCard(item))
    }

    private fun addHeroProductOfferActivation(item: SectionContentItem.ContentFeedItemHeroProductOfferActivation, wrappers: MutableList<FeedItemWrapper>) {
        wrappers.add(FeedItemWrapper.HeroProductOfferActivation(item))
    }

    /**
     * RevealedItemVerticallyAction is passed as the function, so its row is added only once
     * onStart has set the navigation action.
     */
    private fun addRevealedItemVertically(
        sectionId: String,
        slideToRevealCard: SectionContentItem.ContentFeedItemSlideToRevealCard,
        wrappers: MutableList<FeedItemWrapper>,
        isLocked: Boolean
    ) {
        withFeedNavigationAction(RevealedItemVerticallyAction(wrappers, sectionId, slideToRevealCard, isLocked))
    }

    private fun addCallout(item: SectionContentItem.ContentFeedItemCallout, wrappers: MutableList<FeedItemWrapper>) {
        wrappers.add(FeedItemWrapper.Callout(item))
    }

    /**
     * Activated when the offer says so, or when it is not yet activated and the boost state
     * records its id as true. An offer without activation details counts as not activated.
     */
    private fun addHeroOffer(item: SectionContentItem.ContentFeedItemHeroOffer, wrappers: MutableList<FeedItemWrapper>) {
        val offer = item.offer?.activationDetails
        val isActivated = if (offer != null && !offer.activated) {
            mappedActivatedOffers?.get(offer.activationId) == true
        } else offer?.activated ?: false

        wrappers.add(FeedItemWrapper.HeroOffer(item, rootStateTranslator.showPoweredByDoshMessage(store.state), isActivated))
    }

    /**
     * The small margin goes between full-width cards but not after the last item of the section.
     */
    private fun addFullWidthCardImage(
        item: SectionContentItem.ContentFeedItemImageCardFullWidth,
        isLastItem: Boolean,
        wrappers: MutableList<FeedItemWrapper>
    ) {
        wrappers.add(FeedItemWrapper.FullWidthCard(item))
        if (!isLastItem) {
            wrappers.add(FeedItemWrapper.SectionMargin(VERTICAL_SPACE_SMALL))
        }
    }

    /**
     * Shows the offer selected in the entry's calculator state, falling back to the item's first
     * offer. No row is added when neither exists, when the entry is missing, or before onStart.
     */
    private fun addContentFeedItemCashBackCalculator(
        item: SectionContentItem.ContentFeedItemCashBackCalculator,
        wrappers: MutableList<FeedItemWrapper>
    ) {
        withFeedNavigationAction {
            feedTranslator.getFeedEntryByAction(store.state, it)?.let { feedEntry ->
                (feedEntry.cashBackCalculatorAppState.selectedOffer ?: item.offers.firstOrNull())?.let { selectedOffer ->
                    wrappers.add(
                        FeedItemWrapper.CashBackCalculator(
                            item,
                            feedEntry.cashBackCalculatorAppState.sliderProgress,
                            feedEntry.cashBackCalculatorAppState.sliderProgressFromModal,
                            selectedOffer
                        )
                    )
                }
            }
        }
    }

    /**
     * Maps one item to the SectionItem used inside a Grid row. Activation and product-offer items
     * count as activated if their own flag is set or the boost state records their id as true.
     * Types not listed return null, and the callers leave them out of the grid.
     */
    private fun mapToItemWrapper(
        item: SectionContentItem,
        instantOffersIconFeatureAllowed: Boolean,
        locked: Boolean,
        section: Section,
        isAlwaysVertical: Boolean
    ): FeedItemWrapper.SectionItem<out SectionContentItem>? {
        return when (item) {
            is SectionContentItem.ContentFeedItemCard -> {
                FeedItemWrapper.SectionItem.Card(item, instantOffersIconFeatureAllowed, locked, SectionLayout.HORIZONTAL)
            }
            is SectionContentItem.ContentFeedItemIconTitle -> {
                FeedItemWrapper.SectionItem.IconTitle(item, locked, isAlwaysVertical)
            }
            is SectionContentItem.ContentFeedItemSmallLogo -> {
                FeedItemWrapper.SectionItem.SmallLogo(item, locked)
            }
            is SectionContentItem.ContentFeedItemSmallFavorite -> {
                FeedItemWrapper.SectionItem.SmallFavorite(item, locked)
            }
            is SectionContentItem.ContentFeedItemIconLarge -> {
                FeedItemWrapper.SectionItem.LargeIcon(item, locked)
            }
            is SectionContentItem.ContentFeedItemCardImage -> {
                // Card images get extra top padding only when the section's first item is a card;
                // otherwise the padding is 0.
                FeedItemWrapper.SectionItem.CardImage(
                    item,
                    if (section.content.items?.getOrNull(0) is SectionContentItem.ContentFeedItemCard) {
                        CARD_IMAGE_VERTICAL_PADDING_WITH_ITEMS
                    } else {
                        0
                    }, locked
                )
            }
            is SectionContentItem.ContentFeedItemImageCard -> {
                FeedItemWrapper.SectionItem.ImageCard(item, locked)
            }
            is SectionContentItem.ContentFeedItemTimeBasedOfferCard -> {
                FeedItemWrapper.SectionItem.TimeBasedCard(section.id, item, instantOffersIconFeatureAllowed, locked)
            }
            is SectionContentItem.ContentFeedItemActivation -> {
                // Same rule as addVerticalBankOfferActivation, but the result is passed as a flag
                // instead of copying the item.
                val isActivated =
                    if (!item.offerItemActivationDetails.activated) {
                        mappedActivatedOffers?.get(item.offerItemActivationDetails.activationId) == true
                    } else item.offerItemActivationDetails.activated
                FeedItemWrapper.SectionItem.Activation(item, locked, isActivated, section.backgroundColor)
            }
            is SectionContentItem.ContentFeedItemProductOfferActivation -> {
                val isActivated =
                    if (!item.offerItemActivationDetails.activated) {
                        mappedActivatedOffers?.get(item.offerItemActivationDetails.activationId) == true
                    } else item.offerItemActivationDetails.activated
                FeedItemWrapper.SectionItem.ProductOfferActivation(item, isActivated)
            }
            is SectionContentItem.ContentFeedItemTravelDestination -> {
                FeedItemWrapper.SectionItem.TravelDestination(item, locked)
            }
            else -> {
                null
            }
        }
    }

    /**
     * Maps the section's content items with [mapToItemWrapper] and wraps the results in a
     * horizontal FeedItemWrapper.Grid.
     */
    private fun addHorizontalItems(
        section: Section,
        wrappers: MutableList<FeedItemWrapper>,
        instantOffersIconFeatureAllowed: Boolean,
        locked: Boolean,
        numRowsOrColumns: Int
    ) {
        // A null item list adds nothing. Grid gets 0 as its second argument here, where
        // addVerticalItems passes 1.
        section.content.items?.let { items ->

            // List of all our newly mapped items
            val mappedItems = ArrayList<FeedItemWrapper.SectionItem<out SectionContentItem>>()

            items.forEach {
                // Map all the ContentFeedItems in the original data, to be part of a FeedItemWrapper.SectionItem wrapper
                mapToItemWrapper(it, instantOffersIconFeatureAllowed, locked, section, false)?.let { wrapper -> mappedItems.add(wrapper) }
            }

            if (mappedItems.isNotEmpty()) {
                // Finally wrap all those items, into a FeedItemWrapper.Grid wrapper, so that the viewholder can handle
                // the list present in the wrapper
                wrappers.add(FeedItemWrapper.Grid(section.id, 0, numRowsOrColumns, mappedItems, section.backgroundColor))
            }
        }
    }

    /**
     * Packs consecutive activation cards into rows of at most maxColumns. A card joins the
     * previous row if that row is an ActivationCardRow with room; otherwise it starts a new one.
     * The last row's item list is changed in place. Example: maxColumns 2 and five cards in a row
     * give rows of 2, 2 and 1.
     */
    private fun addActivationCardAsGrid(
        item: SectionContentItem.ContentFeedItemActivationCard,
        viewBounds: FeedViewBounds.ActivationCardViewBounds,
        wrappers: MutableList<FeedItemWrapper>,
        locked: Boolean
    ) {
        val lastItem = wrappers.lastOrNull()
        if (lastItem is FeedItemWrapper.ActivationCardRow) {
            if (lastItem.items.size < viewBounds.maxColumns) {
                lastItem.items.add(item)
            } else {
                wrappers.add(
                    FeedItemWrapper.ActivationCardRow(
                        viewBounds.columnSpacing,
                        mutableListOf(item),
                        locked
                    )
                )
            }
        } else {
            wrappers.add(FeedItemWrapper.ActivationCardRow(viewBounds.columnSpacing, mutableListOf(item), locked))
        }
    }

    /**
     * Pairs cards two per row: a card fills the free right slot of the previous CardRow, otherwise
     * it starts a new row, with a small margin between two card rows. Example: cards A, B, C give
     * row(A, B), margin, row(C, null). A non-card row in between makes the next card start fresh.
     */
    private fun addCardAsGrid(item: SectionContentItem.ContentFeedItemCard, wrappers: MutableList<FeedItemWrapper>, instantOffersIconFeatureAllowed: Boolean, isLocked: Boolean) {
        val lastItem = wrappers.lastOrNull()
        if (lastItem is FeedItemWrapper.CardRow && lastItem.right == null) {
            lastItem.right = item
        } else {
            if (lastItem is FeedItemWrapper.CardRow) {
                wrappers.add(FeedItemWrapper.SectionMargin(VERTICAL_SPACE_SMALL, null))
            }
            wrappers.add(FeedItemWrapper.CardRow(item, null, instantOffersIconFeatureAllowed, isLocked))
        }
    }

    /**
     * The separator goes after every brand row except one that is the last item of the whole
     * section.
     */
    private fun addBrandInfoItemsVertically(
        item: SectionContentItem.ContentFeedItemBrandInfo,
        wrappers: MutableList<FeedItemWrapper>, instantOffersIconFeatureAllowed: Boolean, isLocked: Boolean,
        isLast: Boolean
    ) {
        wrappers.add(FeedItemWrapper.BrandInfo(item, instantOffersIconFeatureAllowed, isLocked, SectionLayout.LIST))
        if (!isLast) {
            wrappers.add(FeedItemWrapper.VerticalListItemSeparator)
        }
    }

    private fun addFavoriteItems(item: SectionContentItem.ContentFeedItemBrandInfo, wrappers: MutableList<FeedItemWrapper>) {
        wrappers.add(FeedItemWrapper.FavoritedItem(item, SectionLayout.LIST))
    }

    private fun addInlineOffer(offer: SectionContentItem.ContentFeedItemInlineOffer, wrappers: MutableList<FeedItemWrapper>) {
        wrappers.add(FeedItemWrapper.InlineOffer(offer))
    }

    private fun addVenues(
        offer: SectionContentItem.ContentFeedItemVenues,
        authorized: Boolean,
        searchEnabled: Boolean,
        deprecatedInstantOffersEnabled: Boolean,
        wrappers: MutableList<FeedItemWrapper>
    ) {
        wrappers.add(
            FeedItemWrapper.Venues(
                offer,
                authorized,
                searchEnabled,
                deprecatedInstantOffersEnabled
            )
        )
    }

    /**
     * Like addHorizontalItems, but the instant offers icon is always off and items are marked as
     * always vertical.
     */
    private fun addVerticalItems(section: Section, wrappers: MutableList<FeedItemWrapper>, locked: Boolean, numRowsOrColumns: Int) {
        section.content.items?.let { items ->

            // List of all our newly mapped items
            val mappedItems = ArrayList<FeedItemWrapper.SectionItem<out SectionContentItem>>()

            items.forEach {
                // Map all the ContentFeedItems in the original data, to be part of a FeedItemWrapper.SectionItem wrapper
                mapToItemWrapper(it, false, locked, section, true)?.let { wrapper -> mappedItems.add(wrapper) }
            }

            if (mappedItems.isNotEmpty()) {
                // Finally wrap all those items, into a FeedItemWrapper.Grid wrapper, so that the viewholder can handle
                // the list present in the wrapper
                wrappers.add(FeedItemWrapper.Grid(section.id, 1, numRowsOrColumns, mappedItems, section.backgroundColor))
            }
        }
    }

    /**
     * Only a first item of IconTitle type sends a vertical section into a Grid; the rest of the
     * items are then mapped by mapToItemWrapper.
     */
    private fun shouldBePlacedOnGridContainer(firstItem: SectionContentItem?): Boolean {
        val isGrid = firstItem is SectionContentItem.ContentFeedItemIconTitle
        return isGrid
    }

    /**
     * Each header item is preceded by a margin and one more margin follows the last, so n items
     * give n + 1 margins. Example: search bar then filter bar give margin, search, margin, filter,
     * margin. The search bar is not expanded when any filter bar is present. Items of other types
     * add only their leading margin.
     */
    private fun mapInlineHeaderData(appStateInput: AppStateInput): InlineHeaderData {
        val inlineItems = appStateInput.inlineHeaderItems
        val wrappers = mutableListOf<FeedItemWrapper.HeaderItem>()
        val shouldContractSearchBar = inlineItems?.filterIsInstance<InlineHeaderItem.FilterBar>()?.isNotEmpty() == true
        inlineItems?.forEachIndexed { index, item ->
            wrappers.add(FeedItemWrapper.HeaderItem.InlineHeaderMargin.create())
            when (item) {
                is InlineHeaderItem.SearchBar -> wrappers.add(FeedItemWrapper.HeaderItem.SearchBarItem(item, getSearchCriteria(), false, !shouldContractSearchBar))
                is InlineHeaderItem.SegmentBar -> wrappers.add(FeedItemWrapper.HeaderItem.SegmentBarItem(item, appStateInput.feedContext.segmentId))
                is InlineHeaderItem.FilterBar -> wrappers.add(FeedItemWrapper.HeaderItem.FilterBarItem(item))
                else -> {
                    noOp()
                }
            }
            // Runs after the last item is handled, so the closing margin also follows an item of
            // an unhandled type.
            if (index == inlineItems.size - 1) {
                wrappers.add(FeedItemWrapper.HeaderItem.InlineHeaderMargin.create())
            }
        }

        val effect = getScrollEffect(wrappers)

        @ColorRes val backgroundColor: Int
        @Dimension val shadowHeight: Int
        @DrawableRes val shadowBackground: Int
        // The chosen scroll effect sets the styling: NONE leaves the header transparent with no
        // shadow, while SHADOW and FADE both use a white background with their own shadow height
        // and drawable.
        when (effect) {
            InlineHeaderScrollEffect.NONE -> {
                shadowHeight = 0
                shadowBackground = 0
                backgroundColor = android.R.color.transparent
            }
            InlineHeaderScrollEffect.SHADOW -> {
                shadowHeight = INLINE_HEADER_HEIGHT_SHADOW
                shadowBackground = s7.j_2.R
                backgroundColor = android.R.color.white
            }
            InlineHeaderScrollEffect.FADE -> {
                shadowHeight = INLINE_HEADER_HEIGHT_FADE
                shadowBackground = s7.j_2.Q
                backgroundColor = android.R.color.white
            }
        }

        return InlineHeaderData(wrappers, effect != InlineHeaderScrollEffect.NONE, backgroundColor, shadowHeight, shadowBackground)
    }

    /**
     * The last header wrapper with an effect other than NONE decides; no such wrapper gives NONE.
     */
    private fun getScrollEffect(items: List<FeedItemWrapper.HeaderItem>) =
        items.lastOrNull { it.headerItem.scrollEffect != InlineHeaderScrollEffect.NONE }?.headerItem?.scrollEffect
            ?: InlineHeaderScrollEffect.NONE

    /**
     * On the main feed only, collects one message when certificate pinning is reported off and one
     * when a sandbox token is in use, and returns an AlertCard only if at least one applies.
     */
    private fun addAlertBanner(): FeedItemWrapper? {
        return if (isMainFeed()) {
            val appState = store.state
            val alerts = mutableListOf<String>()

            if (!feedTranslator.isCertificatePinningEnabled(appState)) {
                alerts.add(getApplication<Application>().getString(q_2.g))
            }

            if (rootStateTranslator.isUserUsingSandboxToken(appState)) {
                alerts.add(getApplication<Application>().getString(q_2.h))
            }

            if (alerts.isNotEmpty()) {
                FeedItemWrapper.AlertCard(alerts)
            } else {
                null
            }
        } else {
            null
        }
    }

    private fun retrieveFeedEntry(): FeedEntry? {
        return withFeedNavigationAction { feedTranslator.getFeedEntryByAction(store.state, it) }
    }

    /**
     * Returns a label only on the first call that finds an analytics screen: the screen name
     * followed by the analytics screen when the entry has a title or header title, otherwise the
     * analytics screen alone. Later calls return null. Example: title "Offers" and analytics
     * screen "home" give "Offers home".
     */
    fun screenNameForAccessibility(): String? {
        return if (hasAnnouncedScreen) {
            null
        } else {
            retrieveFeedEntry()?.run {
                analyticsScreen?.let {
                    hasAnnouncedScreen = true
                    // The return inside let leaves screenNameForAccessibility directly with the
                    // combined text; the elvis branch runs only when getScreenName is null.
                    this.getScreenName()?.let { screen -> return "$screen ${this.analyticsScreen}" }
                        ?: analyticsScreen
                }
            }
        }
    }

    private fun FeedEntry.getScreenName(): String? = this.title ?: this.contentFeedHeader?.title

    /**
     * Compares by equality with MAIN_FEED, so it is false before onStart.
     */
    private fun isMainFeed() = offerFeedAction == DeepLinkAction.FeedNavigation.MAIN_FEED

    /**
     * A BooleanRef carries the result out of the lambda. It stays false when onStart has not run
     * or the entry is missing.
     */
    private fun hasItems(): Boolean {
        val hasItems = Ref.BooleanRef()
        withFeedNavigationAction {
            feedTranslator.getFeedEntryByAction(store.state, it)?.let { feedEntry -> hasItems.element = !feedEntry.pagedData.items.isNullOrEmpty() }
        }
        return hasItems.element
    }

    /**
     * Perform a mapping of [Section] models to a list of [FeedItemWrapper] models.
     *
     * This will add additional wrapper models to provide display margins,
     * layouts for horizontal scrolling & grids, etc.
     */
    fun mapSectionToItemWrappers(
        section: Section,
        userLocation: Location?,
        feedViewBounds: FeedViewBounds,
        instantOffersIconFeatureAllowed: Boolean,
        locked: Boolean,
        isAuthenticated: Boolean,
        isSearchEnabled: Boolean,
        traversalData: TraversalData
    ): List<FeedItemWrapper> {
        val wrappers = mutableListOf<FeedItemWrapper>()

        val isVertical = section.isVertical

        val content = section.content.items
        // A blank first item keeps the section's margins, title and separator even though it adds
        // no rows.
        val isBlank = content?.getOrNull(0) is SectionContentItem.ContentFeedItemBlank
        // Grid layouts supply the row or column count; any other layout uses 1.
        val numRowsOrColumns = (section.layout as? Layout.ContentFeedSectionLayoutGrid)?.numRowsOrColumns ?: 1

        val firstItem = content?.firstOrNull()

        // Vertical sections are handled first. For the rest, the first item alone picks the
        // layout, so a horizontal section that starts with a map maps only that map.
        when {
            isVertical -> {
                if (shouldBePlacedOnGridContainer(firstItem)) {
                    addVerticalItems(section, wrappers, locked, numRowsOrColumns)
                } else {
                    // mapIndexed is used only for the index; its result list is thrown away. Items
                    // of types not matched below are skipped, so a vertical section can end up
                    // with no rows.
                    content?.mapIndexed { sectionContentItemIndex, sectionContentItem ->
                        val isLastItem = content.lastIndex == sectionContentItemIndex

                        when {
                            sectionContentItem is SectionContentItem.ContentFeedItemImageCardFullWidth -> {
                                addFullWidthCardImage(sectionContentItem, isLastItem, wrappers)
                            }
                            // BrandInfo rows depend on displayPreference: CASHBACK gives a brand
                            // row, FAVORITE_STATUS a favourite row, and any other value matches no
                            // branch and adds nothing.
                            sectionContentItem is SectionContentItem.ContentFeedItemBrandInfo && sectionContentItem.displayPreference == "CASHBACK" -> {
                                addBrandInfoItemsVertically(sectionContentItem, wrappers, instantOffersIconFeatureAllowed, locked, isLastItem)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemBrandInfo && sectionContentItem.displayPreference == "FAVORITE_STATUS" -> {
                                addFavoriteItems(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemCard -> {
                                addCardAsGrid(sectionContentItem, wrappers, instantOffersIconFeatureAllowed, locked)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemSlideToRevealCard -> {
                                addRevealedItemVertically(section.id, sectionContentItem, wrappers, locked)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemCallout -> {
                                addCallout(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemHTMLText -> {
                                addHTMLText(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemHeroOffer -> {
                                addHeroOffer(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemOfferShare -> {
                                addOfferShare(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemVenues -> {
                                addVenues(sectionContentItem, isAuthenticated, isSearchEnabled, instantOffersIconFeatureAllowed, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemCardTypeInfo -> {
                                addCardTypeInfo(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemInlineOffer -> {
                                addInlineOffer(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemWelcomeOffer -> {
                                addWelcomeOffer(section, sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemActivationCard -> {
                                addActivationCardAsGrid(sectionContentItem, feedViewBounds.activationCardViewBounds, wrappers, locked)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemActivation -> {
                                addVerticalBankOfferActivation(sectionContentItem, wrappers, locked)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemEducationCard -> {
                                addVerticalProgramEducation(section.id, sectionContentItem, wrappers, section.backgroundColor)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemSettingsRow -> {
                                addSettingsRow(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemSearch -> {
                                addSearchItem(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemAccountSummary -> {
                                addAccountSummary(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemHeroProductOfferActivation -> {
                                addHeroProductOfferActivation(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemCashBackCalculator -> {
                                addContentFeedItemCashBackCalculator(sectionContentItem, wrappers)
                            }
                            sectionContentItem is SectionContentItem.ContentFeedItemInlineCTA -> {
                                wrappers.add(FeedItemWrapper.ActionItemCTA(sectionContentItem.id, sectionContentItem.analytics, sectionContentItem.actionButton))
                            }
                            else -> {
                                noOp()
                            }
                        }
                    }
                }
            }
            firstItem is SectionContentItem.ContentFeedItemMap -> {
                addMapItem(section, firstItem, userLocation, wrappers, feedViewBounds.mapWidth, locked)
            }
            firstItem is SectionContentItem.ContentFeedItemFeatured -> {
                addFeaturedItem(section, wrappers, locked)
            }
            firstItem is SectionContentItem.ContentFeedItemBonus -> {
                addBonusItems(section, wrappers)
            }
            firstItem is SectionContentItem.ContentFeedItemWelcomeOffer -> {
                addWelcomeOffer(section, firstItem, wrappers)
            }
            else -> {
                addHorizontalItems(section, wrappers, instantOffersIconFeatureAllowed, locked, numRowsOrColumns)
            }
        }

        if (wrappers.isNotEmpty() || isBlank) {
            // Applied only to a section that produced rows or starts with a blank item. Order
            // matters because titles and the video header are inserted at index 0. A bottom margin
            // comes first when the next section's background differs, which for the last section
            // means whenever its own colour is non-null. Then the title block goes above the
            // content, the video header on top, and the separator at the very end.
            val backgroundColorDiffersFromNext =
                section.backgroundColor != traversalData.nextSection?.backgroundColor
            if (backgroundColorDiffersFromNext) {
                wrappers.add(FeedItemWrapper.SectionMargin(VERTICAL_SPACE, section.backgroundColor))
            }
            addTitleIfNeeded(section, wrappers, traversalData)
            if (section.requiresVideoHeader) {
                wrappers.add(0, FeedItemWrapper.VideoHeader)
            }
            section.separator?.let { separator ->
                wrappers.add(FeedItemWrapper.Separator(separator))
            }
        }
        return wrappers
    }

    /** Shows the boost education modal only if the feature is on, the user hasn't seen it yet, the feed isn't loading and the user is authenticated. */
    private fun checkBoostEducationModal(loadingMode: LoadingMode) {
        val boostFeatureEnabled = featureTranslator.isBoostFeatureEnabled(store.state)
        val hasUserSeenEducation = globalPreferences.get("user_has_seen_boost_education", false)
        val authenticatedForBoost = rootStateTranslator.isAuthenticated(store.state) == true

        val shouldShowBoostEducationModal = boostFeatureEnabled && !hasUserSeenEducation && loadingMode is LoadingMode.NotLoading && authenticatedForBoost

        // Posted after every pass, so a later pass can switch the flag back to false.
        showBoostModalLiveData.update(shouldShowBoostEducationModal)
    }

    /**
     * Each call remaps with the latest input unless the pair equals the previous one.
     */
    fun updateFeedViewBounds(feedViewBounds: FeedViewBounds) {
        feedViewBoundsSubject.onNext(feedViewBounds)
    }

    private fun trackofferItemActivationDetails(details: OfferItemActivationDetails) {
        details.analyticEvent?.let { event ->
            store.dispatch(UrlAnalyticsAction.Track(event))
        }
    }

    /**
     * When isSDK is false the map starts collapsed if expandable and expanded otherwise, unless
     * the item carries its own expanded flag; when it is true the map is always expanded, and the
     * height follows. With location permission and settings on, venues become store markers, the
     * bounds of all venues set the zoom and centre, and clusters are built around the user's
     * location. Without location access, an empty map row with zero zoom centred at 0,0 is added.
     */
    private fun addMapItem(
        section: Section,
        mapItem: SectionContentItem.ContentFeedItemMap,
        location: Location?,
        wrappers: MutableList<FeedItemWrapper>,
        mapWidth: Int,
        locked: Boolean
    ) {
        val isMapExpanded = if (!isSDK()) {
            val defaultState = if (mapItem.expandable) {
                false
            } else {
                true
            }
            mapItem.expanded ?: defaultState
        } else true

        val mapHeight = if (isMapExpanded) {
            EXPANDED_MAP_HEIGHT
        } else {
            COLLAPSED_MAP_HEIGHT
        }

        val sectionId = section.id
        val id = mapItem.id
        val title = section.title
        val action = mapItem.action
        val button = section.actionButton

        if (locationUtils.locationPermissionGranted() && locationUtils.locationSettingsAreEnabled()) {
            // With location access, a map with no venues adds no row at all.
            if (mapItem.venues.isEmpty()) return
            val mapBrands = mapItem.venues.map { venue ->
                val price = venue.offer.cashBack?.display ?: ""
                val id = ""
                val location = LatLng(venue.location.lat, venue.location.lon)
                val storeLogoUrl = venue.brand.logo
                BrandStoreItem(price, id, location, storeLogoUrl, venue)
            }
            // LatLngBounds.Builder needs at least one included point before build; the
            // empty-venues return above ensures there is one.
            val mapBoundsBuilder = LatLngBounds.builder()
            mapBrands.forEach {
                mapBoundsBuilder.include(it.location)
            }
            val mapBounds = mapBoundsBuilder.build()
            val maxZoom = BrandMapUtils.getZoomLevelForBounds(mapBounds, mapWidth, mapHeight, 0.2)
            val userLocation = location?.run { LatLng(lat, lon) }
            val clusters = BrandMapUtils.generateClusters(mapBrands, userLocation, maxZoom)
            val mappedMapItem = FeedItemWrapper.MapItem(
                sectionId, id, title, action, button, clusters, true, mapItem.venues,
                mapItem.analytics, maxZoom, mapBounds.center,
                locked, isMapExpanded, mapHeight
            )
            wrappers.add(mappedMapItem)
        } else {
            // Without location access the row still carries the title, action, button and expanded
            // state, so the section keeps its place in the feed.
            val mappedMapItem = FeedItemWrapper.MapItem(
                sectionId, id, title, action, button, emptySet(), false, listOf(),
                mapItem.analytics, 0.0, LatLng(0.0, 0.0), locked, isMapExpanded, mapHeight
            )
            wrappers.add(mappedMapItem)
        }
    }

    /**
     * Make a deep copy of a list of sections, and return the copy.
     */
    private fun sectionsDeepCopy(sections: List<Section>?) = sections?.map { section ->
        val contentItems = mutableListOf<SectionContentItem>()
        // Each Section subtype is copied through its own branch. A null item list becomes an empty
        // list in the copy, so code that maps these copies never sees a null item list.
        when (section) {
            is Section.Standard -> {
                section.content.items?.let { contentItems.addAll(it) }
                section.copy(content = section.content.copy(items = sectionItemsDeepCopy(contentItems)))
            }
            is Section.Timed -> {
                section.content.items?.let { contentItems.addAll(it) }
                section.copy(content = section.content.copy(items = sectionItemsDeepCopy(contentItems)))
            }
            is Section.Default -> {
                section.content.items?.let { contentItems.addAll(it) }
                section.copy(content = section.content.copy(items = sectionItemsDeepCopy(contentItems)))
            }
        }
    }

    /**
     * Make a deep copy of a list of section content items, and return the copy.
     */
    private fun sectionItemsDeepCopy(items: List<SectionContentItem>): MutableList<SectionContentItem> {
        // Returns a new mutable list holding each item's deepCopy in the original order.
        return items.map { it.deepCopy() }.toMutableList()
    }
}
