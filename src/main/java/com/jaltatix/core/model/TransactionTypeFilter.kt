/*
 * Parcelable transaction type filter entry whose isSelected flag can be toggled in place.
 */
package com.jaltatix.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TransactionTypeFilter(
    val type: String? = null,
    val displayName: String? = null,
    val icon: String? = null,
    var isSelected: Boolean = false
) : Parcelable
