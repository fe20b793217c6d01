/*
 * Sends a user's JwtRequest as a POST to /v6/users/{userId}/push/jwt and returns the parsed
 * JwtResponse. The method first builds its request headers and merges them over
 * ApiClient.defaultHeaders, and it requires both Content-Type and Accept to be present. It then
 * encodes the body according to the content type and runs the call synchronously on the shared
 * ApiClient.client. The HTTP reply is mapped to an ApiInfrastructureResponse subtype, and that
 * subtype decides whether the data is returned or an ApiException is thrown.
 */
package com.jaltatix.api.client.api

import android.util.Log
import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.infrastructure.ApiInfrastructureResponse
import com.jaltatix.api.client.infrastructure.ClientError
import com.jaltatix.api.client.infrastructure.Informational
import com.jaltatix.api.client.infrastructure.Redirection
import com.jaltatix.api.client.infrastructure.RequestConfig
import com.jaltatix.api.client.infrastructure.RequestMethod
import com.jaltatix.api.client.infrastructure.ResponseType
import com.jaltatix.api.client.infrastructure.Serializer
import com.jaltatix.api.client.infrastructure.ServerError
import com.jaltatix.api.client.infrastructure.Success
import com.jaltatix.api.client.infrastructure.isClientError
import com.jaltatix.api.client.infrastructure.isInformational
import com.jaltatix.api.client.model.iterables.JwtRequest
import com.jaltatix.api.client.model.iterables.JwtResponse
import java.io.File
import java.util.HashMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * API client for the JWT endpoint; the base path given here is passed on to ApiClient, which uses
 * it in buildUrl.
 */
class IterablesApi(apiBasePath: kotlin.String) : ApiClient(apiBasePath) {

    /**
     * Posts a JWT request for the given user.
     *
     * @param userId id of the user
     * @param request request body
     * @return JwtResponse
     * @throws ApiException If the API returns any non-success response
     */
    @Suppress("UNCHECKED_CAST")
    fun postJwtToken(userId: kotlin.Long, request: JwtRequest) : JwtResponse {
        val localVariableBody: Any? = request
        val localVariableQuery: MultiValueMap = mutableMapOf<kotlin.String, kotlin.collections.List<kotlin.String>>()
        // No Content-Type is set locally, so the Content-Type check below passes only if
        // ApiClient.defaultHeaders supplies one.
        val contentHeaders: Map<kotlin.String, kotlin.String> = mapOf()
        val acceptsHeaders: Map<kotlin.String, kotlin.String> = mapOf("Accept" to "application/json")
        val localVariableHeaders: MutableMap<kotlin.String, kotlin.String> = mutableMapOf()

        localVariableHeaders.putAll(contentHeaders)
        localVariableHeaders.putAll(acceptsHeaders)

        val localVariableConfig = RequestConfig(
            method = RequestMethod.POST,
            path = "/v6/users/$userId/push/jwt",
            headers = localVariableHeaders,
            query = localVariableQuery.toMap()
        )

        val url = buildUrl(localVariableConfig, null)
        // The right-hand map wins on duplicate keys, so a default Accept value is replaced by
        // "application/json".
        val allHeaders = ApiClient.defaultHeaders + localVariableConfig.headers

        // A missing header and an empty value both fall back to "", so each of these checks
        // rejects either case before any network work is done.
        if ((allHeaders["Accept"] ?: "") == "") {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if ((allHeaders[ApiClient.ContentType] ?: "") == "") {
            throw IllegalStateException("Missing Content-Type header. This is required.")
        }
        if ((allHeaders[ApiClient.Accept] ?: "") == "") {
            throw IllegalStateException("Missing Accept header. This is required.")
        }

        // Parameters are dropped and the value is lower-cased before it is compared with the
        // ApiClient media-type constants, so "Application/JSON; charset=UTF-8" becomes
        // "application/json".
        val contentType = (allHeaders[ApiClient.ContentType] as kotlin.String).substringBefore(";").lowercase()
        Log.e("contentType", contentType)
        val accept = (allHeaders[ApiClient.Accept] as kotlin.String).substringBefore(";").lowercase()

        // Builds the request body according to the request content type
        fun requestBody(): RequestBody {
            Log.e("mediaType", contentType)
            // The File check runs before the content-type checks, so a File body is streamed as is
            // under whatever content type the headers declare.
            return when {
                localVariableBody is File -> localVariableBody.asRequestBody(contentType.toMediaTypeOrNull())
                contentType == ApiClient.FormDataMediaType -> {
                    // For form data, every map entry becomes a text part whose name and value come
                    // from toString().
                    val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
                    (localVariableBody as HashMap<Any?, Any?>).forEach { key, value ->
                        builder.addFormDataPart(key.toString(), value.toString())
                    }
                    builder.build()
                }
                // The body is serialized by the shared Moshi instance through an adapter for Any,
                // and the result is tagged with the normalized content type.
                contentType == ApiClient.JsonMediaType ->
                    Serializer.moshi.adapter(Any::class.java).toJson(localVariableBody)
                        .toRequestBody(contentType.toMediaTypeOrNull())
                contentType == ApiClient.XmlMediaType -> TODO("xml not currently supported.")
                else -> TODO("requestBody currently only supports JSON body and File body.")
            }
        }

        // The when covers every RequestMethod value; only the body-carrying methods call
        // requestBody(), so the body is built lazily. Here the config is POST.
        var requestBuilder = when (localVariableConfig.method) {
            RequestMethod.DELETE -> Request.Builder().url(url).delete()
            RequestMethod.GET -> Request.Builder().url(url)
            RequestMethod.HEAD -> Request.Builder().url(url).head()
            RequestMethod.PATCH -> Request.Builder().url(url).patch(requestBody())
            RequestMethod.PUT -> Request.Builder().url(url).put(requestBody())
            RequestMethod.POST -> Request.Builder().url(url).post(requestBody())
            RequestMethod.OPTIONS -> Request.Builder().url(url).method("OPTIONS", null)
        }
        // addHeader appends rather than replaces, which is why each key is added only once from
        // the merged map.
        allHeaders.forEach { header -> requestBuilder = requestBuilder.addHeader(header.key, header.value) }

        val realRequest = requestBuilder.build()
        // execute() blocks the calling thread until the reply arrives, so on Android this must not
        // run on the main thread.
        val httpResponse = ApiClient.client.newCall(realRequest).execute()

        // use closes the response once a branch has read what it needs. Redirect and 1xx are
        // tested before isSuccessful, and 4xx before the catch-all server branch.
        val response: ApiInfrastructureResponse<JwtResponse?> = httpResponse.use { when {
            httpResponse.isRedirect -> Redirection(httpResponse.code, httpResponse.headers.toMultimap())
            httpResponse.isInformational() -> Informational(httpResponse.message, httpResponse.code, httpResponse.headers.toMultimap())
            httpResponse.isSuccessful -> {
                val data: JwtResponse? = if (httpResponse.body == null) {
                    null
                } else if ((JwtResponse::class.java as Class<*>) == File::class.java) {
                    downloadFileFromResponse(httpResponse) as JwtResponse
                } else {
                    // A reply without a Content-Type header is treated as JSON.
                    val responseContentType = httpResponse.headers["Content-Type"] ?: ApiClient.JsonMediaType
                    if (isJsonMime(responseContentType)) {
                        // The body source is read directly by the Moshi adapter for JwtResponse;
                        // the non-null assertion relies on the null-body check above.
                        Serializer.moshi.adapter(JwtResponse::class.java).fromJson(httpResponse.body?.source()!!)
                    } else if (responseContentType.equals(kotlin.String::class.java)) {
                        httpResponse.body.toString() as JwtResponse
                    } else {
                        Serializer.moshi.adapter(JwtResponse::class.java).fromJson(httpResponse.body?.source()!!)
                    }
                }
                Success(data, httpResponse.code, httpResponse.headers.toMultimap())
            }
            // Error bodies are read into a string here, while the response is still open, so they
            // are still available after use closes it.
            httpResponse.isClientError() -> ClientError(httpResponse.body?.string(), httpResponse.code, httpResponse.headers.toMultimap())
            else -> ServerError(null, httpResponse.body?.string(), httpResponse.code, httpResponse.headers.toMultimap())
        } }

        val statusCode = response.statusCode ?: 0
        val method = localVariableConfig.method.name
        val path = localVariableConfig.path
        val headers = response.headers
        // The prefix identifies the call in exception messages, for example "401 POST
        // /v6/users/42/push/jwt"; a missing status code shows as 0.
        val prefix = "$statusCode $method $path"

        // Only Success returns a value; every other response type becomes an ApiException that
        // carries the status code and the response headers.
        return when (response.responseType) {
            ResponseType.Success -> (response as Success<*>).data as JwtResponse
            ResponseType.Informational -> {
                val statusText = (response as Informational<*>).statusText as? kotlin.String
                // If the informational response has no status text, a generic message is used
                // instead.
                throw ApiException("$prefix -> ${statusText ?: "Informational error"}", null, statusCode, headers)
            }
            ResponseType.Redirection -> throw ApiException("$prefix -> Redirection error", null, statusCode, headers)
            ResponseType.ClientError -> {
                val body = (response as ClientError<*>).body
                throw ApiException("$prefix -> Client error", body, statusCode, headers)
            }
            ResponseType.ServerError -> {
                // This cast smart-casts response, so message and body can be read directly in the
                // lines below.
                response as ServerError<*>
                val message = response.message ?: "Server error"
                throw ApiException("$prefix -> $message", response.body, statusCode, headers)
            }
        }
    }
}
