/*
 * Every action the dashboard asks its host to take: errors, banner clicks, help topics, deep
 * links, offer and category changes, and many payload-free navigation requests. A when over
 * DashboardEvent is exhaustive, so each new subtype needs a handler in every such when.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.AtmLocation
import com.jaltatix.api.client.model.BannerClick
import com.jaltatix.api.client.model.TextClick
import com.jaltatix.api.client.model.upside.UpsideMerchantCategory
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.QuickService

sealed class DashboardEvent {
    data class Error(val exception: Throwable) : DashboardEvent()
    /**
     * Banner arrow and banner text clicks are separate events carrying their own click models.
     */
    data class BannerArrowClick(val bannerClick: BannerClick) : DashboardEvent()
    data class BannerTextClick(val textClick: TextClick) : DashboardEvent()
    data class DirectDepositClicked(val quickService: QuickService) : DashboardEvent()
    /**
     * Carries the raw deep link String for handling while logged out.
     */
    data class HandleDeepLinkInLoggedOutState(val deepLink: String) : DashboardEvent()
    data class OnCategoryChanged(val category: UpsideMerchantCategory) : DashboardEvent()
    /**
     * url is nullable, so the help topic may open without a link.
     */
    data class ShowHelpTopicActivity(
        val topic: HelpTopic,
        val isForMaintenanceMode: Boolean,
        val url: String?,
    ) : DashboardEvent()
    data class ShowOfferDetails(val location: AtmLocation) : DashboardEvent()
    /**
     * showIntroScreen tells the host whether to open spend insights with its intro first.
     */
    data class ShowSpendInsights(val showIntroScreen: Boolean) : DashboardEvent()
    object LaunchMarket : DashboardEvent()
    object OnSeeMoreYourClaimedOffersHeader : DashboardEvent()
    object SeeMoreCashBackOffers : DashboardEvent()
    object ShowAvibraCoreSignUp : DashboardEvent()
    object ShowAvibraEditEssentialsSelectionScreen : DashboardEvent()
    object ShowAvibraEssentialsSelectionScreen : DashboardEvent()
    object ShowAvibraHelp : DashboardEvent()
    object ShowCardActivationActivity : DashboardEvent()
    object ShowCardShippingDetailsActivity : DashboardEvent()
    object ShowEditProfile : DashboardEvent()
    object ShowFeedbackFormActivity : DashboardEvent()
    object ShowGooglePlaySetup : DashboardEvent()
    /**
     * Two separate objects let the host either request location permissions directly or show the
     * bottom sheet first.
     */
    object ShowRequestLocationPermissions : DashboardEvent()
    object ShowRequestLocationPermissionsBottomSheet : DashboardEvent()
    object ShowRewardsTile : DashboardEvent()
    object ShowSavingsList : DashboardEvent()
    object ShowSplashLegalActivity : DashboardEvent()
    object ShowTransactionsHistory : DashboardEvent()
    object ShowUpsideMerchantLocator : DashboardEvent()
    object ShowVirtualCard : DashboardEvent()
    object ShowVirtualCardRestrictionPopup : DashboardEvent()
    object ShowVisaSavingsEdge : DashboardEvent()
    /**
     * Payload-free signal to start the widget broadcast.
     */
    object StartWidgetBroadcast : DashboardEvent()
}
