/*
 * Declares backup balance calls for eligibility, advance details, taking and paying back an
 * advance, plus balance protection calls for overdraft data, eligibility and unlocking; each
 * returns a Flow of the server's response model.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import com.jaltatix.api.client.model.BackupBalanceEligibilityResponse
import com.jaltatix.api.client.model.CashAdvanceListResponse
import com.jaltatix.api.client.model.CashAdvanceResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.OverdraftResponseData
import com.jaltatix.api.client.model.PaybackCashAdvanceResponse
import com.jaltatix.api.client.model.TakeCashAdvanceResponse
import com.jaltatix.api.client.model.balance_protect.BalanceProtectEligibilityResponse

/**
 * Backup balance (cash advance) and balance protection (overdraft) calls.
 */
interface BackupBalanceApiService {
    fun getBackupBalanceEligibilityDetails(): Flow<BackupBalanceEligibilityResponse>

    fun getBackupBalanceCashAdvanceDetails(): Flow<CashAdvanceResponse>

    /**
     * Fetches one advance by its ting, whereas the details call above takes no argument.
     */
    fun getCashAdvanceDetails(ting: String): Flow<CashAdvanceResponse>

    fun getCashAdvanceList(): Flow<CashAdvanceListResponse>

    /**
     * Neither taking nor paying back passes an amount or identifier; both calls are parameterless.
     */
    fun takeBackupBalance(): Flow<TakeCashAdvanceResponse>

    fun paybackBackupBalance(): Flow<PaybackCashAdvanceResponse>

    fun getOverdraft(): Flow<OverdraftResponseData>

    fun getBalanceProtectEligibilityStatusFlow(): Flow<BalanceProtectEligibilityResponse>

    fun unlockBalanceProtection(action: String): Flow<GenericResponse>
}
