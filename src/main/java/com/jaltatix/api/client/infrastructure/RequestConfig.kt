package com.jaltatix.api.client.infrastructure

/**
 * Defines a config object for a given request.
 */
data class RequestConfig(
    val method: RequestMethod,
    val path: String,
    val headers: MutableMap<String, String> = mutableMapOf(),
    val query: Map<String, List<String>> = mapOf()
)
