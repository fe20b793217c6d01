package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::onlyFreeAtms. */
private val onlyFreeAtmsRef: (LyftAtmLocatorViewModelState) -> Boolean =
    LyftAtmLocatorViewModelState::onlyFreeAtms
