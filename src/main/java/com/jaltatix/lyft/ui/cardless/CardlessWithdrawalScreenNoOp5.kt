/*
 * A callback that takes no arguments and does nothing when invoked.
 */
package com.jaltatix.lyft.ui.cardless

private val CardlessWithdrawalScreenNoOp5: () -> Unit = {
}
