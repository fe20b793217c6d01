package kf

import dosh.core.model.Experiments
import dosh.core.model.UrlActionAnalytics

/** Sends the SDK's analytics events (CAE). */
interface CaeAnalyticsService {
    fun track(analytics: UrlActionAnalytics)
    fun updateExperiments(experiments: Experiments)
    fun getConfig(): CaeConfig

    /** Program education: an alert was asked for, a page of it shown, the program's education seen. */
    fun trackAlertFetched()
    fun trackPageSelected(alertId: String, position: Int)
    fun trackEducationView()

    /** The card vault failed to give a nonce for the card entered. */
    fun trackCardVaultingFailed() {}
}

/** Settings of the CAE events: the names the server asks not to send. */
class CaeConfig {
    var excludedEvents: List<String> = emptyList()
        private set

    fun setExcludedEvents(events: List<String>) {
        excludedEvents = events
    }
}
