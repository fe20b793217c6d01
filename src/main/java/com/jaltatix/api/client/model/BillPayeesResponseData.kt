/*
 * Data part of the bill payees reply: the list of saved payees.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillPayeesResponseData(
    @Json(name = "recipients")
    val recipients: List<BillPayee>
): Parcelable
