/*
 * Runs an embedded web flow for international transfers. It fetches a start link, keeps it in
 * state and emits a load event. It rebuilds URLs from paths the page sends back, and turns JSON
 * console messages from the page into toolbar events. Each flow-based method collects its flow on
 * the io dispatcher within viewModelScope and reports through setState or sendEvent. The route
 * getters return empty strings until parseConsoleLogResponse has stored a message.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.jaltatix.api.client.model.RequestStatus
import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.model.WiseWebViewMessageModel
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.services.pursesFlow
import com.jaltatix.core.services.wiseWebViewLinkFlow
import com.jaltatix.core.viewmodel.MviBaseViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class SendMoneyInternationallyViewModel(
    private val api: ApiService,
    private val dispatcherProvider: DispatcherProvider
) : MviBaseViewModel<SendMoneyInternationallyViewModelState, SendMoneyInternationallyViewModelEvent>(SendMoneyInternationallyViewModelState()) {

    fun getWebViewUrl() =
            api.wiseWebViewLinkFlow
                .onEach { response ->
                    val wiseWebViewUrl = response.data?.wiseWebViewLink ?: ""

                    // State is set before loadWebViewUrl because formatReturnedWiseUrl reads the
                    // URL back from state; a missing link is stored as an empty string.
                    setState { copy(wiseWebViewUrl = wiseWebViewUrl) }

                    loadWebViewUrl()
                }
                .catch { error ->
                    sendEvent(SendMoneyInternationallyViewModelEvent.SendMoneyInternationallyError(error))
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)

    // Appends the returned path to the base URL and joins both query strings.
    private fun formatReturnedWiseUrl(path: String): String {
        // A blank path returns the stored URL unchanged, or an empty string when none is stored.
        if (path.isBlank()) return state.value.wiseWebViewUrl ?: "" else {
            val (wiseDomain, queryParams) = (state.value.wiseWebViewUrl?.split("?") ?: listOf("", "")).plus("")
            val (path: String, returnedQueryParams: String) = if(path.contains("?")) path.split("?") else listOf(path, "")

            return "${wiseDomain.dropLast(1)}${path}?${queryParams}&${returnedQueryParams}"
        }
    }

    /**
     * The default empty path loads the stored URL as it is.
     */
    fun loadWebViewUrl(path: String = "") {
        val url = formatReturnedWiseUrl(path)
        sendEvent(SendMoneyInternationallyViewModelEvent.LoadWebViewURL(url))
    }

    fun getWebUserExists() =
            api.wiseUserExistsFlow
                .catch { error ->
                    /* Failures are only logged */
                    Timber.d(error)
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)

    fun loadWiseInfoScreen(id: String) {
        // An info id stored from a page message takes precedence over the caller's id.
        val infoScreenId = state.value.wiseContentfulId ?: id
        sendEvent(SendMoneyInternationallyViewModelEvent.LoadWiseInfoScreen(infoScreenId))
    }

    fun updateIsWiseJaltatixSourcePath(currentUrl: String) {
        // This writes to a holder on the current state object instead of calling setState. The
        // value is a substring check of the URL against WISE_URL_IDENTIFIER.
        state.value.isWiseJaltatixSourcePath.set(currentUrl.contains(WISE_URL_IDENTIFIER))
    }

    fun loadPurses() =
            api.pursesFlow
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion {
                    // onCompletion runs after success and after an error, so isLoading is cleared
                    // either way, and errors then reach catch as PurseError.
                    setState { copy(isLoading = false) }
                }
                .onEach { pursesResponse ->
                    setState { copy(purses = pursesResponse) }

                }
                .catch { error ->
                    sendEvent(SendMoneyInternationallyViewModelEvent.PurseError(error))
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)

    fun setSendMoneyInternationallyOptionVisibility() =
            api.cHRestrictionsFromLocationsFlow
                .onStart { setState { copy(isLoading = true) } }
                .onCompletion {
                    setState { copy(isLoading = false) }
                    // This event is sent on every completion, whether or not an item with SUCCESS
                    // status came through.
                    sendEvent(
                            SendMoneyInternationallyViewModelEvent
                                    .DisplayMoveMoneyContainer
                    )

                }
                .filter { it.status == RequestStatus.SUCCESS }
                .onEach {
                    // Only emissions whose status is SUCCESS reach this point.
                    sendEvent(SendMoneyInternationallyViewModelEvent.SendMoneyInternationallyOptionVisibility)
                }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)

    fun logout() =
            viewModelScope.launch(dispatcherProvider.io) {
                // isLoggedOut is set only after logout returns.
                api.logout()
                setState { copy(isLoggedOut = true) }
            }

    fun parseConsoleLogResponse(message: String) {
        // Malformed JSON is logged and becomes null, which leaves the stored message untouched.
        val wiseWebViewMessageModel = try {
            Gson().fromJson(message, WiseWebViewMessageModel::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }

        wiseWebViewMessageModel?.let { wiseWebViewMessage ->
           updateState { copy(wiseWebViewMessageModel = wiseWebViewMessage) }
           // A blank or missing infoId keeps the previous wiseContentfulId.
           if (!wiseWebViewMessage.infoId.isNullOrBlank()) {
               updateState { copy(wiseContentfulId = wiseWebViewMessage.infoId) }
           }
        }
        // This reads from state, so when parsing fails the last stored message's header events are
        // sent again.
        updateHeaderState(state.value.wiseWebViewMessageModel)
    }

    private fun updateHeaderState(wiseWebViewMessageModel: WiseWebViewMessageModel?) {
        wiseWebViewMessageModel?.let {
            sendEvent(SendMoneyInternationallyViewModelEvent.SetBackButtonIcon(wiseWebViewMessageModel.back.orEmpty()))
            sendEvent(SendMoneyInternationallyViewModelEvent.SetTitleText(wiseWebViewMessageModel.title.orEmpty()))
            // Title and help visibility come from blank checks, while ShowToastMessage is sent
            // even with empty text.
            sendEvent(SendMoneyInternationallyViewModelEvent.SetTitleVisibility(!wiseWebViewMessageModel.title.isNullOrBlank()))
            sendEvent(SendMoneyInternationallyViewModelEvent.SetHelpButtonVisibility(!wiseWebViewMessageModel.info.isNullOrBlank()))
            sendEvent(SendMoneyInternationallyViewModelEvent.SetToolbarRightTextVisibility(!wiseWebViewMessageModel.rightText.isNullOrBlank()))
            sendEvent(SendMoneyInternationallyViewModelEvent.SetToolbarHeaderVisibility(wiseWebViewMessageModel.hover ?: false))
            sendEvent(SendMoneyInternationallyViewModelEvent.ShowToastMessage(wiseWebViewMessageModel.toast.orEmpty()))
        }
    }

    fun getRightRouteFromWebViewMessage() = state.value.wiseWebViewMessageModel?.rightRoute ?: ""

    fun getBackRouteFromWebViewMessage() = state.value.wiseWebViewMessageModel?.backRoute ?: ""

    /**
     * True only when a stored message carries a non-blank backRoute.
     */
    fun canWebViewGoBackRoute() = !state.value.wiseWebViewMessageModel?.backRoute.isNullOrBlank()

    companion object {
        const val WISE_URL_IDENTIFIER = "transfer.cardapp.example"
    }
}
