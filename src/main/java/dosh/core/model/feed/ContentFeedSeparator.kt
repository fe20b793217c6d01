package dosh.core.model.feed

/** Whether a line is drawn above or below a feed section. */
data class ContentFeedSeparator(val top: Boolean, val bottom: Boolean) : java.io.Serializable
