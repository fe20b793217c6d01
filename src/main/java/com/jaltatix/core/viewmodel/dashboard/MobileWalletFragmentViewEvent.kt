/*
 * Names each one-off action the wallet view can be told to take: errors, a deposit alert, loaded
 * content to show, and moves to other screens or popups. Data classes carry payloads. The objects
 * carry none, so any two uses of one are equal.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.Banners
import com.jaltatix.api.client.model.BankAccountInfo
import com.jaltatix.api.client.model.MobileCard
import com.jaltatix.core.contentful.HelpTopic
import com.jaltatix.core.contentful.QuickService

sealed class MobileWalletFragmentViewEvent {
    data class Error(val exception: Throwable) : MobileWalletFragmentViewEvent()
    /**
     * Both fields default to null, so the alert can be raised with an error, a server response,
     * both or neither.
     */
    data class DisplayDepositAlert(
        val error: Throwable? = null,
        val serverErrorResponse: BankAccountInfo? = null,
    ) : MobileWalletFragmentViewEvent()
    data class OnMobileCardClicked(val mobileCard: MobileCard) : MobileWalletFragmentViewEvent()
    data class QuickServiceLoaded(val quickServices: List<QuickService>) : MobileWalletFragmentViewEvent()
    /**
     * The banners may be null, and the receiver has to handle that case.
     */
    data class ShowBanner(val banners: Banners?) : MobileWalletFragmentViewEvent()
    /**
     * The account info may be null as well.
     */
    data class ShowTransactions(val bankAccountInfo: BankAccountInfo?) : MobileWalletFragmentViewEvent()
    data class StartHelpTopicActivity(val topic: HelpTopic) : MobileWalletFragmentViewEvent()
    object Logout : MobileWalletFragmentViewEvent()
    object ShowInterceptingScreen : MobileWalletFragmentViewEvent()
    object ShowVirtualCard : MobileWalletFragmentViewEvent()
    object ShowVirtualCardRestrictionPopup : MobileWalletFragmentViewEvent()
    object StartTransactionsTab : MobileWalletFragmentViewEvent()
}
