package lf

/** An analytics event by name. */
data class AnalyticsEvent(val name: String)
