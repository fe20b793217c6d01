package dosh.core.model

enum class DoshCardNetwork { VISA, MASTERCARD, AMEX }

/** A card the user linked: its network, last digits and the name the user gave it. */
data class Card(
    val cardId: String,
    val cardName: String?,
    val last4: String?,
    val cardNetwork: DoshCardNetwork
)
