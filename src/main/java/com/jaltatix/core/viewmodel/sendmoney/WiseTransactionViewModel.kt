/*
 * Fetches transfer details by token, then fetches a web-view link, rewrites it and sends the view
 * a LoadUrl event. Both requests run on the io dispatcher within viewModelScope, and any failure
 * becomes an Error event. State keeps a PDF URL and xBishop value, each set once. Logout emits its
 * event after the API call returns.
 */
package com.jaltatix.core.viewmodel.sendmoney

import androidx.lifecycle.viewModelScope

import com.jaltatix.core.coroutines.DispatcherProvider
import com.jaltatix.core.services.ApiService
import com.jaltatix.core.viewmodel.MviBaseViewModel

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

class WiseTransactionViewModel (
    private val api: ApiService,
    private val dispatchers: DispatcherProvider,
) : MviBaseViewModel<WiseTransactionViewState, WiseTransactionViewEvent>(
    WiseTransactionViewState()
) {

    companion object {
        const val WISE_TRANSFER_DETAILS_PATH = "/m/transfer-details"
    }

    /**
     * Take redirect url and insert the transfer details path before the params which the webview will check
     * for to proceed, then append the transfer id to the end
     */
    private fun formatReturnedWiseUrl(transferId: Long, wiseWebViewUrl: String) : String {
        val split = wiseWebViewUrl.split("?")
        val baseUrl = split[0]
        val params = split[1]
        return baseUrl.dropLast(1) + "$WISE_TRANSFER_DETAILS_PATH?$params" + "&transfer_id=" + transferId
    }

    private fun loadWebViewUrl(id : Long) = api
        .getWiseWebViewLinkFlow()
        .onEach {  response ->
            val urlString = response.data?.wiseWebViewLink ?: ""
            val finalUrl = formatReturnedWiseUrl(id, urlString)
            sendEvent(WiseTransactionViewEvent.LoadUrl(finalUrl))
        }.catch { error ->
            sendEvent(WiseTransactionViewEvent.Error(error))
        }
        .flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun loadTransactionDetails(token: String) = api
        .getTransactionDetailsFlow(token)
        .onEach {
            // A missing transferId falls back to 0 rather than stopping the chain.
            val loadId = it.transferId ?: 0L
            // Each emitted details value launches its own link request in viewModelScope.
            loadWebViewUrl(loadId)
        }.catch {
            // Failures here are logged and reported to the view as an error event.
            Timber.d(it)
            sendEvent(WiseTransactionViewEvent.Error(it))
        }.flowOn(dispatchers.io)
        .launchIn(viewModelScope)

    fun logout() = viewModelScope.launch(dispatchers.io) {
        api.logout()
        sendEvent(WiseTransactionViewEvent.Logout)
    }

    fun setPdfDownloadValues(url: String, bishop: String) {
        // Each value is written only while still null, so later calls never overwrite it.
        if (state.value.wiseTransactionDetailsPdfUrl == null) {
            updateState {
                it.copy(wiseTransactionDetailsPdfUrl = url)
            }
        }
        if (state.value.xBishop == null) {
            updateState {
                it.copy(xBishop = bishop)
            }
        }
    }
}
