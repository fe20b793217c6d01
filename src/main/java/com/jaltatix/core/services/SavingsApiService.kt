/*
 * Declares the savings operations. Each returns a Flow of an API response model rather than a
 * plain value, so a caller gets a result only by collecting the flow. The pursesFlow extension
 * below adds no logic of its own and calls getPursesFlow on every read.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import org.threeten.bp.LocalDate
import com.jaltatix.api.client.model.AccountStatementsResponse
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.PurseTransactionsResponseData
import com.jaltatix.api.client.model.PursesResponseData
import com.jaltatix.api.client.model.TaxFormListResponse
import com.jaltatix.api.client.model.TaxFormResponse
import com.jaltatix.api.client.model.TransferMoneyResponseData
import com.jaltatix.api.client.model.autosavings.AutoSavingInfoResponse
import com.jaltatix.api.client.model.goal.target.GoalTarget
import com.jaltatix.api.client.model.goal.target.GoalTargetResponse
import com.jaltatix.api.client.model.highsavings.HighSavingsBalanceData
import com.jaltatix.api.client.model.highsavings.HighSavingsTransactionsResponse
import com.jaltatix.api.client.model.highsavings.HighSavingsUserInfoData
import com.jaltatix.core.custom.Percent

/**
 * Savings calls: purses and the moves between them, savings goals, automatic savings and the high
 * yield savings account with its statements and tax forms.
 */
interface SavingsApiService {
    fun getPursesFlow(): Flow<PursesResponseData>


    /**
     * A property with no parameters, so from this interface it cannot be narrowed by purse or by
     * date.
     */
    val purseTransactionsFlow: Flow<PurseTransactionsResponseData>

    /**
     * The same call as the Double overload below, except that amount is passed as text; the two
     * differ only in that parameter's type.
     */
    fun transferPurseMoneyFlow(fromPurseTing: String, toPurseTing: String, transferType: String, amount: String): Flow<TransferMoneyResponseData>

    fun transferPurseMoneyFlow(fromPurseTing: String, toPurseTing: String, transferType: String, amount: Double): Flow<TransferMoneyResponseData>


    fun getUserGoalTargetFlow(userId: Long): Flow<GoalTargetResponse>

    /**
     * The flow's element type is nullable, so a collector must handle a null GoalTarget; unlike
     * getUserGoalTargetFlow, no userId is passed.
     */
    fun setUserGoalTargetFlow(target: Double, isEnabled: Boolean): Flow<GoalTarget?>

    fun getHYSAUserInfoFlow(isHighYieldSavings: Boolean): Flow<HighSavingsUserInfoData>

    fun getHYSAAccountBalance(): Flow<HighSavingsBalanceData>

    fun getHYSATransactions(fromDate: LocalDate, toDate: LocalDate): Flow<HighSavingsTransactionsResponse>

    fun transferFundsForHighYieldSavings(operation: String, amount: String): Flow<GenericResponse>

    fun setHYSAOptInFlow(): Flow<GenericResponse>

    fun setHighSavingsSignUpReminder(): Flow<GenericResponse>

    fun getAutoContributionInfoForHYSAFlow(): Flow<AutoSavingInfoResponse>

    /**
     * Takes the same Percent and enabled pair that AutoPayoutOptIn holds, as two separate
     * arguments.
     */
    fun postAutoContributionForHYSAFlow(percent: Percent, enabled: Boolean): Flow<GenericResponse>

    /**
     * Returns the same AccountStatementsResponse type as
     * TransactionApiService.getUserStatementsFlow.
     */
    fun getHighSavingsUserStatementsFlow(): Flow<AccountStatementsResponse>

    fun getTaxFormList(): Flow<TaxFormListResponse>

    fun getTaxFormPresignedUrl(fileName: String): Flow<TaxFormResponse>
}

/** The same flow as [SavingsApiService.getPursesFlow], read as a property. */
val SavingsApiService.pursesFlow: Flow<PursesResponseData>
    get() = getPursesFlow()
