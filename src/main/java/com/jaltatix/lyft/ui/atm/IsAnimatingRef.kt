package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::isAnimating. */
private val isAnimatingRef: (LyftAtmLocatorViewModelState) -> Boolean =
    LyftAtmLocatorViewModelState::isAnimating
