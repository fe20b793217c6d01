package lf

import dosh.core.Location
import mf.AnalyticsCategory

/** Reports the user's location to analytics. */
interface LocationAnalyticsService {
    /** The device identifier events are sent under, once known. */
    var identifier: String?

    fun trackLocation(location: Location)
    fun trackLocationEvent(location: Location, categories: Array<AnalyticsCategory>)
}
