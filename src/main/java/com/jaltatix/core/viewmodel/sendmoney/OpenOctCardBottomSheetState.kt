package com.jaltatix.core.viewmodel.sendmoney

/**
 * Opens the bottom sheet for OCT card-related flows.
 *
 * All other properties remain unchanged.
 *
 * @param bottomSheetState The [LyftInstantTransferEventBottomSheetState] instance to display.
 * @return Updated [SendMoneyLyftInstantTransferViewModelState] with the new bottom sheet state.
 */
internal class OpenOctCardBottomSheetState(
    private val bottomSheetState: LyftInstantTransferEventBottomSheetState,
) : (SendMoneyLyftInstantTransferViewModelState) -> SendMoneyLyftInstantTransferViewModelState {
    /**
     * The sheet is fixed when the instance is built, and isLoading is left as is, so a sheet can
     * open while loading.
     */
    override operator fun invoke(state: SendMoneyLyftInstantTransferViewModelState) =
        state.copy(bottomSheetState = bottomSheetState)
}
