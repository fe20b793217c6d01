/*
 * Builds a reducer that copies the state with atmLocations set to the list held in the shared
 * reference when the reducer runs, not when it is built.
 */
package com.jaltatix.core.viewmodel.atm

import com.jaltatix.api.client.model.AtmLocation
import kotlin.jvm.internal.Ref

internal class LyftAtmLocatorViewModelApplyFilter(
    private val locations: Ref.ObjectRef<List<AtmLocation>>,
) : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {
    override fun invoke(state: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        state.copy(atmLocations = locations.element)
}
