/*
 * Runs every call for the API classes. call unwraps exchange; exchange builds a RequestConfig and
 * turns each answer other than a success into an ApiException; request merges the headers, builds
 * the URL and the body, runs the call synchronously and sorts the response. All instances share
 * one OkHttpClient held in the companion, so builder settings apply to every client. Request
 * bodies are JSON through Serializer.moshi, or a File, or multipart form data, and response bodies
 * are decoded only as JSON or copied to a temp file.
 */
package com.jaltatix.api.client.infrastructure

import java.io.File
import java.util.Locale
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * Base of the generated API clients: builds the URL from [baseUrl] and a [RequestConfig], sends
 * the call on the shared [client] and sorts the answer into an [ApiInfrastructureResponse].
 */
open class ApiClient(val baseUrl: String) {
    companion object {
        const val ContentType = "Content-Type"
        const val Accept = "Accept"
        const val JsonMediaType = "application/json"
        const val FormDataMediaType = "multipart/form-data"
        const val XmlMediaType = "application/xml"

        /**
         * Changes made here reach client only if they happen before client is first used, because
         * client is built lazily, once, from this builder.
         */
        @JvmStatic
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        /**
         * Built on first access and then reused by every ApiClient instance and every call.
         */
        @JvmStatic
        val client: OkHttpClient by lazy { builder.build() }

        /**
         * Sent with every call; a call's own headers override these.
         */
        @JvmStatic
        var defaultHeaders: MutableMap<String, String> by ApplicationDelegates.setOnce(
            mutableMapOf(ContentType to JsonMediaType, Accept to JsonMediaType)
        )

        @JvmStatic
        val jsonHeaders: MutableMap<String, String> =
            mutableMapOf(ContentType to JsonMediaType, Accept to JsonMediaType)
    }

    /**
     * The call's path and query resolved against [baseUrlOverride], or [baseUrl] when that is null.
     */
    protected fun buildUrl(requestConfig: RequestConfig, baseUrlOverride: String?): HttpUrl {
        // An override takes the place of the instance's baseUrl; request always passes null, so
        // request builds every URL from baseUrl.
        val base = baseUrlOverride ?: baseUrl
        val httpUrl = base.toHttpUrlOrNull() ?: throw IllegalStateException("baseUrl is invalid.")
        // The leading slash is stripped before addPathSegments, which appends the remaining
        // slash-separated segments after the base URL's own path.
        val urlBuilder = httpUrl.newBuilder().addPathSegments(requestConfig.path.trimStart('/'))
        // A key with several values is repeated, so company_id mapped to [a, b] gives
        // company_id=a&company_id=b; a key with an empty list adds nothing.
        requestConfig.query.forEach { query ->
            query.value.forEach { queryValue -> urlBuilder.addQueryParameter(query.key, queryValue) }
        }
        return urlBuilder.build()
    }

    protected fun isJsonMime(mime: String?): Boolean {
        val jsonMime = "(?i)^(application/json|[^;/ \t]+/[^;/ \t]+[+]json)[ \t]*(;.*)?$"
        return mime != null && (mime.matches(jsonMime.toRegex()) || mime == "*/*")
    }

    protected fun downloadFileFromResponse(response: okhttp3.Response): File {
        val file = File.createTempFile("download", null)
        file.deleteOnExit()
        // With no body the temp file stays empty; it is deleted when the JVM exits.
        response.body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    protected inline fun <reified T> requestBody(content: T, mediaType: String = JsonMediaType): RequestBody =
        when {
            content is File -> content.asRequestBody(mediaType.toMediaTypeOrNull())
            // Form data requires content to be a Map; each key and value is sent as its toString
            // text, so a null value is sent as the text null.
            mediaType == FormDataMediaType -> {
                val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                (content as Map<*, *>).forEach { (key, value) ->
                    builder.addFormDataPart(key.toString(), value.toString())
                }
                builder.build()
            }
            mediaType == JsonMediaType -> Serializer.moshi.adapter(T::class.java).toJson(content)
                .toRequestBody(mediaType.toMediaTypeOrNull())
            mediaType == XmlMediaType -> TODO("xml not currently supported.")
            else -> TODO("requestBody currently only supports JSON body and File body.")
        }

    @OptIn(ExperimentalStdlibApi::class)
    protected inline fun <reified T : Any?> responseBody(body: ResponseBody?, mediaType: String = JsonMediaType): T? {
        if (body == null) return null
        // A File return type skips decoding: the raw bytes are copied to a temp file that is
        // deleted on JVM exit.
        if (T::class.java == File::class.java) {
            val file = File.createTempFile("download", null)
            file.deleteOnExit()
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            return file as T
        }
        return when {
            // typeOf<T>().javaType keeps generic arguments, so a return type such as
            // List<NotificationGroup> gets a list adapter for that element type.
            isJsonMime(mediaType) -> Serializer.moshi.adapter<T>(typeOf<T>().javaType).fromJson(body.source())
            else -> TODO("responseBody currently only supports JSON body.")
        }
    }

    protected inline fun <reified T : Any?> request(requestConfig: RequestConfig, body: Any? = null): ApiInfrastructureResponse<T?> {
        val url = buildUrl(requestConfig, null)
        // Headers from requestConfig replace default headers of the same name, because the right
        // side of + wins.
        val headers = defaultHeaders + requestConfig.headers

        // Content-Type and Accept must both be present and non-empty after the merge, even for a
        // GET that carries no body.
        if ((headers[ContentType] ?: "") == "") {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if ((headers[Accept] ?: "") == "") {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Only the media type is kept to choose the body encoding, for example "Application/JSON;
        // charset=utf-8" becomes "application/json".
        val contentType = (headers[ContentType] as String).substringBefore(";").lowercase(Locale.ROOT)

        // Only PATCH, PUT and POST build a body; the other verbs ignore the body argument.
        var request: Request.Builder = when (requestConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete()
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody(body, contentType))
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody(body, contentType))
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody(body, contentType))
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        headers.forEach { header -> request = request.addHeader(header.key, header.value) }

        // execute blocks the calling thread, and use closes the response when the block ends, so
        // the body has to be parsed or read inside the block.
        return client.newCall(request.build()).execute().use { response ->
        val responseContentType = response.header(ContentType)?.substringBefore(";") ?: JsonMediaType

        // A response without a Content-Type is parsed as JSON. A redirect status is checked before
        // the success check, only 2xx bodies are decoded as T, and error bodies are kept as raw
        // strings.
        when {
            response.isRedirect -> Redirection(response.code, response.headers.toMultimap())
            response.isInformational() -> Informational(response.message, response.code, response.headers.toMultimap())
            response.isSuccessful -> Success(responseBody(response.body, responseContentType), response.code, response.headers.toMultimap())
            response.isClientError() -> ClientError(response.body?.string(), response.code, response.headers.toMultimap())
            else -> ServerError(null, response.body?.string(), response.code, response.headers.toMultimap())
        }
        }
    }

    /**
     * Sends one call and returns its success, or throws ApiException carrying the status, headers
     * and error body of any other answer.
     */
    protected inline fun <reified T> exchange(method: RequestMethod, path: String, body: Any? = null, query: Map<String, List<String>> = mapOf()): Success<T> {
        // Only Accept is set per call; Content-Type comes from defaultHeaders.
        val config = RequestConfig(method, path, mutableMapOf(Accept to JsonMediaType), query)
        val response = request<T>(config, body)
        // For example a 404 on GET /v6/profile/address gives the message "404 GET
        // /v6/profile/address -> Client error".
        val errorPrefix = "${response.statusCode} ${method.name} $path"
        return when (response) {
            is Success -> Success(response.data as T, response.statusCode, response.headers)
            is Informational -> throw ApiException("$errorPrefix -> ${response.statusText}", null, response.statusCode, response.headers)
            is ClientError -> throw ApiException("$errorPrefix -> Client error", response.body, response.statusCode, response.headers)
            is ServerError -> throw ApiException("$errorPrefix -> ${response.message ?: "Server error"}", response.body, response.statusCode, response.headers)
            else -> throw ApiException("$errorPrefix -> Redirection error", null, response.statusCode, response.headers)
        }
    }

    /**
     * Returns only the decoded body; exchange is the way to get the status code or the headers.
     */
    protected inline fun <reified T> call(method: RequestMethod, path: String, body: Any? = null, query: Map<String, List<String>> = mapOf()): T =
        exchange<T>(method, path, body, query).data

    /** Query parameters from the pairs whose value is not null, each value as its text. */
    protected fun query(vararg pairs: Pair<String, Any?>): Map<String, List<String>> =
        pairs.filter { it.second != null }.associate { it.first to listOf(it.second.toString()) }
}
