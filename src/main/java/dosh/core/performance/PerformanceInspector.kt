package dosh.core.performance

/** Receives the steps of loading the feed and hands the measured metrics to its dispatchers. */
interface PerformanceInspector {
    fun addDispatcher(dispatcher: PerformanceInspectorDispatcher)
    fun register(event: PerformanceEvent)
}

/** Where measured metrics go (logs, analytics). */
fun interface PerformanceInspectorDispatcher {
    fun dispatch(metric: PerformanceMetric)
}

/** A metric of a step of the app itself. */
interface AppMetric {
    val operation: OperationPhase
}

/** A metric of a network request. */
interface NetworkMetric {
    val headers: String
    val operationName: String
}

enum class OperationPhase {
    PRESENTATION,
    PARSE_FEED_RESPONSE,
    UPDATE_FEED_APP_STATE,
    UPDATE_FEED_VIEW_MODEL,
    MAIN_FEED_RENDER
}
