package com.jaltatix.core.viewmodel.sendmoney

internal object SendMoneyViewModel_sendMoney_1_1_1_1 : kotlin.jvm.functions.Function1<SendMoneyViewModelState, SendMoneyViewModelState> {
    override fun invoke(it: SendMoneyViewModelState): SendMoneyViewModelState {
        // Reducer setting showLoading before the send request; other fields unchanged.
        return it.copy(showLoading = true)
    }
}
