/*
 * Outcomes of the dashboard fragment: errors, a help topic, the KYC banner setup, a loaded primary
 * payment method or its failure, and logout.
 */
package com.jaltatix.core.viewmodel.dashboard

import com.jaltatix.api.client.model.PaymentMethod
import com.jaltatix.core.contentful.HelpTopic

sealed class DashboardFragmentViewEvent {
    data class Error(val exception: Throwable) : DashboardFragmentViewEvent()
    data class StartHelpTopicActivity(val helpTopic: HelpTopic) : DashboardFragmentViewEvent()
    object SetupKycBanner : DashboardFragmentViewEvent()
    data class OnPrimaryPaymentMethodLoaded(val paymentMethod: PaymentMethod) : DashboardFragmentViewEvent()
    data class PrimaryPaymentError(val exception: Throwable) : DashboardFragmentViewEvent()
    /**
     * code is nullable, so logout may come with no code attached.
     */
    data class LogoutUser(val code: Int?) : DashboardFragmentViewEvent()
}
