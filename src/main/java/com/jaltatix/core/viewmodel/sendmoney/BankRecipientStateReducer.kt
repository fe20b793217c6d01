package com.jaltatix.core.viewmodel.sendmoney

/**
 * One change of the bank recipient state, applied with setState or updateState.
 */
interface BankRecipientStateReducer : (BankRecipientEventState) -> BankRecipientEventState
