/*
 * Feed translator for PoweredByAppState. Each getter that reads the state safe-casts it and
 * follows a chain of nullable sub-states, so a state of another type gives null or a default
 * rather than an exception. Favorites and the card-link status and variables have fixed answers.
 * The endpoint is always Default, and a refresh on feed show is always requested.
 */
package dosh.core.arch.redux.translator

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.appstate.AccountSummaryAppState
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedAppState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.offers.OffersLocationSearchAppState
import dosh.core.redux.appstate.offers.WelcomeOfferAppState
import i7.EndPoint
import java.util.LinkedHashMap

class PoweredByFeedTranslator : FeedTranslator {
    override fun getWelcomeOfferAppState(state: BaseAppState): WelcomeOfferAppState? {
        return (state as? PoweredByAppState)?.welcomeOfferAppState
    }

    override fun getMyFavoritesFeedEntry(state: BaseAppState): FeedEntry? {
        // No favorites entry is ever offered for this state type.
        return null
    }

    override fun getOffersLocationSearchAppState(state: BaseAppState): OffersLocationSearchAppState? {
        return (state as? PoweredByAppState)?.offersAppState?.locationSearchAppState
    }

    override fun getUsersLastKnowLocation(state: BaseAppState): Location? {
        return (state as? PoweredByAppState)?.locationAppState?.usersLastKnownLocation
    }

    override fun getUsersLastKnownAddress(state: BaseAppState): Address? {
        return (state as? PoweredByAppState)?.locationAppState?.usersLastKnownAddress
    }

    override fun getOffersLocked(state: BaseAppState): Boolean? {
        return (state as? PoweredByAppState)?.feedAppState?.offersLocked
    }

    override fun getFeedEntryByAction(state: BaseAppState, action: DeepLinkAction.FeedNavigation): FeedEntry? {
        // The lookup is delegated to FeedAppState.getFeedEntryByAction; the result is null if the
        // cast fails or the feed sub-state is null.
        return (state as? PoweredByAppState)?.feedAppState?.getFeedEntryByAction(action)
    }

    override fun getNullableAuthenticationStatus(state: BaseAppState): Boolean? {
        // For a state of another type this returns null, whereas getAuthenticationStatus reports
        // true in that case.
        return (state as? PoweredByAppState)?.isAuthenticated
    }

    override fun getAuthenticationStatus(state: BaseAppState): Boolean {
        // Defaults to true, so a state of another type counts as authenticated.
        return (state as? PoweredByAppState)?.isAuthenticated ?: true
    }

    override fun getFeedAppState(state: BaseAppState): FeedAppState? {
        return (state as? PoweredByAppState)?.feedAppState
    }

    override fun getAccountSummaryAppState(state: BaseAppState): AccountSummaryAppState? {
        return (state as? PoweredByAppState)?.accountSummaryAppState
    }

    override fun getEndPoint(state: BaseAppState): EndPoint {
        return EndPoint.Default
    }

    override fun getCardLinkRegistrationFeatureStatus(state: BaseAppState): Boolean {
        return false
    }

    override fun getCardLinkRegistrationFeatureVariables(state: BaseAppState): LinkedHashMap<String, Any>? {
        return null
    }

    override fun shouldRefreshOnFeedShow(state: BaseAppState): Boolean {
        return true
    }

    override fun getAuthAwareAppState(state: BaseAppState): FeedAppState? {
        // Returns the same feed sub-state as getFeedAppState.
        return (state as? PoweredByAppState)?.feedAppState
    }

    override fun isCertificatePinningEnabled(state: BaseAppState): Boolean {
        // Pinning stays on (true) when the state is of another type or the chain to the flag
        // yields null.
        return (state as? PoweredByAppState)?.feedAppState?.isCertificatePinningEnabled ?: true
    }

}
