package dosh.core.performance

import rh.b_2

/**
 * Each subclass spans from the recorded time of the event it depends on to the time its own event
 * was registered.
 */
sealed class PerformanceMetric(
    open val startDateTime: b_2,
    open val endDateTime: b_2
) {

    /**
     * Plain difference of the two a() values, so it is negative if endDateTime.a() is smaller than
     * startDateTime.a().
     */
    val duration: Long
        get() = endDateTime.a() - startDateTime.a()

    companion object {
        // Name of the header whose value becomes NetworkRequest.operationName. A request without
        // it gets an empty name.
        const val OPERATION_HEADER = "X-APOLLO-OPERATION-NAME"
    }

    data class Presentation(
        override val startDateTime: b_2,
        override val endDateTime: b_2
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        /**
         * Each AppMetric subclass fixes its own phase, so callers cannot pass a mismatched one.
         */
        override val operation: OperationPhase = OperationPhase.PRESENTATION
    }

    data class NetworkRequest(
        override val startDateTime: b_2,
        override val endDateTime: b_2,
        override val headers: String,
        override val operationName: String
    ) : PerformanceMetric(startDateTime, endDateTime), NetworkMetric

    data class FeedNetworkResponseDeserialized(
        override val startDateTime: b_2,
        override val endDateTime: b_2
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.PARSE_FEED_RESPONSE
    }

    data class FeedAppStateUpdated(
        override val startDateTime: b_2,
        override val endDateTime: b_2
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.UPDATE_FEED_APP_STATE
    }

    data class FeedViewModelPopulated(
        override val startDateTime: b_2,
        override val endDateTime: b_2
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.UPDATE_FEED_VIEW_MODEL
    }

    data class MainFeedRender(
        override val startDateTime: b_2,
        override val endDateTime: b_2
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.MAIN_FEED_RENDER
    }
}
