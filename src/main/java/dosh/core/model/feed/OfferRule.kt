package dosh.core.model.feed

import dosh.core.model.Base64Image

/**
 * A rule of an offer, telling whether it is activable.
 */
data class OfferRule(val activable: Boolean,
                     val description: String,
                     val icon: Base64Image,
                     val title: String)
