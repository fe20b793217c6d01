package com.jaltatix.core.viewmodel.sendmoney

/**
 * Reducer setting showLoading before the card balance request; other fields unchanged.
 */
internal object SendMoneyViewModel_getCardBalance_1_1 : kotlin.jvm.functions.Function1<SendMoneyViewModelState, SendMoneyViewModelState> {
    override fun invoke(it: SendMoneyViewModelState): SendMoneyViewModelState {
        return it.copy(showLoading = true)
    }
}
