/*
 * Declares the account calls, each returning a Flow of an API response model. The balancesFlow
 * extension below adds no logic of its own and calls getBalancesFlow on every read.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate
import com.jaltatix.api.client.model.AccountStatementsResponse
import com.jaltatix.api.client.model.CardlessWithdrawalTransactionDetailsResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.GetBalanceResponse
import com.jaltatix.api.client.model.PayoutDescriptionResponse
import com.jaltatix.api.client.model.TransactionDetailResponseData
import com.jaltatix.api.client.model.TransactionResponseData
import com.jaltatix.api.client.model.TransactionTypeFiltersResponseData
import com.jaltatix.api.client.model.upc.PayoutsHistoryResponse

/**
 * Account calls: balances, transactions and their details, payouts and statements.
 */
interface TransactionApiService {
    fun getBalancesFlow(): Flow<GetBalanceResponse>


    /**
     * status is free text, passed alongside the start and end dates.
     */
    fun getTransactionswithStatusFlow(start: LocalDate, end: LocalDate, status: String): Flow<TransactionResponseData>

    fun getTransactionFiltersFlow(): Flow<TransactionTypeFiltersResponseData>

    fun getTransactionDetailsFlow(transactionId: String): Flow<TransactionDetailResponseData>

    fun cancelTransactionFlow(transactionId: String): Flow<GenericResponse>

    fun getPayoutDetailedDescription(refId: String): Flow<PayoutDescriptionResponse>

    fun getCardlessWithdrawalTransactionDetails(transactionId: String): Flow<CardlessWithdrawalTransactionDetailsResponse>

    /**
     * Returns the same TransactionDetailResponseData type as getTransactionDetailsFlow, so a
     * collector can handle both with the same code.
     */
    fun getOCTTransferTransactionDetail(transactionId: String): Flow<TransactionDetailResponseData>

    /**
     * Takes a start and an end LocalDate like getTransactionswithStatusFlow, but no status.
     */
    fun getUserPayouts(start: LocalDate, end: LocalDate): Flow<PayoutsHistoryResponse>

    /**
     * Returns the same AccountStatementsResponse type as
     * SavingsApiService.getHighSavingsUserStatementsFlow.
     */
    fun getUserStatementsFlow(): Flow<AccountStatementsResponse>
}

/** The same flow as [TransactionApiService.getBalancesFlow], read as a property. */
val TransactionApiService.balancesFlow: Flow<GetBalanceResponse>
    get() = getBalancesFlow()
