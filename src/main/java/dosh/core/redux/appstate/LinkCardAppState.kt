/*
 * Holds card-linking state: the card, the link request's response, error and loading flag, a
 * failed-attempt count, and a separately loaded configuration with its own loading flag and error.
 */
package dosh.core.redux.appstate

import dosh.core.model.CardLinkConfiguration
import dosh.core.model.CardModel
import dosh.core.model.LinkCardResponse

data class LinkCardAppState(
    val cardInfo: CardModel = CardModel(),
    //Link Card Error, response & loading
    var error: Throwable? = null,
    var response: LinkCardResponse? = null,
    //Loading indicator
    var isLoading: Boolean = false,
    var numberOfFailedLinkAttempts: Int = 0,
    var cardLinkConfiguration: CardLinkConfiguration? = null,
    var isLoadingCardLinkConfiguration: Boolean = false,
    var cardLinkConfigurationError: Throwable? = null,
)
