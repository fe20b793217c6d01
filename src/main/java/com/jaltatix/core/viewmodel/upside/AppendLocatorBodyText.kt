/*
 * Reducer that appends one text entry to the end of the locator bottom sheet's body text, changing
 * nothing else.
 */
package com.jaltatix.core.viewmodel.upside

internal class AppendLocatorBodyText(
    private val appendingBodyText: CharSequence,
) : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState =
        state.copy(locatorBottomSheet = state.locatorBottomSheet.copy(
            bodyText = state.locatorBottomSheet.bodyText + listOf(appendingBodyText),
        ))
}
