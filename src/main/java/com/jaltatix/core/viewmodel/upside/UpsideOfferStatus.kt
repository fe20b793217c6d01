package com.jaltatix.core.viewmodel.upside

/**
 * State of an Upside offer; [status] is the badge text the API uses for it.
 */
enum class UpsideOfferStatus(val status: String) {
    CLAIMED("claimed"),
    UNCLAIMED("unclaimed"),
    ACCEPTED("accepted"),
    DEFAULT("")
}
