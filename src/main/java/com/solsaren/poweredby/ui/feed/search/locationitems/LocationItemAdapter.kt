/*
 * Gives the location search's generic adapter one holder creator for each of its five row kinds:
 * two asks for access, a searching row, and two kinds of result. The LocationItemListener it is
 * built with is the listener type those holders bind against.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import android.content.Context
import android.view.ViewGroup
import dosh.core.ui.common.adapter.GenericAdapter
import dosh.core.ui.common.adapter.GenericViewHolder

/** The search's location rows: the current location, the places found, and the asks for location access. */
class LocationItemAdapter(context: Context, listener: LocationItemListener) :
    GenericAdapter<LocationItemWrapper, LocationItemListener>(context, listener) {

    /**
     * SearchResult and CurrentLocation are both Result subtypes but are keyed separately, each
     * with its own holder, so a new Result subtype would need its own entry.
     */
    override fun getViewHolderCreators() = mapOf<Class<out LocationItemWrapper>, (ViewGroup) -> GenericViewHolder<*, *>>(
        LocationItemWrapper.AskLocationPermission::class.java to { AskLocationPermissionViewHolder.create(layoutInflater, it) },
        LocationItemWrapper.AskLocationSettings::class.java to { AskLocationSettingsViewHolder.create(layoutInflater, it) },
        LocationItemWrapper.SearchingLocations::class.java to { SearchingLocationsViewHolder.create(layoutInflater, it) },
        LocationItemWrapper.Result.SearchResult::class.java to { SearchResultViewHolder.create(layoutInflater, it) },
        LocationItemWrapper.Result.CurrentLocation::class.java to { CurrentLocationViewHolder.create(layoutInflater, it) }
    )
}
