/*
 * Pairs an overdraft amount kept as text with whether to show it, defaulting to empty and hidden.
 */
package com.jaltatix.core.viewmodel.more

data class OverdraftInfo(
    val eligibleAmount: String = "",
    val shouldDisplay: Boolean = false
)
