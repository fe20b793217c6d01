/*
 * Gives a read-only property reference whose get casts its receiver to the state and returns
 * mapLocation, so any other receiver, including null, makes the cast throw.
 */
package com.jaltatix.core.viewmodel.atm

import kotlin.jvm.internal.PropertyReference1Impl

// Property reference to LyftAtmLocatorViewModelState.mapLocation
internal object LyftAtmLocatorViewModelMapLocation : PropertyReference1Impl(
    LyftAtmLocatorViewModelState::class.java,
    "mapLocation",
    "getMapLocation()Lcom/google/android/gms/maps/model/LatLng;",
    0,
) {
    override fun get(receiver: Any?): Any? = (receiver as LyftAtmLocatorViewModelState).mapLocation
}
