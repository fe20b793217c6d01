package com.jaltatix.core.viewmodel.sendmoney

/**
 * Reducer setting showLoading before the recipient request; other fields unchanged.
 */
internal object SendMoneyViewModel_getRecipient_1_1 : kotlin.jvm.functions.Function1<SendMoneyViewModelState, SendMoneyViewModelState> {
    override fun invoke(it: SendMoneyViewModelState): SendMoneyViewModelState {
        return it.copy(showLoading = true)
    }
}
