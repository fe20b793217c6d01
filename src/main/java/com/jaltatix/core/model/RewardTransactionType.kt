/*
 * Parcelable option pairing a transaction type with a title; only isSelected is mutable, so
 * selection toggles in place.
 */
package com.jaltatix.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RewardTransactionType(
    val transType: RewardTransactionTypeEnum = RewardTransactionTypeEnum.ALL_TRANSACTION,
    val title: String = "",
    // by default it is de-selected
    var isSelected: Boolean = false
) : Parcelable
