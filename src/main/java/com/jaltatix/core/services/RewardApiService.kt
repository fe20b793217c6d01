/*
 * Declares the reward calls, each returning a Flow, and an extension property that wraps the
 * partner token. doshAuthTokenFlow maps each string emitted by getDoshAuthTokenFlow into a
 * DoshRewardsAuthData. A collector of the property therefore sees one wrapped value per emission,
 * in the same order. Merchant lookups take a LatLng and a radius, and balance and history calls
 * take LocalDate ranges.
 */
package com.jaltatix.core.services

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.threeten.bp.LocalDate
import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.BenefitTile
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.HouseOffersResponseData
import com.jaltatix.api.client.model.MerchantLocationResponseData
import com.jaltatix.api.client.model.RewardBalanceResponseData
import com.jaltatix.api.client.model.RewardInfoResponseData
import com.jaltatix.api.client.model.RewardRestrictionStatusResponse
import com.jaltatix.api.client.model.RewardSummaryResponseData
import com.jaltatix.api.client.model.RewardTransactionFiltersResponse
import com.jaltatix.api.client.model.RewardTransactionResponse
import com.jaltatix.api.client.model.rewards.DoshRewardsAuthData
import com.jaltatix.api.client.model.rewards.RewardBannerResponse
import com.jaltatix.api.client.model.rewards.RewardTransactionSummaryGroupedResponse

/**
 * Reward calls: cash back balance, summary and history, merchants near a point, tiles, banners,
 * house offers and the rewards partner's token.
 */
interface RewardApiService {
    fun getRewardInfoFlow(category: String?): Flow<RewardInfoResponseData>

    /**
     * start and end bound the range as LocalDate values, and userId is numeric.
     */
    fun getRewardBalanceFlow(start: LocalDate, end: LocalDate, userId: Long): Flow<RewardBalanceResponseData>

    fun getRewardSummaryFlow(): Flow<RewardSummaryResponseData>

    /**
     * status defaults to null, so callers may leave it out.
     */
    fun getRewardTransactionsFlow(startDate: LocalDate, endDate: LocalDate, status: String? = null): Flow<RewardTransactionResponse>

    fun getRewardTransactionFiltersFlow(): Flow<RewardTransactionFiltersResponse>

    fun getRewardTransactionsSummaryGroupedFlow(): Flow<RewardTransactionSummaryGroupedResponse>

    fun redeemRewardFlow(): Flow<GenericResponse>

    /**
     * This overload accepts a null location and category and has no origin. The next one requires
     * both and takes an optional origin.
     */
    fun getMerchantLocationsFlow(customerId: Long, location: LatLng?, category: String?, radius: Int): Flow<MerchantLocationResponseData>

    fun getMerchantLocationsFlow(id: Long, location: LatLng, category: String, radius: Int, origin: String?): Flow<MerchantLocationResponseData>

    /**
     * Emits a plain list rather than a response wrapper, as getHouseOffersFlow also does.
     */
    fun getBenefitTilesFlow(): Flow<List<BenefitTile>>

    fun getHouseOffersFlow(): Flow<List<HouseOffersResponseData>>

    /**
     * Takes the same timezone string and user id as the wallet banners call in Banners.
     */
    fun getRewardsBannerFlow(timezone: String, userId: Long): Flow<RewardBannerResponse>

    fun getRewardRestrictionStatusFlow(): Flow<RewardRestrictionStatusResponse>

    fun vseEnrollmentFlow(): Flow<GenericResponse>

    /**
     * Emits the token as a bare String, which doshAuthTokenFlow below wraps.
     */
    fun getDoshAuthTokenFlow(): Flow<String>

}

/** The tokens of [RewardApiService.getDoshAuthTokenFlow], each wrapped as the partner's auth data. */
val RewardApiService.doshAuthTokenFlow: Flow<DoshRewardsAuthData>
    get() = getDoshAuthTokenFlow().map { DoshRewardsAuthData(it) }
