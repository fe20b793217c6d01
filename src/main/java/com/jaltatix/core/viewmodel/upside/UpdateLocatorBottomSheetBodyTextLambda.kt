/*
 * Replaces the locator bottom sheet's body text with a one-element list holding the given text,
 * dropping any earlier entries.
 */
package com.jaltatix.core.viewmodel.upside

import kotlin.collections.listOf

class UpdateLocatorBottomSheetBodyTextLambda(private val bodyText: CharSequence) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(updateState: UpsideViewState): UpsideViewState {
        return updateState.copy(
            locatorBottomSheet = updateState.locatorBottomSheet.copy(
                bodyText = listOf(
                    bodyText
                )
            )
        )
    }
}
