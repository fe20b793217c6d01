package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountInfo(
    @Json(name = "routing_number") val routingNumber: String,
    @Json(name = "dda_number")     val ddaNumber: String,
    @Json(name = "settled")        val settled: Boolean? = null
) : Parcelable {

    // Institution number - the three digits after the first one of a 9-digit routing number.
    val institutionNumber: String
        get() {
            // Non-digits are stripped first, so "0123-45678" gives "012345678" and the institution
            // "123". Any length other than 9 gives an empty string.
            val digits = routingNumber.replace(Regex("\\D"), "")
            return if (digits.length == 9) digits.substring(1, 4)
            else ""
        }

    // Transit number - last 5 digits of the routing number.
    val transitNumber: String
        get() = routingNumber.trim().replace(Regex("\\D"), "").takeLast(5)
}
