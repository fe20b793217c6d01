/*
 * Bank account fields for a request, each defaulting to empty and parcelled via @Parcelize; the
 * two @Transient fields are JVM-transient, so field-based serializers skip them.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BankAccountInfoCARequest(
    val accountNumber: String = "",
    val accountType: String = "",
    val institutionCode: String = "",
    val transitNumber: String = "",
    val firstName: String = "",
    val lastName: String = "",
    @Transient val confirmAccountNumber: String = "",
    @Transient val institutionName: String = "",
) : Parcelable
