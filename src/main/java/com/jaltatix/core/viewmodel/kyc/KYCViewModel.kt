/*
 * Drives a KYC screen in an MVI style: SIN entry is checked locally, while KYC status, the KYC web
 * form URL, legal content and the primary payment change come from remote flows. Each remote call
 * sets isLoading in state for the length of the request, turns results into one-off KYCEvents and
 * turns errors into KYCError, or into a log entry for legal topics. Text input goes through
 * updateSin or updateConfirmSin, which store the value and then call validateFields to recompute
 * the error flags and button state from the whole state. Two-factor attempt counting and
 * fingerprint capability are passed on to SessionManager.
 */
package com.jaltatix.core.viewmodel.kyc

import androidx.lifecycle.viewModelScope
import com.jaltatix.api.client.model.PaymentType
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.luhnCheck
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class KYCViewModel(private val contentful: ContentfulClient,
                   private val api: ApiService,
                   private val preferences: PreferenceService,
                   private val sessionManager: SessionManager,
                   private val dispatchers: DispatcherProvider) :
        MviBaseViewModel<KYCViewModelState, KYCEvent>(KYCViewModelState()) {

    /**
     * Validates a SIN with a 9-digit Luhn check;
     * numbers starting with 0 or 8 are rejected
     * */
    private fun isSinValid(sin: String): Boolean =
            sin.luhnCheck(9) && sin.firstOrNull() != '0' && sin.firstOrNull() != '8'

    /**
     * Derives all three flags from the current state, so it must run after the new text is stored.
     * Example: a valid sin with an empty confirmSin shows no error and leaves the button disabled;
     * a different, non-empty confirmSin sets sinMismatch; an invalid sin sets only isSinInvalid,
     * even while it is still empty.
     */
    private fun validateFields() = state.value.let { currentState ->
        val isValid = isSinValid(currentState.sin)
        val isSinMatch = currentState.sin == currentState.confirmSin
        val isSinInvalid = isValid.not()
        val isSinMismatch = isValid && isSinMatch.not() && currentState.confirmSin.isNotEmpty()
        val enableButton = isValid && isSinMatch

        updateState {
            copy(isSinInvalid = isSinInvalid, sinMismatch = isSinMismatch, enableButton = enableButton)
        }
    }


    suspend fun canUseFingerprint() = sessionManager.isCapableToLoginUsingLyftFingerprint()

    /**
     * A null userTing is sent as an empty string. isKycExit is passed back in
     * PrimaryPaymentMethodChanged so the receiver knows which path started the change.
     */
    fun changePrimaryPaymentMethodToPaidCard(isKycExit: Boolean? = false) =
        api.savePaymentInfoFlow(preferences.userId, preferences.userTing ?: "", paymentTypeCode = PaymentType.CARD.code)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { sendEvent(KYCEvent.PrimaryPaymentMethodChanged(isKycExit)) }
            .catch { sendEvent(KYCEvent.KYCError(it)) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Sends KYCStatusLoaded with the response status name, then stores the data's kycStatus in
     * state; either value may be null.
     */
    fun getKycStatus() = api.getKycForUserFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { response ->
            sendEvent(KYCEvent.KYCStatusLoaded(response.status?.name))

            setState {
                copy(kycStatus = response.data?.kycStatus)
            }
        }
        .catch { sendEvent(KYCEvent.KYCError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * mapNotNull drops responses without a kycFormUrl, so for those no event is sent and only the
     * loading flag changes.
     */
    fun getKycWebView() = api.getKycWebUrlFlow()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .mapNotNull { it.data?.kycFormUrl }
        .onEach { sendEvent(KYCEvent.KYCUrlLoaded(it)) }
        .catch { sendEvent(KYCEvent.KYCError(it)) }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun incrementNbAttemptFor2FactorAuthentication() = sessionManager.incrementNbAttemptFor2FactorAuthentication()

    fun isNbAttemptLimitFor2FactorAuthenticationExceeded() = sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceeded()

    /**
     * Unlike the other loaders, this one only logs failures, so no KYCError event reaches the
     * screen.
     */
    fun loadLegalTopic(contentfulId: String) = contentful.getLegalTopicByIdFlow(contentfulId)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .onEach { legalTopic ->
                sendEvent(KYCEvent.LegalTopicLoaded(legalTopic))
            }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Runs its steps in order on the IO dispatcher; if logout throws, the attempt counter is not
     * reset and no Logout event is sent.
     */
    fun logoutUser(errorCode: Int) = viewModelScope.launch(dispatchers.io) {
        api.logout()
        resetNbAttemptFor2FactorAuthentication()
        sendEvent(KYCEvent.Logout(errorCode))
    }

    fun resetNbAttemptFor2FactorAuthentication() = sessionManager.resetNbAttemptFor2FactorAuthentication()

    fun updateConfirmSin(confirmSin: String) {
        updateState { copy(confirmSin = confirmSin, isSinInvalid = false, sinMismatch = false) }
        validateFields()
    }

    /**
     * validateFields recomputes the cleared flags at once from the state just updated.
     */
    fun updateSin(sin: String) {
        updateState { copy(sin = sin, isSinInvalid = false, sinMismatch = false) }
        validateFields()
    }
}
