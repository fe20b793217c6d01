/*
 * Sets the locator bottom sheet's body text color, parsed from a color string.
 */
package com.jaltatix.core.viewmodel.upside

import android.graphics.Color

class UpdateLocatorBottomSheetBodyTextColorLambda(private val bodyTextColor: String) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(updateState: UpsideViewState): UpsideViewState {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        return updateState.copy(locatorBottomSheet = updateState.locatorBottomSheet.copy(bodyTextColor = Color.parseColor(bodyTextColor)))
    }
}
