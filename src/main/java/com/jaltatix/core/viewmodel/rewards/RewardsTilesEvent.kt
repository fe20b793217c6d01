/*
 * Signals of the rewards tiles screen: logout, empty promotions, a dialog for permanently denied
 * permissions, failures, loaded help and tiles, and opening the offers list at a location.
 */
package com.jaltatix.core.viewmodel.rewards

import com.google.android.gms.maps.model.LatLng
import com.jaltatix.api.client.model.BenefitTile
import com.jaltatix.api.client.model.RewardTile
import com.jaltatix.api.client.model.upside.UpsideCategory
import com.jaltatix.core.contentful.HelpTopic

sealed class RewardsTilesEvent {
    object Logout : RewardsTilesEvent()
    object EmptyPromo : RewardsTilesEvent()
    object ShowDialogWhenUserPermanentlyDisablePermissions : RewardsTilesEvent()
    data class RewardsTilesError(val exception: Throwable) : RewardsTilesEvent()
    data class HelpTopicLoaded(val helpTopic: HelpTopic) : RewardsTilesEvent()
    data class TileLoaded(val rewardTiles: List<RewardTile>) : RewardsTilesEvent()
    data class BenefitTileSuccess(val benefitTiles: List<BenefitTile>) : RewardsTilesEvent()
    /**
     * Two lists of UpsideCategory: the main tiles and the additional ones.
     */
    data class RewardCategoryTilesSuccess(
        val rewardTiles: List<UpsideCategory>,
        val additionalTiles: List<UpsideCategory>
    ) : RewardsTilesEvent()
    /**
     * Delivers rewards, benefit and perk tiles in one event, where TileLoaded and
     * BenefitTileSuccess each deliver one kind.
     */
    data class RewardTilesSuccess(
        val rewardTiles: List<RewardTile>,
        val benefitTiles: List<BenefitTile>,
        val perkTiles: List<UpsideCategory>
    ) : RewardsTilesEvent()
    data class ShowUpsideOffersListActivity(val currentLocation: LatLng) : RewardsTilesEvent()
}
