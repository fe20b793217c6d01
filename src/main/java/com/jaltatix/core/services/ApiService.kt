/*
 * Combines the feature service interfaces into one ApiService contract, so that a single
 * implementation serves every feature. It also adds auto-savings calls that return Flows of a
 * nullable opt-in, plus direct currency and connectivity queries.
 */
package com.jaltatix.core.services

import com.jaltatix.api.client.model.Currency
import com.jaltatix.core.custom.Percent

import kotlinx.coroutines.flow.Flow

interface ApiService: AuthenticationApiService, OnboardingApiService, CardApiService,
    ProfileApiService, TransactionApiService, SendMoneyApiService,
    AtmApiService, RewardApiService, BillPaymentApiService,
    SavingsApiService, Banners, HelpMeApiService, SpeiApiService, RoadSideApiService,
    ETransferApiService, ForgotPasswordService,
    ForgotUsernameService, MaintenanceModeOn, PaidAppService, VGSService, UpsideService,
    AvibraApiService, AutoPayoutApiService, BackupBalanceApiService,
    SpendInsightsService,
    SpendInsightsDD, PayHistoryApiService
{
    fun postAutoSavingsFlow(percent: Percent, enabled: Boolean): Flow<AutoPayoutOptIn?>
    fun getAutoSavingsInfoFlow(): Flow<AutoPayoutOptIn?>
    // currency() and isOnline() return plain values rather than Flows, so implementations must
    // answer synchronously.
    fun currency(): Currency
    fun isOnline(): Boolean
}
