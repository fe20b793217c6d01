package kf

import lf.AnalyticsEvent

/** Sends events to CAE, the SDK's analytics pipeline. */
interface CaeProvider {
    fun track(event: AnalyticsEvent)

    /** The signed-in user's id, empty when there is none. */
    fun userId(): String
}
