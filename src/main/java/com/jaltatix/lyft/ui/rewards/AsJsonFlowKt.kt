/*
 * Turns a WebView console message into a one-shot flow of its text parsed as WebViewConsoleJson
 * with the shared Moshi instance. Valid JSON yields one element. A null result or a parse
 * exception logs the raw message under TAG and completes the flow empty.
 */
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
    val parsed: WebViewConsoleJson? = try {
        Serializer.moshi
            .adapter(WebViewConsoleJson::class.java)
            .fromJson(message)
            .also { if (it == null) Timber.tag(TAG).e("Failed to parse json from message=$message") }
    } catch (e: Exception) {
        Timber.tag(TAG).e("Failed to parse json from message=$message")
        null
    }
    parsed?.let { emit(it) }
}

const val TAG = "asJsonFlow"
