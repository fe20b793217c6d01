/*
 * Wraps two POST endpoints of an international-transfer service on top of ApiClient. Each method
 * sends its request object as the body, with an Accept: application/json header and no query
 * parameters, through the inherited request call. It then maps the response type: a success
 * returns the typed data, and every other type throws ApiException with the status code and
 * headers. Client and server errors also carry the response body. The class keeps no state of its
 * own beyond the base path handed to ApiClient, so the two calls can be made in any order.
 */
package com.jaltatix.api.client.api

import com.jaltatix.api.client.infrastructure.ApiClient
import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.infrastructure.ClientError
import com.jaltatix.api.client.infrastructure.Informational
import com.jaltatix.api.client.infrastructure.RequestConfig
import com.jaltatix.api.client.infrastructure.RequestMethod
import com.jaltatix.api.client.infrastructure.ResponseType
import com.jaltatix.api.client.infrastructure.ServerError
import com.jaltatix.api.client.infrastructure.Success
import com.jaltatix.api.client.model.GenericResponse
import com.jaltatix.api.client.model.WiseUserExistsRequest
import com.jaltatix.api.client.model.WiseWebViewLinkRequest
import com.jaltatix.api.client.model.WiseWebViewLinkResponse

/**
 * basePath is passed straight to ApiClient; pass another value to reach a different host.
 */
class WiseApi(val basePath: kotlin.String = "https://transfer-api.example") : ApiClient(basePath) {


    @Suppress("UNCHECKED_CAST")
    fun getWiseUserExists(
        request: WiseUserExistsRequest
    ): GenericResponse {
        // The request object goes in as the body unchanged, and the query map stays empty because
        // this endpoint takes all its input in the body.
        val localVariableBody: Any? = request
        val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
        val localVariableHeaders: MutableMap<String, String> = mutableMapOf<String, String>(
            "Accept" to "application/json"
        )

        val localVariableConfig = RequestConfig(
            method = RequestMethod.POST,
            path = "/v6/international-transfer/user/exist",
            query = localVariableQuery,
            headers = localVariableHeaders
        )

        val response = this.request<GenericResponse>(
            localVariableConfig,
            localVariableBody
        )

        // A missing status code becomes 0, so the messages below still read "0 POST /v6/...".
        val statusCode = response.statusCode ?: 0
        val headers = response.headers
        // For example, a 404 reply yields "404 POST /v6/international-transfer/user/exist ->
        // Client error".
        val errorPrefix = "$statusCode ${localVariableConfig.method.name} ${localVariableConfig.path}"

        return when (response.responseType) {
            // data is cast to the non-null GenericResponse, so a success whose data is null fails
            // the cast instead of returning.
            ResponseType.Success -> (response as Success<*>).data as GenericResponse
            ResponseType.Informational -> {
                // A statusText that is not a String turns into null here, and the message then
                // falls back to "Informational error".
                val statusText = (response as Informational<*>).statusText as? String
                throw ApiException("$errorPrefix -> ${statusText ?: "Informational error"}", null, statusCode, headers)
            }
            // Redirections carry neither text nor body, only the prefix, status code and headers.
            ResponseType.Redirection -> throw ApiException("$errorPrefix -> Redirection error", null, statusCode, headers)
            ResponseType.ClientError -> {
                val localVarError = response as ClientError<*>
                throw ApiException("$errorPrefix -> Client error", localVarError.body, statusCode, headers)
            }
            ResponseType.ServerError -> {
                val localVarError = response as ServerError<*>
                // The server's own message is used when present; otherwise "Server error" is used.
                throw ApiException("$errorPrefix -> ${localVarError.message ?: "Server error"}", localVarError.body, statusCode, headers)
            }
        }
    }

     @Suppress("UNCHECKED_CAST")
     fun getWiseWebViewUrl( request: WiseWebViewLinkRequest,userTing:String): WiseWebViewLinkResponse {
         val localVariableBody: Any? = request
         val localVariableQuery: MutableMap<String, List<String>> = mutableMapOf()
         val localVariableHeaders: MutableMap<String, String> = mutableMapOf<String, String>(
             "Accept" to "application/json"
         )

         val localVariableConfig = RequestConfig(
             method = RequestMethod.POST,
             path = "/v6/international-transfer/${userTing}/wise-wv-link",
             query = localVariableQuery,
             headers = localVariableHeaders
         )

         val response = this.request<WiseWebViewLinkResponse>(
             localVariableConfig,
             localVariableBody
         )

         val statusCode = response.statusCode ?: 0
         val headers = response.headers
         val errorPrefix = "$statusCode ${localVariableConfig.method.name} ${localVariableConfig.path}"

         // The mapping is the same as in getWiseUserExists; only the type returned on success
         // differs.
         return when (response.responseType) {
             ResponseType.Success -> (response as Success<*>).data as WiseWebViewLinkResponse
             ResponseType.Informational -> {
                 val statusText = (response as Informational<*>).statusText as? String
                 throw ApiException("$errorPrefix -> ${statusText ?: "Informational error"}", null, statusCode, headers)
             }
             ResponseType.Redirection -> throw ApiException("$errorPrefix -> Redirection error", null, statusCode, headers)
             ResponseType.ClientError -> {
                 val localVarError = response as ClientError<*>
                 throw ApiException("$errorPrefix -> Client error", localVarError.body, statusCode, headers)
             }
             ResponseType.ServerError -> {
                 val localVarError = response as ServerError<*>
                 throw ApiException("$errorPrefix -> ${localVarError.message ?: "Server error"}", localVarError.body, statusCode, headers)
             }
         }
     }


 }
