package support

import http.HttpMethod
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object RequestBodyAdapter {
    /**
     * GET and HEAD carry no body; the other methods send the payload, or an empty body.
     */
    fun get(payload: String?, mediaType: MediaType, method: HttpMethod): RequestBody? = when (method) {
        HttpMethod.GET, HttpMethod.HEAD -> null
        else -> (payload ?: "").toRequestBody(mediaType)
    }
}
