/*
 * Checks the redux store that PoweredByReduxBuilder builds around PoweredByAppReducer: a
 * dispatched action passes through the given middleware before and after the reducer runs, and the
 * reducer answers a favorite request and its failure with new state while earlier state objects
 * stay unchanged. The second test calls the reducer directly with no state to see its defaults.
 */
package dosh.core.redux

import dosh.core.arch.redux.middleware.LoggingMiddleware
import dosh.core.redux.action.FavoriteAction
import dosh.core.redux.appstate.PoweredByAppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.rekotlin.Action
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PoweredByStoreTest {

    @Test
    fun actionPassesTheMiddlewareChainThenTheReducerChangesACopyOfTheState() {
        val seen = mutableListOf<String>()
        // A middleware in the curried form the builder takes: dispatch and state getter, then the
        // next link, then the action; it records the favorite count around handing the action on.
        val recording: ((Action) -> Unit, () -> PoweredByAppState) -> ((Action) -> Unit) -> ((Action) -> Unit) =
            { _, state ->
                { next ->
                    { action ->
                        seen += "before:${state().favoritesMap.size}"
                        next(action)
                        // By the time next returns the reducer has run, which is why this entry
                        // sees one favorite where the first saw none.
                        seen += "after:${state().favoritesMap.size}"
                    }
                }
            }
        val initial = PoweredByAppState()
        val store = PoweredByReduxBuilder.build(PoweredByAppReducer(), initial, listOf(LoggingMiddleware(), recording))

        store.dispatch(
            FavoriteAction.AttemptToFavoriteBrand("b1", "Corner Cafe", FavoriteAction.BrandFavoritedSource.BRAND_FAVORITES)
        )

        assertEquals(listOf("before:0", "after:1"), seen)
        val favorite = store.state.favoritesMap.getValue("b1")
        assertTrue(favorite.isFavorite)
        // The favorite shows at once, before any answer, with the request marked as in flight.
        assertTrue(favorite.isRequestInFlight)
        // The reducer must not change the state it was given: the initial object still has no
        // favorites.
        assertTrue(initial.favoritesMap.isEmpty())

        // A failure for the same brand id rolls the favorite back and ends the request.
        store.dispatch(FavoriteAction.FavoriteFailure("b1"))

        val rolledBack = store.state.favoritesMap.getValue("b1")
        assertFalse(rolledBack.isFavorite)
        assertFalse(rolledBack.isRequestInFlight)
        assertEquals(false, rolledBack.wasAttemptToFavoriteSuccessful)
        // favorite still holds the earlier snapshot, so the failure produced a new entry instead
        // of changing the old one.
        assertTrue(favorite.isRequestInFlight)
    }

    @Test
    fun reducerStartsFromTheDefaultStateWhenThereIsNone() {
        // A null state makes the reducer start from its defaults, where authentication is unknown
        // (null) and there are no favorites.
        val state = PoweredByAppReducer().invoke(FavoriteAction.ClearSuccessfulAttempts, null)

        assertNull(state.isAuthenticated)
        assertTrue(state.favoritesMap.isEmpty())
    }
}
