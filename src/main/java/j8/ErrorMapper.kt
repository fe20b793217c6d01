package j8

import android.content.Context
import dosh.core.R
import dosh.core.error.DoshException
import java.io.IOException

/** The text shown for a failure of the SDK. */
class ErrorMapper {
    companion object {
        /** The backend's own message for a refused request, else a general text for a network failure or any other. */
        fun message(context: Context, error: Throwable?): String = when {
            error is DoshException && error.statusCode in 400..499 && !error.message.isNullOrBlank() -> error.message!!
            error is IOException || error?.cause is IOException -> context.getString(R.string.dosh_error_network)
            else -> context.getString(R.string.dosh_error_generic)
        }

        /** The failure's title: the SDK's failures (DoshException, network errors) carry none, so only the message shows. */
        fun title(@Suppress("UNUSED_PARAMETER") error: Throwable?): String? = null
    }
}
