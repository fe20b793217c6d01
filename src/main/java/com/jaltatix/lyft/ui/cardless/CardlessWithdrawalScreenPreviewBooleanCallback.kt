/*
 * A preview callback that accepts a Boolean and ignores it.
 */
package com.jaltatix.lyft.ui.cardless

private val CardlessWithdrawalScreenPreviewBooleanCallback: (Boolean) -> Unit = {
}
