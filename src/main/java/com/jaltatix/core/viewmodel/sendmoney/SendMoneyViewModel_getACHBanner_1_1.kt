package com.jaltatix.core.viewmodel.sendmoney

/**
 * Reducer applied before the ACH banner request; sets showLoading and copies every other field
 * unchanged.
 */
internal object SendMoneyViewModel_getACHBanner_1_1 : kotlin.jvm.functions.Function1<SendMoneyViewModelState, SendMoneyViewModelState> {
    override fun invoke(it: SendMoneyViewModelState): SendMoneyViewModelState {
        return it.copy(showLoading = true)
    }
}
