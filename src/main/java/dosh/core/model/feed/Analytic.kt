package dosh.core.model.feed

/** One property of an analytics event, as the server sends it with a feed item. */
data class Analytic(val key: String, val value: String) : java.io.Serializable
