/*
 * Holds one immutable snapshot of everything the wallet dashboard shows: balances, rewards,
 * earnings, payouts, integrations, banners, and per-section loading and error flags. As a data
 * class implementing MviBaseViewState, it gets structural equality and copy, so a new state can be
 * derived by copying with only the changed fields. Every property has a default, so a no-argument
 * instance is a valid starting state.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Banners
import com.jaltatix.api.client.model.GetBalanceResponseData
import com.jaltatix.api.client.model.Integration
import com.jaltatix.api.client.model.PaidAppBalanceData
import com.jaltatix.api.client.model.PaidAppEarningEntry
import com.jaltatix.api.client.model.PaidAppEarningsData
import com.jaltatix.api.client.model.RewardInfo
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatus
import com.jaltatix.api.client.model.upc.UserPayoutsData
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.core.contentful.QuickService
import com.jaltatix.core.model.BalanceProtectionInterceptingScreen
import com.jaltatix.core.model.OverdraftDashboardTagUI
import com.jaltatix.api.client.model.highsavings.HighSavingsUserInfoData
import com.jaltatix.core.viewmodel.MviBaseViewState
import com.jaltatix.core.widgets.RecyclerViewAdapterImpl

/**
 * The nullable Boolean flags, such as isBalanceLoading or payoutsErrorState, have three values,
 * with null distinct from false, so "not yet set" differs from "known false". savingsPercentage
 * and overDraftEligibleAmount are nullable but default to "" and 0.0, so their default is not null
 * either. copy passes the existing upsideRewardsAdapter instance through, while a fresh
 * constructor call builds a new RecyclerViewAdapterImpl. equals also compares onShowRewardsTab and
 * the adapter.
 */
data class WalletViewState(
    val rewardBalance: Double? = null,
    val balanceData: GetBalanceResponseData? = null,
    val isAnimating: Boolean = false,
    val goalBalance: Double? = null,
    val rewardInfoFetched: RewardInfo? = null,
    val quickService: QuickService? = null,
    val isForDepositScreen : Boolean = false,
    val onShowRewardsTab: (Boolean) -> Unit = {},
    val canUserViewVC: Boolean = false,
    val isUserRestrictedToViewVC : Boolean = false,
    val upsideRewardsAdapter: RecyclerViewAdapterImpl<Any> = RecyclerViewAdapterImpl(),
    val overdraftInfo: OverdraftDashboardTagUI = OverdraftDashboardTagUI(),
    val avibraPerksState: AvibraBenefitStatus? = null,
    val avibraUrl : String = "",
    val userName: String? = null,
    val savingsBalance : Double? = null,
    val balanceProtectionInterceptingScreen: BalanceProtectionInterceptingScreen? = null,
    val userPayouts: List<UserPayoutsData>? = null,
    val fundsInfo: PaidAppBalanceData? = null,
    val earningsData: PaidAppEarningsData? = null,
    val earningsByDay: List<PaidAppEarningEntry> = emptyList(),
    val banners: Banners? = null,
    val earningsErrorState: Boolean? = null,
    val balanceErrorState: Boolean? = null,
    val payoutsErrorState: Boolean? = null,
    val isBalanceLoading: Boolean? = null,
    val isEarningsLoading: Boolean? = null,
    val isPayoutsLoading: Boolean? = null,
    val integrations: List<Integration> = emptyList(),
    val currentIntegration: Integration? = null,
    val ineligibleReasonCode : Int? = null,
    val isUpsideCategoriesPresent : Boolean? = null,
    val upsideCategories: List<UpsideCategory>? = null,
    val goalsDeprecationStatus: String? = null,
    val savingsPercentage : String? = "",
    val showBalanceProtectionTag : Boolean = false,
    val overDraftEligibleAmount: Double? = 0.0,
    val showMobileActivationModal: Boolean = false,
    val highSavingsUserInfo: HighSavingsUserInfoData? = null,
    val isFromLyft: Boolean = false,
    val isSpendAndEarnEnabled: Boolean? = null,
    val heyFiInitializeAccountTitle: String? = null,
) : MviBaseViewState
