/*
 * A callback that accepts an Int and does nothing with it.
 */
package com.jaltatix.lyft.ui.cardless

private val CardlessWithdrawalScreenIntCallback: (Int) -> Unit = {
}
