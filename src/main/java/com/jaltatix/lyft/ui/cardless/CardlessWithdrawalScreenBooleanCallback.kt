/*
 * A callback that accepts a Boolean and does nothing with it.
 */
package com.jaltatix.lyft.ui.cardless

private val CardlessWithdrawalScreenBooleanCallback: (Boolean) -> Unit = {
}
