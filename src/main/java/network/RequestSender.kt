package network

import common.TempStore
import model.HttpRequest
import model.HttpResponse

/**
 * Sends HTTP requests and hands each response, or failure, to its callback.
 */
internal interface RequestSender {
    val temporaryStore: TempStore

    fun setAuthToken(token: String?)

    fun sendRequest(request: HttpRequest, onResponse: ((HttpResponse) -> Unit)?)
}
