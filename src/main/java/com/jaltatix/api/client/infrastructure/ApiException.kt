package com.jaltatix.api.client.infrastructure

/**
 * Thrown by the API clients for every response that is not a success: [body] holds the raw error
 * body, [status] the HTTP status code and [headers] the response headers.
 */
open class ApiException(
    message: String? = null,
    val body: String? = null,
    val status: Int = -1,
    val headers: Map<String, List<String>>? = null
) : RuntimeException(message) {
    /** No HTTP response came back (the status stays -1): the request never reached the server. */
    val isNotConnectedToInternet: Boolean get() = status == -1
}
