package com.jaltatix.core.viewmodel.sendmoney

/**
 * Represents the action of clearing the recipient information in the `SendInteracTransferViewModelState`.
 * This singleton is used to reset the recipient field to a null state.
 *
 * Returns a new instance of `SendInteracTransferViewModelState` with the recipient field set to null.
 */
internal data object ClearRecipient : (SendInteracTransferViewModelState) -> SendInteracTransferViewModelState {

    override fun invoke(state: SendInteracTransferViewModelState): SendInteracTransferViewModelState {
        // isButtonEnabled is not recomputed here; it stays stale until EnableButton runs again,
        // then yields false.
        return state.copy(recipient = null)
    }

}
