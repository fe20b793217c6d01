package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::onlyLowFeeAtms. */
private val onlyLowFeeAtmsRef: (LyftAtmLocatorViewModelState) -> Boolean =
    LyftAtmLocatorViewModelState::onlyLowFeeAtms
