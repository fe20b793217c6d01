/*
 * Bridges the app's GPayUiService contract to the Google Pay TapAndPay client: it checks whether a
 * card is already tokenized, starts manual or push provisioning, opens an existing token, reads
 * the wallet and device ids, and turns provisioning result codes into statuses. Each Task-based
 * TapAndPay call sits in a callbackFlow whose completion listener sends a lambda that awaits the
 * finished task, and map then runs that lambda on Dispatchers.IO. These flows emit at most once
 * and stay open until the collector cancels. So the combine calls in checkTokenStatus and
 * observeTapAndPayIds emit only after both of their sources have delivered. Methods that open a
 * Google Pay screen catch synchronous failures and record them in Crashlytics instead of throwing.
 */
package com.jaltatix.lyft.services.provisioning

import android.app.Activity
import com.google.android.gms.tapandpay.TapAndPay
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.TokenInfo
import com.google.android.gms.tapandpay.issuer.UserAddress
import com.google.android.gms.tapandpay.issuer.ViewTokenRequest
import com.google.android.gms.tasks.Tasks
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.core.services.provisioning.GPayUiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import java.util.concurrent.TimeUnit

/**
 * Holds no state of its own. Every method asks TapAndPay.getClient for a client bound to the given
 * activity, so calls do not share a client instance.
 */
class LyftGPayUiService(
    val dispatchers: Dispatchers = Dispatchers,
) : GPayUiService {
    /**
     * Emits the device's token list once. The flow then stays open, because nothing closes the
     * channel after a successful send.
     */
    private fun getListOfTokens(activity: Activity): Flow<List<TokenInfo>> =
        callbackFlow<() -> List<TokenInfo>> {
            TapAndPay.getClient(activity).listTokens().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // The lambda is invoked in map below, which runs on Dispatchers.IO, so the
                    // blocking await is off the main thread. The task has already completed here,
                    // so the await returns at once. When the task fails the flow ends with the
                    // task's exception.
                    trySend { Tasks.await(task, 4, TimeUnit.SECONDS) }
                } else {
                    close(task.exception)
                }
            }
            // callbackFlow requires awaitClose; without it the builder throws
            // IllegalStateException when the block returns. No cleanup lambda is given, so
            // cancelling the collector does not detach the listener.
            awaitClose()
        }.map { it() }.flowOn(Dispatchers.IO)

    // Card network id passed to TapAndPay for the given app
    internal fun getNetworkType(appType: GPayUiService.PushProvisioningAppType): Int =
        if (appType == GPayUiService.PushProvisioningAppType.DASHER_DIRECT) 4 else 3

    // Token service provider id passed to TapAndPay for the given app
    internal fun getTsp(appType: GPayUiService.PushProvisioningAppType): Int =
        if (appType == GPayUiService.PushProvisioningAppType.DASHER_DIRECT) 4 else 3

    /**
     * Unlike the token list and the isTokenized check, there is no isSuccessful branch here. A
     * failed task makes Tasks.await throw inside map on the IO dispatcher, and that exception ends
     * the flow.
     */
    private fun observeDeviceId(activity: Activity): Flow<String?> =
        callbackFlow<() -> String?> {
            TapAndPay.getClient(activity).stableHardwareId.addOnCompleteListener { task ->
                trySend { Tasks.await(task, 4, TimeUnit.SECONDS) }
            }
            awaitClose()
        }.map { it() }
            .flowOn(Dispatchers.IO)

    /**
     * Emits the active wallet id once. If the task failed, the await inside map throws and ends
     * the flow, just as in observeDeviceId.
     */
    private fun observeWalletId(activity: Activity): Flow<String> =
        callbackFlow<() -> String> {
            TapAndPay.getClient(activity).activeWalletId.addOnCompleteListener { task ->
                trySend { Tasks.await(task, 4, TimeUnit.SECONDS) }
            }
            awaitClose()
        }.map { it() }
            .flowOn(Dispatchers.IO)

    /**
     * Ends with the task's exception if isTokenized fails, so any combine built on this ends too.
     */
    override fun Activity.cardCurrentStatus(
        cardLast4: String,
        appType: GPayUiService.PushProvisioningAppType,
    ): Flow<Boolean> =
        callbackFlow<() -> Boolean> {
            // The card is identified by its last four digits, and the network and token service
            // provider ids come from the same app-type mapping used for push provisioning. That
            // keeps this check aligned with how the card was added.
            val request =
                IsTokenizedRequest.Builder()
                    .setIdentifier(cardLast4)
                    .setNetwork(getNetworkType(appType))
                    .setTokenServiceProvider(getTsp(appType))
                    .build()
            TapAndPay.getClient(this@cardCurrentStatus).isTokenized(request).addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    trySend { Tasks.await(task, 4, TimeUnit.SECONDS) }
                } else {
                    close(task.exception)
                }
            }
            awaitClose()
        }.map { it() }
            .flowOn(Dispatchers.IO)

    override fun Activity.checkTokenStatus(
        cardLast4: String,
        cardDisplayName: String,
        appType: GPayUiService.PushProvisioningAppType,
    ): Flow<GPayUiService.TokenStatus> =
        combine(cardCurrentStatus(cardLast4, appType), getListOfTokens(this)) { isTokenized, list ->
            if (isTokenized) {
                // find returns the first token whose last four match, ignoring case. For example,
                // with two tokens ending in "1234", only the earlier one in the list decides the
                // status. If isTokenized is true but no token matches, the fallback reports
                // (false, false, "").
                list.find { token ->
                    token.fpanLastFour.equals(cardLast4, ignoreCase = true)
                }?.let { token ->
                    GPayUiService.TokenStatus(isTokenized, (token.tokenState == 3), token.issuerTokenId)
                } ?: GPayUiService.TokenStatus(false, false, "")
            } else {
                // When the card is not tokenized, the list is ignored and the same empty status is
                // returned as for a missing match.
                GPayUiService.TokenStatus(false, false, "")
            }
        }

    /**
     * Only starts the Google Pay flow. Its outcome arrives later as an activity result for the
     * request code passed here, which handleProvisioningResult can interpret.
     */
    override fun Activity.initiateManualProvisioning(cardDisplayName: String) {
        // runCatching covers only exceptions thrown while starting the flow; these are recorded in
        // Crashlytics rather than rethrown.
        runCatching {
            TapAndPay.getClient(this)
                .tokenize(
                    this,
                    null,
                    TapAndPay.CARD_NETWORK_VISA,
                    cardDisplayName,
                    TapAndPay.TOKEN_PROVIDER_VISA,
                    1000,
                )
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    override fun Activity.initiatePushProvisioning(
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
        appType: GPayUiService.PushProvisioningAppType,
    ) {
        runCatching {
            // Kotlin's toByteArray encodes in UTF-8, so an ASCII payload of n characters becomes
            // exactly n bytes.
            val opaquePaymentCardByte = opaquePaymentCard.toByteArray()
            // Every address field is passed as given; empty strings such as a blank addressLine2
            // are set as they are.
            val address =
                UserAddress.newBuilder()
                    .setName(cardHolderName)
                    .setAddress1(addressLine1)
                    .setAddress2(addressLine2)
                    .setLocality(city)
                    .setAdministrativeArea(state)
                    .setCountryCode(country)
                    .setPostalCode(postalcode)
                    .setPhoneNumber(mobileNumb)
                    .build()
            val request =
                PushTokenizeRequest.Builder()
                    .setOpaquePaymentCard(opaquePaymentCardByte)
                    .setNetwork(getNetworkType(appType))
                    .setTokenServiceProvider(getTsp(appType))
                    .setDisplayName(cardLabel)
                    .setLastDigits(cardLast4)
                    .setUserAddress(address)
                    .build()
            // The push flow's result also comes back later as an activity result; nothing is
            // returned to the caller here.
            TapAndPay.getClient(this)
                .pushTokenize(
                    this,
                    request,
                    1000,
                )
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    override fun Activity.observeTapAndPayIds(): Flow<GPayUiService.TapAndPayIds> {
        // Waits until both the wallet id and the device id have been emitted. A null device id
        // throws NullPointerException at the !! and ends the flow.
        return combine(observeWalletId(this), observeDeviceId(this)) { t1: String, t2: String? ->
            GPayUiService.TapAndPayIds(t1, t2!!)
        }
    }

    override fun Activity.viewCardUsingRefId(
        referenceId: String,
        cardDisplayName: String,
        appType: GPayUiService.PushProvisioningAppType,
    ) {
        // runCatching covers building the request and calling viewToken. The listener runs later,
        // outside this block.
        runCatching {
            val viewRequest =
                ViewTokenRequest.Builder().setTokenServiceProvider(getTsp(appType)).setIssuerTokenId(referenceId).build()
            TapAndPay.getClient(this).viewToken(viewRequest)
                .addOnCompleteListener {
                    if (it.isSuccessful) {
                        // On success the result is a PendingIntent, and send() launches it to show
                        // the token. A failed task is ignored.
                        it.result.send()
                    }
                }
        }.onFailure {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    /**
     * Has no state, so one instance can handle any number of result codes.
     */
    class DefaultGPayPushProvisionManager : GPayUiService.GPayPushProvisionManager {
        /**
         * Each call returns a fresh flow that sends at most one status and label, then completes
         * when the block ends.
         */
        override fun handleProvisioningResult(resultCode: Int): Flow<Pair<GPayUiService.GPayPushProvisionManager.GooglePayStatus, String>> =
            channelFlow {
                // Activity.RESULT_OK (-1) maps to SUCCESS and RESULT_CANCELED (0) maps to
                // CANCELLED. Each listed 150xx code maps to FAILURE, with a label that ends in
                // that code. Any other code matches no branch, so the flow completes without
                // emitting.
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The channel buffer accepts this single element, so trySend does not drop
                        // it.
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.SUCCESS to "TAP_AND_PAY SUCCESS",
                        )
                    }

                    Activity.RESULT_CANCELED -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.CANCELLED to "TAP_AND_PAY CANCELLED",
                        )
                    }

                    15009 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_UNAVAILABLE - 15009",
                        )
                    }

                    15019 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_SAVE_CARD_ERROR - 15019",
                        )
                    }

                    15002 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_NO_ACTIVE_WALLET - 15002",
                        )
                    }

                    15003 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_TOKEN_NOT_FOUND - 15003",
                        )
                    }

                    15004 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_INVALID_TOKEN_STATE - 15004",
                        )
                    }

                    15005 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_ATTESTATION_ERROR - 15005",
                        )
                    }

                    15021 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_INELIGIBLE_FOR_TOKENIZATION - 15021",
                        )
                    }

                    15022 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_TOKENIZATION_DECLINED - 15022",
                        )
                    }

                    15023 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_CHECK_ELIGIBILITY_ERROR - 15023",
                        )
                    }

                    15024 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_TOKENIZE_ERROR - 15024",
                        )
                    }

                    15025 -> {
                        trySend(
                            GPayUiService.GPayPushProvisionManager.GooglePayStatus.FAILURE to "TAP_AND_PAY_TOKEN_ACTIVATION_REQUIRED - 15025",
                        )
                    }
                }
            }
    }
}
