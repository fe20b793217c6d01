/*
 * Defines a sealed family of timed measurements. Each one holds a start and an end instant, and
 * its duration is derived from those two instants. The app-phase subclasses also implement
 * AppMetric and fix their operation to a single OperationPhase. The network subclass implements
 * NetworkMetric instead and carries serialized headers and an operation name. The inspector builds
 * each instance from the stored time of an earlier event and the current time.
 */
package dosh.core.performance

import org.joda.time.DateTime

sealed class PerformanceMetric(
    open val startDateTime: DateTime,
    open val endDateTime: DateTime
) {

    /**
     * Plain difference of the two times in milliseconds, so it is negative if endDateTime is earlier than
     * startDateTime.
     */
    val duration: Long
        get() = endDateTime.millis - startDateTime.millis

    companion object {
        /**
         * Header name whose value becomes NetworkRequest.operationName; the lookup uses ==, so the
         * match is exact and case-sensitive.
         */
        const val OPERATION_HEADER = "X-APOLLO-OPERATION-NAME"
    }

    data class Presentation(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        /**
         * Declared in the class body rather than the constructor, so it is left out of the data
         * class equals, hashCode, toString and copy.
         */
        override val operation: OperationPhase = OperationPhase.PRESENTATION
    }

    /**
     * No fixed phase here; headers arrives already serialized, and operationName is empty when the
     * operation header is absent.
     */
    data class NetworkRequest(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime,
        override val headers: String,
        override val operationName: String
    ) : PerformanceMetric(startDateTime, endDateTime), NetworkMetric

    data class FeedNetworkResponseDeserialized(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.PARSE_FEED_RESPONSE
    }

    data class FeedAppStateUpdated(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.UPDATE_FEED_APP_STATE
    }

    data class FeedViewModelPopulated(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.UPDATE_FEED_VIEW_MODEL
    }

    data class MainFeedRender(
        override val startDateTime: DateTime,
        override val endDateTime: DateTime
    ) : PerformanceMetric(startDateTime, endDateTime), AppMetric {
        override val operation: OperationPhase = OperationPhase.MAIN_FEED_RENDER
    }
}
