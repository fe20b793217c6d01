/*
 * The HTTP methods an HttpRequest can use; GET is its default.
 */
package http

enum class HttpMethod {
    GET,
    HEAD,
    POST,
    PUT,
    PATCH,
    DELETE
}
