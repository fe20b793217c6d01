package support

import android.util.Log
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer

private const val TAG = "HttpRequestClient"

fun logError(throwable: Throwable) {
    Log.e(TAG, throwable.message, throwable)
}

/** Logs this request under the id that pairs it with its response. */
fun Request.logRequest(
    requestId: String,
    url: String,
    method: String,
    headers: Map<String, String>,
    body: String?,
    tag: String
) {
    Log.d(tag, "[$requestId] $method $url headers=$headers body=$body")
}

fun logResponse(
    requestId: String,
    url: String,
    status: Int,
    message: String,
    headers: Map<String, String>,
    tag: String
) {
    Log.d(tag, "[$requestId] $status $message $url headers=$headers")
}

/** The body's content as text, read without consuming it; null without a body. */
fun RequestBody?.readString(): String? {
    val body = this ?: return null
    val buffer = Buffer()
    body.writeTo(buffer)
    return buffer.readUtf8()
}
