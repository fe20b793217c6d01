package dosh.cae.event

import dosh.core.model.feed.Analytic

/**
 * An item seen on screen, to be reported as the event [name] once it stayed visible long enough.
 * [id] tells the item from the others; [attributes] and [analytics] go with the event, [userId] is
 * set by the tracker when the item is seen.
 */
data class ImpressionMetadata(
    val id: String,
    val name: String,
    val attributes: List<Map.Entry<String, Any>>?,
    val analytics: List<Analytic>?,
    var userId: String? = null
)
