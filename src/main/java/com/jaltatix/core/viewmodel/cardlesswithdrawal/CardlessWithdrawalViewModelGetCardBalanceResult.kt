package com.jaltatix.core.viewmodel.cardlesswithdrawal

import com.jaltatix.core.model.CardBalance

/**
 * Holds a CardBalance; applying it stores its balance and leaves showLoading unchanged.
 */
internal class CardlessWithdrawalViewModelGetCardBalanceResult(
    private val cardBalance: CardBalance
) : Function1<CardlessWithdrawalViewModelState, CardlessWithdrawalViewModelState> {
    override operator fun invoke(`instance`: CardlessWithdrawalViewModelState):
            CardlessWithdrawalViewModelState = `instance`.copy(currentAvailableBalance = cardBalance.balance)
}
