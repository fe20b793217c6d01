package com.jaltatix.core.viewmodel.sendmoney

import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * SendMoneyErrorViewModel only sends events, so its state holds nothing.
 */
class SendMoneyErrorViewModelState : MviBaseViewState
