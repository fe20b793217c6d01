/*
 * Each savings transaction category has a display label, and getText returns the given label only
 * when an entry matches it, otherwise null.
 */
package com.jaltatix.lyft.ui.savings

enum class HYSACategories(val value: String) {
    DEPOSITS("Deposits"),
    WITHDRAW("Withdrawals"),
    INTEREST("Interest"),
    AUTO_CONTRIBUTION("Auto-contributions");

    companion object {
        fun getText(value: String) = values().find { it.value == value }?.value
    }
}
