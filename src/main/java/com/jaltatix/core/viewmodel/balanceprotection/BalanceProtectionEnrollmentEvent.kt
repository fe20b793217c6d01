/*
 * Closed set of outcomes for balance-protection enrollment; data cases carry an amount as text, a
 * throwable or loaded legal content.
 */
package com.jaltatix.core.viewmodel.balanceprotection

import com.jaltatix.core.contentful.LegalTopic

sealed class BalanceProtectionEnrollmentEvent {
    data class UnlockBalanceProtectionSuccess(val eligibleAmount: String) :
        BalanceProtectionEnrollmentEvent()

    data class BalanceProtectionEnrollmentError(val exception: Throwable) :
        BalanceProtectionEnrollmentEvent()

    /**
     * Object cases carry no data, so one shared instance serves each occurrence.
     */
    object TermsAndConditionsNotAccepted: BalanceProtectionEnrollmentEvent()

    object BalanceProtectEligibilityFailure : BalanceProtectionEnrollmentEvent()

    data class OnLegalTopicLoaded(val legalTopic : LegalTopic) : BalanceProtectionEnrollmentEvent()
}
