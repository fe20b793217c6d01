package com.jaltatix.core.viewmodel.atm

import kotlin.jvm.internal.Ref

/**
 * Stores the radius that was sent with the ATM request.
 */
internal class LyftAtmLocatorViewModelLoadAtmAsyncRadiusReducer(
    private val radiusToSend: Ref.IntRef
) : (LyftAtmLocatorViewModelState) -> LyftAtmLocatorViewModelState {

    /**
     * The ref is read when the reducer runs, not when built, so later writes are seen.
     */
    override fun invoke(prev: LyftAtmLocatorViewModelState): LyftAtmLocatorViewModelState =
        prev.copy(
            selectedRadius = radiusToSend.element
        )
}
