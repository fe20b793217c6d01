package dosh.core.model.brand

import java.io.Serializable

/**
 * The screens shown on the way into and back out of an offer's affiliate link, read from a deep
 * link's JSON.
 */
data class OfferInterstitials(val `in`: In?, val out: Out?) : Serializable {
    data class In(val title: String? = null, val message: String? = null) : Serializable
    data class Out(val title: String? = null, val message: String? = null) : Serializable
}
