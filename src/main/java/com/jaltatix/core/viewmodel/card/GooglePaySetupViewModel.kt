/*
 * Drives adding a card to Google Pay through push provisioning. At construction it loads the user
 * profile and primary card details into state, and the block registered on card and tapAndPayIds
 * requests push provisioning data from the API once both are present. The host feeds token status
 * and tap-and-pay ID flows through getCurrentCardStatus and onInitializeTapAndPay, so the
 * provisioning request cannot start until onInitializeTapAndPay has delivered IDs.
 * verifyAndNavigateToGooglePay turns the accumulated state into either a wallet-open event or a
 * provisioning-data event, and handleProvisioningResult maps the wallet's result to success or
 * error events, checking intentData set earlier by setIntentData.
 */
package com.jaltatix.core.viewmodel.card

import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.provisioning.GPayUiService.GPayPushProvisionManager
import com.jaltatix.core.services.provisioning.GPayUiService.GPayPushProvisionManager.GooglePayStatus
import com.jaltatix.core.services.provisioning.GPayUiService.TapAndPayIds
import com.jaltatix.core.services.provisioning.GPayUiService.TokenStatus
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.launch

class GooglePaySetupViewModel(
    private val apiService: ApiService,
    private val dispatchers: DispatcherProvider,
    private val gPayManager: GPayPushProvisionManager
) : MviBaseViewModel<GooglePaySetupViewModelState, GooglePaySetupViewModelEvent>(
    GooglePaySetupViewModelState()
) {

    init {
        // Each time this block runs with both values non-null it launches a separate collection in
        // viewModelScope; nothing here cancels an earlier launch.
        collectStateProperties(
            GooglePaySetupViewModelState::card,
            GooglePaySetupViewModelState::tapAndPayIds
        ) { (card, tapAndPayIds) ->

            // Early return if required data is missing
            if (card == null || tapAndPayIds == null) return@collectStateProperties

            // Make API call
            apiService.pushProvisioningFlow(
                ting = card.ting,
                deviceId = tapAndPayIds.deviceId,
                walletId = tapAndPayIds.walletId,
                pushProvisioningClientAppId = PUSH_PROVISIONING_CLIENT_APP_ID
            )
                .onStart { updateLoading(true) }
                .onCompletion { updateLoading(false) }
                .onEach { response ->
                    setState {
                        // The stored data supplies the encrypted payload and billing address read
                        // later by verifyAndNavigateToGooglePay.
                        copy(pushProvisioningData = response.data)
                    }

                    // Logged as a non-fatal Crashlytics report that carries only whether
                    // encryptedData is non-empty, not the data itself.
                    FirebaseCrashlytics.getInstance()
                        .recordException(Exception("PUSH_PROVISIONING_I2C_RESPONSE_OPC present=${!response.data?.encryptedData.isNullOrEmpty()}"))
                }
                .catch { e -> sendEvent(GooglePaySetupViewModelEvent.OnError(e)) }
                .flowOn(dispatchers.io)
                .launchIn(viewModelScope)
        }

        // mapNotNull drops responses without a profile, so combine below waits until a non-null
        // profile arrives.
        val cardDetailsFlow = apiService.getUserShippingAddressFlow()
            .mapNotNull { userResponse -> userResponse.data?.profile }

        // combine emits only after both flows have emitted once, then again whenever either emits,
        // pairing the latest values.
        combine(
            cardDetailsFlow,
            apiService.getCardPrimaryDetailsFlow(false)
        ) { user, cardDetails ->
            user.embossedName = "${user.firstName} ${user.lastName}"
            // The profile object is mutated in place before pairing; a first name of "Ana" and a
            // last name of "Lee" yield an embossedName of "Ana Lee".
            Pair(user, cardDetails)
        }
            .onStart { updateLoading(true) }
            .onCompletion { updateLoading(false) }
            .onEach { response ->
                setState {
                    // Profile fields and the card land in one state update, and setting card may
                    // trigger the push provisioning block above.
                    copy(
                        embossedName = response.first.embossedName,
                        phoneNumber = response.first.phoneNumber,
                        region = response.first.region,
                        card = response.second
                    )
                }
            }
            .retry(5)
            .catch {
                // Reached only after retry(5) has resubscribed the whole upstream, including
                // onStart and onCompletion, five more times and it still failed, so loading
                // toggles once per attempt.
                sendEvent(GooglePaySetupViewModelEvent.OnInitFailure(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * refID stays null until getCurrentCardStatus has stored a token status.
     */
    fun onGpayButtonClick(): Job {
        return viewModelScope.launch(dispatchers.io) {
            sendEvent(
                GooglePaySetupViewModelEvent.OnGpayClick(
                    refID = state.value.tokenStatus?.cardTokenReferenceId,
                    embossedName = state.value.embossedName
                )
            )
        }
    }

    /**
     * Every emitted status replaces tokenStatus; pushProvisioningStatus is only ever raised to
     * true here, never reset to false.
     */
    fun getCurrentCardStatus(observer: Flow<TokenStatus>): Job {
        return observer
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { updateLoading(false) }
            .onEach { status ->
                setState {
                    copy(tokenStatus = status)
                }

                // Mark as provisioned only if the card is tokenized without a pending payment issue
                if (status.isTokenized && !status.needsClarification) {
                    setState {
                        copy(pushProvisioningStatus = true)
                    }
                }
            }
            .catch {
                sendEvent(GooglePaySetupViewModelEvent.OnInitFailure(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    /**
     * Storing the IDs completes the pair the init block waits for, which starts the push
     * provisioning API call.
     */
    fun onInitializeTapAndPay(tapAndPayIdsObserver: Flow<TapAndPayIds>): Job {
        return tapAndPayIdsObserver
            .onStart { updateLoading(true) }
            .onCompletion { updateLoading(false) }
            .onEach { tapAndPayIds ->
                setState {
                    copy(tapAndPayIds = tapAndPayIds)
                }
            }
            .catch {
                sendEvent(GooglePaySetupViewModelEvent.OnInitFailure(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun onGoToNextStep() {
        sendEvent(GooglePaySetupViewModelEvent.ShowOnboardingCardActivationActivity)
    }

    /**
     * A missing tapAndPayIds produces OnInitFailure with no cause instead of OnAddToGpay.
     */
    fun onAddToGpay(): Job {
        return viewModelScope.launch(dispatchers.io) {
            if (state.value.tapAndPayIds == null) {
                sendEvent(GooglePaySetupViewModelEvent.OnInitFailure())
            } else {
                sendEvent(GooglePaySetupViewModelEvent.OnAddToGpay)
            }
        }
    }

    /**
     * A card already tokenized but needing clarification is sent to the wallet by reference ID;
     * any other state goes on to the full provisioning payload.
     */
    fun verifyAndNavigateToGooglePay() {
        viewModelScope.launch(dispatchers.io) {
            // Check if card is already tokenized and needs clarification (payment issue)
            if (state.value.tokenStatus?.isTokenized == true && 
                state.value.tokenStatus?.needsClarification == true) {
                // Already in Google Wallet with payment issue - navigate to Google Wallet
                sendEvent(
                    GooglePaySetupViewModelEvent.OnGpayClick(
                        refID = state.value.tokenStatus?.cardTokenReferenceId,
                        embossedName = state.value.embossedName
                    )
                )
                // Skips building provisioning data, which is not needed to open an existing token.
                return@launch
            }

            // Prepare push provisioning data
            val encryptedData = state.value.pushProvisioningData?.encryptedData ?: ""
            val embossedName = state.value.embossedName ?: ""
            val ipaddressLine1 = state.value.pushProvisioningData?.addressLine1 ?: ""
            val ipaddressLine2 = state.value.pushProvisioningData?.addressLine2 ?: ""
            val ipaddressLocality = state.value.pushProvisioningData?.city ?: ""
            // Administrative area and phone come from the profile loaded at init, while the other
            // address fields come from the provisioning response.
            val ipaddressAdministrativeArea = state.value.region ?: ""
            val ipaddressCountryCode = state.value.pushProvisioningData?.country ?: ""
            val ipaddressPostalCode = state.value.pushProvisioningData?.postalCode ?: ""
            val ipaddressPhoneNumber = state.value.phoneNumber ?: ""
            // takeLast(4) keeps the final four characters, so "****1234" gives "1234", and a null
            // card gives "".
            val cardHolderFirstFourDigits =
                state.value.card?.cardNumberMasked?.takeLast(4) ?: ""
            sendEvent(
                GooglePaySetupViewModelEvent.OnAddToGpayWithData(
                    encryptedData = encryptedData,
                    embossedName = embossedName,
                    ipaddressLine1 = ipaddressLine1,
                    ipaddressLine2 = ipaddressLine2,
                    ipaddressLocality = ipaddressLocality,
                    ipaddressAdministrativeArea = ipaddressAdministrativeArea,
                    ipaddressCountryCode = ipaddressCountryCode,
                    ipaddressPostalCode = ipaddressPostalCode,
                    ipaddressPhoneNumber = ipaddressPhoneNumber,
                    cardHolderFirstFourDigits = cardHolderFirstFourDigits
                )
            )
        }
    }

    /**
     * handleProvisioningResult reads intentData when a result arrives, so this must run before
     * results are handled for the onboarding check to apply.
     */
    suspend fun setIntentData(intentData: IntentData?) {
        setState {
            copy(intentData = intentData)
        }
    }

    /**
     * Every emission is logged to Crashlytics with the full response string before its status is
     * examined.
     */
    suspend fun handleProvisioningResult(resultCode: Int) {
        gPayManager.handleProvisioningResult(resultCode)
            .onEach { (status, response) ->
                FirebaseCrashlytics
                    .getInstance()
                    .recordException(Exception("PUSH_PROVISIONING_GOOGLE_RESPONSE $response"))

                // Only SUCCESS falls through to the success events below; FAILURE shows the error
                // screen, and any other status ends this emission silently.
                when (status) {
                    GooglePayStatus.SUCCESS -> {
                        setState { 
                            copy(pushProvisioningStatus = true) 
                        }
                    }

                    GooglePayStatus.FAILURE -> {
                        sendEvent(GooglePaySetupViewModelEvent.ShowErrorScreen)
                        return@onEach
                    }

                    else -> return@onEach
                }

                // Uses the same last-four extraction as verifyAndNavigateToGooglePay, so
                // "****1234" yields "1234".
                val cardHolderFirstFourDigits = state.value.card?.cardNumberMasked?.takeLast(4) ?: ""
                val cardHolderName = state.value.embossedName ?: ""
                sendEvent(GooglePaySetupViewModelEvent.OnProvisioningSuccess(cardHolderFirstFourDigits, cardHolderName))
                // With null intentData or isFromOnboarding false, only OnProvisioningSuccess is
                // sent.
                if(state.value.intentData?.isFromOnboarding == true)
                sendEvent(GooglePaySetupViewModelEvent.GoToSavings)
            }
            .catch {
                sendEvent(GooglePaySetupViewModelEvent.OnError(it))
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }


    /**
     * Shared by the flow chains above for their onStart and onCompletion loading toggles.
     */
    fun updateLoading(isVisible: Boolean) {
        updateState { copy(showLoading = isVisible) }
    }

    /**
     * Only forwards the raw result code as an event; the actual result processing happens in
     * handleProvisioningResult.
     */
    fun onHandleProvisioningResult(resultCode: Int) {
        sendEvent(GooglePaySetupViewModelEvent.OnHandleProvisioningResult(resultCode))
    }

    companion object {
        /**
         * Sent as pushProvisioningClientAppId with every push provisioning request made in init.
         */
        private const val PUSH_PROVISIONING_CLIENT_APP_ID = "MCPFacelift"
    }
}
