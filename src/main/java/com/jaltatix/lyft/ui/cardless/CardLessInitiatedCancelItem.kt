/*
 * Renders a full-width tertiary cancel button inside a lazy list item, with horizontal and bottom
 * padding and semantics from CardLessInitiatedReceiptSemantics. Clicking it runs a
 * CancelTransactionAction that wraps the injected callback.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.jaltatix.lyft.ui.compose.elements.TertiaryButton

class CardLessInitiatedCancelItem(
    private val onCancelTransaction: () -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        TertiaryButton(
            text = stringResource(2131951974),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
                .padding(bottom = 10.dp)
                .semantics(properties = CardLessInitiatedReceiptSemantics),
            onClick = remember(onCancelTransaction) {
                CancelTransactionAction(onCancelTransaction)
            },
        )
    }
}
