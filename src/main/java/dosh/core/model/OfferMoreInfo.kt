package dosh.core.model

import java.io.Serializable

/** The terms of an offer: a title, the restrictions as HTML, and the event sent when they are read. */
data class OfferMoreInfo(val title: String?, val html: String?, val analyticEvent: UrlActionAnalytics?) : Serializable
