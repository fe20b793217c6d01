/*
 * Returns true only when a string's length is between seven and twelve inclusive.
 */
package com.jaltatix.core.viewmodel.sendmoney

@JvmField
internal val BankRecipientLength7To12Check: (String) -> Boolean = {it.length in 7..12}
