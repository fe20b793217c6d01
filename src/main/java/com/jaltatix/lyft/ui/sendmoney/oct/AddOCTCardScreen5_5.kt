/*
 * Passes the given string unchanged to the stored onContinue callback.
 */
package com.jaltatix.lyft.ui.sendmoney.oct

class AddOCTCardScreen5_5(private val onContinue: (String) -> Unit): (String) -> Unit {
    override fun invoke(p1: String) {
        onContinue(p1)
    }

}
