/*
 * Kinds of failure an HttpResponse can report in errorType.
 */
package model

enum class ErrorType {
    URL_NOT_VALID,
    TIME_OUT
}
