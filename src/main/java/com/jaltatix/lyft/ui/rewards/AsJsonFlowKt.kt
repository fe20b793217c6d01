package com.jaltatix.lyft.ui.rewards

import android.webkit.ConsoleMessage
import com.jaltatix.api.client.infrastructure.Serializer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Parses the console message text as [WebViewConsoleJson] and emits it; logs when parsing fails.
 */
fun ConsoleMessage.asJsonFlow(): Flow<WebViewConsoleJson> = flow {
    val message = message()
    try {
        // Malformed text throws and is caught below, while a JSON null yields null. Both cases
        // only log, and the flow completes without emitting.
        Serializer.moshi
            .adapter(WebViewConsoleJson::class.java)
            .fromJson(message)?.let {
                emit(it)
            } ?: Timber.tag(TAG).e("Failed to parse json from message=$message")
    } catch (e: Exception) {
        Timber.tag(TAG).e("Failed to parse json from message=$message")
    }
}

const val TAG = "asJsonFlow"
