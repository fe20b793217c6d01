/*
 * Extracts HTTP details from thrown exceptions. Only an ApiException yields headers, a status or a
 * body, and the body is parsed with the shared Moshi serializer into a ServerErrorResponse. The
 * field accessors all read the first entry of that response's errors list. When the body, the list
 * or the field is missing, they fall back to an empty string, -1, null or "10".
 */
package com.jaltatix.core.model

import com.jaltatix.api.client.infrastructure.ApiException
import com.jaltatix.api.client.infrastructure.Serializer
import com.jaltatix.api.client.model.ServerErrorResponse
import timber.log.Timber

/**
 * Runs block on this throwable if it is T, otherwise on its direct cause if that is T; deeper
 * causes are not searched, and if neither matches nothing runs.
 */
inline fun <reified T : Throwable> Throwable.castAs(block: (T) -> Unit) {
    when {
        this is T -> block(this)
        this.cause is T -> block(this.cause as T)
    }
}

fun Throwable.getHttpHeaders(): Map<String, List<String>>? {
    return when (this) {
        is ApiException -> this.headers
        else -> null
    }
}

/**
 * -1 marks a throwable that carries no HTTP status.
 */
fun Throwable.getHttpStatus(): Int {
    return when (this) {
        is ApiException -> this.status
        else -> -1
    }
}

fun Throwable.getErrorBody(): ServerErrorResponse? {
    return getErrorBodyAs(ServerErrorResponse::class.java)
}

fun <T> Throwable.getErrorBodyAs(type: Class<T>): T? {
    return when (this) {
        is ApiException -> try {
            // A parse failure is logged with the raw body and becomes null, so callers get the
            // same result as for an absent body.
            this.body?.let {
                Serializer.moshi.adapter(type).fromJson(it)
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse body " + this.body)
            null
        }

        else -> null
    }
}

// if the server error is generic message
fun Throwable.getErrorMessage(): String {
    val errorFromArray = this.getErrorBody()?.errors?.firstOrNull()
    return if (errorFromArray != null) {
        errorFromArray.message ?: ""
    } else {
        ""
    }
}

// if the server error contains attempts left key in data node
fun Throwable.getSINRemainingAttempts(): String {
    val errorFromArray = this.getErrorBody()?.errors?.firstOrNull()
    return if (errorFromArray != null) {
        (errorFromArray.data?.get("remaining_attempt") ?: "")
    } else {
        ""
    }
}

// if the server error contains lock out time
fun Throwable.getLockOutTime(): String {
    val errorFromArray = this.getErrorBody()?.errors?.firstOrNull()
    return if (errorFromArray != null) {
        (errorFromArray.lockoutTime ?: "")
    } else {
        ""
    }
}

fun Throwable.getErrorCode(): Int {

    val errorFromArray = this.getErrorBody()?.errors?.firstOrNull()
    return if (errorFromArray != null) {
        (errorFromArray.code?.toInt() ?: -1)
    } else {
        -1
    }

}

fun Throwable.getLoginAttemptsLeft(): Int? {
    val errorFromArray = this.getErrorBody()?.errors?.firstOrNull()
    return if (errorFromArray != null) {
        errorFromArray.loginAttemptLeft
    } else {
        null
    }
}

fun Throwable.getAddRecipientLockOutTime(): String {
    val errorFromArray = this.getErrorBody()?.errors?.firstOrNull()
    return if (errorFromArray != null) {
        (errorFromArray.data?.get("lockout_time") ?: "10")
    } else {
        "10"
    }
}
