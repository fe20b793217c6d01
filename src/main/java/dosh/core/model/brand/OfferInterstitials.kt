package dosh.core.model.brand

import java.io.Serializable

/**
 * The screens shown on the way into and back out of an offer's affiliate link, read from a deep
 * link's JSON.
 */
data class OfferInterstitials(val `in`: In?, val out: Out?) : Serializable {
    /** Shown when the user comes back from the merchant. */
    data class In(val title: String? = null, val message: String? = null) : Serializable
    /** Shown on the way out: [message] above the offer's [rules], [suffix] below, an optional [button] to go on. */
    data class Out(
        val title: String? = null,
        val message: String? = null,
        val rules: List<String>? = null,
        val suffix: String? = null,
        val button: String? = null
    ) : Serializable
}
