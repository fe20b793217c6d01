/*
 * Wraps the statements listed under account_statement_list; a missing list decodes as null.
 */
package com.jaltatix.api.client.model

import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccountStatementsData(
    @Json(name = "account_statement_list")
    val accountStatementList: List<AccountStatements>? = null
): Parcelable
