package dosh.core.performance

/**
 * A step of loading the feed. A metric is measured from the last event of type [dependency] to
 * this one; an event without a dependency only starts the measures of the events that follow.
 */
abstract class PerformanceEvent(
    val type: PerformanceEventType,
    val dependency: PerformanceEventType?
) {
    object FeedPresented : PerformanceEvent(PerformanceEventType.FEED_PRESENTED, null)

    object FeedNetworkRequestSent :
        PerformanceEvent(PerformanceEventType.FEED_NETWORK_REQUEST_SENT, PerformanceEventType.FEED_PRESENTED)

    object FeedNetworkResponseDeserialized : PerformanceEvent(
        PerformanceEventType.FEED_NETWORK_RESPONSE_DESERIALIZED,
        PerformanceEventType.FEED_NETWORK_RESPONSE_RECEIVED
    )

    object FeedAppStateUpdated : PerformanceEvent(
        PerformanceEventType.FEED_APP_STATE_UPDATED,
        PerformanceEventType.FEED_NETWORK_RESPONSE_DESERIALIZED
    )

    object FeedViewModelPopulated : PerformanceEvent(
        PerformanceEventType.FEED_VIEW_MODEL_POPULATED,
        PerformanceEventType.FEED_APP_STATE_UPDATED
    )

    object FeedRendered :
        PerformanceEvent(PerformanceEventType.FEED_RENDERED, PerformanceEventType.FEED_VIEW_MODEL_POPULATED)
}

/** The feed's network response arrived, with the headers of its request. */
class NetworkEvent(val headers: List<Pair<String, String>>) : PerformanceEvent(
    PerformanceEventType.FEED_NETWORK_RESPONSE_RECEIVED,
    PerformanceEventType.FEED_NETWORK_REQUEST_SENT
)
