package model

import common.ContentType
import http.HttpMethod

/**
 * timeout is in milliseconds.
 */
data class HttpRequest(
    val url: String,
    val method: HttpMethod = HttpMethod.GET,
    val headers: Map<String, String>? = null,
    val body: Any? = null,
    val contentType: ContentType = ContentType.JSON,
    val timeout: Long = 30_000L,
    val isTokenizationRequired: Boolean = false
)
