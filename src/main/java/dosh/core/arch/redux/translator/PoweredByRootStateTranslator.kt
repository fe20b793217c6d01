/*
 * Root-state translator for PoweredByAppState. The program name and the message flag come from the
 * consumer configuration, sandbox use comes from the marketplace environment, and authentication
 * and the session id come directly from the state.
 */
package dosh.core.arch.redux.translator

import dosh.core.model.MarketplaceEnvironment
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.PoweredByAppState
import i7.EndPoint

class PoweredByRootStateTranslator : RootStateTranslator {
    override fun getProgramName(state: BaseAppState): String? {
        (state as? PoweredByAppState)?.consumerConfigurationAppState?.let {
            // The rewards program name wins, and the legacy feed title is used only when it is
            // null. This return exits the function, so the null below is reached only when there
            // is no configuration.
            return it.rewardsProgramName ?: it.legacyFeedTitle
        }
        return null
    }

    override fun showPoweredByDoshMessage(state: BaseAppState): Boolean {
        // Defaults to true when the cast or any step of the lookup yields null.
        return (state as? PoweredByAppState)?.consumerConfigurationAppState?.showPoweredByDoshMessage ?: true
    }

    override fun isUserUsingSandboxToken(state: BaseAppState): Boolean {
        val marketplaceEnvironment = (state as? PoweredByAppState)?.marketplaceEnvironment
        // A state of another type gives null, which is not SANDBOX, so the result is false.
        return marketplaceEnvironment == MarketplaceEnvironment.SANDBOX
    }

    override fun isAuthenticated(state: BaseAppState): Boolean? {
        return (state as? PoweredByAppState)?.isAuthenticated
    }

    override fun getSessionId(state: BaseAppState): String? {
        return (state as? PoweredByAppState)?.sessionID
    }

    override fun getEndPoint(state: BaseAppState): EndPoint {
        return EndPoint.Default
    }
}
