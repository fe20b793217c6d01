package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::showSearchThisArea. */
private val showSearchThisAreaRef: (LyftAtmLocatorViewModelState) -> Boolean =
    LyftAtmLocatorViewModelState::showSearchThisArea
