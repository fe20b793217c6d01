package com.jaltatix.core.viewmodel.sendmoney

internal object SendMoneyViewModel_logout_1_1 : kotlin.jvm.functions.Function1<SendMoneyViewModelState, SendMoneyViewModelState> {
    override fun invoke(it: SendMoneyViewModelState): SendMoneyViewModelState {
        // Only shouldLogoutUser changes; showLoading and all other fields are copied as they are.
        return it.copy(shouldLogoutUser=true)
    }
}
