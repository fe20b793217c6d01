package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.ATMFilters
import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::atmFilter. */
private val atmFilterRef: (LyftAtmLocatorViewModelState) -> ATMFilters? =
    LyftAtmLocatorViewModelState::atmFilter
