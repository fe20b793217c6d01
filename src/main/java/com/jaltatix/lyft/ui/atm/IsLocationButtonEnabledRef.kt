package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::isLocationButtonEnabled. */
private val isLocationButtonEnabledRef: (LyftAtmLocatorViewModelState) -> Boolean =
    LyftAtmLocatorViewModelState::isLocationButtonEnabled
