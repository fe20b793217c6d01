/*
 * Draws one amount option at a given grid index. The option is marked selected when its amount
 * equals the stored selection, and onIsAmountEnabled decides whether it can be tapped. A click
 * runs a CashCodeScreenAmountSelectAction, which stores the amount and then calls onSelectAmount
 * and onVerifyError(true).
 */
package com.jaltatix.lyft.ui.cardless

import N.j0_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

class CashCodeScreenItemsContent(
    private val items: List<Any?>,
    private val onIsAmountEnabled: (Int) -> Boolean,
    private val onSelectAmount: (Int) -> Unit,
    private val onVerifyError: (Boolean) -> Unit,
    private val selectedAmount: j0_2,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {

        // Items are typed Any?, so a null or non-Number entry makes this cast throw. An Int such
        // as 50 passes through toInt unchanged.
        val amount = (items[index] as Number).toInt()

        CardLessATMAmountOption(
            modifier = Modifier.semantics(
                properties = CashCodeScreenAmountButtonSemantics,
            ),
            amount = amount,
            isSelected = amount == getCashCodeSelectedAmount(selectedAmount),
            enabled = onIsAmountEnabled.invoke(amount),
            onCLick = remember(onSelectAmount, onVerifyError) {
                CashCodeScreenAmountSelectAction(
                    onSelectAmount = onSelectAmount,
                    onVerifyError = onVerifyError,
                    selectedAmountDelegate = selectedAmount,
                )
            },
        )
    }
}
