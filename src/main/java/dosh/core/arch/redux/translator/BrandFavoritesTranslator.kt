package dosh.core.arch.redux.translator

import dosh.core.redux.appstate.BaseAppState
import dosh.core.redux.appstate.FavoriteState

interface BrandFavoritesTranslator {
    /** The favourite state of each brand the user has seen or changed, by brand id. */
    fun getBrandFavoritesMap(state: BaseAppState): Map<String, FavoriteState?>
}
