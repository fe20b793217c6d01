/*
 * A preview callback that takes no arguments and does nothing.
 */
package com.jaltatix.lyft.ui.cardless

private val CardlessWithdrawalScreenPreviewNoOp: () -> Unit = {
}
