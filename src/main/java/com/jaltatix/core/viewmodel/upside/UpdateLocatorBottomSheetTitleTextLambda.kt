/*
 * Sets the locator bottom sheet's title text, keeping its other fields and every other field of
 * the state.
 */
package com.jaltatix.core.viewmodel.upside

class UpdateLocatorBottomSheetTitleTextLambda(private val titleText: CharSequence) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(updateState: UpsideViewState): UpsideViewState {
        return updateState.copy(locatorBottomSheet = updateState.locatorBottomSheet.copy(titleText = titleText))
    }
}
