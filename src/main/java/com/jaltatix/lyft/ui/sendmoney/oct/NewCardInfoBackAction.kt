package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2

class NewCardInfoBackAction(
    private val navController: j_2
) : Function0<Unit> {
    /**
     * As a Function0, an instance fits any place that expects a () -> Unit callback.
     */
    override fun invoke() {
        navController.S()
    }
}
