/*
 * Reducer that puts the given cash-back info's text into the state's gasCashBack field.
 */
package com.jaltatix.core.viewmodel.upside

import com.jaltatix.core.contentful.GasCashBackInfo

internal class SetGasCashBackText(private val info: GasCashBackInfo) : (UpsideViewState) -> UpsideViewState {
    override fun invoke(state: UpsideViewState): UpsideViewState = state.copy(
        gasCashBack = info.text,
    )
}
