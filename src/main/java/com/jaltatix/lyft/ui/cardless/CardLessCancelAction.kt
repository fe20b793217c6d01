package com.jaltatix.lyft.ui.cardless

/**
 * Forwards the cancel button click to the given callback.
 */
internal class CardLessCancelAction(
    private val onCancelTransaction: () -> Unit,
) : () -> Unit {
    /**
     * Runs the callback fixed at construction; a different callback needs a new instance.
     */
    override fun invoke() {
        onCancelTransaction()
    }
}
