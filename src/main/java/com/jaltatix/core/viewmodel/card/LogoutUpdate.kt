/*
 * Marks logout as in progress by returning a copy of the state with isLogoutInProgress true.
 */
package com.jaltatix.core.viewmodel.card

internal object LogoutUpdate :
    (CardManagementViewModelState) -> CardManagementViewModelState
{
    override fun invoke(
        state: CardManagementViewModelState
    ): CardManagementViewModelState =
        state.copy(
            isLogoutInProgress = true
        )
}
