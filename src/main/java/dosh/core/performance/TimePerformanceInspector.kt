/*
 * Turns performance events into metrics by timing the span from the last recorded event an event
 * depends on up to now. register builds a metric and, only when one results, clears the
 * dependency's timestamp and hands the metric to each dispatcher in the order they were added.
 * Every event, whether or not it produces a metric, records its own time in the shared registry. A
 * dependent event therefore yields nothing until its dependency has been seen again since the last
 * metric that consumed it.
 */
package dosh.core.performance

import dosh.core.utils.DateTimeProvider
import org.joda.time.DateTime

class TimePerformanceInspector(
    dispatchers: List<PerformanceInspectorDispatcher>
) : PerformanceInspector {

    private val dispatchers = dispatchers.toMutableList()

    // Time of the most recent event of each type, used as the start of dependent metrics.
    private val timeRegistry = mutableMapOf<PerformanceEventType, DateTime>()

    override fun addDispatcher(dispatcher: PerformanceInspectorDispatcher) {
        dispatchers.add(dispatcher)
    }

    override fun register(event: PerformanceEvent) {
        // Removing the dependency means a repeated event without a fresh dependency then builds
        // nothing.
        build(event)?.let { metric ->
            event.dependency?.let { timeRegistry.remove(it) }
            dispatchers.forEach { it.dispatch(metric) }
        }
    }

    private fun build(event: PerformanceEvent): PerformanceMetric? {
        // One clock read serves as both this metric's end and the stored time for this event type,
        // so chained metrics share an exact boundary.
        val endTime = DateTimeProvider.currentDateTime
        val metric = when (event) {
            is PerformanceEvent.FeedNetworkRequestSent ->
                timeRegistry[event.dependency]?.let { PerformanceMetric.Presentation(it, endTime) }
            is NetworkEvent ->
                timeRegistry[event.dependency]?.let {
                    // For headers [("a","1"), ("X-APOLLO-OPERATION-NAME","Feed")] this gives "[a:
                    // 1, X-APOLLO-OPERATION-NAME: Feed]" and operationName "Feed"; the first
                    // matching pair wins.
                    PerformanceMetric.NetworkRequest(it, endTime, event.headers.toSerializedHeader(), event.headers.firstOrNull { it.first == PerformanceMetric.OPERATION_HEADER }?.second.orEmpty())
                }
            is PerformanceEvent.FeedNetworkResponseDeserialized ->
                timeRegistry[event.dependency]?.let { PerformanceMetric.FeedNetworkResponseDeserialized(it, endTime) }
            is PerformanceEvent.FeedAppStateUpdated ->
                timeRegistry[event.dependency]?.let { PerformanceMetric.FeedAppStateUpdated(it, endTime) }
            is PerformanceEvent.FeedViewModelPopulated ->
                timeRegistry[event.dependency]?.let { PerformanceMetric.FeedViewModelPopulated(it, endTime) }
            is PerformanceEvent.FeedRendered ->
                timeRegistry[event.dependency]?.let { PerformanceMetric.MainFeedRender(it, endTime) }
            else -> null
        }
        // Stored after the lookup, so the entry is overwritten and only the latest time per type
        // is kept.
        timeRegistry[event.type] = endTime
        return metric
    }

    /**
     * An empty list serializes to "[]".
     */
    private fun List<Pair<String, String>>.toSerializedHeader()
            = joinToString(prefix = "[", postfix = "]", separator = ", ", transform = { (name, value) -> "$name: $value" })
}
