/*
 * Holds two fixed composables for the transaction-detail bottom sheet: one that draws nothing and
 * one centered details label that takes a ColumnScope receiver.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.compose.styles.transactionCardText

internal object ComposableSingletonsOCTTransactionDetailBottomSheetKt {
    /**
     * Emits no UI, so any slot given this lambda stays empty.
     */
    internal val lambda_1: @Composable () -> Unit = {
    }

    /**
     * size(56.dp) fixes a 56dp square, and wrapContentHeight lets the text take its own height and
     * centers it vertically in that square. The paddings then leave a text area 40dp wide (56
     * minus 8 on each side).
     */
    internal val lambda_2: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(
                id = R.string.details
            ),
            modifier = Modifier.size(
                size = 56.dp
            ).wrapContentHeight().padding(
                vertical = 4.dp
            ).padding(
                horizontal = 8.dp
            ),
            textAlign = TextAlign.Center,
            style = transactionCardText
        )
    }
}
