package com.jaltatix.lyft.ui.cardless

import N.j0_2

class CashCodeScreenAmountSelectAction(
    private val onSelectAmount: (Int) -> Unit,
    private val onVerifyError: (Boolean) -> Unit,
    private val selectedAmountDelegate: j0_2,
) : (Int) -> Unit {
    // Stores the chosen amount, then reports it and requests verification.
    override fun invoke(amount: Int) {
        setCashCodeSelectedAmount(selectedAmountDelegate, amount)
        onSelectAmount.invoke(amount)
        // Always passes true, whatever amount was chosen.
        onVerifyError.invoke(true)
    }
}
