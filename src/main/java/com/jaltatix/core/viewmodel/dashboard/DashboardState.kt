/*
 * Gathers every value the dashboard view shows into one data class that implements
 * MviBaseViewState. All properties are vals, so each change means building a new instance, usually
 * with the generated copy. The generated equals compares every field, so two states built from the
 * same values are equal.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.GetBalanceResponseData
import com.jaltatix.api.client.model.ReviewData
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatus
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.custom.Percent
import com.jaltatix.core.ext.FormattedMoneyAmount
import com.jaltatix.core.ext.UsdFormattedMoneyAmount
import com.jaltatix.core.spendinsights.Budget
import com.jaltatix.core.spendinsights.SpendPerMonth
import com.jaltatix.core.viewmodel.MviBaseViewState

/**
 * Parameters without defaults must be passed on every construction. The nullable ones default to
 * null, and quickServiceData defaults to an empty list. For isLocationPermissionGranted and the
 * two module-display flags, null is a third value apart from false, so readers must handle it
 * separately. In each whatsNewCards pair, the view model may be null.
 */
data class DashboardState(
    val greeting: String,
    val avibraPerksState: AvibraBenefitStatus,
    val avibraUrl: String,
    val balanceResponseData: GetBalanceResponseData? = null,
    val inAppNotificationData: InAppNotificationData? = null,
    val virtualCardData: VirtualCardData? = null,
    val yourBalance: FormattedMoneyAmount,
    val rewardsBalance: FormattedMoneyAmount,
    val goalBalance: FormattedMoneyAmount,
    val targetGoalBalance: FormattedMoneyAmount,
    val progressPercent: Percent,
    val nearbyCashbackOffers: List<CashBackOfferType>,
    val claimedCashbackOffers: List<CashBackOfferType>,
    val isUpdatingLocation: Boolean,
    val isUpdatingMerchants: Boolean,
    val category: UpsideMerchantCategory,
    val currentLocation: LatLng,
    val isLocationPermissionGranted: Boolean? = null,
    val isLocationPermissionsRequested: Boolean = false,
    val emptyUpsideOffer: EmptyUpsideOfferViewData? = null,
    val whatsNewCards: List<Pair<MobileCardWrapper, MobileCardViewModel?>>,
    val quickServiceData: List<QuickServiceData> = emptyList(),
    val isUpsideOffersEnabled: Boolean,
    val reviewData: ReviewData? = null,
    val showFeedback: Boolean,
    val feedbackMessage: String,
    val dislikeFeedbackLevel: Int,
    val likeFeedbackLevel: Int,
    val isAppReviewModuleDisplay: Boolean? = null,
    val isFeedbackModuleDisplay: Boolean? = null,
    val spentAvgPerMonth: UsdFormattedMoneyAmount,
    val spentCurrentMonth: SpendPerMonth,
    val budget: Budget?,
    val showSpendInsightsIntroScreen: Boolean,
    val claimedUpsideOffers: List<String>
) : MviBaseViewState
