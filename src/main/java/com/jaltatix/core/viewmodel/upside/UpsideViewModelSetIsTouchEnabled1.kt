/*
 * Sets isTouchEnabled to the flag given at construction; every other state field is copied
 * unchanged.
 */
package com.jaltatix.core.viewmodel.upside

internal class UpsideViewModelSetIsTouchEnabled1(private val touchEnabled: Boolean) :
    (UpsideViewState) -> UpsideViewState {
    override fun invoke(currentState: UpsideViewState) =
        currentState.copy(
            isTouchEnabled = touchEnabled
        )
}
