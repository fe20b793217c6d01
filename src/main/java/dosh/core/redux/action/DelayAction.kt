/*
 * Reducers for a timeline map from a dispatch time to the entries waiting for it, where each entry
 * is an action with its group id. Schedule adds an entry, CancelByGroupId removes every entry of a
 * group, and OnDelayActionDispatched removes a single entry. A key whose list becomes empty is
 * removed, so every key that remains holds at least one entry.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.DelayActionEntry
import dosh.core.redux.appstate.PoweredByAppState
import org.joda.time.DateTime
import org.rekotlin.Action

/** Actions to dispatch later; DelayMiddleware runs the timer. */
sealed class DelayAction : DoshAction() {

    /** Dispatch [actionToDelay] at [dispatchDateTime]. */
    data class Schedule(val actionToDelay: Action, val dispatchDateTime: DateTime, val groupId: String) : DelayAction() {
        override fun reduce(state: PoweredByAppState) {
            val timeline = state.delayAppState.timelineDelayActions
            // Entries scheduled for the same time share one key and keep the order they were added
            // in.
            timeline[dispatchDateTime] = timeline[dispatchDateTime].orEmpty() + DelayActionEntry(actionToDelay, groupId)
        }
    }

    /** Drop every waiting action of the group. */
    data class CancelByGroupId(val groupId: String) : DelayAction() {
        override fun reduce(state: PoweredByAppState) {
            val timeline = state.delayAppState.timelineDelayActions
            // The keys are copied into a list first so the map can be changed while the loop runs.
            timeline.keys.toList().forEach { key ->
                val left = timeline.getValue(key).filter { it.groupId != groupId }
                if (left.isEmpty()) timeline.remove(key) else timeline[key] = left
            }
        }
    }

    /** The entry's action is being dispatched now, so it leaves the timeline. */
    data class OnDelayActionDispatched(val entry: DelayActionEntry) : DelayAction() {
        override fun reduce(state: PoweredByAppState) {
            val timeline = state.delayAppState.timelineDelayActions
            // Only the first key whose list holds an equal entry is changed. The minus operator
            // removes just one occurrence, so a duplicated entry stays once.
            timeline.entries.firstOrNull { entry in it.value }?.let {
                val left = it.value - entry
                if (left.isEmpty()) timeline.remove(it.key) else timeline[it.key] = left
            }
        }
    }
}
