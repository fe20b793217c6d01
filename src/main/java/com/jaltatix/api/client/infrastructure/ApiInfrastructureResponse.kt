/*
 * Kinds of result that ApiClient.request sorts an HTTP response into; exchange turns every kind
 * except Success into an ApiException. Each subclass passes its own ResponseType, so responseType
 * always matches the class.
 */
package com.jaltatix.api.client.infrastructure

enum class ResponseType {
    Success, Informational, Redirection, ClientError, ServerError
}

interface Response

abstract class ApiInfrastructureResponse<T>(val responseType: ResponseType) : Response {
    abstract val statusCode: Int
    abstract val headers: Map<String, List<String>>
}

/**
 * Inside request T is nullable, so data is null when the response had no body.
 */
class Success<T>(
    val data: T,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiInfrastructureResponse<T>(ResponseType.Success)

class Informational<T>(
    val statusText: String,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiInfrastructureResponse<T>(ResponseType.Informational)

class Redirection<T>(
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiInfrastructureResponse<T>(ResponseType.Redirection)

class ClientError<T>(
    val body: String? = null,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>> = mapOf()
) : ApiInfrastructureResponse<T>(ResponseType.ClientError)

/**
 * request always builds this with a null message, so exchange uses the text "Server error"; unlike
 * the other kinds, headers has no default.
 */
class ServerError<T>(
    val message: String? = null,
    val body: String? = null,
    override val statusCode: Int = -1,
    override val headers: Map<String, List<String>>
) : ApiInfrastructureResponse<T>(ResponseType.ServerError)
