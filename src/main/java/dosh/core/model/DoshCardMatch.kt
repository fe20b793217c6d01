package dosh.core.model

/**
 * How a card number entered so far matches the card link configuration: the rule of the bin it
 * hits, if any, and how far it matches it.
 */
data class DoshCardMatch(
    val rule: CardLinkConfiguration.Rule? = null,
    val binMatch: CardLinkConfiguration.Rule.BINMatch = CardLinkConfiguration.Rule.BINMatch.NO_MATCH
)
