/*
 * A predicate that reports every amount as enabled, whatever Int it receives.
 */
package com.jaltatix.lyft.ui.cardless

private val CardlessWithdrawalScreenPreviewAmountEnabled: (Int) -> Boolean = {
    true
}
