/*
 * Actions for searching the places an offers search can be centred on, and for asking to show the
 * offers map. The search request, response and error follow the loading/result/error pattern on
 * locationSearchAppState, while ShowOfferMapAction files itself as the pending map request. Each
 * action carries the feed navigation it was started from.
 */
package dosh.core.redux.action

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.model.SearchLocation
import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.PoweredByAppState

/** Searching the places an offers search can be centred on, from the feed [feedNavigationAction]. */
sealed class OffersLocationSearchAction : DoshAction() {
    /**
     * Every subclass must supply this, so each action names the feed it belongs to.
     */
    abstract val feedNavigationAction: DeepLinkAction.FeedNavigation

    data class SearchLocationAction(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val text: String
    ) : OffersLocationSearchAction() {
        /**
         * Clears the previous error so a new search starts without the old failure shown.
         */
        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.apply {
                loading = true
                error = null
            }
        }
    }

    data class SearchLocationResponseAction(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val results: List<SearchLocation>
    ) : OffersLocationSearchAction() {
        /**
         * The results replace any earlier list whole; an empty result stores an empty list, not
         * null.
         */
        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.apply {
                loading = false
                locations = results
            }
        }
    }

    data class SearchLocationErrorAction(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val error: Throwable
    ) : OffersLocationSearchAction() {
        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.apply {
                loading = false
                this.error = this@SearchLocationErrorAction.error
            }
        }
    }

    /** Shows the offers map of [title], narrowed to [categories] or [venues], around [location]. */
    data class ShowOfferMapAction(
        override val feedNavigationAction: DeepLinkAction.FeedNavigation,
        val title: String?,
        val categories: List<String>?,
        val venues: List<Any>?,
        val location: Location?
    ) : OffersLocationSearchAction() {
        /**
         * The action object itself becomes the map request, replacing any earlier one, so its
         * title, categories, venues and location travel together.
         */
        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.offersMapRequest = this
        }
    }

    data class ResetError(override val feedNavigationAction: DeepLinkAction.FeedNavigation) : OffersLocationSearchAction() {
        /**
         * Clears only the error; loading, locations and venues stay as they were.
         */
        override fun reduce(state: PoweredByAppState) {
            state.offersAppState.locationSearchAppState.error = null
        }
    }
}
