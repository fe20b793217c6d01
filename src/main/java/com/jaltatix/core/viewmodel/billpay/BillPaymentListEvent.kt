/*
 * Sealed set of bill payment list outcomes: the data classes carry a payload and the objects are
 * payload-free singletons, so a when over BillPaymentListEvent can be exhaustive.
 */
package com.jaltatix.core.viewmodel.billpay

import com.jaltatix.api.client.model.BillPayment
import com.jaltatix.core.contentful.HelpTopic

/**
 * One-off outcomes the bill payment list view model sends through sendEvent.
 */
sealed class BillPaymentListEvent {
    data class BillPaymentsLoaded(val payments: List<BillPayment>) : BillPaymentListEvent()
    /**
     * The default Throwable() has a null message, so observers can't count on exception.message
     * being set.
     */
    data class BillPaymentListError(val exception: Throwable = Throwable()) : BillPaymentListEvent()
    data class OnHelpTopicLoaded(val helpTopic: HelpTopic, val isForMaintenanceMode: Boolean = false) :
        BillPaymentListEvent()

    data class OnPhoneRequestSent(val message: String) : BillPaymentListEvent()
    object OnEmailRequestSent : BillPaymentListEvent()
    object Logout : BillPaymentListEvent()
}
