package com.jaltatix.lyft.ui.atm

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::fixedLocation. */
private val fixedLocationRef: (LyftAtmLocatorViewModelState) -> LatLng? =
    LyftAtmLocatorViewModelState::fixedLocation
