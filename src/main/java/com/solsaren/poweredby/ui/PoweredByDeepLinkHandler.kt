package com.solsaren.poweredby.ui

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.CardLinkContext
import dosh.core.model.UrlAction
import dosh.core.redux.action.FeedActionSearchDispatcher
import dosh.core.redux.action.OffersLocationSearchAction
import dosh.core.redux.action.UrlAnalyticsAction
import dosh.core.redux.appstate.PoweredByAppState

import s7.a_2

import w7.c_2

import yh.g_2

/**
 * Handles core level deep link actions ([UrlAction]) and reacts to them. It also convert it to [w7.c_2].
 *
 * @param store The Redux store instance.
 * @param doshCallbackInterface Optional callback interface; the handler does not keep it.
 * @param onActivityFinishCallback Callback to be executed when the activity should be finished.
 * @param onOpenWebLinkCallback Callback to be executed when a web link should be opened.
 * @param onDestinationDetermined Callback to be executed when a destination is determined from a deep link.
 */
class PoweredByDeepLinkHandler(
    private val store: g_2,
    doshCallbackInterface: a_2? = null,
    private val onActivityFinishCallback: () -> Unit,
    private val onOpenWebLinkCallback: (String) -> Unit,
    private val onDestinationDetermined: (c_2) -> Unit
) {

    /**
     * Always reads as null, and assigned values are dropped, so the constructor argument has no
     * effect.
     */
    internal var doshCallbackInterface: a_2?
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
            store.a(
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
            onDestinationDetermined(c_2.l_2(previousBackstack,feed))

        } else if (deepLinkAction is DeepLinkAction.AccountSummary) {
            // A launch opens a different entry destination than navigation from inside the feed
            // does.
            if (isLaunch) {
                onDestinationDetermined(c_2.q_2)
            } else {
                onDestinationDetermined(c_2.a_2(deepLinkAction.description))
            }
        } else if (deepLinkAction is DeepLinkAction.OfferFeed) {
            onDestinationDetermined(c_2.t_2)
        } else if (deepLinkAction is DeepLinkAction.OffersMap) {
            // The map search is sent to the store before navigating, on both the launch and the
            // in-app path.
            store.a(
                OffersLocationSearchAction.ShowOfferMapAction(
                    deepLinkAction.feedNavigation,
                    deepLinkAction.title,
                    deepLinkAction.categories,
                    deepLinkAction.venues,
                    deepLinkAction.location
                )
            )
            if (isLaunch) {
                onDestinationDetermined(c_2.s_2)
            } else {
                onDestinationDetermined(c_2.w_2(deepLinkAction.feedNavigation))
            }
        } else if (deepLinkAction is DeepLinkAction.SDKCallback) {
            // Nothing to do; still counts as handled.

        } else if (deepLinkAction is DeepLinkAction.WebLink) {
            onOpenWebLinkCallback(deepLinkAction.rawAction)
        } else if (deepLinkAction is DeepLinkAction.EducationalAlert) {
            onDestinationDetermined(c_2.n_2(deepLinkAction.id))
        } else if (deepLinkAction is DeepLinkAction.Cards) {
            if (isLaunch) {
                onDestinationDetermined(c_2.r_2)
            } else {
                onDestinationDetermined(c_2.h_2)
            }
        } else if (deepLinkAction is DeepLinkAction.LinkCards) {
            onDestinationDetermined(c_2.e_2(CardLinkContext.NORMAL))
        } else if (deepLinkAction is DeepLinkAction.OffersSearch) {
            // This cast requires the store state to be a PoweredByAppState. Any other state type
            // throws ClassCastException.
            val lastKnownUserLocation: Location? =
                (store.state as PoweredByAppState).locationAppState.usersLastKnownLocation
            FeedActionSearchDispatcher(deepLinkAction.feedNavigation).dispatchFeedAction(
                deepLinkAction,
                store::a,
                lastKnownUserLocation
            )
        } else if (deepLinkAction is DeepLinkAction.SearchEdit) {
            onDestinationDetermined(c_2.x_2(deepLinkAction))
        } else if (deepLinkAction is DeepLinkAction.OfferInterstitials) {
            onDestinationDetermined(c_2.u_2)
        } else if (deepLinkAction !is DeepLinkAction.NoOp) {
            return false
        }

        return true
    }
}
