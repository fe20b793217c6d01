/*
 * Sealed set of one-off KYC events, so a when over KYCEvent can be exhaustive; each case carries
 * only its payload, such as a URL, status or error code.
 */
package com.jaltatix.core.viewmodel.kyc

import com.jaltatix.core.contentful.LegalTopic

sealed class KYCEvent {
    object GoToDashboard : KYCEvent()

    data class KYCUrlLoaded(val url: String) : KYCEvent()

    /**
     * With no argument given, the exception is a bare Throwable with no message.
     */
    data class KYCError(val exception: Throwable = Throwable()) : KYCEvent()
    data class KYCStatusLoaded(val status: String?) : KYCEvent()
    data class LegalTopicLoaded(val legalTopic: LegalTopic) : KYCEvent()

    data class Logout(val errorCode: Int) : KYCEvent()

    data class PrimaryPaymentMethodChanged(val isKycExit: Boolean?) : KYCEvent()

}
