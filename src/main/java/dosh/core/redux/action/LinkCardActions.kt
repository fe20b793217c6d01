package dosh.core.redux.action

import dosh.core.model.CardLinkConfiguration
import dosh.core.model.LinkCardResponse
import dosh.core.redux.appstate.PoweredByAppState

object FetchCardLinkConfiguration : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            isLoadingCardLinkConfiguration = true
            cardLinkConfigurationError = null
        }
    }
}

class FetchCardLinkConfigurationResponse(val configuration: CardLinkConfiguration) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            cardLinkConfiguration = configuration
            isLoadingCardLinkConfiguration = false
            cardLinkConfigurationError = null
        }
    }
}

/** Link the card the vault returned [cardNonce] for. */
class LinkCard(val cardNonce: String?) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            isLoading = true
            error = null
        }
    }
}

class LinkCardSuccess(val response: LinkCardResponse) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            isLoading = false
            this.response = response
        }
    }
}

class LinkCardError(val error: Throwable) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            isLoading = false
            this.error = error
            numberOfFailedLinkAttempts++
        }
    }
}
