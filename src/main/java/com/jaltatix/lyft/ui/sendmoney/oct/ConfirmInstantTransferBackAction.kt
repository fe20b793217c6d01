package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2

class ConfirmInstantTransferBackAction(
    private val navController: j_2
) : Function0<Unit> {
    /**
     * It calls only S() and never touches the view model's transfer state.
     */
    override fun invoke() {
        navController.S()
    }
}
