package com.jaltatix.lyft.ui.atm

import com.jaltatix.core.viewmodel.atm.LyftAtmLocatorViewModelState

/** Function reference for LyftAtmLocatorViewModelState::userHasOutstandingCardLessAtmTransfer. */
private val userHasOutstandingCardLessAtmTransferRef: (LyftAtmLocatorViewModelState) -> Boolean =
    LyftAtmLocatorViewModelState::userHasOutstandingCardLessAtmTransfer
