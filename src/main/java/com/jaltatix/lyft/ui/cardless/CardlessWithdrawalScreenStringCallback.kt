/*
 * A callback that accepts a String and does nothing with it.
 */
package com.jaltatix.lyft.ui.cardless

private val CardlessWithdrawalScreenStringCallback: (String) -> Unit = {
}
