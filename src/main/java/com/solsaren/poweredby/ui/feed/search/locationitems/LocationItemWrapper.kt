/*
 * Defines the closed set of rows in the location search list: three fixed prompt or status rows
 * and two kinds of selectable results. Each row answers the two Differentiator checks, so a list
 * comparison can tell whether a row is the same item and whether its shown content changed.
 */
package com.solsaren.poweredby.ui.feed.search.locationitems

import dosh.core.Location
import dosh.core.model.SearchLocation
import dosh.core.redux.appstate.Address
import dosh.core.ui.common.Differentiator

sealed class LocationItemWrapper : Differentiator {

    /**
     * A singleton: any AskLocationPermission counts as the same item, and because it has no
     * content, contents match whenever items match. The other two objects follow the same rule.
     */
    object AskLocationPermission : LocationItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is AskLocationPermission
        }
    }

    object AskLocationSettings : LocationItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is AskLocationSettings
        }
    }

    object SearchingLocations : LocationItemWrapper() {
        override fun areContentsTheSame(instance: Differentiator): Boolean {
            return areItemsTheSame(instance)
        }

        override fun areItemsTheSame(instance: Differentiator): Boolean {
            return instance is SearchingLocations
        }
    }

    /**
     * Only Result rows reach onLocationSelected, which keeps the prompt and status rows from being
     * selected.
     */
    sealed class Result : LocationItemWrapper() {
        data class SearchResult(val location: SearchLocation) : Result() {
            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return areItemsTheSame(instance)
            }

            /**
             * Identity and content are both the whole SearchLocation by equality, so any change in
             * it makes a different item, not a content change.
             */
            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return instance is SearchResult && instance.location == location
            }
        }

        /**
         * The two checks split here. For example, CurrentLocation(loc, null) then
         * CurrentLocation(loc, addr) is the same item with changed contents, so the row is rebound
         * to show the resolved address.
         */
        data class CurrentLocation(val location: Location?, val address: Address?) : Result() {
            override fun areContentsTheSame(instance: Differentiator): Boolean {
                return instance is CurrentLocation && instance.address == address
            }

            override fun areItemsTheSame(instance: Differentiator): Boolean {
                return instance is CurrentLocation && instance.location == location
            }
        }
    }
}
