package com.jaltatix.core.viewmodel.sendmoney

/**
 * Counterpart of the _1_1 reducer; clears showLoading and keeps other fields.
 */
internal object SendMoneyViewModel_getCardBalance_2_1 : kotlin.jvm.functions.Function1<SendMoneyViewModelState, SendMoneyViewModelState> {
    override fun invoke(it: SendMoneyViewModelState): SendMoneyViewModelState {
        return it.copy(showLoading = false)
    }
}
