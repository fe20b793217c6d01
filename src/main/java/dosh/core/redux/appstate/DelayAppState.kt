package dosh.core.redux.appstate

import org.joda.time.DateTime
import org.rekotlin.Action
import java.util.TreeMap

/** An action waiting to be dispatched, with the group it can be cancelled by. */
data class DelayActionEntry(val actionToDelay: Action, val groupId: String)

/** The actions waiting to be dispatched, by the time each is due, earliest first. */
data class DelayAppState(
    var timelineDelayActions: TreeMap<DateTime, List<DelayActionEntry>> = TreeMap()
)
