/*
 * Sorts an OkHttp response into a class by its status code range; the server error range runs from
 * 500 up to 999.
 */
package com.jaltatix.api.client.infrastructure

import okhttp3.Response

fun Response.isClientError(): Boolean {
    return code in (400..499)
}

fun Response.isInformational(): Boolean {
    return code in (100..199)
}

fun Response.isRedirect(): Boolean {
    return code in (300..399)
}

fun Response.isServerError(): Boolean {
    return code in (500..999)
}
