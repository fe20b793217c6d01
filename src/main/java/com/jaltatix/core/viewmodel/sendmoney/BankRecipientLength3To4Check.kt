/*
 * Returns true for a string of three or four characters; "abcde" fails.
 */
package com.jaltatix.core.viewmodel.sendmoney

@JvmField
internal val BankRecipientLength3To4Check: (String) -> Boolean = {it.length in 3..4}
