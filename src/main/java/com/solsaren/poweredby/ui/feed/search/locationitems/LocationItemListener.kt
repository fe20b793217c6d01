package com.solsaren.poweredby.ui.feed.search.locationitems

import dosh.core.ui.common.adapter.GenericListener

/** What the search's location rows ask of their screen; a row's tap alone does nothing. */
interface LocationItemListener : GenericListener<LocationItemWrapper> {
    override fun onItemClicked(wrapperItem: LocationItemWrapper) {}
    fun onLocationSelected(result: LocationItemWrapper.Result)
    fun askForLocationPermissions()
    fun askForLocationSettings()
}
