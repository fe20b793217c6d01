/*
 * Acts as Redux middleware for content feeds: it passes each action down the chain first, then
 * reads the new state and turns feed actions into network calls, analytics events, countdown
 * notifiers and delayed actions. Results come back as further actions (for example
 * LoadContentFeedSuccess) that re-enter this same middleware, which then sets up countdowns and
 * scheduled actions for the new sections. In-flight requests are kept per feed navigation in a
 * shared map, so a refresh can cancel that feed's pending calls before loading again. Notifiers
 * and scheduled actions are grouped by feed id, so one feed can be reset without touching another.
 * Subclasses add handling through handleOtherAction.
 */
package dosh.core.arch.redux.middleware

import dosh.core.SectionContentItem
import dosh.core.arch.redux.translator.FeatureTranslator
import dosh.core.arch.redux.translator.FeedTranslator
import dosh.core.arch.redux.translator.RootStateTranslator
import dosh.core.arch.ui.utils.CountDownNotifierManager
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CashBackAmplifiedDetails
import dosh.core.model.Section
import dosh.core.model.brand.OfferSelectionSource
import dosh.core.model.feed.ContentFeed
import dosh.core.model.feed.ContentFeedSectionLayoutDirection
import dosh.core.model.feed.Layout
import dosh.core.performance.PerformanceEvent
import dosh.core.performance.PerformanceInspector
import dosh.core.redux.action.CardsAction
import dosh.core.redux.action.DelayAction
import dosh.core.redux.action.FeatureExperimentAction
import dosh.core.redux.action.FeedAction
import dosh.core.redux.action.LinkCardSuccess
import dosh.core.redux.action.OfferInterstitialActions
import dosh.core.redux.action.WelcomeOfferAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedEntry

import lf.FeedAnalyticsService
import lf.OffersAnalyticsService

import r7.CancelableRequest
import r7.NetworkApi

import org.rekotlin.Action

/**
 * The class is itself the middleware function type, taking dispatch and a state getter and
 * returning a wrapper around the next dispatcher.
 */
open class FeedMiddleware(
    private val networkAPI: NetworkApi,
    internal val feedAnalyticsService: FeedAnalyticsService,
    private val countDownNotifierManager: CountDownNotifierManager,
    internal val offersAnalyticsService: OffersAnalyticsService,
    private val feedTranslator: FeedTranslator,
    private val rootStateTranslator: RootStateTranslator,
    private val featureTranslator: FeatureTranslator,
    internal val performanceInspector: PerformanceInspector,
) : (((Action) -> Unit), () -> BaseAppState?) -> (((Action) -> Unit) -> ((Action) -> Unit)) {
    /**
     * Pending requests keyed by the feed navigation they belong to; filled by addCancelableRequest
     * and emptied by cancelFeedRequests or cancelAllFeedRequests.
     */
    private val cancelableRequests = HashMap<DeepLinkAction.FeedNavigation, MutableList<CancelableRequest>>()

    /**
     * Receives every action that matches none of the branches in invoke, only after next has run
     * and only when state is non-null; the base version does nothing.
     */
    open fun handleOtherAction(action: Action, safeState: BaseAppState, dispatch: (Action) -> Unit) {
        // Sub class
    }

    /**
     * For each action, RedeemBonus is handled before next, and everything else after next, against
     * the state read at that point.
     */
    override operator fun invoke(dispatch: (Action) -> Unit, state: () -> BaseAppState?): ((Action) -> Unit) -> ((Action) -> Unit) =
        { next: Action.() -> Unit ->
            { action: Action ->
                if (action is FeedAction.RedeemBonus) {
                    // Runs before next, so the section lookup in redeemBonus sees the state as it
                    // was before the rest of the chain handled this action.
                    state()?.let { appState ->
                        redeemBonus(action, appState, dispatch)
                    }
                }

                // Forwarding first means the state() read below is taken after the rest of the
                // chain has handled the action.
                next(action)

                // If the state getter returns null, no branch runs, not even handleOtherAction.
                state()?.let { appState ->
                    if (action is FeedAction.LoadMore) {
                        loadMore(action, appState, dispatch)
                    } else if (action is FeedAction.Refresh) {
                        refresh(action, appState, dispatch)
                    } else if (action is FeedAction.Start) {
                        // Start goes down the same path as Refresh.
                        refresh(action, appState, dispatch)
                    } else if (action is FeedAction.Search) {
                        // Search, clear-search, segment and filter changes do no loading here;
                        // each dispatches a Refresh, which re-enters this middleware and reaches
                        // refresh().
                        dispatch(FeedAction.Refresh(action.feedNavigationAction))
                    } else if (action is FeedAction.ClearSearch) {
                        dispatch(FeedAction.Refresh(action.feedNavigationAction))
                    } else if (action is FeedAction.RefreshForSegment) {
                        dispatch(FeedAction.Refresh(action.feedNavigationAction))
                    } else if (action is FeedAction.ApplyFilters) {
                        dispatch(FeedAction.Refresh(action.feedNavigationAction))
                    } else if (action is FeedAction.RemoveFilter) {
                        dispatch(FeedAction.Refresh(action.feedNavigationAction))
                    } else if (action is FeedAction.LoadMoreContentSection) {
                        loadMoreContentForSection(action, appState, dispatch)
                    } else if (action is FeedAction.TrackContentFeedItemTapped) {
                        feedAnalyticsService.trackContentFeedItemTapped(action.analytics)
                    } else if (action is FeedAction.TrackContentFeedSectionHeaderActionTapped) {
                        feedAnalyticsService.trackContentFeedSectionHeaderActionTapped(action.analytics)
                    } else if (action is FeedAction.TrackLoadMoreVenuesTapped) {
                        offersAnalyticsService.trackLoadMoreVenuesTapped(action.offerId, action.offerName)
                    } else if (action is FeedAction.LoadMoreSectionsSuccess) {
                        // Success actions from the section fetches come back through here so
                        // countdowns and scheduled actions start for the newly loaded sections.
                        initContentFeed(action.response, action.feedNavigationAction, dispatch)
                    } else if (action is FeedAction.LoadContentFeedSuccess) {
                        initContentFeed(action.response.contentFeedScreen?.feed, action.feedNavigationAction, dispatch)
                    } else if (action is FeedAction.ActivateBonus) {
                        activateBonus(action, dispatch)
                    } else if (action is FeedAction.ActivateOfferRevealed) {
                        activateOfferRevealed(action, appState, dispatch)
                    } else if (action is FeedAction.RefreshAll || action is LinkCardSuccess || action is CardsAction.DeLink.Success) {
                        refreshAllFeeds(appState, dispatch)
                    } else if (action is FeedAction.DeepLinkActionTrigger) {
                        handleDeepLinkActionTrigger(action.deepLinkAction, dispatch)
                    } else if (action is WelcomeOfferAction.ModalShown) {
                        feedAnalyticsService.trackWelcomeOfferModalShown()
                    } else if (action is WelcomeOfferAction.ActivateWelcomeOffer) {
                        activateWelcomeOffer(action, appState, dispatch)
                    } else if (action is FeedAction.LoadMoreSectionContentSuccess) {
                        onLoadMoreSectionContentSuccess(action, dispatch)
                    } else if (action is FeedAction.ContentFeedItemDismissed) {
                        onContentFeedItemDismissed(action.itemId, appState)
                    } else if (action is FeedAction.RefreshSection) {
                        refreshSection(action, appState, dispatch)
                    } else {
                        handleOtherAction(action, appState, dispatch)
                    }
                }
            }
        }

    /**
     * Fetches one section with the entry's current context. A non-null result is dispatched as
     * UpdateSectionAction, and failures are ignored. The call is not added to cancelableRequests,
     * so a refresh does not cancel it. A missing session id is sent as an empty string.
     */
    private fun refreshSection(action: FeedAction.RefreshSection, state: BaseAppState, dispatch: (Action) -> Unit) {
        feedTranslator.getFeedEntryByAction(state, action.feedNavigationAction)?.let { feedEntry ->
            networkAPI.fetchSection(
                sectionId = action.sectionId,
                sessionId = rootStateTranslator.getSessionId(state) ?: "",
                context = feedEntry.getCurrentFeedContext(action.feedNavigationAction.feedLocation),
                feedEndpoint = feedTranslator.getEndPoint(state),
                success = {
                    it?.let { section ->
                        dispatch(FeedAction.UpdateSectionAction(action.sectionId, section, action.feedNavigationAction))
                    }
                },
                failure = {},
            )
        }
    }

    /**
     * Only scheduled actions are set up for the new items; countdown notifiers are not started
     * here, unlike initContentFeed. Null items do nothing.
     */
    private fun onLoadMoreSectionContentSuccess(action: FeedAction.LoadMoreSectionContentSuccess, dispatch: (Action) -> Unit) {
        action.content.items?.forEach { item ->
            checkScheduledActionsNeeded(action.section, item, action.feedNavigationAction, dispatch)
        }
    }

    /**
     * Only two deep link types have an effect: SDK callbacks are tracked, and offer interstitials
     * become an OfferSelected action with BRAND_DETAILS as its source. Every other type is
     * ignored.
     */
    internal fun handleDeepLinkActionTrigger(deepLinkAction: DeepLinkAction, dispatch: (Action) -> Unit) {
        when (deepLinkAction) {
            is DeepLinkAction.SDKCallback -> {
                feedAnalyticsService.trackSdkCallback(deepLinkAction.name, deepLinkAction.context)
            }
            is DeepLinkAction.OfferInterstitials -> {
                dispatch(OfferInterstitialActions.OfferSelected(deepLinkAction, OfferSelectionSource.BRAND_DETAILS))
            }
            else -> {
            }
        }
    }

    // region Networking methods

    internal fun onContentFeedItemDismissed(itemId: String, appState: BaseAppState) {
        // The dismissal is sent only when isAuthenticated returns true; false or null skips it,
        // and the empty callbacks mean the outcome is not acted on.
        if (rootStateTranslator.isAuthenticated(appState) == true) {
            networkAPI.dismissFeedItem(id = itemId, {}, {})
        }
    }

    /**
     * Chooses a full feed fetch or the next page of sections. For example, an entry with no items,
     * or one doing a silent refresh, loads the whole feed screen, while an entry with 12 loaded
     * items asks for the next sections page.
     */
    private fun loadFeed(appState: BaseAppState, feedEntry: FeedEntry, dispatch: (Action) -> Unit) {
        if (feedEntry.pagedData.items.isEmpty() || feedEntry.pagedData.performingSilentRefresh) {
            loadContentFeed(appState, feedEntry, dispatch)
        } else {
            loadMoreNextPageSections(appState, feedEntry, dispatch)
        }
    }

    fun refreshAllFeeds(state: BaseAppState, dispatch: (Action) -> Unit) {
        // Cancels every pending request first. Each dispatched Refresh then goes through
        // refresh(), which cancels again for its own entry before loading.
        cancelAllFeedRequests()

        // Null auth-aware state or null entries means nothing is refreshed.
        feedTranslator.getAuthAwareAppState(state)?.entries?.let { entriesMap ->
            for ((_, feedEntry) in entriesMap) {
                dispatch(FeedAction.Refresh(feedEntry.action))
            }
        }
    }

    /**
     * Finds the section with the matching id in the entry and sends the bonus activation. Success
     * is ignored, and a failure dispatches RedeemBonusError with the index and section found
     * before this action was reduced.
     */
    internal fun redeemBonus(action: FeedAction.RedeemBonus, appState: BaseAppState, dispatch: (Action) -> Unit) {
        var section: Section? = null
        // Stays -1 when no section matches, but then section is also null and no request is sent.
        var sectionIndex = -1
        feedTranslator.getAuthAwareAppState(appState)?.getFeedEntryByAction(action.feedNavigationAction)?.let { entry ->
            entry.pagedData.items.forEachIndexed { index, feedItem ->
                feedItem as Section
                if (feedItem.id == action.sectionId) {
                    sectionIndex = index
                    section = feedItem
                }
            }
        }

        section?.let { safeSection ->
            networkAPI.activateBonus(action.bonusId, {}, { throwable ->
                dispatch(FeedAction.RedeemBonusError(sectionIndex, safeSection, throwable, action.feedNavigationAction))
            })
        }
    }

    // endregion

    // region Middleware Mechanics

    /**
     * Decides which type of feed refresh needs to be made based on the action
     * loadFeed is used unless the last vertical section has another page of content to load
     */
    internal fun loadMore(action: FeedAction, state: BaseAppState, dispatch: (Action) -> Unit) {
        // Nothing happens when no entry matches the navigation. The vertical check passes when
        // either the layout or the fallback layout has VERTICAL direction. For example, a last
        // vertical section whose pagination has hasNextPage true dispatches LoadMoreContentSection
        // for that section. A horizontal last section, or one without a next page, falls back to
        // loadFeed.
        feedTranslator.getFeedEntryByAction(state, action.feedNavigationAction)?.let { feedEntry ->
            val shouldLoadMoreVerticalContent = (feedEntry.pagedData.items.lastOrNull() as? Section)?.let { section ->
                (
                    (section.layout as? Layout.ContentFeedSectionLayoutBasicDetails)?.direction == ContentFeedSectionLayoutDirection.VERTICAL ||
                        (
                            section.fallbackLayout as?
                                Layout.ContentFeedSectionLayoutBasicDetails
                        )?.direction == ContentFeedSectionLayoutDirection.VERTICAL
                    )
            } ?: false

            val lastSection = feedEntry.pagedData.items.lastOrNull() as? Section
            val lastPagination = lastSection?.content?.pagination

            if (shouldLoadMoreVerticalContent && lastPagination != null && lastPagination.hasNextPage) {
                dispatch(FeedAction.LoadMoreContentSection(lastSection, lastPagination, action.feedNavigationAction))
            } else {
                loadFeed(state, feedEntry, dispatch)
            }
        }
    }

    /**
     * The state here already reflects the Refresh or Start action, because next ran before this
     * call.
     */
    internal fun refresh(action: FeedAction, state: BaseAppState, dispatch: (Action) -> Unit) {
        // Requests are kept under the entry's own navigation (the main feed's is its content feed).
        cancelFeedRequests(feedTranslator.getFeedEntryByAction(state, action.feedNavigationAction)?.action ?: action.feedNavigationAction)
        // Notifiers and delayed actions are both keyed by the feed id, so only this feed's
        // countdowns and scheduled removals or activations are dropped before reloading.
        countDownNotifierManager.cleanNotifiersByLevel(getNotifiersLevel(action.feedNavigationAction))
        dispatch(DelayAction.CancelByGroupId(getSchedulerActionGroupId(action.feedNavigationAction)))
        // Reloading goes through loadMore, so the same vertical-section versus whole-feed choice
        // applies after a reset.
        loadMore(action, state, dispatch)
    }

    // endregion

    // region Load More Content Feed methods

    private fun loadContentFeed(appState: BaseAppState, feedEntry: FeedEntry, dispatch: (Action) -> Unit) {
        // The converted feed supplies the id, id type and location used for the screen request and
        // for failure tracking.
        val feed = feedEntry.action.convertToContentFeed(null)
        // Stops only when pagination exists and reports no next page; null pagination still
        // fetches.
        if (feedEntry.pagedData.pagination?.hasNextPage == false) {
            return
        }
        // Dispatches the experiment activation before each fetch while the boost feature is
        // enabled.
        if (featureTranslator.isBoostFeatureEnabled(appState)) {
            dispatch(FeatureExperimentAction.ActivateExperiment(listOf("ca_boost_v1")))
        }

        // Registered under the entry's navigation action so that a refresh of this feed cancels
        // it.
        addCancelableRequest(feedEntry.action) {
            networkAPI.fetchContentFeedScreen(
                id = feed.feedId,
                idType = feed.idType,
                sessionId = rootStateTranslator.getSessionId(appState),
                context = feedEntry.getCurrentFeedContext(feed.location),
                feedEndpoint = feedTranslator.getEndPoint(appState),
                success = { contentFeedScreen ->
                    if (contentFeedScreen.contentFeedScreen != null) {
                        // A response with a screen is dispatched as LoadContentFeedSuccess, which
                        // later reaches initContentFeed.
                        dispatch(
                            FeedAction.LoadContentFeedSuccess(
                                contentFeedScreen,
                                feedNavigationAction = feedEntry.action,
                            ),
                        )

                        // Marks the feed app state update for performance measurement
                        performanceInspector.register(PerformanceEvent.FeedAppStateUpdated)
                    } else {
                        // A response without a screen becomes LoadMoreError with a bare Throwable.
                        // Unlike the failure callback, it does not record the load-failed
                        // analytics event.
                        dispatch(
                            FeedAction.LoadMoreError(
                                Throwable(),
                                feedNavigationAction = feedEntry.action,
                            ),
                        )
                    }
                },
                failure = { throwable ->
                    dispatch(
                        FeedAction.LoadMoreError(
                            throwable,
                            feedNavigationAction = feedEntry.action,
                        ),
                    )
                    feedAnalyticsService.trackContentFeedLoadFailed(feed.feedId)
                },
            )
        }
    }

    /**
     * Requests the next page of sections with the stored cursor, at most 30 per page, and forwards
     * reset into the success action.
     */
    private fun loadMoreNextPageSections(appState: BaseAppState, feedEntry: FeedEntry, dispatch: (Action) -> Unit, reset: Boolean = false) {
        val pagination = feedEntry.pagedData.pagination
        // Null pagination is treated as the first page and sends a null cursor; a known last page
        // sends nothing.
        if (pagination != null && !pagination.hasNextPage) {
            return
        }
        if (featureTranslator.isBoostFeatureEnabled(appState)) {
            dispatch(
                FeatureExperimentAction.ActivateExperiment(
                    listOf("ca_boost_v1"),
                ),
            )
        }

        // Kept in cancelableRequests under the entry's action, like the full-feed fetch.
        addCancelableRequest(feedEntry.action) {
            networkAPI.fetchFeedSections(
                feedEndpoint = feedTranslator.getEndPoint(appState),
                id = feedEntry.action.feedId,
                sessionId = rootStateTranslator.getSessionId(appState),
                context = feedEntry.getCurrentFeedContext(feedEntry.action.feedLocation),
                cursor = pagination?.token,
                limit = 30,
                success = { contentFeed ->
                    if (contentFeed == null) {
                        // A null page is reported as LoadMoreError rather than as an empty
                        // success.
                        dispatch(
                            FeedAction.LoadMoreError(
                                IllegalArgumentException("No Content Feed was return for next page"),
                                feedNavigationAction = feedEntry.action,
                            ),
                        )
                    } else {
                        dispatch(FeedAction.LoadMoreSectionsSuccess(contentFeed, feedEntry.action, reset))
                    }
                },
                failure = { throwable ->
                    dispatch(FeedAction.LoadMoreError(throwable, feedNavigationAction = feedEntry.action))
                },
            )
        }
    }

    /**
     * Activation items with an expiration schedule their removal at that time, unless the section
     * shows expired items. Hero offers with an amplified countdown schedule activation at its end,
     * while a time range schedules the same activation at both start and end. All scheduled
     * actions use the feed's group id, so refresh() can cancel them together.
     */
    private fun checkScheduledActionsNeeded(section: Section, sectionItem: SectionContentItem, feedNavigationAction: DeepLinkAction.FeedNavigation, dispatch: Action.() -> Unit) {
        when (sectionItem) {
            is SectionContentItem.ContentFeedItemActivation -> {
                sectionItem.expiration?.let {
                    if (!section.showsExpiredItems) {
                        val action = FeedAction.RemoveOfferAction(section.id, sectionItem.id, feedNavigationAction)
                        dispatch(DelayAction.Schedule(action, it, getSchedulerActionGroupId(feedNavigationAction)))
                    }
                }
            }
            is SectionContentItem.ContentFeedItemHeroOffer -> {
                sectionItem.offer?.let { contentFeedItemHeroOffer ->
                    contentFeedItemHeroOffer.cashBack?.let { cashBackDetails ->
                        (cashBackDetails.cashBackFixedDetails?.modifier as? CashBackAmplifiedDetails.CashBackAmplifiedCountDown)?.let { cashBackAmplifiedCountDown ->
                            cashBackAmplifiedCountDown.end?.let {
                                val action = FeedAction.ActivateOfferAction(section.id, sectionItem.id, feedNavigationAction)
                                dispatch(DelayAction.Schedule(action, it, getSchedulerActionGroupId(feedNavigationAction)))
                            }
                        }

                        (cashBackDetails.cashBackFixedDetails?.modifier as? CashBackAmplifiedDetails.CashBackAmplifiedTimeRange)?.let { cashBackAmplifiedCountDown ->

                            val action = FeedAction.ActivateOfferAction(section.id, sectionItem.id, feedNavigationAction)
                            val schedulerActionGroupId = getSchedulerActionGroupId(feedNavigationAction)

                            dispatch(DelayAction.Schedule(action, cashBackAmplifiedCountDown.start, schedulerActionGroupId))
                            dispatch(DelayAction.Schedule(action, cashBackAmplifiedCountDown.end, schedulerActionGroupId))
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * A null response or null sections list does nothing; otherwise each section gets its
     * countdowns and schedules.
     */
    internal fun initContentFeed(response: ContentFeed?, feedNavigationAction: DeepLinkAction.FeedNavigation, dispatch: (Action) -> Unit) {
        response?.sections?.let { sections ->
            sections.forEach { section ->
                initCountDowns(section, feedNavigationAction, dispatch)
            }
        }
    }

    private fun initCountDowns(section: Section, feedNavigationAction: DeepLinkAction.FeedNavigation, dispatch: (Action) -> Unit) {
        // Notifier creation and registration run while holding the manager's monitor, and items
        // are iterated over a copy made by toList.
        synchronized(countDownNotifierManager) {
            section.content.items?.toList()?.forEach {
                // Only items with amplified cash back get countdown notifiers, but every item is
                // still checked for scheduled actions below.
                it.cashBackAmplifiedDetails?.let { cashBackAmplifiedDetails ->
                    val notifierId = section.content.items.let { _ ->
                        it.id
                    }

                    // The dispatch function is passed as the listener, so notifier output arrives
                    // as actions in the store.
                    val list = countDownNotifierManager.initCashBackModifiers(
                        amplified = cashBackAmplifiedDetails,
                        section = section,
                        itemId = notifierId,
                        feedNavigationAction = feedNavigationAction,
                        listener = dispatch,
                    )

                    // Registered at the feed's level under the item id, which is what
                    // cleanNotifiersByLevel in refresh() clears.
                    countDownNotifierManager.registerNotifiers(getNotifiersLevel(feedNavigationAction), notifierId, list)
                }

                checkScheduledActionsNeeded(section, it, feedNavigationAction, dispatch)
            }
        }
    }

    /**
     * Fetches the next 30 items of one section using the pagination token carried by the action.
     * The request is registered so a refresh can cancel it, and success is routed to
     * onLoadMoreSectionContentSuccess. If no entry matches, nothing is sent.
     */
    private fun loadMoreContentForSection(action: FeedAction.LoadMoreContentSection, state: BaseAppState, dispatch: (Action) -> Unit) {
        feedTranslator.getFeedEntryByAction(state, action.feedNavigationAction)?.let { feedEntry ->
            addCancelableRequest(feedEntry.action) {
                networkAPI.fetchSectionContent(
                    id = action.section.id,
                    sessionId = rootStateTranslator.getSessionId(state) ?: "",
                    context = feedEntry.getCurrentFeedContext(action.feedNavigationAction.feedLocation),
                    cursor = action.pagination.token,
                    limit = 30,
                    feedEndpoint = feedTranslator.getEndPoint(state),
                    success = {
                        dispatch(
                            FeedAction.LoadMoreSectionContentSuccess(it, action.section, action.feedNavigationAction),
                        )
                    },
                    failure = { throwable ->
                        dispatch(FeedAction.LoadMoreError(throwable, action.feedNavigationAction))
                    },
                )
            }
        }
    }

    /**
     * Calls the function right away, which starts the request, and stores the returned handle in
     * the list for that navigation, creating the list when absent.
     */
    private fun addCancelableRequest(action: DeepLinkAction.FeedNavigation, cancelableRequestFunction: () -> CancelableRequest) {
        val functions = cancelableRequests[action] ?: arrayListOf()
        functions.add(cancelableRequestFunction())
        cancelableRequests[action] = functions
    }

    /**
     * Cancels and empties every list, but the keys stay in the map with empty lists.
     */
    private fun cancelAllFeedRequests() {
        for ((_, cancelableRequests) in cancelableRequests) {
            cancelableRequests.forEach { it.cancel() }
            cancelableRequests.clear()
        }
    }

    /**
     * Removes the key itself, so a later addCancelableRequest starts a fresh list.
     */
    private fun cancelFeedRequests(action: DeepLinkAction.FeedNavigation) {
        val cancelableRequests = cancelableRequests.remove(action)
        cancelableRequests?.let { list ->
            list.forEach { it.cancel() }
            list.clear()
        }
    }

    /**
     * Success records the activation in analytics; failure dispatches ActivateBonusError with the
     * section id.
     */
    private fun activateBonus(action: FeedAction.ActivateBonus, dispatch: (Action) -> Unit) {
        networkAPI.activateBonus(
            action.bonusId,
            { feedAnalyticsService.trackBonusActivated(action.bonusId) },
            { exception ->
                dispatch(FeedAction.ActivateBonusError(action.sectionId, exception, action.feedNavigationAction))
            },
        )
    }

    private fun activateOfferRevealed(action: FeedAction.ActivateOfferRevealed, appState: BaseAppState, dispatch: (Action) -> Unit) {
        // Converts milliseconds to whole seconds with integer division, so 90000 gives 90 and 1500
        // gives 1.
        val secondsInMs = 1000L
        val totalTimeProtected = action.timeLeftToRedeem / secondsInMs
        feedAnalyticsService.trackOfferRevealed(totalTimeProtected.toInt(), action.analytic)
        // Analytics is recorded before the reveal request and regardless of its outcome; only
        // failure dispatches an action.
        networkAPI.revealOffer(action.offerId, feedTranslator.getEndPoint(appState), {}) { throwable ->
            dispatch(FeedAction.ActivateOfferRevealedFailed(action.offerId, throwable, action.feedNavigationAction))
        }
    }

    /**
     * Sends an empty session id when none is known. Success records analytics and dispatches the
     * success action with the response; failure dispatches the error.
     */
    private fun activateWelcomeOffer(action: WelcomeOfferAction.ActivateWelcomeOffer, appState: BaseAppState, dispatch: (Action) -> Unit) {
        val sessionId = rootStateTranslator.getSessionId(appState) ?: ""
        networkAPI.activateWelcomeOffer(
            action.offer.id,
            sessionId,
            success = {
                feedAnalyticsService.trackWelcomeOfferActivated(action.offer, action.didReselect)
                dispatch(WelcomeOfferAction.ActivateWelcomeOfferSuccess(it))
            },
            failure = {
                dispatch(WelcomeOfferAction.ActivateWelcomeOfferError(it))
            },
        )
    }

    // endregion

    companion object {
        /**
         * Uses the feed id as the level, so two navigation actions with the same feed id share
         * notifiers.
         */
        fun getNotifiersLevel(feedNavigationAction: DeepLinkAction.FeedNavigation): String {
            return feedNavigationAction.feedId
        }

        /**
         * Equal to the notifier level, so a feed's scheduled actions and notifiers are both
         * identified by its feed id.
         */
        fun getSchedulerActionGroupId(feedNavigationAction: DeepLinkAction.FeedNavigation): String {
            return getNotifiersLevel(feedNavigationAction)
        }
    }
}
