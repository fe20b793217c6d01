/*
 * Offers translator for PoweredByAppState. Offers come from the offers sub-state, the lock flag
 * from the feed sub-state, and location data from the location sub-state. It uses the same
 * safe-cast and null-chaining pattern as PoweredByFeedTranslator, and the endpoint is always
 * Default.
 */
package dosh.core.arch.redux.translator

import dosh.core.Location
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState
import dosh.core.redux.appstate.offers.OffersAppState
import i7.EndPoint

class PoweredByOffersTranslator : OffersTranslator {
    override fun getOffersAppState(state: BaseAppState): OffersAppState? {
        return (state as? PoweredByAppState)?.offersAppState
    }

    override fun getOffersLocked(state: BaseAppState): Boolean? {
        // The lock flag is read from the feed sub-state, not the offers one, and so matches
        // PoweredByFeedTranslator.getOffersLocked.
        return (state as? PoweredByAppState)?.feedAppState?.offersLocked
    }

    override fun getUsersLastKnowLocation(state: BaseAppState): Location? {
        return (state as? PoweredByAppState)?.locationAppState?.usersLastKnownLocation
    }

    override fun getUsersLastKnowAddress(state: BaseAppState): Address? {
        return (state as? PoweredByAppState)?.locationAppState?.usersLastKnownAddress
    }

    override fun getNullableAuthenticationStatus(state: BaseAppState): Boolean? {
        return (state as? PoweredByAppState)?.isAuthenticated
    }

    override fun getAuthenticationStatus(state: BaseAppState): Boolean {
        // Falls back to true for a state of another type, while the nullable variant above returns
        // null.
        return (state as? PoweredByAppState)?.isAuthenticated ?: true
    }

    override fun getEndPoint(state: BaseAppState): EndPoint {
        return EndPoint.Default
    }

}
