package com.jaltatix.core.viewmodel.sendmoney

internal object SendMoneyViewModel_sendMoney_1_1_2_1 : kotlin.jvm.functions.Function1<SendMoneyViewModelState, SendMoneyViewModelState> {
    override fun invoke(it: SendMoneyViewModelState): SendMoneyViewModelState {
        // Counterpart of the _1_1_1_1 reducer; clears showLoading and keeps other fields.
        return it.copy(showLoading = false)
    }
}
