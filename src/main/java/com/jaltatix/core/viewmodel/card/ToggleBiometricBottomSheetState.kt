/*
 * Sets showBiometricBottomSheet directly to the passed flag, so unlike a toggle, repeated calls
 * leave the same value.
 */
package com.jaltatix.core.viewmodel.card

class ToggleBiometricBottomSheetState(private val isToShow: Boolean): CardManagementViewModelStateHandler {

    override fun invoke(state: CardManagementViewModelState): CardManagementViewModelState {
        return state.copy(
            showBiometricBottomSheet = isToShow,
        )
    }

}
