/*
 * Data holder pairing an event name with a nullable list of Analytic entries, compared by value.
 */
package dosh.cae.event

import dosh.core.model.feed.Analytic

data class ImpressionEventData(
    val analytics: List<Analytic>?,
    val eventName: String
)
