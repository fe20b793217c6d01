package dosh.core.model

enum class DoshCardNetwork { VISA, MASTERCARD, AMEX }

/**
 * A card the user linked: its network, last digits and the name the user gave it. Each answer of
 * the server gives new cards, which the cards screen shows again after every load.
 */
class Card(
    val cardId: String,
    val cardName: String?,
    val last4: String?,
    val cardNetwork: DoshCardNetwork
)
