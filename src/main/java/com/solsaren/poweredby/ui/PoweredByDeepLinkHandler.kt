package com.solsaren.poweredby.ui

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CardLinkContext
import dosh.core.model.UrlAction
import dosh.core.redux.action.FeedActionSearchDispatcher
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.appstate.PoweredByAppState

import s7.DoshCallbackInterface

import w7.NavDestination

import org.rekotlin.StoreType

/**
 * Handles core level deep link actions ([UrlAction]) and reacts to them. It also convert it to [w7.NavDestination].
 *
 * @param store The Redux store instance.
 * @param doshCallbackInterface Optional callback interface; the handler does not keep it.
 * @param onActivityFinishCallback Callback to be executed when the activity should be finished.
 * @param onOpenWebLinkCallback Callback to be executed when a web link should be opened.
 * @param onDestinationDetermined Callback to be executed when a destination is determined from a deep link.
 */
class PoweredByDeepLinkHandler(
    private val store: StoreType<PoweredByAppState>,
    doshCallbackInterface: DoshCallbackInterface? = null,
    private val onActivityFinishCallback: () -> Unit,
    private val onOpenWebLinkCallback: (String) -> Unit,
    private val onDestinationDetermined: (NavDestination) -> Unit
) {

    /**
     * Always reads as null, and assigned values are dropped, so the constructor argument has no
     * effect.
     */
    internal var doshCallbackInterface: DoshCallbackInterface?
        get() = null
        set(value) {}

    /**
     * Handles a deep link action.
     *
     * @param action The URL action to handle.
     * @param isLaunch True if the deep link is from a launch, false otherwise.
     * @return True if the deep link was handled, false otherwise.
     */
    fun handleDeepLink(
        action: UrlAction?,
        isLaunch: Boolean = false
    ): Boolean {
        // Analytics are tracked first for any action that carries them, including kinds that end
        // up returning false.
        action?.analytics?.let {
            store.dispatch(
                UrlAnalyticsAction.Track(
                    it
                )
            )
        }
        val deepLinkAction = action?.deepLinkAction
        if (deepLinkAction is DeepLinkAction.FeedNavigation.OfferSubFeed ||
            deepLinkAction is DeepLinkAction.FeedNavigation.CollectionFeed ||
            deepLinkAction is DeepLinkAction.FeedNavigation.BrandOffers ||
            deepLinkAction is DeepLinkAction.FeedNavigation.ContentFeed
        ) {
            val deepLink = deepLinkAction as? DeepLinkAction.FeedNavigation ?: return false
            // The parent deep link, if any, becomes the back stack under the target feed. With no
            // parent, the previous back stack is null.
            val previousBackstack =
                deepLink.parentDeepLinkAction?.convertToContentFeed(null)
            val feed = deepLink.convertToContentFeed(null)
            onDestinationDetermined(NavDestination.ContentFeed(previousBackstack,feed))

        } else if (deepLinkAction is DeepLinkAction.AccountSummary) {
            // A launch opens a different entry destination than navigation from inside the feed
            // does.
            if (isLaunch) {
                onDestinationDetermined(NavDestination.LaunchAccountSummary)
            } else {
                onDestinationDetermined(NavDestination.FeedToAccountSummary(deepLinkAction.description))
            }
        } else if (deepLinkAction is DeepLinkAction.OfferFeed) {
            onDestinationDetermined(NavDestination.AccountSummaryToFeed)
        } else if (deepLinkAction is DeepLinkAction.OffersMap) {
            // The map search is sent to the store before navigating, on both the launch and the
            // in-app path.
            store.dispatch(
                OffersLocationSearchAction.ShowOfferMapAction(
                    deepLinkAction.feedNavigation,
                    deepLinkAction.title,
                    deepLinkAction.categories,
                    deepLinkAction.venues,
                    deepLinkAction.location
                )
            )
            if (isLaunch) {
                onDestinationDetermined(NavDestination.LaunchOffersMap)
            } else {
                onDestinationDetermined(NavDestination.OffersMap(deepLinkAction.feedNavigation))
            }
        } else if (deepLinkAction is DeepLinkAction.SDKCallback) {
            // Nothing to do; still counts as handled.

        } else if (deepLinkAction is DeepLinkAction.WebLink) {
            onOpenWebLinkCallback(deepLinkAction.rawAction)
        } else if (deepLinkAction is DeepLinkAction.EducationalAlert) {
            onDestinationDetermined(NavDestination.EducationalAlert(deepLinkAction.id))
        } else if (deepLinkAction is DeepLinkAction.Cards) {
            if (isLaunch) {
                onDestinationDetermined(NavDestination.LaunchCards)
            } else {
                onDestinationDetermined(NavDestination.Cards)
            }
        } else if (deepLinkAction is DeepLinkAction.LinkCards) {
            onDestinationDetermined(NavDestination.LinkCard(CardLinkContext.NORMAL))
        } else if (deepLinkAction is DeepLinkAction.OffersSearch) {
            // This cast requires the store state to be a PoweredByAppState. Any other state type
            // throws ClassCastException.
            val lastKnownUserLocation: Location? =
                (store.state as PoweredByAppState).locationAppState.usersLastKnownLocation
            FeedActionSearchDispatcher(deepLinkAction.feedNavigation).dispatchFeedAction(
                deepLinkAction,
                store::dispatch,
                lastKnownUserLocation
            )
        } else if (deepLinkAction is DeepLinkAction.SearchEdit) {
            onDestinationDetermined(NavDestination.SearchCriteria(deepLinkAction))
        } else if (deepLinkAction is DeepLinkAction.WelcomeOffer) {
            onDestinationDetermined(NavDestination.WelcomeOffer)
        } else if (deepLinkAction is DeepLinkAction.OfferInterstitials) {
            onDestinationDetermined(NavDestination.OfferInterstitials)
        } else if (deepLinkAction !is DeepLinkAction.NoOp) {
            return false
        }

        return true
    }
}
