package com.jaltatix.core.viewmodel.forgot

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.ext.timerFlow
import com.jaltatix.core.otp.ConsentActivityResultLauncher
import com.jaltatix.core.otp.OtpSmsBroadcastReceiver
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.ForgotPasswordService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ForgotPasswordValidationViewModel(
    private val api: ApiService,
    private val clipboard: ClipboardManager,
    private val smsReceiver: OtpSmsBroadcastReceiver,
    val consentActivityResultLauncher: ConsentActivityResultLauncher,
    private val application: Application,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<ForgotPasswordValidationViewState, ForgotPasswordValidationEvent>(
    ForgotPasswordValidationViewState(),
) {

    /**
     * Each of these three properties reads from the current state and writes back through a state
     * copy, so assigning one, as the SMS collector does with otp, updates what the view sees.
     */
    @VisibleForTesting
    var showKeyboard: Boolean
        get() = state.value.showKeyboard
        set(value) {
            updateState { copy(showKeyboard = value) }
        }

    @VisibleForTesting
    var otp: String?
        get() = state.value.otp
        set(value) {
            updateState { copy(otp = value) }
        }

    var enableNextButton: Boolean
        get() = state.value.enableNextButton
        set(value) {
            updateState { copy(enableNextButton = value) }
        }

    @VisibleForTesting
    fun initializeViewModelProperties() {
        // Polls the primary clip and keeps only its first item, skipping polls where the clip or
        // that item is null.
        val clipboardChangesFlow =
            timerFlow<ClipData?> { emit(clipboard.primaryClip) }
                .filterNotNull().map { it.getItemAt(0) }.filterNotNull()

        // Only text that changed since the last poll is stored, and it stays as clipboardBuffer
        // until pullBuffer copies it into otp.
        clipboardChangesFlow.map { it.text }.filterNotNull()
            .distinctUntilChanged().onEach { clipboardBuffer ->
                setState { copy(clipboardBuffer = clipboardBuffer.toString()) }
            }.launchIn(viewModelScope)

        // Listen for incoming OTP SMS messages
        smsReceiver.registerSmsReceiver(application)

        // Codes that are empty, not exactly six characters, or equal to the current otp are
        // dropped. For example, "12345" is ignored, while a new "123456" is stored in otp and
        // verification starts at once.
        consentActivityResultLauncher.smsOtpFlow
            .filterNot { it.isEmpty() }
            .filterNot { it.length != OTP_LENGTH }
            .filterNot { it == otp }
            .distinctUntilChanged().onEach { otpValue ->
                otp = otpValue
            }.onEach {
                onTriggerNext()
            }.launchIn(viewModelScope)

        // An empty value from the consent launcher is treated as a failed or declined SMS read and
        // reported as a validation failure.
        consentActivityResultLauncher.smsOtpFlow
            .filter { it.isEmpty() }
            .onEach {
                sendEvent(ForgotPasswordValidationEvent.OnValidationFailure)
            }.launchIn(viewModelScope)

        // Each emission subtracts one from the stored tick, and negative values are filtered out.
        // After startTimer sets 30, the ticks go 29, 28 and on to 0. The next value, -1, is
        // dropped, so the tick stays at 0.
        timerFlow<Int>(1000L, true) {
            emit(state.value.timerTick - 1)
        }.filterNot { it < 0 }.onEach { tick ->
            setState { copy(timerTick = tick) }
        }.launchIn(viewModelScope)
    }

    /**
     * Indexes of OTP_LENGTH or more leave the focused cell unchanged.
     */
    fun requestCellFocus(cellIndex: Int = 0) {
        if (cellIndex < OTP_LENGTH) {
            updateState { copy(focusedCellIndex = cellIndex) }
        }
    }

    /**
     * A null, empty or wrong-length code only disables the next button and sends no request.
     */
    fun onTriggerNext() {
        if (otp.isNullOrEmpty() || otp.orEmpty().length != OTP_LENGTH) {
            updateState { copy(enableNextButton = false) }
        } else {
            verifyForgotPasswordTwoFacCode()
        }
    }

    /**
     * The api must also implement ForgotPasswordService, or the cast throws. isLoading is cleared
     * on completion, whether the flow ends normally or with an error. Errors are reported with the
     * second flag set to true, unlike errors from resend.
     */
    private fun verifyForgotPasswordTwoFacCode() = (api as ForgotPasswordService)
        .validateTwoFacForgotPasswordFlow(state.value.email, otp.orEmpty())
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .onEach { sendEvent(ForgotPasswordValidationEvent.OnValidationSuccess) }
        .catch { error ->
            sendEvent(ForgotPasswordValidationEvent.Error(error, true))
        }.flowOn(dispatchers.io).launchIn(viewModelScope)

    /**
     * This requests a new code for the stored email, using the forgot_password purpose.
     */
    fun resendVerificationCode() = api.twoFacForgotPasswordFlow(
        state.value.email,
        "forgot_password",
    ).onStart {
        setState { copy(isLoading = true) }
    }.onCompletion {
        setState { copy(isLoading = false) }
    }.onEach {
        sendEvent(ForgotPasswordValidationEvent.OnCodeResentSuccess)
    }.catch { error ->
        sendEvent(ForgotPasswordValidationEvent.Error(error))
    }.flowOn(dispatchers.io).launchIn(viewModelScope)

    override fun onCleared() {
        super.onCleared()
        // This unregisters the receiver registered in initializeViewModelProperties.
        smsReceiver.unregisterReceiver(application)
    }

    /**
     * GoToLogin is sent only if logout returns without throwing.
     */
    fun logoutUser() = viewModelScope.launch(dispatchers.io) {
        api.logout()
        sendEvent(ForgotPasswordValidationEvent.GoToLogin)
    }

    /**
     * The flow is returned uncollected, so the caller must collect it. ForceFocus is sent on every
     * poll, before duplicates are removed, with the code length as the cell index, so "123" gives
     * ForceFocus(3).
     */
    fun observeOtpValueChange(otpProvider: () -> String) =
        timerFlow<String>(50L) {
            val otpValue = otpProvider()
            emit(otpValue)
        }.onEach {
            sendEvent(ForgotPasswordValidationEvent.ForceFocus(it.length))
        }.distinctUntilChanged().onEach { otpValue ->
            setState { copy(otp = otpValue) }
        }.onEach {
            // The button is enabled at six or more characters, but onTriggerNext still rejects any
            // code that is not exactly six.
            if (it.length >= OTP_LENGTH) {
                setState { copy(enableNextButton = true) }
            } else {
                setState { copy(enableNextButton = false) }
            }
        }

    fun pullBuffer() {
        // The buffer may be null or any length, so the length check in onTriggerNext decides
        // whether it is used.
        otp = state.value.clipboardBuffer
    }

    fun startTimer() {
        updateState { copy(timerTick = TIMER_START_TIME_SECONDS) }
    }

    fun updateEmailInState(email: String) {
        updateState { copy(email = email) }
    }

    companion object {
        const val TIMER_START_TIME_SECONDS = 30
        const val OTP_LENGTH = 6
    }
}
