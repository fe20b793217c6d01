/*
 * Holds one card as decoded from JSON by Moshi, which matches each constructor parameter to the
 * wire key in its @Json annotation, and @Parcelize makes the same object passable through Android
 * parcels. The first seven parameters have no defaults, so each direct constructor call must
 * supply them. The later parameters fall back to null, false or an empty clabe. Both status fields
 * share the nested enum, which decodes two spellings of the same states.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize
import org.threeten.bp.OffsetDateTime

@Parcelize
data class Card(

    @Json(name = "ting")
    val ting: String,

    @Json(name = "active")
    val active: Int,

    @Json(name = "card_status")
    val cardStatus: CardStatus?,

    @Json(name = "internal_status")
    val internalStatus: CardStatus?,

    @Json(name = "expiry_month")
    val expiryMonth: String?,

    @Json(name = "expiry_year")
    val expiryYear: String?,

    @Json(name = "card_number_masked")
    val cardNumberMasked: String?,

    @Json(name = "proxy")
    val proxy: String? = null,

    @Json(name = "user_id")
    val userId: Long? = null,

    @Json(name = "provider_id")
    val providerId: Long? = null,

    @Json(name = "bin")
    val bin: String? = null,

    @Json(name = "created_at")
    val createdAt: OffsetDateTime? = null,

    @Json(name = "clabe")
    val clabe: String? = "",

    //activation_date
    @Json(name = "activation_date")
    val activationDate: OffsetDateTime? = null,

    //freeze_date
    @Json(name = "freeze_date")
    val freezeDate: OffsetDateTime? = null,

    @Json(name = "is_virtual")
    val isVirtual: Boolean = false,

    //is_expired
    @Json(name = "is_expired")
    val isExpired: Boolean = false,

    //is_expiring
    @Json(name = "is_expiring")
    val isExpiring: Boolean = false,

    //is_pin_set
    @Json(name = "is_pin_set")
    val isPinSet: Boolean = false,

    @Json(name = "reissue_limit_reached")
    val reissue_limit_reached: Boolean = false,

    @Json(name = "profile_recently_updated")
    val profile_recently_updated: Boolean = false,

    @Json(name = "instant_issuance_card")
    val instantIssuanceCard: Boolean = false,

    @Json(name = "reason_code")
    val reasonCode: CardStatusReasonCode? = null

) : Parcelable {

    // Moshi decodes a constant from its @Json name, while value is a separate field that several
    // constants repeat, such as ACTIVE and CARTAACTIVE both holding "active". A check on value
    // treats such pairs alike, but a check on the constant itself does not.
    enum class CardStatus(val value: String) {

        @Json(name = "active")
        ACTIVE("active"),

        @Json(name = "lost")
        LOST("lost"),

        @Json(name = "damaged")
        DAMAGED("damaged"),

        @Json(name = "stolen")
        STOLEN("stolen"),

        @Json(name = "inactive")
        INACTIVE("inactive"),

        @Json(name = "pre-active")
        PRE_ACTIVE("pre-active"),

        @Json(name = "in-transit")
        IN_TRANSIT("in-transit"),

        @Json(name = "frozen")
        FROZEN("frozen"),

        @Json(name = "locked")
        LOCKED("locked"),

        @Json(name = "suspended")
        SUSPENDED("suspended"),

        @Json(name = "closed")
        CLOSED("closed"),

        @Json(name = "shipped")
        SHIPPED("shipped"),

        @Json(name = "ordered")
        ORDERED("ordered"),

        @Json(name = "renewed")
        RENEWED("renewed"),

        @Json(name = "replaced")
        REPLACED("replaced"),

        @Json(name = "blocked")
        BLOCKED("blocked"),

        @Json(name = "expired")
        EXPIRED("expired"),

        /**
         * The single-letter codes from here on decode to their own constants, whose value copies
         * the full-word form; for example "A" becomes CARTAACTIVE with value "active".
         */
        @Json(name = "A")
        CARTAACTIVE("active"),

        @Json(name = "N")
        CARTAPREACTIVE("pre-active"),

        @Json(name = "S")
        CARTALOCKED("locked"),

        @Json(name = "E")
        CARTAEXPIRED("expired"),

        @Json(name = "B")
        CARTACLOSED("closed"),

        @Json(name = "T")
        CARTAINACTIVE("inactive"),

        CLOSED_FOR_CARD_DORMANCY("closed_for_card_dormancy"),
    }
}
