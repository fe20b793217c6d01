package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::allAtms. */
private val allAtmsRef: (LyftAtmLocatorViewModelState) -> List<*>? =
    LyftAtmLocatorViewModelState::allAtms
