/*
 * Drives a screen that shows a virtual card inside a web page. loadCardInfo fetches the user's
 * primary card, and only when it is virtual stores it and asks for the web view URL, which is put
 * in state and sent as an event. The page reports its outcome as JSON strings to onSuccessCallBack
 * or onFailureCallBack; these are parsed with Gson, turned into UI events by response code and
 * echoed to the server through sendCallBack. Every network flow shows loading while it runs and is
 * collected in viewModelScope.
 */
package com.jaltatix.core.viewmodel.card

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jaltatix.api.client.model.i2c_webview_model.WebViewFailureResponse
import com.jaltatix.api.client.model.i2c_webview_model.WebViewSuccessResponse
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.custom.CoreUIConstants
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ViewVirtualCardViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val dispatchers: DispatcherProvider
) : MviBaseViewModel<ViewVirtualCardViewModelState, ViewVirtualCardEvent>(ViewVirtualCardViewModelState()) {


    /**
     * Only failures surface here: one error sends both a general and a callback-specific event,
     * while successful results are not read.
     */
    private fun sendCallBack(responseCode: String) = apiService.webViewCallBackFlow(
        responseCode
    ).onStart {
        setState { it.copy(showLoading = true) }
    }.onCompletion {
        setState { it.copy(showLoading = false) }
    }.catch { throwable ->
        sendEvent(ViewVirtualCardEvent.ViewVirtualCardError(throwable))
        sendEvent(ViewVirtualCardEvent.CardCallbackError(throwable))
    }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun getVirtualCardWebUrl() = apiService.viewVirtualCardFlow().onStart {
        setState { it.copy(showLoading = true) }
    }.onCompletion {
        setState { it.copy(showLoading = false) }
    }.mapNotNull {
        it.webviewUrl
    }.onEach { url ->
        updateState { it.copy(webViewUrl = url) }
        sendEvent(ViewVirtualCardEvent.LoadWebViewUrl(url))
    }.catch { throwable ->
        sendEvent(ViewVirtualCardEvent.ViewVirtualCardError(throwable, true))
    }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * flowOn sits above onEach, so the request runs on io while the card handling below runs in
     * viewModelScope's own context.
     */
    fun loadCardInfo() = apiService.loadPrimaryCard(preferenceService.userId)
        .catch {
            sendEvent(ViewVirtualCardEvent.ViewVirtualCardError(it))
        }.onStart {
            setState { it.copy(showLoading = true) }
        }.onCompletion {
            setState { it.copy(showLoading = false) }
        }.flowOn(dispatchers.io)
        .onEach { card ->
            if (card.isVirtual == true) {
                updateState { it.copy(card = card) }
                // Starts a separate collection, so each virtual card emitted triggers its own URL
                // request.
                getVirtualCardWebUrl()
            } else {
                // A false or null isVirtual both land here.
                sendEvent(ViewVirtualCardEvent.CardNotLongerVirtual)
            }
        }.launchIn(viewModelScope)


    fun logout() = viewModelScope.launch(dispatchers.io) {
        apiService.logout()
        // The flag is set only after the logout call returns without throwing.
        setState { it.copy(shouldLogoutUser = true) }
    }

    fun onFailureCallBack(errorResponse: String) {
        val response = Gson().fromJson(errorResponse, WebViewFailureResponse::class.java)
        // Every branch sends its UI event first and then reports the same code back to the server;
        // unknown codes take the generic failure path.
        when (response.errorRespCode) {
            "TE" -> {
                sendEvent(ViewVirtualCardEvent.DelegateActionUsingErrorCode(CoreUIConstants.VIEW_VIRTUAL_CARD_ACTIVITY_OTP_ENTER_TIME_EXPIRE))
                sendCallBack(response.errorRespCode)
            }
            "VE" -> {
                sendEvent(ViewVirtualCardEvent.DelegateActionUsingErrorCode(CoreUIConstants.VIEW_VIRTUAL_CARD_ACTIVITY_TOKEN_EXPIRED))
                sendCallBack(response.errorRespCode)
            }
            "ORC" -> {
                // Block viewing the card for the next 10 minutes
                preferenceService.isUserRestrictedToViewCard = true
                // The stored value is when the block ends, not when the failure happened.
                preferenceService.vcOtpFailedTime = System.currentTimeMillis() + 600000
                sendEvent(ViewVirtualCardEvent.DelegateActionUsingErrorCode(CoreUIConstants.VIEW_VIRTUAL_CARD_ACTIVITY_OTP_FAILED_RESULT_CODE))
                sendCallBack(response.errorRespCode)
            }
            else -> {
                sendEvent(ViewVirtualCardEvent.DelegateActionUsingErrorCode(CoreUIConstants.VIEW_VIRTUAL_CARD_ACTIVITY_FAILURE_RESULT_CODE))
                sendCallBack(response.errorRespCode)
            }
        }
    }

    fun onSuccessCallBack(response: String) {
        val successResponse = Gson().fromJson(response, WebViewSuccessResponse::class.java)
        // Success sends no UI event of its own; only the code is reported back.
        sendCallBack(successResponse.successRespCode)
    }
}
