/*
 * Declares ATM lookups near a coordinate and the steps of a cardless withdrawal, each handing its
 * result back as a Flow for the caller to collect.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.CardlessATMLimitsResponse
import com.jaltatix.api.client.model.CardlessWithdrawalResponse

/**
 * ATM calls: ATMs near a point, cardless withdrawals and their limits.
 */
interface AtmApiService {
    /**
     * Unlike the cardless and cash deposit lookups, this one also takes a search radius along with
     * the coordinate.
     */
    fun getATMsFlow(latitude: Double, longitude: Double, radius: Int): Flow<List<AtmLocation>>

    fun getCardlessATMs(latitude: Double, longitude: Double): Flow<List<AtmLocation>>

    fun getCashDepositATMs(latitude: Double, longitude: Double): Flow<List<AtmLocation>>

    fun getCardlessATMLimits(): Flow<CardlessATMLimitsResponse>

    fun getCardlessOutstandingTransfer(firebaseInstanceId: String): Flow<CardlessWithdrawalResponse>

    /**
     * The amount is a whole Int here, while cancelling takes it as a String together with the
     * transfer's transferTing.
     */
    fun initiateCardlessWithdrawal(amount: Int, firebaseInstanceId: String): Flow<CardlessWithdrawalResponse>

    fun cancelCardlessWithdrawal(transferTing: String, amount: String): Flow<CardlessWithdrawalResponse>
}
