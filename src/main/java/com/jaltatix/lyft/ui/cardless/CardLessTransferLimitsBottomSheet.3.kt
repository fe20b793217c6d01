package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Renders only the withdrawal transfer-limits header, with nothing below it.
 */
private val lambda1: @Composable ColumnScope.() -> Unit = {
    CardLessWithdrawalTransferLimitsBottomSheetHeader()
}

/**
 * Same content as lambda1.
 */
private val lambda2: @Composable ColumnScope.() -> Unit = {
    CardLessWithdrawalTransferLimitsBottomSheetHeader()
}
