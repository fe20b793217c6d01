package lf

import dosh.core.model.DoshCardNetwork

/** Reports changes of the user's linked cards to analytics. */
interface AccountsAnalyticsService {
    fun trackDeLinkSuccess(userId: String, cardNetwork: DoshCardNetwork)

    /** What the user does on the cards screen; only the SDK's analytics record it. */
    fun trackEditNickname(cardId: String) {}
    fun trackNicknameSaved(cardId: String) {}
    fun logRemoveCardAction(action: String) {}
    fun trackAddCreditCard() {}
    fun trackAddDebitCard() {}

    /** The action ([action]) picked in the sheet of a linked card. */
    fun track(action: String) {}
}
