/*
 * Keeps one timer for delayed actions held in state. After a Schedule or CancelByGroupId action
 * reaches the reducers, it reads the first entry of timelineDelayActions and waits on the
 * computation scheduler until that entry's time. When the timer fires, it dispatches each entry
 * and then sets the next timer from what is first in state. The three current* fields describe the
 * single pending timer and are cleared together.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.DelayTranslator
import dosh.core.log.DoshLogger
import dosh.core.redux.action.DelayAction
import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.DelayActionEntry
import dosh.core.redux.appstate.DelayAppState
import dosh.core.utils.DateTimeProvider
import rx.Observable
import rx.Scheduler
import rx.Subscription
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.joda.time.Duration
import org.rekotlin.Action

/**
 * Middleware responsible for dispatching [DelayAction] grouped by [DelayAppState.timelineDelayActions]
 */
class DelayMiddleware(
    private val computationScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val delayTranslator: DelayTranslator
) :
    Function2<(Action) -> Unit, () -> BaseAppState?, ((Action) -> Unit) -> (Action) -> Unit> {

    /**
     * Time of the pending timer, or null when none is set; newly scheduled actions are compared
     * with it.
     */
    private var currentScheduledDispatchDateTime: DateTime? = null
    /**
     * Entries the pending timer will dispatch; after a cancel, state is compared with this by
     * equality.
     */
    private var currentDelayActionEntriesToDispatch: List<DelayActionEntry>? = null
    private var currentScheduledDispatchSubscription: Subscription? = null

    override fun invoke(
        dispatchFunction: (Action) -> Unit,
        stateFunction: () -> BaseAppState?
    ): ((Action) -> Unit) -> (Action) -> Unit {
        return { nextFunction ->
            { action ->
                // by calling the next function first, we ensure that the reducer has been already executed on the action and has in the state the respective action
                nextFunction(action)

                when (action) {
                    is DelayAction.Schedule -> onActionScheduled(
                        action,
                        dispatchFunction,
                        stateFunction
                    )
                    is DelayAction.CancelByGroupId -> onActionsCancelled(
                        dispatchFunction,
                        stateFunction
                    )
                }
            }
        }
    }

    /**
     * Stops any pending delay so its entries cannot fire after being replaced, and resets the
     * bookkeeping.
     */
    private fun clearAndCancelCurrentDispatch() {
        currentScheduledDispatchSubscription?.unsubscribe()
        currentScheduledDispatchDateTime = null
        currentDelayActionEntriesToDispatch = null
    }

    private fun dispatchAndReschedule(
        dispatchFunction: (Action) -> Unit,
        stateFunction: () -> BaseAppState?,
        delayActionEntries: List<DelayActionEntry>
    ) {
        // Clears first, so the entries being dispatched are no longer treated as pending while
        // their actions run.
        clearAndCancelCurrentDispatch()

        for (entry in delayActionEntries) {
            // For each entry, the OnDelayActionDispatched marker goes out before the delayed
            // action itself.
            dispatchFunction(DelayAction.OnDelayActionDispatched(entry))
            dispatchFunction(entry.actionToDelay)
        }

        // Reads state again after the dispatches, so the next timer targets whichever entry is
        // first at that point.
        scheduleDispatch(dispatchFunction, stateFunction)
    }

    private fun onActionScheduled(
        action: DelayAction.Schedule,
        dispatchFunction: (Action) -> Unit,
        stateFunction: () -> BaseAppState?
    ) {
        // With nothing pending, isBefore yields null, and null != true is true, so the timer is
        // rebuilt. Otherwise it is rebuilt only when the pending time is not strictly before the
        // new action's time.
        if (currentScheduledDispatchDateTime?.isBefore(action.dispatchDateTime) != true) {

            clearAndCancelCurrentDispatch()

            scheduleDispatch(dispatchFunction, stateFunction)
        }
    }

    /**
     * Rebuilds the timer only when the first entry in state differs from the list being waited on.
     * An unchanged first entry keeps the running timer.
     */
    private fun onActionsCancelled(
        dispatchFunction: (Action) -> Unit,
        stateFunction: () -> BaseAppState?
    ) {
        stateFunction()?.also {
            delayTranslator.getSchedulerAppState(it)
                ?.timelineDelayActions?.firstEntry()?.also { entry ->
                    if (currentDelayActionEntriesToDispatch != entry.value) {
                        clearAndCancelCurrentDispatch()

                        scheduleDispatch(dispatchFunction, stateFunction)
                    }
                }
        }
    }

    private fun scheduleDispatch(
        dispatchFunction: (Action) -> Unit,
        stateFunction: () -> BaseAppState?
    ) {
        stateFunction()?.also {
            delayTranslator.getSchedulerAppState(it)?.timelineDelayActions?.firstEntry()?.also { entry ->
                val key = entry.key
                val value = entry.value

                // Milliseconds from now until the entry's time. With now at 10:00:00.000 and a key
                // of 10:00:02.500, this is 2500, while a key at or before now gives zero or less.
                val millisBeforeScheduling =
                    Duration(DateTimeProvider.currentDateTime, key).millis

                currentScheduledDispatchDateTime = key
                currentDelayActionEntriesToDispatch = value

                // A time already reached is dispatched synchronously within this call, with no
                // timer.
                if (millisBeforeScheduling > 0) {
                    // The delay runs on the computation scheduler, and the dispatch is moved to
                    // the main scheduler; a failure is only logged.
                    currentScheduledDispatchSubscription = Observable.just(value)
                        .delay(
                            millisBeforeScheduling,
                            TimeUnit.MILLISECONDS,
                            computationScheduler
                        )
                        .observeOn(mainScheduler)
                        .subscribe(
                            { dispatchAndReschedule(dispatchFunction, stateFunction, it) },
                            { DoshLogger.e("An error has occurred while scheduling the next dispatch actions") }
                        )
                } else dispatchAndReschedule(dispatchFunction, stateFunction, value)
            }
        }
    }
}
