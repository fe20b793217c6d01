package com.jaltatix.lyft.ui.cardless

/**
 * Action that does nothing.
 */
internal object CardLessReceiptEmptyAction1 : () -> Unit {
    /**
     * Has no body, so calling it changes no state and returns nothing.
     */
    override fun invoke() {}
}
