package dosh.core.performance

/** The steps of loading the feed, in the order they happen. */
enum class PerformanceEventType {
    FEED_PRESENTED,
    FEED_NETWORK_REQUEST_SENT,
    FEED_NETWORK_RESPONSE_RECEIVED,
    FEED_NETWORK_RESPONSE_DESERIALIZED,
    FEED_APP_STATE_UPDATED,
    FEED_VIEW_MODEL_POPULATED,
    FEED_RENDERED
}
