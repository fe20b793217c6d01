/*
 * Contract for reading the offers sub-state, the offer lock, the last known location and address,
 * authentication and the endpoint from an app state.
 */
package dosh.core.arch.redux.translator

import dosh.core.Location
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.offers.OffersAppState
import i7.EndPoint

interface OffersTranslator {
    /**
     * The result is nullable, so callers must handle a state that lacks this sub-state.
     */
    fun getOffersAppState(state: BaseAppState): OffersAppState?
    fun getOffersLocked(state: BaseAppState): Boolean?
    fun getUsersLastKnowLocation(state : BaseAppState): Location?
    fun getUsersLastKnowAddress(state : BaseAppState): Address?
    fun getNullableAuthenticationStatus(state: BaseAppState): Boolean?
    fun getAuthenticationStatus(state: BaseAppState): Boolean
    fun getEndPoint(state : BaseAppState): EndPoint
}
