/*
 * Sends HttpRequest values through a lazily built OkHttp client and reports each outcome to an
 * optional callback as an HttpResponse. sendRequest checks the URL, builds an OkHttp request with
 * caller and temporary-store headers, tags it with the tokenization flag, and enqueues it on a
 * copy of the shared client that carries that request's timeouts. Each call passes the
 * host-rewriting interceptor, then the tokenization interceptor, then the request-id logger when
 * logging is on. CallbackAdapter turns the result or failure into an HttpResponse, and
 * setAuthToken affects only calls that start after it.
 */
package network

import common.ContentType
import common.TempStore
import common.isValidUrl
import common.toHost
import common.toMimeType
import http.HttpMethod
import json.parseJson
import model.ErrorType
import model.HttpRequest
import model.HttpResponse
import java.io.IOException
import java.io.InterruptedIOException
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Dispatcher
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import serialization.toJson
import support.RequestBodyAdapter
import support.logError
import support.logRequest
import support.logResponse
import support.readString

internal class HttpRequestClient(
    loggingEnabled: Boolean,
    private val tempStore: TempStore
) :
    RequestSender {

    /**
     * Both interceptors live for the life of this sender, so the client built later sees later
     * setAuthToken values without being rebuilt.
     */
    private val headerInterceptor = AuthHeaderInterceptor()
    private val tokenInterceptor = TokenizationInterceptor()

    /**
     * Built on first use only; loggingEnabled is read at that moment, so the logger is either on
     * for every call or off for every call.
     */
    private val clientLazy: Lazy<OkHttpClient> = lazy {
        // newBuilder copies the dispatcher, so the per-request clients in sendRequest all share
        // this one thread and run enqueued calls and callbacks one after another.
        val executorService = Executors.newSingleThreadExecutor()
        val builder = OkHttpClient()
            .newBuilder()
            .addInterceptor(headerInterceptor)
            .addInterceptor(tokenInterceptor)
            .dispatcher(Dispatcher(executorService))
        // Added last, so the logger records the request after the host rewrite and tokenization.
        if (loggingEnabled) {
            builder.addInterceptor(RequestIdInterceptor())
        }
        builder.build()
    }

    override val temporaryStore
        get() = tempStore

    /**
     * The token is turned into a host string, and AuthHeaderInterceptor then uses it as the target
     * host.
     */
    override fun setAuthToken(token: String?) {
        headerInterceptor.setAuthHeader(token?.toHost())
    }

    override fun sendRequest(
        request: HttpRequest,
        onResponse: ((HttpResponse) -> Unit)?,
    ) {
        // An invalid URL is answered with URL_NOT_VALID right away, without building a request or
        // touching the network.
        if (request.url.isValidUrl()) {
            // The flag travels as a tag on the request, which the interceptor reads when the call
            // runs, so each call keeps its own value.
            val okRequest = buildRequest(request.url, request.method, request.headers, request.body, request.contentType)
                .newBuilder()
                .tag(Boolean::class.javaObjectType, request.isTokenizationRequired)
                .build()
            // The timeout is in milliseconds and applies to connect, read and write alike. A
            // timeout of 0 means no limit in OkHttp. Errors thrown by buildRequest are outside
            // this try and reach the caller.
            try {
                client()
                    .newBuilder()
                    .connectTimeout(request.timeout, TimeUnit.MILLISECONDS)
                    .readTimeout(request.timeout, TimeUnit.MILLISECONDS)
                    .writeTimeout(request.timeout, TimeUnit.MILLISECONDS)
                    .build()
                    .newCall(okRequest)
                    .enqueue(CallbackAdapter(onResponse))
            } catch (e: Exception) {
                // Only errors raised while configuring or enqueueing land here. Network failures
                // arrive later through CallbackAdapter.onFailure.
                logError(e)
                onResponse?.invoke(HttpResponse(error = e.message))
            }
        } else {
            onResponse?.invoke(HttpResponse(errorType = ErrorType.URL_NOT_VALID))
        }
    }

    private fun buildRequest(
        url: String,
        method: HttpMethod,
        headers: Map<String, String>?,
        body: Any?,
        type: ContentType
    ): Request {
        // The body is sent as its toString() form, with the media type taken from the request's
        // content type.
        val payload = body?.toString()
        val requestBody = RequestBodyAdapter.get(payload, type.toMimeType().toMediaType(), method)
        val reqBuilder = Request.Builder()
            .url(url)
            .method(method.name, requestBody)
        val builder = addHeaders(reqBuilder, headers)
        return builder.build()
    }

    private fun addHeaders(
        reqBuilder: Request.Builder,
        headers: Map<String, String>?
    ): Request.Builder {
        // Caller headers go first and temporary-store headers second. addHeader appends, so a name
        // present in both is sent twice instead of being replaced.
        headers?.forEach { (key, value) ->
            reqBuilder.addHeader(key, value)
        }

        tempStore.headers.forEach { (key, value) ->
            reqBuilder.addHeader(key, value)
        }

        return reqBuilder
    }


    private fun client() = clientLazy.value

    private class AuthHeaderInterceptor : Interceptor {
        private var authHeader: String? = null

        fun setAuthHeader(a: String?) {
            authHeader = a
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // The field is read once into a local, so a concurrent setAuthHeader cannot change the
            // value halfway through one call.
            val headerValue = authHeader

            if (!headerValue.isNullOrBlank()) {
                val url = request.url.host

                // Replace host if it has changed
                if (headerValue != url) {
                    // Only the host is replaced; the path, query and port of the original URL are
                    // kept.
                    val newUrl = request.url.newBuilder()
                        .scheme(request.url.scheme)
                        .host(headerValue)
                        .build()
                    val newRequest = request.newBuilder().url(newUrl).build()
                    return chain.proceed(newRequest)
                }
            }

            return chain.proceed(request)
        }
    }

    private class RequestIdInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            // A fresh random id pairs each logged request with its logged response.
            val requestId = UUID.randomUUID().toString()

            chain.request().apply {
                this.logRequest(
                    requestId = requestId,
                    url = this.url.toString(),
                    method = this.method,
                    headers = this.headers.toMap(),
                    body = this.body.readString(),
                    tag = Request::class.java.simpleName
                )
            }.let {
                chain.proceed(it)
            }.also { response ->
                logResponse(
                    requestId = requestId,
                    url = response.request.url.toString(),
                    status = response.code,
                    message = response.message,
                    headers = response.headers.toMap(),
                    tag = Response::class.java.simpleName
                )
            }.let {
                return it
            }
        }
    }

    private class TokenizationInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Only requests tagged with exactly true are transformed; a missing tag or false
            // passes straight through.
            if (request.tag(Boolean::class.javaObjectType) != true) {
                return chain.proceed(request)
            } else {
                val requestPayload = parseRequestData(request.body)
                val requestTransformed = tokenizeRequest(request, requestPayload)
                val response = chain.proceed(requestTransformed)
                return tokenizeResponse(response, requestPayload)
            }
        }

        /**
         * Expects a JSON object whose "data" is a list of entity maps. A null body, unparsable
         * JSON or a missing or non-list "data" gives an empty list.
         */
        private fun parseRequestData(body: RequestBody?): MutableList<Map<String, Any>> {
            val json: String? = body?.readString()
            val data: Map<String, Any> = json?.parseJson()
                ?.takeIf { it["data"] is MutableList<*> }
                ?: return mutableListOf()
            @Suppress("UNCHECKED_CAST")
            return data["data"] as MutableList<Map<String, Any>>
        }

        /**
         * For example, the entities {fieldName:"card", value:"4111",
         * is_required_tokenization:true} and {fieldName:"name", is_required_tokenization:false}
         * reduce to the card entity alone. A missing or non-boolean flag counts as false.
         */
        private fun tokenizePrivateValuesInRequest(data: MutableList<Map<String, Any>>): MutableList<Map<String, Any>> {
            return data.mapNotNull { entity -> // Keep only the entities that require tokenization.

                val requiredTokenization: Boolean =
                    entity["is_required_tokenization"] as? Boolean ?: false
                if (!requiredTokenization)
                    null
                else entity
            }.toMutableList()
        }

        private fun tokenizeRequest(
            request: Request,
            requestPayload: MutableList<Map<String, Any>>
        ): Request {
            // Methods that cannot carry a body keep the request unchanged. The response is still
            // rebuilt from the parsed payload.
            if (!okhttp3.internal.http.HttpMethod.permitsRequestBody(request.method)) {
                return request
            }
            val tokenizedRequestData = tokenizePrivateValuesInRequest(requestPayload)
            // The body sent is {"data": [...]} with only the flagged entities, in the original
            // content type.
            val tokenizedMap = mutableMapOf("data" to tokenizedRequestData)
            val body =
                tokenizedMap.toJson().toString().toRequestBody(request.body?.contentType())
            val newRequest = request.newBuilder()
                .url(request.url)
                .headers(request.headers)
                .method(request.method, body)
                .build()
            return newRequest
        }

        private fun tokenizePrivateValuesInResponse(
            data: Collection<Map<String, Any>>,
            requestPayload: MutableList<Map<String, Any>>
        ): MutableList<Pair<String, String>> {

            // Every payload entity yields one pair, flagged or not. Unflagged ones keep their own
            // value, and missing keys become the text "null" through toString.
            val tokenizedList = requestPayload.map { item ->
                val requiredTokenization: Boolean =
                    item["is_required_tokenization"] as? Boolean ?: false
                val value: String = item["value"].toString()
                val format: String = item["format"].toString()
                val field: String = item["fieldName"].toString()
                val finalValue = if (requiredTokenization) findAlias(data, value, format) else value


                Pair(field, finalValue)
            }.toMutableList()
            return tokenizedList
        }

        /**
         * For value "4111" and format "x", an entry {value:"4111", aliases:[{format:"x",
         * alias:"tok_1"}]} yields "tok_1". With no match the result is the empty string.
         */
        fun findAlias(data: Collection<Map<String, Any>>, value: String?, format: String?): String {
            val matches = data.filter { entry ->
                entry.containsKey("value")
                        && entry["value"] == value
                        && entry.containsKey("aliases")
            }
            // The last matching alias over all entries wins
            var response = ""
            matches.forEach { entry ->
                if (value == entry["value"]) {
                    @Suppress("UNCHECKED_CAST")
                    val aliases = entry["aliases"] as? Collection<Map<String, Any>>
                    aliases?.forEach { aliasEntry ->
                        if (aliasEntry.containsKey("format")
                            && aliasEntry["format"] == format
                        ) {
                            response = aliasEntry["alias"].toString()
                        }
                    }
                }
            }
            return response
        }

        /**
         * Reads the whole body, so the original response body cannot be read again after this. The
         * shape rules match parseRequestData, but any collection is accepted.
         */
        fun getResponseData(request: Response): Collection<Map<String, Any>> {
            val json: String? = request.body?.string()
            val data: Map<String, Any> = json?.parseJson()
                ?.takeIf { it["data"] is Collection<*> }
                ?: return mutableListOf()
            @Suppress("UNCHECKED_CAST")
            return data["data"] as Collection<Map<String, Any>>
        }

        private fun tokenizeResponse(
            response: Response,
            requestPayload: MutableList<Map<String, Any>>
        ): Response {
            val data: Collection<Map<String, Any>> = getResponseData(response)
            val tokenizedData: MutableList<Pair<String, String>> =
                tokenizePrivateValuesInResponse(data, requestPayload)
            // Turns the pairs into an object of fieldName to value, such as
            // {"card":"tok_1","name":"A"}. When two entities share a fieldName, the later one
            // wins.
            val mapResponses = tokenizedData.toMap()
            val body = mapResponses.toJson().toString()
                .toResponseBody(response.body?.contentType())
            // Code, protocol, message and headers are copied from the network response; only the
            // body is replaced.
            return Response.Builder()
                .request(response.request)
                .body(body)
                .code(response.code)
                .protocol(response.protocol)
                .message(response.message)
                .headers(response.headers)
                .build()
        }
    }

    private class CallbackAdapter(private val onResponse: ((HttpResponse) -> Unit)?) : Callback {
        override fun onResponse(call: Call, response: Response) {
            // use closes the response after the body has been read, so the connection is released
            // even when no callback is set.
            response.use {
                onResponse?.invoke(
                    HttpResponse(
                        isSuccessful = response.isSuccessful,
                        data = response.body?.string(),
                        status = response.code,
                        error = response.message
                    )
                )
            }
        }

        override fun onFailure(call: Call, e: IOException) {
            logError(e)
            // InterruptedIOException covers socket timeouts and is reported as TIME_OUT. Any other
            // IOException is passed on through its message.
            when (e) {
                !is InterruptedIOException -> {
                    onResponse?.invoke(HttpResponse(error = e.message))
                }

                else -> {
                    onResponse?.invoke(HttpResponse(errorType = ErrorType.TIME_OUT))
                }
            }
        }
    }
}
