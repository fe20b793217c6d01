/*
 * Reducers for the card linking flow. They cover fetching the link configuration, typing the
 * card's fields, tokenizing the card and sending the link request. Some actions set fields of
 * linkCardAppState in place, and others replace it with a copy. LinkCardError and
 * CardTokenizationError each add one to numberOfFailedLinkAttempts. ResetAppState carries that
 * counter and the configuration over into a fresh state.
 */
package dosh.core.redux.action

import dosh.core.model.CardLinkConfiguration
import dosh.core.model.LinkCardResponse
import dosh.core.redux.appstate.LinkCardAppState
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
            // NumberChanged matches card numbers against these rules. Until the configuration
            // arrives, every number gets a null rule and NO_MATCH.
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
            // These are the same flags that OnSubmitButtonClicked sets.
            error = null
        }
    }
}

class LinkCardSuccess(val response: LinkCardResponse) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            isLoading = false
            this.response = this@LinkCardSuccess.response
        }
    }
}

class LinkCardError(val error: Throwable) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            isLoading = false
            this.error = this@LinkCardError.error
            // No shown action lowers this count, and ResetAppState keeps it, so it counts failures
            // across resets.
            numberOfFailedLinkAttempts++
        }
    }
}

/** The card number typed so far, matched against the card link rules. */
class NumberChanged(val number: String) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            val digits = dosh.core.utils.RegexUtils.applyOnlyDigits(number)
            // Pairs each rule with the result of each of its BINs, in rule order, so one rule can
            // appear once for each BIN.
            val matches = cardLinkConfiguration?.rules.orEmpty().flatMap { rule -> rule.bins.map { rule to it.match(digits) } }
            // A full match anywhere wins over an earlier might-match. For example, if rule A might
            // match and rule B fully matches, B is chosen. Within the same level, the first pair
            // in the list wins.
            val match = matches.firstOrNull { it.second == dosh.core.model.CardLinkConfiguration.Rule.BINMatch.FULL_MATCH }
                ?: matches.firstOrNull { it.second == dosh.core.model.CardLinkConfiguration.Rule.BINMatch.MIGHT_MATCH }
            // Inside apply, copy, cardInfo and cardLinkConfiguration refer to the old state. Only
            // the digits are kept as the number. With no match at all, the rule is null and the
            // result is NO_MATCH.
            state.linkCardAppState = copy(cardInfo = cardInfo.copy(number = digits, match = dosh.core.model.DoshCardMatch(match?.first, match?.second ?: dosh.core.model.CardLinkConfiguration.Rule.BINMatch.NO_MATCH)))
        }
    }
}

class ExpirationDateChange(val expiration: String) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        // The field is stored exactly as typed, with no check here. The same holds for the CVV and
        // the zip code.
        state.linkCardAppState = state.linkCardAppState.run { copy(cardInfo = cardInfo.copy(expDate = expiration)) }
    }
}

class CVVChanged(val cvv: String) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState = state.linkCardAppState.run { copy(cardInfo = cardInfo.copy(cvv = cvv)) }
    }
}

class ZipCodeChanged(val zipCode: String) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState = state.linkCardAppState.run { copy(cardInfo = cardInfo.copy(zipCode = zipCode)) }
    }
}

/** The card is being sent to the vault; the link follows with its nonce. */
class OnSubmitButtonClicked : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            isLoading = true
            error = null
        }
    }
}

/** The vault could not make a nonce of the card. */
class CardTokenizationError(val exception: Exception?) : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        state.linkCardAppState.apply {
            isLoading = false
            // A null exception is replaced, so a failed tokenization always leaves a non-null
            // error.
            error = exception ?: Exception("Card tokenization failed")
            numberOfFailedLinkAttempts++
        }
    }
}

/** Clears the card entered and the last answer; the card link rules stay. */
class ResetAppState : LinkCardAction() {
    override fun reduce(state: PoweredByAppState) {
        // Every other field returns to the default values of LinkCardAppState, so the entered
        // card, any error, the response and the loading flags are all dropped.
        state.linkCardAppState = LinkCardAppState(
            numberOfFailedLinkAttempts = state.linkCardAppState.numberOfFailedLinkAttempts,
            cardLinkConfiguration = state.linkCardAppState.cardLinkConfiguration
        )
    }
}
