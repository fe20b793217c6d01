package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

/**
 * A debit card that instant transfers (OCT) can be sent to.
 */
@Parcelize
data class OCTCard(
    @Json(name = "recipient_card_ting")
    val recipientCardTing: String? = null,
    @Json(name = "card_alias")
    val cardAlias: String? = null,
    @Json(name = "last_four")
    val lastFour: String? = null,
    @Json(name = "card_network")
    val cardNetwork: String? = null,
    @Json(name = "expiry_month")
    val expiryMonth: String? = null,
    @Json(name = "expiry_year")
    val expiryYear: String? = null,
    @Json(name = "is_verified")
    val isVerified: Boolean = false,
    @Json(name = "is_pending_verification")
    val isPendingVerification: Boolean = false,
    @Json(name = "is_expired")
    val isExpired: Boolean = false,
    @Json(name = "bin")
    val bin: String? = null,
    @Json(name = "is_invalid")
    val isInvalid: Boolean? = null,
    @Json(name = "is_card_new")
    val isCardNew: Boolean = false,
    @Json(name = "address_line1")
    val addressLine1: String? = null,
    @Json(name = "address_line2")
    val addressLine2: String? = null,
    @Json(name = "city")
    val city: String? = null,
    @Json(name = "region")
    val region: String? = null,
    @Json(name = "postal_code")
    val postalCode: String? = null
): Parcelable

val OCTCard.isUnverified: Boolean
    get() = !isVerified && !isPendingVerification

/**
 * The card as the instant transfer screens name it: network and masked last four digits, for
 * example "Visa •••• 1234". A missing part is left out. Callable as `card.getDisplayInfo()` and as
 * `getDisplayInfo(card)`.
 */
val getDisplayInfo: OCTCard.() -> String = {
    listOfNotNull(cardNetwork, lastFour?.let { "•••• $it" }).joinToString(" ")
}

val OCTCard.displayInfo: String
    get() = getDisplayInfo()
