/*
 * Outcomes of the menu screen: errors, dashboard routing by card or KYC status, notification
 * popups, the Avibra icon, navigation and contact requests.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.GetNotificationsPopUpsResponse
import com.jaltatix.api.client.model.avibra.AvibraBenefitStatus
import com.jaltatix.core.model.PrimaryCard

sealed class MenuEvent {
    data class Error(val exception: Throwable) : MenuEvent()
    data class ApiError(val exception: Throwable) : MenuEvent()
    data class OnKycError(val exception: Throwable) : MenuEvent()
    /**
     * Routes the dashboard from the loaded primary card's status.
     */
    data class LoadDashboardBasedOnCardStatus(val primaryCard: PrimaryCard) : MenuEvent()
    /**
     * kycStatus is a nullable String, so observers must handle an absent status.
     */
    data class LoadDashboardBasedOnKycStatus(val kycStatus: String?) : MenuEvent()
    data class OnPhoneRequestSent(val message: String) : MenuEvent()
    /**
     * Pairs the popups response with whether the card is an instant-issue card.
     */
    data class OnNotificationPopupsLoaded(
        val notifications: GetNotificationsPopUpsResponse,
        val isInstantIssueCard: Boolean,
    ) : MenuEvent()
    /**
     * benefitStatus is nullable, so the icon may be shown without a status.
     */
    data class ShowAvibraIcon(val benefitStatus: AvibraBenefitStatus?) : MenuEvent()
    object ShowInterceptingScreen : MenuEvent()
    object NavigateToViewVirtualCardScreen : MenuEvent()
    object ShowRestrictionPopup : MenuEvent()
    object GoToWelcomeScreen : MenuEvent()
    object GoToLogin : MenuEvent()
    /**
     * Popup fetch failure carries no exception, unlike ApiError.
     */
    object OnPopUpFetchError : MenuEvent()
    object OnEmailRequestSent : MenuEvent()
}
