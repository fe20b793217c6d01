package com.jaltatix.core.viewmodel.card

/**
 * A reducer of the card management state.
 */
interface CardManagementViewModelStateHandler : (CardManagementViewModelState) -> CardManagementViewModelState
