package kf

import dosh.core.model.Experiments
import dosh.core.model.UrlActionAnalytics

/** Sends the SDK's analytics events (CAE). */
interface CaeAnalyticsService {
    fun track(analytics: UrlActionAnalytics)
    fun updateExperiments(experiments: Experiments)
    fun getConfig(): CaeConfig
}

/** Settings of the CAE events: the names the server asks not to send. */
class CaeConfig {
    var excludedEvents: List<String> = emptyList()
        private set

    fun setExcludedEvents(events: List<String>) {
        excludedEvents = events
    }
}
