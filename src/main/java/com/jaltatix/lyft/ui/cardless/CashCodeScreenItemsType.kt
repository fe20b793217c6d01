package com.jaltatix.lyft.ui.cardless

// Default content type: none for every item.
object CashCodeScreenItemsType : (Any?) -> Nothing?  {
    /**
     * Returning null gives every item one shared content type.
     */
    override fun invoke(p1: Any?): Nothing? {
        return null
    }
}
