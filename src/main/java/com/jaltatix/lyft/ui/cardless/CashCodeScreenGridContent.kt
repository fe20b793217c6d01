/*
 * Fills the amount grid with one lazy cell per entry of amountsExcludingZero. A single shared
 * CashCodeScreenItemsContent, built from the constructor's callbacks and selected-amount holder,
 * draws every cell.
 */
package com.jaltatix.lyft.ui.cardless

import N.j0_2
import androidx.compose.foundation.lazy.grid.LazyGridScope

class CashCodeScreenGridContent(
    private val amountsExcludingZero: List<Int>,
    private val onIsAmountEnabled: (Int) -> Boolean,
    private val onSelectAmount: (Int) -> Unit,
    private val onVerifyError: (Boolean) -> Unit,
    private val selectedAmount: j0_2,
) : (LazyGridScope) -> Unit {
    override fun invoke(lazyScope: LazyGridScope) {
        val itemsContent = CashCodeScreenItemsContent(
            amountsExcludingZero,
            onIsAmountEnabled,
            onSelectAmount,
            onVerifyError,
            selectedAmount,
        )
        // There is one item per list entry, so indexes map straight into the list. No key or span
        // is given, and CashCodeScreenItemsType makes every content type null.
        lazyScope.items(
            amountsExcludingZero.size,
            key = null,
            span = null,
            contentType = CashCodeScreenItemsContentType(
                CashCodeScreenItemsType,
                amountsExcludingZero,
            ),
            itemContent = { index -> itemsContent(this, index) },
        )
    }
}
