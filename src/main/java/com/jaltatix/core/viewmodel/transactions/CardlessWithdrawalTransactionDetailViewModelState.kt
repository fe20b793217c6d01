/*
 * State of the cardless withdrawal detail screen. Text fields are null or empty until loaded, and
 * amount, fee and totalAmount are plain Doubles that start at 0.0. resultDateTime keeps the date
 * as a threetenbp OffsetDateTime beside the formatted transactionDate string, and every flag
 * starts false.
 */
package com.jaltatix.core.viewmodel.transactions

import com.jaltatix.core.viewmodel.MviBaseViewState
import org.threeten.bp.OffsetDateTime

data class CardlessWithdrawalTransactionDetailViewModelState(
    val isLoading: Boolean = false,
    val isLoggedOut: Boolean = false,
    val category: String? = null,
    val status: String? = null,
    val description: String? = null,
    val transactionDate: String = "",
    val resultDateTime: OffsetDateTime? = null,
    val positiveValue: Boolean = false,
    val transferTing: String = "",
    val amount: Double = 0.0,
    val fee: Double = 0.0,
    val totalAmount: Double = 0.0,
    val canCancel: Boolean = false,
    val atmCashOutTransactionStatus: Boolean = false,
) : MviBaseViewState
