/*
 * Turns a per-item span function into the index-based form a lazy grid calls. It looks the item up
 * by index and passes the span scope through unchanged.
 */
package com.jaltatix.lyft.ui.cardless

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class CashCodeScreenItemsSpan(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, index: Int): GridItemSpan =
        span.invoke(lazyGridItemSpanScope, items[index])
}
