/*
 * Click handler that only forwards to the injected onFindAtm callback.
 */
package com.jaltatix.lyft.ui.cardless

class CashCodeScreenFindAtmAction(
    private val onFindAtm: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFindAtm.invoke()
    }
}
