/*
 * Runs the delay middleware on an RxJava TestScheduler, so scheduled actions reach the reducer
 * only when the test moves virtual time forward. Three favourite actions are scheduled in two
 * groups and one group is cancelled. The favourites map then shows which actions arrived and when.
 */
package dosh.core.arch.redux.middleware

import dosh.core.arch.redux.translator.PoweredByDelayTranslator
import dosh.core.redux.PoweredByAppReducer
import dosh.core.redux.PoweredByReduxBuilder
import dosh.core.redux.action.DelayAction
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.appstate.PoweredByAppState
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rx.schedulers.Schedulers
import rx.schedulers.TestScheduler
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DelayMiddlewareTest {

    private fun favorite(brandId: String) =
        FavoriteAction.AttemptToFavoriteBrand(brandId, brandId, FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES)

    @Test
    fun scheduledActionReachesTheReducerWhenDueAndACancelledGroupNever() {
        // Nothing scheduled on this timer fires until advanceTimeBy moves its virtual clock.
        val timer = TestScheduler()
        val store = PoweredByReduxBuilder.build(
            PoweredByAppReducer(),
            PoweredByAppState(),
            listOf(DelayMiddleware(timer, Schedulers.immediate(), PoweredByDelayTranslator()))
        )
        val now = DateTime.now()

        store.dispatch(DelayAction.Schedule(favorite("late"), now.plusSeconds(10), "feed"))
        store.dispatch(DelayAction.Schedule(favorite("soon"), now.plusSeconds(5), "feed"))
        store.dispatch(DelayAction.Schedule(favorite("dropped"), now.plusSeconds(7), "other"))
        // Cancelling "other" drops only the 7-second action, leaving the two "feed" actions
        // queued, as the size of 2 shows.
        store.dispatch(DelayAction.CancelByGroupId("other"))

        assertTrue(store.state.favoritesMap.isEmpty())
        assertEquals(2, store.state.delayAppState.timelineDelayActions.size)

        // At 6 seconds only the 5-second action is due, so only "soon" is favourited.
        timer.advanceTimeBy(6, TimeUnit.SECONDS)
        assertEquals(setOf("soon"), store.state.favoritesMap.keys)

        // The next timer is set from the wall clock at the first dispatch, hence the margin.
        timer.advanceTimeBy(11, TimeUnit.SECONDS)
        // After 17 seconds in all, the 10-second action has fired too and the timeline is empty.
        assertEquals(setOf("soon", "late"), store.state.favoritesMap.keys)
        assertTrue(store.state.delayAppState.timelineDelayActions.isEmpty())
    }
}
