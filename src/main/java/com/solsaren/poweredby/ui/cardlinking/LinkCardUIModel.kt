package com.solsaren.poweredby.ui.cardlinking

import dosh.core.model.CardLinkConfiguration
import dosh.core.model.CardModel
import dosh.core.model.LinkCardResponse

/** What the card form shows: the card entered, which field has focus and which fields are valid. */
data class LinkCardUIModel(
    val cardInfo: CardModel = CardModel(),
    val focusedField: CreditCardField? = CreditCardField.NUMBER,
    val validNumber: Boolean = false,
    val validExpirationDate: Boolean = false,
    val validCVV: Boolean = false,
    val validZipCode: Boolean = false,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val response: LinkCardResponse? = null,
    val configuration: CardLinkConfiguration? = null
) {
    /** False once the number typed hits no rule, or a rule that refuses linking; no rules yet, no judgement. */
    fun isValidCardType(): Boolean = cardInfo.digitsOnlyNumber.isEmpty() || configuration == null ||
        cardInfo.match.binMatch != CardLinkConfiguration.Rule.BINMatch.NO_MATCH && cardInfo.match.rule?.isLinkingAllowed != false
}
