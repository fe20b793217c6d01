/*
 * Contract that lets feed code read what it needs from an app state without depending on its
 * concrete type. This covers the welcome offer, location, authentication, feed and account summary
 * sub-states, and the card-link settings. Nullable results leave the fallback value to each
 * implementation.
 */
package dosh.core.arch.redux.translator

import dosh.core.Location
import dosh.core.deeplink.DeepLinkAction
import dosh.core.redux.appstate.AccountSummaryAppState
import dosh.core.redux.appstate.Address
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FeedAppState
import dosh.core.redux.appstate.FeedEntry
import dosh.core.redux.appstate.offers.OffersLocationSearchAppState
import dosh.core.redux.appstate.offers.WelcomeOfferAppState
import i7.EndPoint
import java.util.LinkedHashMap

interface FeedTranslator {
    fun getWelcomeOfferAppState(state: BaseAppState): WelcomeOfferAppState?
    fun getMyFavoritesFeedEntry(state: BaseAppState): FeedEntry?
    fun getOffersLocationSearchAppState(state : BaseAppState): OffersLocationSearchAppState?
    fun getUsersLastKnowLocation(state : BaseAppState): Location?
    fun getUsersLastKnownAddress(state : BaseAppState): Address?
    fun getOffersLocked(state: BaseAppState): Boolean?
    fun getFeedEntryByAction(state : BaseAppState, action: DeepLinkAction.FeedNavigation): FeedEntry?
    fun getNullableAuthenticationStatus(state: BaseAppState): Boolean?
    fun getAuthenticationStatus(state: BaseAppState): Boolean
    fun getFeedAppState(state: BaseAppState): FeedAppState?
    fun getAccountSummaryAppState(state: BaseAppState): AccountSummaryAppState?
    fun getEndPoint(state : BaseAppState): EndPoint
    fun getCardLinkRegistrationFeatureStatus(state: BaseAppState): Boolean
    /**
     * A java.util.LinkedHashMap keeps the variables in insertion order; the result may be null.
     */
    fun getCardLinkRegistrationFeatureVariables(state: BaseAppState): LinkedHashMap<String, Any>?
    fun shouldRefreshOnFeedShow(state: BaseAppState): Boolean
    /**
     * It has the same return type as getFeedAppState, and an implementation may return the same
     * object for both.
     */
    fun getAuthAwareAppState(state: BaseAppState): FeedAppState?
    fun isCertificatePinningEnabled(state: BaseAppState): Boolean
}
