/*
 * Request body formats, each mapped by toMimeType to its MIME type; the JSON and text types state
 * UTF-8.
 */
package common

enum class ContentType {
    JSON,
    FORM,
    TEXT
}

fun ContentType.toMimeType(): String = when (this) {
    ContentType.JSON -> "application/json; charset=utf-8"
    ContentType.FORM -> "application/x-www-form-urlencoded"
    ContentType.TEXT -> "text/plain; charset=utf-8"
}
