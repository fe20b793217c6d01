/*
 * Decides where the dashboard sends the user before a mobile-card money movement, by running
 * backend checks and turning each result into a one-shot event. Each public method gets one flow
 * from ApiService. It sets showLoading in the shared state when the flow starts and clears it when
 * the flow ends. It then maps the emitted value, or the error, to an event. The first two methods
 * wait for the Firebase installation id, while loadPrimaryCard uses the stored user id.
 */
package com.jaltatix.core.viewmodel.dashboard

import androidx.lifecycle.viewModelScope
import com.google.firebase.installations.FirebaseInstallations
import com.jaltatix.api.client.model.Card.CardStatus
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.CardLessFraudDetectedException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

class MobileCardAccessCheckViewModel(
    private val apiService: ApiService,
    private val firebase: FirebaseInstallations,
    private val preferences: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<MobileCardAccessCheckViewModelState, MobileCardAccessCheckEvent>(
    MobileCardAccessCheckViewModelState()
) {

    /**
     * The handler covers failures outside the flow, such as the id lookup throwing, and shows the
     * not-available dialog. Errors inside the flow are handled by the catch below instead.
     */
    fun performOCTFraudCheck() = viewModelScope.launch(
        dispatchers.io + CoroutineExceptionHandler { _, throwable ->
            Timber.d(throwable)
            sendEvent(MobileCardAccessCheckEvent.ShowInstantTransferNotAvailableDialog)
        }
    ) {
        // The check is keyed by the Firebase installation id; nothing is requested without it
        val firebaseId = firebase.id.await() ?: return@launch

        apiService.performOCTFraudCheck(firebaseId)
            .onStart { setState { copy(showLoading = true) } }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach { octFraudDetectedCheckResponse ->
                val channel = octFraudDetectedCheckResponse.channel

                // Only the exact value "MOBILE_CHANNEL" leads on. Any other channel emits no
                // event, so the screen hears nothing further.
                if (channel == "MOBILE_CHANNEL") {
                    sendEvent(MobileCardAccessCheckEvent.PerformCardStatusCheck)
                }
            }
            .catch {
                Timber.d(it)
                // A failed fraud check does not block the user. It moves on to the card-status
                // check, just as a mobile-channel result does.
                sendEvent(MobileCardAccessCheckEvent.PerformCardStatusCheck)
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    fun getCardlessOutstandingTransfer() = viewModelScope.launch(
        dispatchers.io + CoroutineExceptionHandler { _, throwable ->
            Timber.d(throwable)
        }
    ) {
        // Unlike the fraud check, this handler only logs. A failed id lookup therefore sends no
        // event and leaves the screen where it is.
        val firebaseId = firebase.id.await() ?: return@launch

        apiService.getCardlessOutstandingTransfer(firebaseId)
            .onStart {
                setState { copy(showLoading = true) }
            }
            .onCompletion { setState { copy(showLoading = false) } }
            .onEach {
                // Every emitted value, whatever it holds, is taken to mean an outstanding transfer
                // exists.
                sendEvent(MobileCardAccessCheckEvent.GoToCardlessWithdrawalOutstandingTransfer)
            }
            .catch { throwable ->
                when {
                    throwable is CardLessFraudDetectedException -> {
                        sendEvent(MobileCardAccessCheckEvent.ShowCardlessWithdrawalNotAvailableDialog)
                    }
                    // The fraud exception may also arrive wrapped one level deep as the cause. Any
                    // other error falls through to the normal cardless withdrawal screen.
                    throwable.cause is CardLessFraudDetectedException -> {
                        sendEvent(MobileCardAccessCheckEvent.ShowCardlessWithdrawalNotAvailableDialog)
                    }
                    else -> {
                        sendEvent(MobileCardAccessCheckEvent.GoToCardlessWithdrawalScreen)
                    }
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }


    /**
     * Unlike the other two methods, this one waits for no id. It starts the flow directly in
     * viewModelScope and returns that Job.
     */
    fun loadPrimaryCard() = apiService.loadPrimaryCard(preferences.userId, true)
        .onStart { setState { copy(showLoading = true) } }
        .onCompletion { setState { copy(showLoading = false) } }
        .onEach {
            when (it.status) {
                CardStatus.SUSPENDED -> {
                    sendEvent(MobileCardAccessCheckEvent.ShowYourCardIsCurrentlySuspendedDialog)
                }

                // Locked and frozen cards share one dialog. Every other status, and any load
                // error, goes to the instant transfer screen.
                CardStatus.LOCKED, CardStatus.FROZEN -> {
                    sendEvent(MobileCardAccessCheckEvent.ShowYourCardIsLockedDialog)
                }

                else -> {
                    sendEvent(MobileCardAccessCheckEvent.GoToInstantTransferScreen)
                }
            }
        }
        .catch {
            Timber.e(it)
            sendEvent(MobileCardAccessCheckEvent.GoToInstantTransferScreen)
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)
}
