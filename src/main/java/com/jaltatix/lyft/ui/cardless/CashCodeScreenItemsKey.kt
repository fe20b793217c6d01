/*
 * Turns a per-item key function into one that takes the item's index.
 */
package com.jaltatix.lyft.ui.cardless

class CashCodeScreenItemsKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? =
        key.invoke(items[index])
}
