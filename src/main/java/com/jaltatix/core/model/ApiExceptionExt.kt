package com.jaltatix.core.model

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.model.ServerErrorResponse

/** The server's error response parsed from the body, or null when there is none or it does not parse. */
val ApiException.errorBody: ServerErrorResponse?
    get() = getErrorBody()

fun ApiException.errorBody(): ServerErrorResponse? = getErrorBody()
