/*
 * Derives a display label and a single date for a RewardTransaction.
 */
package com.jaltatix.lyft.ui.rewards

import com.jaltatix.api.client.model.RewardTransaction
import com.jaltatix.core.services.StringResourceDelegate
import com.jaltatix.lyft.R

import org.threeten.bp.LocalDate

/**
 * The two redemption refs use string resources; any other ref shows merchantName, or "Unknown"
 * when it is null.
 */
fun RewardTransaction.getDescription(resources: StringResourceDelegate): String =
    when (transRef) {
        "redemption" -> resources.getString(R.string.transfer_redemption_title)

        "redemption-reversal" -> resources.getString(R.string.transfer_reversal_title)

        else -> merchantName ?: "Unknown"
    }

/**
 * Prefers postedDate, then transDate, and returns null only when both are null.
 */
fun RewardTransaction.getTransactionDate(): LocalDate? =
    if (postedDate != null) {
        postedDate!!.toLocalDate()
    } else if (transDate != null) {
        transDate!!.toLocalDate()
    } else {
        null
    }
