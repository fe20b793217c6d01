/*
 * Shared click handler whose invoke does nothing at all.
 */
package com.jaltatix.lyft.ui.cardless

object CashCodeScreenNoOpAction : () -> Unit {
    override fun invoke() {
    }
}
