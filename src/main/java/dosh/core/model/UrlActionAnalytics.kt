package dosh.core.model

import dosh.core.model.feed.Analytic

/** The analytics event sent when a url action is followed: its name and its properties. */
data class UrlActionAnalytics(val name: String, val properties: List<Analytic>) : java.io.Serializable
