package com.jaltatix.lyft.ui.sendmoney.oct

import C1.j_2

class CouldNotVerifyCardBackAction(
    private val navController: j_2
) : Function0<Unit> {
    /**
     * It matches the other back actions: one S() call and nothing else.
     */
    override fun invoke() {
       navController.S()
    }
}
