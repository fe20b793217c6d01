package com.jaltatix.core.services.provisioning

import android.app.Activity
import kotlinx.coroutines.flow.Flow

/**
 * Adding the card to Google Pay from a screen: whether it is already there, the wallet and device
 * ids, manual and push provisioning, and opening an added card.
 */
interface GPayUiService {
    /** Which app the card is provisioned for; it picks the network and token provider. */
    enum class PushProvisioningAppType {
        LYFT_DIRECT,
        DASHER_DIRECT
    }

    /** Whether the card is tokenized in the wallet, whether its token needs clarification, and its id. */
    data class TokenStatus(
        val isTokenized: Boolean,
        val needsClarification: Boolean,
        val cardTokenReferenceId: String
    )

    data class TapAndPayIds(val walletId: String, val deviceId: String)

    /** Turns the result of the wallet's provisioning screen into a status and a log message. */
    interface GPayPushProvisionManager {
        enum class GooglePayStatus {
            SUCCESS,
            CANCELLED,
            FAILURE
        }

        fun handleProvisioningResult(resultCode: Int): Flow<Pair<GooglePayStatus, String>>
    }

    fun Activity.cardCurrentStatus(cardLast4: String, appType: PushProvisioningAppType): Flow<Boolean>

    fun Activity.checkTokenStatus(cardLast4: String, cardDisplayName: String, appType: PushProvisioningAppType): Flow<TokenStatus>

    fun Activity.initiateManualProvisioning(cardDisplayName: String)

    fun Activity.initiatePushProvisioning(
        opaquePaymentCard: String,
        cardHolderName: String,
        addressLine1: String,
        addressLine2: String,
        city: String,
        state: String,
        country: String,
        postalcode: String,
        mobileNumb: String,
        cardLabel: String,
        cardLast4: String,
        appType: PushProvisioningAppType
    )

    fun Activity.observeTapAndPayIds(): Flow<TapAndPayIds>

    fun Activity.viewCardUsingRefId(referenceId: String, cardDisplayName: String, appType: PushProvisioningAppType)
}
