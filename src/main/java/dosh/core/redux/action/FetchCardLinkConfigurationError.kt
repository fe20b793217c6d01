/*
 * Records a failed card-link configuration fetch in the link-card state.
 */
package dosh.core.redux.action

import dosh.core.redux.appstate.PoweredByAppState

class FetchCardLinkConfigurationError(val configurationError: Throwable) : LinkCardAction() {

    override fun reduce(state: PoweredByAppState) {
        // The parent reduce runs first, so the fields written below override anything it sets.
        super.reduce(state)

        // Save Configuration error in the State tree
        state.linkCardAppState.apply {
            // The old configuration and the loading flag are cleared, leaving the error as the
            // only fetch result.
            cardLinkConfiguration = null
            isLoadingCardLinkConfiguration = false
            cardLinkConfigurationError = configurationError
        }
    }
}
