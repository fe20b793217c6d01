/*
 * Gives the favourites map of a PoweredByAppState, and an empty map for any other state, so it
 * never returns null.
 */
package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FavoriteState
import dosh.core.redux.appstate.PoweredByAppState

class PoweredByBrandFavoritesTranslator : BrandFavoritesTranslator {
    override fun getBrandFavoritesMap(state: BaseAppState): Map<String, FavoriteState?> =
        (state as? PoweredByAppState)?.favoritesMap ?: emptyMap()
}
