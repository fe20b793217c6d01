package dosh.core.model

/** An amount of money in minor units (cents, [scaleFactor] to the unit) with its currency, and the text to show for it. */
data class MoneyDetails(val amount: Long, val currency: String, val display: String, val scaleFactor: Int = 100) : java.io.Serializable
