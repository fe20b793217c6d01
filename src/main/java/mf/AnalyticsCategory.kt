package mf

/** Where an analytics event is sent. */
enum class AnalyticsCategory { CAE }
