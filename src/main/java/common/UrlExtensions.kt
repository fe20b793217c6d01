package common

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** True for an absolute http or https URL. */
fun String.isValidUrl(): Boolean = toHttpUrlOrNull() != null

/** The host of a URL; a bare host name is returned as it is. */
fun String.toHost(): String = toHttpUrlOrNull()?.host ?: trim()
