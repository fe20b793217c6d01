/*
 * Actions that move a brand's favorite status through a request cycle in
 * PoweredByAppState.favoritesMap, which is keyed by brand id. An attempt action creates or updates
 * the entry before the request is sent. The matching success or failure action then settles the
 * entry or rolls it back, and the clear actions later reset its success marker. Success, failure
 * and the single-brand clear do nothing for a brand id with no entry, so the attempt has to be
 * reduced first.
 */
package dosh.core.redux.action

import dosh.core.redux.DoshAction
import dosh.core.redux.appstate.FavoriteState
import dosh.core.redux.appstate.PoweredByAppState

sealed class FavoriteAction : DoshAction() {

    /**
     * Carried by both attempt actions, but neither of their reduce methods reads it.
     */
    enum class BrandFavoritedSource {
        CASHBACK_ALERT,
        BRAND_FAVORITES,
        FAVORITES_LIST
    }

    data class UpdateUserHasFavorited(
        val hasUserEverFavorited: Boolean
    ) : FavoriteAction() {
        /**
         * Reducing this leaves the state unchanged; the flag travels only as action data.
         */
        override fun reduce(state: PoweredByAppState) {
        }
    }

    data class AttemptToUnFavoriteBrand(
        val brandId: String,
        val brandName: String,
        val source: BrandFavoritedSource
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            // An existing entry gets dirtyUpdate(true); a brand with no entry gets a new
            // FavoriteState built from brandName, false and true.
            state.favoritesMap[brandId]?.let { // update state
                it.dirtyUpdate(true)
            } ?: state.favoritesMap.put(brandId, FavoriteState(brandName, false, true))
        }
    }

    data class AttemptToFavoriteBrand(
        val brandId: String,
        val brandName: String,
        val source: BrandFavoritedSource
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            // This mirrors the unfavorite attempt, except that a new entry is built with true,
            // true.
            state.favoritesMap[brandId]?.let {
                it.dirtyUpdate(true)
            } ?: state.favoritesMap.put(brandId, FavoriteState(brandName, true, true))
        }
    }

    data class UnFavoriteSuccess(
        val brandId: String
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            // Each field is set only when the entry exists. Success clears the in-flight flag,
            // marks the brand not favorite and sets the marker to true, which the clear actions
            // later reset to null.
            state.favoritesMap[brandId]?.let {
                it.isRequestInFlight = false
            }
            state.favoritesMap[brandId]?.let {
                it.isFavorite = false
            }
            state.favoritesMap[brandId]?.let {
                it.wasAttemptToFavoriteSuccessful = true
            }
        }
    }

    data class UnFavoriteFailure(
        val brandId: String
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            // Passes true to rollback, while FavoriteFailure passes false; an unknown brand id is
            // ignored.
            state.favoritesMap[brandId]?.rollback(true)
        }
    }

    data class FavoriteSuccess(
        val brandId: String
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            state.favoritesMap[brandId]?.let {
                it.isRequestInFlight = false
            }
            state.favoritesMap[brandId]?.let {
                it.isFavorite = true
            }
            state.favoritesMap[brandId]?.let {
                it.wasAttemptToFavoriteSuccessful = true
            }
        }
    }

    data class FavoriteFailure(
        val brandId: String = ""
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            state.favoritesMap[brandId]?.rollback(false)
        }
    }

    data class ClearSuccessfulAttempt(
        val brandId: String
    ) : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            state.favoritesMap[brandId]?.let {
                it.wasAttemptToFavoriteSuccessful = null
            }
        }
    }

    object ClearSuccessfulAttempts : FavoriteAction() {
        override fun reduce(state: PoweredByAppState) {
            state.favoritesMap.entries.forEach {
                // Entries still in flight keep their marker, so a brand with isRequestInFlight
                // true and marker true is skipped; a false or null marker is also left as is.
                if (!it.value.isRequestInFlight && it.value.wasAttemptToFavoriteSuccessful == true) {
                    it.value.wasAttemptToFavoriteSuccessful = null
                }
            }
        }
    }

    object FavoritesScreenAnalytic : FavoriteAction() {
        /**
         * A no-op reduce; the object only marks the screen event.
         */
        override fun reduce(state: PoweredByAppState) {
        }
    }
}
