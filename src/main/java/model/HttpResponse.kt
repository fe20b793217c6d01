/*
 * A request's outcome: success, body, status, error text and kind.
 */
package model

data class HttpResponse(
    val isSuccessful: Boolean = false,
    val data: String? = null,
    val status: Int? = null,
    val error: String? = null,
    val errorType: ErrorType? = null
)
