/*
 * Holds the state and one-off events for a card shipping details screen, built on
 * MviBaseViewModel. Shipping details, two pieces of Contentful content and the logout result flow
 * into the state or out as events, each on a coroutine launched in viewModelScope and run on the
 * IO dispatcher. Both Contentful-loading flows write the same isContentfulLoading flag, so
 * whichever finishes first clears it. Virtual-card access is decided from a restriction flag and
 * expiry time kept in PreferenceService. Authentication attempt counting and fingerprint checks
 * are passed straight to SessionManager.
 */
package com.jaltatix.core.viewmodel.card

import android.annotation.SuppressLint

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.contentful.UPCWaitingForCardBottomSheet
import com.jaltatix.core.contentful.ContentfulClient
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.getVCAccessRemainingTime
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.FeatureFlag
import com.jaltatix.core.services.FeatureFlagService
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

class ViewCardShippingDetailsViewModel(
    private val apiService: ApiService,
    private val contentfulClient: ContentfulClient,
    private val preferenceService: PreferenceService,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider,
    private val cardShippingContentFulID: String,
    private val featureFlagService: FeatureFlagService,
) :
    MviBaseViewModel<ViewCardShippingDetailsViewModelState, ViewCardShippingDetailsEvent>(
        ViewCardShippingDetailsViewModelState(),
    ) {
    /**
     * Emissions whose data is null are skipped. Each other emission is stored in state and also
     * sent as an event. The loading flag is cleared on normal end and on failure alike, and the
     * error is then turned into an error event.
     */
    fun getShippingDetails() = apiService.cardShippingDetailsFlow
        .onStart { setState { copy(isContentfulLoading = true) } }
        .onCompletion { setState { copy(isContentfulLoading = false) } }
        .mapNotNull { it.data }
        .onEach { data ->
            setState { copy(cardShippingDetails = data) }
            sendEvent(
                ViewCardShippingDetailsEvent.OnShippingDetailsLoaded(data),
            )
        }
        .catch {
            sendEvent(
                ViewCardShippingDetailsEvent.ViewCardShippingDetailsError(it),
            )
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun updateWaitingForCardBottomSheet(bottomSheet: UPCWaitingForCardBottomSheet) {
        updateState {
            copy(waitingForCardBottomSheet = bottomSheet)
        }
    }

    /**
     * Failures here are only logged, and no event is sent.
     */
    fun fetchUPCWaitingForCardBottomSheet(id: String) =
        contentfulClient.getUPCWaitingForCardBottomSheetContent(id)
            .onStart { updateState { copy(isContentfulLoading = true) } }
            .onCompletion { updateState { copy(isContentfulLoading = false) } }
            .onEach { updateWaitingForCardBottomSheet(it) }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    /**
     * Default arguments let a caller pass a different preference store and clock. For example,
     * with vcOtpFailedTime 1000, a time of 900 or 1000 keeps the user restricted, while 1001 lifts
     * the restriction.
     */
    fun isUserRestrictedToViewVirtualCard(
        preferenceService: PreferenceService = this.preferenceService,
        currentTimeStamp: Long = System.currentTimeMillis(),
    ) {
        if (preferenceService.isUserRestrictedToViewCard) {
            // The stored failure time is treated as the end of the restriction, and equality still
            // counts as restricted.
            if (preferenceService.vcOtpFailedTime >= currentTimeStamp) {
                updateState { copy(isUserRestrictedToViewVirtualCard = true) }
                sendEvent(
                    ViewCardShippingDetailsEvent.ShowUserRestrictionsPopup(
                        preferenceService.vcOtpFailedTime.getVCAccessRemainingTime(),
                    ),
                )
            } else {
                // Zeroing the time and clearing the flag lets later calls go straight to the
                // unrestricted branch.
                preferenceService.vcOtpFailedTime = 0
                sendEvent(ViewCardShippingDetailsEvent.ViewVirtualCard)
                preferenceService.isUserRestrictedToViewCard = false
            }
        } else {
            sendEvent(ViewCardShippingDetailsEvent.ViewVirtualCard)
        }
    }

    fun updateShowActivatePhysicalCardStatus() {
        updateState { copy(showActivatePhysicalCardStatus = true) }
    }

    /**
     * The result is sent only as an event and is not kept in state. Errors are logged.
     */
    fun getCardDeliveryInstructionsFromContentful() =
        contentfulClient.getCardShippingInstructionsFlow(cardShippingContentFulID)
            .onEach { sendEvent(ViewCardShippingDetailsEvent.OnCardShippingInstructionLoaded(it)) }
            .catch { Timber.e(it) }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)

    @SuppressLint("CheckResult")
    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        setState { copy(isLoggingOut = true) }
    }

    fun canLoginUseFingerprint() = sessionManager.canLoginUsingFingerprint()

    suspend fun canUseFingerprint() = sessionManager.isCapableToLoginUsingFingerprint()

    fun resetAuthLimitExceeded() {
        sessionManager.resetNbAttemptFor2FactorAuthenticationOnboarding()
    }

    fun isAuthLimitExceeded() = sessionManager.isNbAttemptLimitFor2FactorAuthenticationExceededOnboarding()

    /**
     * The increment runs in a coroutine, so an isAuthLimitExceeded call made right after this
     * returns may not see the new count yet.
     */
    fun incrementAuthAttempt() {
        viewModelScope.launch {
            sessionManager.incrementNbAttemptFor2FactorAuthenticationOnboarding()
        }
    }

    fun checkIfCardlessWithdrawlEnabled(): Boolean {
        return featureFlagService.isFeatureFlagActive(FeatureFlag.CARDLESS_WITHDRAWL)
    }

    /**
     * Only the first featuresEnabled entry is read. Any null along the chain gives false.
     */
    fun isPushProvisioningEnabled(): Boolean =
        preferenceService.androidConfigs.maintenance?.featuresEnabled?.firstOrNull()
            ?.cardManagement?.pushProvisioning
            ?: false
}
