/*
 * Runs an onboarding web flow: it fetches a URL for a web view, then takes the redirect URI the
 * page returns, reads its code query parameter, and submits that code with the redirect path to
 * the API. Both network calls are flows that run on the io dispatcher and are launched in
 * viewModelScope. Each one sets isLoading at start and clears it on completion, and turns any
 * failure into an OnBoardingWebError event. On success the returned user data is written to
 * preferences, the session is reloaded, and OnBoardingSuccess is sent only after that reload has
 * finished.
 */
package com.jaltatix.core.viewmodel.onboarding

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.extensions.fullPath
import com.jaltatix.core.model.DeviceMismatchedException
import com.jaltatix.core.model.LocalizedMessageException
import com.jaltatix.core.model.UserAlreadyOnboardedException
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.PreferenceService
import com.jaltatix.core.services.SessionManager
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import java.net.URI
import java.net.URLDecoder

class OnBoardingWebViewModel(
    private val apiService: ApiService,
    private val preferenceService: PreferenceService,
    private val sessionManager: SessionManager,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<OnBoardingWebViewModelState, OnBoardingWebEvent>(
    OnBoardingWebViewModelState()
) {
    fun checkIfLoggedInBefore(): Boolean{
        return preferenceService.hasLoggedInBefore
    }

    fun isLoggedIn():Boolean {
        return sessionManager.isLoggedIn
    }

    /**
     * Each call starts a new collection, so calling it twice runs two requests and may send two
     * LoadUrl events.
     */
    fun fetchOnBoardingWebViewUrl() = apiService.getUberOnboardingWebViewUrl()
        .onStart { setState { copy(isLoading = true) } }
        .onCompletion { setState { copy(isLoading = false) } }
        .catch { sendEvent(OnBoardingWebEvent.OnBoardingWebError(it)) }
        .onEach {
            sendEvent(OnBoardingWebEvent.LoadUrl(it.data.url))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    /**
     * For the query "code=a%20b&state=x", code becomes "a b". A key with no '=' maps to an empty
     * string, and a repeated key keeps its last value. A missing query or code still submits an
     * empty code.
     */
    fun extractUrlDataAndSubmit(uri: URI) {
        val queryPairs: MutableMap<String, String> = LinkedHashMap()
        val pairs = uri.query?.split('&') ?: emptyList()
        pairs.forEach {
            val idx = it.split('=')
            queryPairs[URLDecoder.decode(idx[0], "UTF-8")] = URLDecoder.decode(idx.getOrElse(1) { "" }, "UTF-8")
        }
        val code = queryPairs[CODE] ?: ""
        onBoardUser(code, uri.fullPath)
    }

    internal fun onBoardUser(code: String, redirectUri: String) {
        apiService.onBoardUser(code, redirectUri)
            .onStart { setState { copy(isLoading = true) } }
            .onCompletion { setState { copy(isLoading = false) } }
            .catch {
                // The exception and its direct cause are both checked, so a wrapped exception
                // still sets its flag. The error event below is sent in every branch.
                if (it is UserAlreadyOnboardedException || it.cause is UserAlreadyOnboardedException) {
                    updateIfUserAlreadyOnboarded()
                }
                if (it is DeviceMismatchedException || it.cause is DeviceMismatchedException) {
                    updateIfDeviceMismatched()
                }
                if (it is LocalizedMessageException) {
                    sendEvent(OnBoardingWebEvent.OnBoardingWebError(it))
                } else if (it.cause is LocalizedMessageException) {
                    sendEvent(OnBoardingWebEvent.OnBoardingWebError(it))
                } else {
                    sendEvent(OnBoardingWebEvent.OnBoardingWebError(it))
                }
            }
            .onEach {
                // The writes run in a new coroutine in viewModelScope, and join holds back the
                // success event until the session reload completes.
                viewModelScope.launch {
                    preferenceService.username = it.data.user?.phone
                    // A missing userId is stored as 0, and a missing token as an empty string.
                    preferenceService.userId = it.data.userId ?: 0
                    preferenceService.token = it.data.bibson ?: ""

                    sessionManager.onLoad().join()
                    sendEvent(OnBoardingWebEvent.OnBoardingSuccess)
                }
            }
            .flowOn(dispatchers.io)
            .launchIn(viewModelScope)
    }

    private fun updateIfUserAlreadyOnboarded(){
        updateState { copy(userAlreadyOnboarded = true) }
    }

    private fun updateIfDeviceMismatched(){
        updateState { copy(isDeviceMismatched = true) }
    }

    fun updateDeepLinkUrl(url: Uri?) {
        // A null url is stored as the string "null", because Kotlin's toString on a nullable
        // receiver returns that text.
        preferenceService.deepLinkKey = url.toString()
    }

    companion object {
        /**
         * Name of the query parameter read from the redirect URI.
         */
        const val CODE: String = "code"
    }
}
