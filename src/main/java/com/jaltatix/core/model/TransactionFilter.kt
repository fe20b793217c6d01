/*
 * Parcelable set of transaction filter criteria; isSelected is the only mutable field, so
 * selection can change without copying the instance.
 */
package com.jaltatix.core.model

import android.os.Parcelable
import com.jaltatix.lyft.ui.transaction.TransactionType
import kotlinx.parcelize.Parcelize
import org.threeten.bp.LocalDate

@Parcelize
data class TransactionFilter(
    val text: String? = null,
    val type: TransactionType? = null,
    val start: LocalDate? = null,
    val end: LocalDate? = null,
    val randomSelection: String? = null,
    var isSelected: Boolean = false
) : Parcelable
