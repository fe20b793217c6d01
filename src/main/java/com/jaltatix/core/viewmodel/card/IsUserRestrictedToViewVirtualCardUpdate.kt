/*
 * Sets isUserRestrictedToViewVirtualCard true in a copy of the state; this reducer only sets it,
 * never clears it.
 */
package com.jaltatix.core.viewmodel.card

internal object IsUserRestrictedToViewVirtualCardUpdate :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isUserRestrictedToViewVirtualCard = true
        )
}
