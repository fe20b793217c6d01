package dosh.core.model

/** The answer to linking a card: the linked card's id and the bonus it earned, if any. */
data class LinkCardResponse(val cardId: String, val bonus: CardLinkBonus?)
